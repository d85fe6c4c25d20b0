/*
 * Deletes the user's account after confirmation. The button opens a HintDialog, and OK sends the
 * deletion request through NetWorkApi. On success, showDelResult shows a toast, logs an analytics
 * event carrying the user's mobile number, logs the process out and closes the screen. A failed
 * request only shows the error message.
 */
package com.valtavio.mnld.ui;

import android.widget.Toast;

import com.valtavio.mnld.R;
import com.valtavio.mnld.ZApplication;
import com.valtavio.mnld.base.AppBaseActivity;
import com.valtavio.mnld.databinding.ActivityDelUserBinding;
import com.valtavio.mnld.dialog.HintDialog;
import com.valtavio.mnld.network.NetWorkApi;
import com.valtavio.mnld.util.user.LoginUtil;
import com.valtavio.mnld.util.user.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class DelUserActivity extends AppBaseActivity<ActivityDelUserBinding> {

    public DelUserActivity() {
        super(R.layout.activity_del_user);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {
        binding.navbar.setBackOnClickListenser(view -> finish());
        binding.delUserBtn.setOnClickListener(v -> {
            HintDialog hintDialog = new HintDialog(this,new HintDialog.HintDialogListener() {
                @Override
                public void ok() {
                    // The response body is not inspected; any emitted response is treated as
                    // success.
                    NetWorkApi.INSTANCE.del(DelUserActivity.this).subscribe(baseResDto -> {
                        showDelResult();
                    }, throwable -> {
                        ToastUtil.show(throwable.getMessage());
                    });


                }
                @Override
                public void cancel() {

                }
            });
            hintDialog.show("确定注销登录吗?");
        });
    }

    public void showDelResult() {
        Toast.makeText(this, "注销成功,有缘再见!", Toast.LENGTH_SHORT).show();
        //友盟统计
        Map<String, Object> map = new HashMap<>();
        // The mobile number is read from the current user info before logout() runs below.
        map.put("phone", LoginUtil.INSTANCE.getUserVip().getMobile());
        MobclickAgent.onEventObject(this, "user_del", map);
        ZApplication.getProcess().logout();
        finish();
    }
}
