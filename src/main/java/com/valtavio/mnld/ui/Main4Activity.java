/*
 * Builds a view pager of VphoneFragment and VsmsFragment with fixed titles and ties the tab layout
 * to it. A ChangeTabEvent on the app bus selects a tab by index. Activity results are passed on to
 * every VsmsFragment the fragment manager holds. The bus subscription made in initData is removed
 * in onDestroy.
 */
package com.valtavio.mnld.ui;

import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.blankj.rxbus.RxBus;
import com.google.android.material.tabs.TabLayout;
import com.valtavio.mnld.R;
import com.valtavio.mnld.base.AppBaseActivity;
import com.valtavio.mnld.databinding.ActivityMain4Binding;
import com.valtavio.mnld.ui.event.ChangeTabEvent;
import com.valtavio.mnld.ui.fragment.VphoneFragment;
import com.valtavio.mnld.ui.fragment.VsmsFragment;
import com.zy.zms.common.base.XFragmentAdapter;
import com.zy.zms.common.event.BusProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: tab 0 来电, tab 1 短信 (the indexes RecordActivity posts in ChangeTabEvent).
 */
public class Main4Activity extends AppBaseActivity<ActivityMain4Binding> {
    /**
     * Order must match the fragments added in initData: index 0 the call page, index 1 the message
     * page.
     */
    private final String[] titles = {"来电", "短信"};

    public Main4Activity() {
        super(R.layout.activity_main4);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, Main4Activity.class));
    }

    @Override
    protected void initView() {
        // The window pans when the keyboard opens instead of resizing the pager layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding.btnVip.setOnClickListener(v -> startActivity(new Intent(this, VipActivity.class)));
        binding.btnSet.setOnClickListener(v -> startActivity(new Intent(this, MoreActivity.class)));
    }

    @Override
    protected void initData() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(VphoneFragment.newInstance());
        fragments.add(VsmsFragment.newInstance());
        binding.viewPager.setAdapter(new XFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        // A limit of 1 keeps the other of the two pages alive while one is shown.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.tablayout.setupWithViewPager(binding.viewPager);

        BusProvider.getBus().subscribe(this, new RxBus.Callback<ChangeTabEvent>() {
            @Override
            public void onEvent(ChangeTabEvent event) {
                // getTabAt returns null for an index outside the two tabs, for example 2, and the
                // event is then ignored.
                TabLayout.Tab tab = binding.tablayout.getTabAt(event.tabIndex);
                if (tab != null) {
                    tab.select();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // MessageHelper starts its requests on this activity; VsmsFragment handles them. After a
        // recreation the pager shows the restored fragment, so it is looked up, not kept.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof VsmsFragment) {
                ((VsmsFragment) f).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        BusProvider.getBus().unregister(this);
        super.onDestroy();
    }
}
