/*
 * Offers logout and account-deletion rows, both hidden when ZApplication reports no login. Logout
 * clears the session through ZApplication and then opens LoginActivity, while deletion opens
 * DelUserActivity.
 */
package com.valtavio.mnld.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.valtavio.mnld.R;
import com.valtavio.mnld.ZApplication;
import com.valtavio.mnld.base.BaseFragment;
import com.valtavio.mnld.databinding.FragmentSettingBinding;
import com.valtavio.mnld.ui.DelUserActivity;
import com.valtavio.mnld.ui.LoginActivity;

public class SettingFragment extends BaseFragment<FragmentSettingBinding> implements View.OnClickListener {
    // Set by SettingFragment_ViewBinding; the fragment itself reads its views through binding
    RelativeLayout delUser, logout;

    public SettingFragment() {
        super(R.layout.fragment_setting);
    }

    @Override
    public void onInitView() {
        binding.abLogout.setOnClickListener(this);
        binding.abUserdel.setOnClickListener(this);

        // Visibility is decided once at setup, so a login made while this view exists does not
        // bring the rows back.
        if (!ZApplication.getProcess().isLogin()) {
            binding.abUserdel.setVisibility(View.GONE);
            binding.abLogout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ab_logout:
                ZApplication.getProcess().logout();
                // The session is cleared first so that LoginActivity opens in the logged-out
                // state.
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
            case R.id.ab_userdel:
                startActivity(new Intent(getContext(), DelUserActivity.class));
                break;
        }
    }
}
