/*
 * Changes the signed-in user's password. initData reads the user name from shared preferences,
 * resetpwd checks the three input fields, and ChangePwdPresent.resetPwd sends the request.
 * showChangePwdResult takes the outcome: on success it clears the stored login state and opens the
 * login screen, otherwise it shows the message.
 */
package com.valtavio.mnld.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.valtavio.mnld.R;
import com.valtavio.mnld.ZApplication;
import com.valtavio.mnld.base.AppBaseActivity;
import com.valtavio.mnld.databinding.ActivityChangepwdBinding;
import com.valtavio.mnld.present.ChangePwdPresent;
import com.zy.zms.common.utils.SpUtils;

public class ChangepwdActivity extends AppBaseActivity<ActivityChangepwdBinding> implements View.OnClickListener {

    private String userName;

    public ChangepwdActivity() {
        super(R.layout.activity_changepwd);
    }

    @Override
    public void initData() {
        binding.navbar.setBackOnClickListenser(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.btnReset.setOnClickListener(this::onClick);
        // Read once at start; if no name was saved, the empty default is passed to resetPwd
        // unchanged.
        userName = SpUtils.getInstance().getStringSP("user_name", "");
    }

    public ChangePwdPresent getP() {
        return new ChangePwdPresent();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_reset) {
            resetpwd();
        }
    }

    @Override
    protected void initView() {

    }

    private void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    private void resetpwd() {
        String oldPwd = binding.userOldPwd.getText().toString();
        // The checks run in order (old password, both new fields, then the match), and each
        // failure shows one prompt and stops before any request is sent.
        if (TextUtils.isEmpty(oldPwd)) {
            showToast("请输入旧密码");
            return;
        }
        String password = binding.userPwd.getText().toString();
        String password2 = binding.userPwd2.getText().toString();
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(password2)) {
            showToast("请输入密码");
            return;
        }
        // The comparison is exact, so a trailing space in only one field counts as a mismatch.
        if (!password.equals(password2)) {
            showToast("两次密码输入的不一致");
            return;
        }

        getP().resetPwd(this, userName, oldPwd, password);
    }

    public void showChangePwdResult(boolean success, String msg) {
        // The saved session no longer holds after a password change, so the login flag, token and
        // stored password are cleared before login is reopened.
        if (success) {
            showToast("密码已修改");
            ZApplication.getProcess().setLogin(false);
            SpUtils.getInstance().putStringSP("token", "");
            SpUtils.getInstance().putStringSP("user_pwd", "");
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            showToast("密码修改失败: " + msg);
        }
    }

}
