/*
 * Settings screen. The nav bar back arrow closes it, and three rows lead to password change, user
 * deletion or log out.
 */
package com.valtavio.mnld.ui;

import android.content.Intent;
import android.view.View;

import com.valtavio.mnld.R;
import com.valtavio.mnld.ZApplication;
import com.valtavio.mnld.base.AppBaseActivity;
import com.valtavio.mnld.databinding.ActivitySettingBinding;

public class SettingActivity extends AppBaseActivity<ActivitySettingBinding> implements View.OnClickListener {
    public SettingActivity() {
        super(R.layout.activity_setting);
    }

    @Override
    protected void initView() {
        binding.navbar.setBackOnClickListenser(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingActivity.this.finish();
            }
        });

        binding.setChangepwd.setOnClickListener(this);
        binding.setDeluser.setOnClickListener(this);
        binding.logoutButton.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view){
        switch (view.getId()){
            case R.id.logout_button:
                // The process-wide logout runs first. This screen then finishes and LoginActivity
                // opens, so the settings screen is not left behind the login screen.
                ZApplication.getProcess().logout();
                finish();
                startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                break;
            case R.id.set_changepwd:
                // These two rows open their screens on top of this one, which stays in the back
                // stack.
                startActivity(new Intent(SettingActivity.this, ChangepwdActivity.class));
                break;
            case R.id.set_deluser:
                startActivity(new Intent(SettingActivity.this, DelUserActivity.class));
                break;
        }
    }
}
