/*
 * Shows the app version and opens the agreement or privacy page in WebViewActivity when the
 * matching row is tapped. onInitView points both rows at this fragment's onClick and fills the
 * version label. onClick builds an Intent holding a page title and a URL read from the
 * process-wide app config.
 */
package com.valtavio.mnld.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.valtavio.mnld.R;
import com.valtavio.mnld.ZApplication;
import com.valtavio.mnld.base.BaseFragment;
import com.valtavio.mnld.databinding.FragmentAboutBinding;
import com.valtavio.mnld.ui.WebViewActivity;
import com.zy.zms.common.kit.Kits;

public class AboutFragment extends BaseFragment<FragmentAboutBinding> implements View.OnClickListener {
    public AboutFragment() {
        super(R.layout.fragment_about);
    }

    @Override
    public void onInitView() {
        binding.userAgreement.setOnClickListener(this);
        binding.userPrivacy.setOnClickListener(this);
        // Prefixes V to the package version name, so version name 1.2.0 shows as V1.2.0.
        binding.version.setText("V"+ Kits.Package.getVersionName(getContext()));
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other id fall through with no action.
        switch (v.getId()) {
            case R.id.user_agreement:
                Intent agreementIntent = new Intent(getContext(), WebViewActivity.class);
                agreementIntent.putExtra("title", "用户协议");
                agreementIntent.putExtra("url",ZApplication.getProcess().getAppConfig().user_agreement_addr);
                startActivity(agreementIntent);
                break;
            case R.id.user_privacy:
                Intent privacyIntent = new Intent(getContext(), WebViewActivity.class);
                privacyIntent.putExtra("title", "隐私政策");
                privacyIntent.putExtra("url",ZApplication.getProcess().getAppConfig().user_privacy_addr);
                startActivity(privacyIntent);
                break;
        }
    }
}
