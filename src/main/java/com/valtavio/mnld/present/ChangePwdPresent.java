/*
 * Sends a password change for the given phone to the account service, attaches the token stored
 * under "token" (or an empty string if none is stored), and reports the result to
 * ChangepwdActivity.
 */
package com.valtavio.mnld.present;

import com.valtavio.mnld.model.BaseModel;
import com.valtavio.mnld.model.ReqBean;
import com.valtavio.mnld.net.Api;
import com.valtavio.mnld.ui.ChangepwdActivity;
import com.zy.zms.common.net.ApiSubscriber;
import com.zy.zms.common.net.NetError;
import com.zy.zms.common.net.XApi;
import com.zy.zms.common.utils.SpUtils;

public class ChangePwdPresent {
    public void resetPwd(ChangepwdActivity activity, String phone, String oldPwd, final String newPwd) {
        ReqBean.ChangePwdReqBean bean = new ReqBean.ChangePwdReqBean();
        bean.phone = phone;
        bean.old_pwd = oldPwd;
        bean.new_pwd = newPwd;
        bean.token = SpUtils.getInstance().getStringSP("token", "");
        Api.getVpService().changePwd(bean).compose(XApi.getApiTransformer()).compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError e) {
                        // Network or parse failures show a fixed retry message instead of the
                        // server's text.
                        activity.showChangePwdResult(false, "异常,请稍后重试");
                    }

                    @Override
                    public void onNext(BaseModel base) {
                        // Success means the response code is 0; the server's message is passed
                        // through in both cases.
                        activity.showChangePwdResult(base.getCode() == 0, base.getMsg());
                    }
                });
    }
}
