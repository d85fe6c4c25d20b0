/*
 * Shows the about page: the navbar back button finishes the activity and an AboutFragment is
 * placed in about_container.
 */
package com.valtavio.mnld.ui;

import com.valtavio.mnld.R;
import com.valtavio.mnld.base.AppBaseActivity;
import com.valtavio.mnld.databinding.ActivityAboutBinding;
import com.valtavio.mnld.ui.fragment.AboutFragment;

public class AboutActivity extends AppBaseActivity<ActivityAboutBinding> {

    public AboutActivity() {
        super(R.layout.activity_about);
    }

    @Override
    protected void initView() {
        binding.navbar.setBackOnClickListenser(v -> finish());
        // The fragment is added only when none is present, because after recreation the fragment
        // manager has already restored it.
        if (getSupportFragmentManager().findFragmentById(R.id.about_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.about_container, new AboutFragment())
                    .commit();
        }
    }

    @Override
    protected void initData() {
    }
}
