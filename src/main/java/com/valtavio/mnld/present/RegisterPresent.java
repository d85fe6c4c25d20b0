/*
 * Each method sends one NetWorkApi request with the attached view and reports success or failure
 * back to that view through a matching callback. Every callback checks getV() for null first, so a
 * result that arrives after the view has been detached is dropped.
 */
package com.valtavio.mnld.present;

import com.valtavio.mnld.network.NetWorkApi;
import com.valtavio.mnld.ui.fragment.RegisterFragment;
import com.zy.zms.common.mvp.XPresent;

public class RegisterPresent extends XPresent<RegisterFragment> {

    public void getSmsCode(String phone) {
        NetWorkApi.INSTANCE.send(getV(), phone, "", "register").subscribe(res -> {
            if (getV() != null) getV().getCodeResult(true);
        }, t -> {
            if (getV() != null) getV().getCodeResult(false);
        });
    }

    public void checkSmsCode(String phone, String code) {
        NetWorkApi.INSTANCE.checkCode(getV(), phone, code, "register").subscribe(res -> {
            if (getV() != null) getV().checkCodeResult(true);
        }, t -> {
            if (getV() != null) getV().checkCodeResult(false);
        });
    }

    public void register(String phone, String pwd) {
        NetWorkApi.INSTANCE.register(getV(), phone, pwd).subscribe(res -> {
            if (getV() != null) getV().showRegisterResult(true, "");
        }, t -> {
            // A failure passes the throwable's own message, which may be null; success passes an
            // empty string.
            if (getV() != null) getV().showRegisterResult(false, t.getMessage());
        });
    }
}
