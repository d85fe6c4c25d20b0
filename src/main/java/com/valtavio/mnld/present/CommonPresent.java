/*
 * Sends account requests for the current user. For refreshUserInfo, it also updates the
 * application-wide login state held by ZApplication's process object. useFree reports a free-use
 * action and ignores both the reply and any failure.
 */
package com.valtavio.mnld.present;

import android.text.TextUtils;

import com.valtavio.mnld.ZApplication;
import com.valtavio.mnld.model.BaseModel;
import com.valtavio.mnld.model.ReqBean;
import com.valtavio.mnld.model.UserModel;
import com.valtavio.mnld.net.Api;
import com.zy.zms.common.mvp.XPresent;
import com.zy.zms.common.net.ApiSubscriber;
import com.zy.zms.common.net.NetError;
import com.zy.zms.common.net.XApi;
import com.zy.zms.common.utils.SpUtils;

public class CommonPresent extends XPresent {
    public void useFree(UserModel.User user) {
        ReqBean.UseFreeReqBean reqBean = new ReqBean.UseFreeReqBean();
        reqBean.phone = user.getPhone();
        reqBean.token = user.getToken();
        Api.getVpService().useFree(reqBean).compose(XApi.getApiTransformer()).compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel o) {

                    }

                    @Override
                    protected void onFail(NetError e) {

                    }
                });
    }

    /**
     * Phone and token are read from stored preferences before the request; when no user_name is
     * stored, the method does nothing.
     */
    public void refreshUserInfo() {
        String phone = SpUtils.getInstance().getStringSP("user_name", "");
        String token = SpUtils.getInstance().getStringSP("token", "");

        if (!TextUtils.isEmpty(phone)) {
            ReqBean.GetUserInfoReqBean getUserInfoReqBean = new ReqBean.GetUserInfoReqBean();
            getUserInfoReqBean.phone = phone;
            Api.getVpService().getUserInfo(getUserInfoReqBean).compose(XApi.getApiTransformer()).compose(XApi.getScheduler())
                    .subscribe(new ApiSubscriber<UserModel>() {

                        @Override
                        public void onNext(UserModel userModel) {
                            if (userModel != null && userModel.getData() != null) {
                                // The request sends only the phone, so the token read before the
                                // call is copied onto the returned user before that user becomes
                                // the logged-in user.
                                userModel.getData().setToken(token);
                                ZApplication.Companion.getProcess().setLogin(true);
                                ZApplication.Companion.getProcess().setLoginUser(userModel.getData());
                            } else {
                                // A reply without user data logs the app out, while a failed
                                // request reaching onFail leaves the current login state
                                // unchanged.
                                ZApplication.Companion.getProcess().setLogin(false);
                            }
                        }

                        @Override
                        protected void onFail(NetError e) {
                        }
                    });
        }
    }
}
