/*
 * Builds a four-page tabbed home screen: a ViewPager fed by XFragmentAdapter over four fragments,
 * with a TabLayout whose tabs carry custom icon-and-label views using drawable icons. All setup
 * happens in initView, and initData does nothing. Selecting a tab moves the pager and gives it the
 * selected icon and text color; the tab losing selection returns to its normal look, and
 * reselecting reapplies the selected look.
 */
package com.valtavio.mnld.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.valtavio.mnld.R;
import com.valtavio.mnld.base.AppBaseActivity;
import com.valtavio.mnld.databinding.ActivityMainBinding;
import com.valtavio.mnld.ui.fragment.BigCouponFragment;
import com.valtavio.mnld.ui.fragment.MineFragment;
import com.valtavio.mnld.ui.fragment.NbFragment;
import com.zy.zms.common.base.XFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainActivity2 extends AppBaseActivity<ActivityMainBinding> {
    /**
     * Order must match titles and the position cases in changeTabSelect and changeTabNormal.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    XFragmentAdapter adapter;
    String[] titles = {"首页", "9.9包邮", "大额券", "我的"};

    public MainActivity2() {
        super(R.layout.activity_main);
    }


    @Override
    protected void initView() {
        //适配键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Cleared before filling so a repeat call keeps exactly four pages to match the four
        // titles.
        fragmentList.clear();
        fragmentList.add(NbFragment.newInstance());
        // Positions 0 and 1 each get their own NbFragment instance, so the two tabs show separate
        // copies rather than sharing one fragment.
        fragmentList.add(NbFragment.newInstance());
        fragmentList.add(BigCouponFragment.newInstance());
        fragmentList.add(MineFragment.newInstance());

        if (adapter == null) {
            // Built only once; a later call reuses this adapter while the list it was given has
            // been cleared and refilled.
            adapter = new XFragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
        }
        binding.viewPager.setAdapter(adapter);
        // A limit of 3 with four pages keeps every page in memory, so tab switches do not rebuild
        // fragments.
        binding.viewPager.setOffscreenPageLimit(3);
        // Tabs are recreated from the adapter titles here, which is why the custom views are
        // attached only after this line.
        binding.tablayout.setupWithViewPager(binding.viewPager);
        // Only the first tab starts with the selected icon, matching the pager's opening page; the
        // listener is added after this, so changeTabSelect has not set its text color yet.
        binding.tablayout.getTabAt(0).setCustomView(getTabView(titles[0], R.drawable.svg_tab_home_selected));
        binding.tablayout.getTabAt(1).setCustomView(getTabView(titles[1], R.drawable.svg_tab_car_normal));
        binding.tablayout.getTabAt(2).setCustomView(getTabView(titles[2], R.drawable.svg_tab_coupon_normal));
        binding.tablayout.getTabAt(3).setCustomView(getTabView(titles[3], R.drawable.svg_tab_mine_normal));
        binding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());
                changeTabSelect(tab);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabNormal(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // For the first tab only, a tag string is set on the first reselect and kept
                // afterwards.
                if (tab.getPosition() == 0) {
                    if (tab.getTag() == null) {
                        tab.setTag("tab_phone_selected");
                    }
                }

                changeTabSelect(tab);
            }
        });
    }


    @Override
    public void initData() {
    }

    public View getTabView(String title, int resId) {
        // Built with the application context and no parent, then attached by TabLayout as the
        // tab's custom view.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.tab_item_view, null);
        TextView textView = view.findViewById(R.id.textview);
        textView.setText(title);
        ImageView imageView = view.findViewById(R.id.imageview);
        imageView.setImageResource(resId);
        return view;
    }

    private void changeTabSelect(TabLayout.Tab tab) {
        // Every tab gets a custom view in initView, so this lookup depends on that having run.
        View view = tab.getCustomView();
        ImageView imageView = view.findViewById(R.id.imageview);
        TextView textView = view.findViewById(R.id.textview);
        textView.setTextColor(getResources().getColor(R.color.tab_selected_color));
        // The text color changes for any position, but the icon changes only for positions 0 to 3.
        switch (tab.getPosition()) {
            case 0:
                imageView.setImageResource(R.drawable.svg_tab_home_selected);
                break;
            case 1:
                imageView.setImageResource(R.drawable.svg_tab_car_selected);
                break;
            case 2:
                imageView.setImageResource(R.drawable.svg_tab_coupon_selected);
                break;
            case 3:
                imageView.setImageResource(R.drawable.svg_tab_mine_selected);
                break;
        }
    }

    private void changeTabNormal(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        ImageView imageView = view.findViewById(R.id.imageview);
        TextView textView = view.findViewById(R.id.textview);
        textView.setTextColor(getResources().getColor(R.color.tab_normal_color));
        // Mirror of changeTabSelect, choosing the normal drawable for each position so the two
        // stay paired per tab.
        switch (tab.getPosition()) {
            case 0:
                imageView.setImageResource(R.drawable.svg_tab_home_normal);
                break;
            case 1:
                imageView.setImageResource(R.drawable.svg_tab_car_normal);
                break;
            case 2:
                imageView.setImageResource(R.drawable.svg_tab_coupon_normal);
                break;
            case 3:
                imageView.setImageResource(R.drawable.svg_tab_mine_normal);
                break;
        }
    }

}
