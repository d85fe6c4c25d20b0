/*
 * Reads phone and password from the form, checks that both are filled and sends them to the login
 * call. On success it stores the returned data, shows a toast and closes the hosting
 * LoginActivity; on failure it shows the error's message. fill lets the host prefill both fields.
 */
package com.valtavio.mnld.ui.fragment;

import android.text.TextUtils;

import com.valtavio.mnld.R;
import com.valtavio.mnld.ZApplication;
import com.valtavio.mnld.base.BaseFragment;
import com.valtavio.mnld.databinding.FragmentLoginBinding;
import com.valtavio.mnld.network.NetWorkApi;
import com.valtavio.mnld.ui.ForgotPasswordActivity;
import com.valtavio.mnld.ui.LoginActivity;
import com.valtavio.mnld.util.user.ToastUtil;

/**
 * Login form of LoginActivity. A successful login stores the session through the process object.
 */
public class LoginFragment extends BaseFragment<FragmentLoginBinding> {

    public LoginFragment() {
        super(R.layout.fragment_login);
    }

    @Override
    public void onInitView() {
        binding.btnLogin.setOnClickListener(v -> login());
        binding.forgetPwd.setOnClickListener(v -> ForgotPasswordActivity.Companion.start(requireContext()));
    }

    public void fill(String phone, String pwd) {
        // Does nothing before the view binding exists, so a call made before the view is created
        // is dropped.
        if (binding == null) return;
        binding.loginPhone.setText(phone);
        binding.loginPwd.setText(pwd);
    }

    private void login() {
        // The phone is trimmed but the password is kept as typed, so leading or trailing spaces
        // count in the password but not in the phone number.
        String phone = binding.loginPhone.getText().toString().trim();
        String pwd = binding.loginPwd.getText().toString();
        // The checks run in order, so a blank phone shows only the phone prompt even when the
        // password is blank too.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.show("请输入密码");
            return;
        }
        NetWorkApi.INSTANCE.login(this, phone, pwd).subscribe(res -> {
            ZApplication.getProcess().login(res.getDataDto());
            ToastUtil.show("登录成功");
            // The screen is closed only when hosted by LoginActivity; any other host stays open
            // after login.
            if (getActivity() instanceof LoginActivity) {
                ((LoginActivity) getActivity()).close();
            }
        }, t -> ToastUtil.show(t.getMessage()));
    }
}
