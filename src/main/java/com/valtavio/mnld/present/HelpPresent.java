/*
 * Fetches the full help list and hands it to a HelpPresentListener through ok, with null standing
 * for a failed request.
 */
package com.valtavio.mnld.present;

import com.valtavio.mnld.model.HelpModel;
import com.valtavio.mnld.net.Api;
import com.zy.zms.common.net.ApiSubscriber;
import com.zy.zms.common.net.NetError;
import com.zy.zms.common.net.XApi;

public class HelpPresent {

    public interface HelpPresentListener{
        void ok(HelpModel helpModel);
    }

    public void getHelpList(HelpPresentListener listener) {
        Api.getVpService().getHelpList().compose(XApi.getApiTransformer()).compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<HelpModel>() {
                    @Override
                    public void onNext(HelpModel helpModel) {
                        // The listener is called without a null check, so getHelpList must be
                        // given a non-null listener.
                        listener.ok(helpModel);
                    }

                    @Override
                    protected void onFail(NetError e) {
                        listener.ok(null);
                    }
                });

    }

}
