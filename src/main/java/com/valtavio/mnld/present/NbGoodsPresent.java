/*
 * Loads one page of goods for an NbFragment at 10 items per page. It returns the parsed
 * GoodsModel, or null, to showGoodsData together with the requested page number.
 */
package com.valtavio.mnld.present;

import com.valtavio.mnld.model.GoodsModel;
import com.valtavio.mnld.model.ReqBean;
import com.valtavio.mnld.net.Api;
import com.valtavio.mnld.ui.fragment.NbFragment;
import com.zy.zms.common.net.ApiSubscriber;
import com.zy.zms.common.net.NetError;
import com.zy.zms.common.net.XApi;

public class NbGoodsPresent {

    public void loadGoods(NbFragment fragment, int pageNum) {
        ReqBean.GoodsListReqBean reqBean = new ReqBean.GoodsListReqBean();
        reqBean.m1 = "mym1abc";
        reqBean.page_index = pageNum;
        reqBean.page_size = 10;
        Api.getGoodService().getGoods(reqBean).compose(XApi.getApiTransformer()).compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<GoodsModel>() {
                    @Override
                    protected void onFail(NetError e) {
                        // Failures still report the requested pageNum, with a null model in place
                        // of data.
                        fragment.showGoodsData(pageNum, null);
                    }

                    @Override
                    public void onNext(GoodsModel goodsModel) {
                        fragment.showGoodsData(pageNum, goodsModel);
                    }
                });

    }
}
