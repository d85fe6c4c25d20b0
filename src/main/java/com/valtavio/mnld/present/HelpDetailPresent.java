/*
 * Fetches the help entries for one category from the account service and passes them to a
 * HelpDetailPresentListener, which gets the model on success or null on failure.
 */
package com.valtavio.mnld.present;

import com.valtavio.mnld.model.HelpDetailModel;
import com.valtavio.mnld.model.ReqBean;
import com.valtavio.mnld.net.Api;
import com.zy.zms.common.net.ApiSubscriber;
import com.zy.zms.common.net.NetError;
import com.zy.zms.common.net.XApi;

public class HelpDetailPresent {

    // HelpDetailActivity and HelpDetailFragment both take the list through showHelpDetailList
    public interface HelpDetailPresentListener {
        void showHelpDetailList(HelpDetailModel helpDetailModel);
    }

    /**
     * categoryId is sent unchanged as category_id, and the listener is captured by the subscriber
     * until the reply or failure arrives.
     */
    public void getHelpDetailList(HelpDetailPresentListener listener,String categoryId) {
        ReqBean.HelpDetailReqBean reqBean = new ReqBean.HelpDetailReqBean();
        reqBean.category_id = categoryId;

        Api.getVpService().getHelpDetailList(reqBean).compose(XApi.getApiTransformer()).compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<HelpDetailModel>() {
                    @Override
                    public void onNext(HelpDetailModel helpDetailModel) {
                        // The listener is checked for null on both paths before use.
                        if(listener!=null){
                            listener.showHelpDetailList(helpDetailModel);
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        if(listener!=null){
                            // Null is the only failure signal, so implementers must check for it
                            // before reading the model.
                            listener.showHelpDetailList(null);
                        }
                    }
                });

    }

}
