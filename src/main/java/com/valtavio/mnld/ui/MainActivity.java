/*
 * Builds a four-page tabbed home screen: a ViewPager fed by XFragmentAdapter over four fragments,
 * with a TabLayout whose tabs use custom icon-and-label views. Selecting a tab moves the pager and
 * switches that tab to its selected icon and text color, while the tab losing selection goes back
 * to its normal icon and color. A ChangeTabEvent from the shared bus selects a tab by index and so
 * runs through the same listener. Activity results are passed on to the kept VsmsFragment
 * instance.
 */
package com.valtavio.mnld.ui;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.rxbus.RxBus;
import com.google.android.material.tabs.TabLayout;
import com.valtavio.mnld.R;
import com.valtavio.mnld.base.AppBaseActivity;
import com.valtavio.mnld.databinding.ActivityMainBinding;
import com.valtavio.mnld.ui.event.ChangeTabEvent;
import com.valtavio.mnld.ui.fragment.MineFragment;
import com.valtavio.mnld.ui.fragment.VipFragment;
import com.valtavio.mnld.ui.fragment.VphoneFragment;
import com.valtavio.mnld.ui.fragment.VsmsFragment;
import com.valtavio.mnld.util.PSensorEventListener;
import com.zy.zms.common.base.XFragmentAdapter;
import com.zy.zms.common.event.BusProvider;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppBaseActivity<ActivityMainBinding> {
    /**
     * Page order here must match titles and the position cases in changeTabSelect and
     * changeTabNormal: index 0 to 3 on all three.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    XFragmentAdapter adapter;
    String[] titles = {"来电话", "收短信", "开通", "我的"};
    PSensorEventListener eventListener;
    /**
     * Kept separately from fragmentList so onActivityResult can reach this page.
     */
    VsmsFragment vsmsFragment;
    public MainActivity() {
        super(R.layout.activity_main);
    }

    @Override
    protected void initView() {

    }

    private void registerSensor(){
        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        if (eventListener == null){
            eventListener =new PSensorEventListener(this,proximitySensor);
        }
        sensorManager.registerListener(eventListener,proximitySensor,SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void initData() {
        //适配键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Cleared first so a repeat call of initData refills the list rather than growing it past
        // the four titles.
        fragmentList.clear();
        vsmsFragment = VsmsFragment.newInstance();
        fragmentList.add(VphoneFragment.newInstance());
        fragmentList.add(vsmsFragment);
        fragmentList.add(new VipFragment());
        fragmentList.add(MineFragment.newInstance());

        if (adapter == null) {
            // On a repeat call the existing adapter is kept and set again, while the list it was
            // built with has been refilled with new fragments.
            adapter = new XFragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
        }
        binding.viewPager.setAdapter(adapter);
        // With four pages, a limit of 3 keeps all other pages alive whichever page is shown, so
        // switching tabs does not recreate fragments.
        binding.viewPager.setOffscreenPageLimit(3);
        // setupWithViewPager rebuilds the tabs from the adapter titles, so the custom views must
        // be attached after this call or they would be dropped.
        binding.tablayout.setupWithViewPager(binding.viewPager);
        // Only tab 0 starts with its selected icon because the pager opens on page 0; its text
        // color is whatever tab_item_view sets, since the listener below is added afterwards and
        // changeTabSelect has not run yet.
        binding.tablayout.getTabAt(0).setCustomView(getTabView(titles[0], R.mipmap.tab_phone_selected));
        binding.tablayout.getTabAt(1).setCustomView(getTabView(titles[1], R.mipmap.tab_sms_normal));
        binding.tablayout.getTabAt(2).setCustomView(getTabView(titles[2], R.mipmap.tab_vip_normal));
        binding.tablayout.getTabAt(3).setCustomView(getTabView(titles[3], R.mipmap.tab_mine_normal));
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
                // Reselecting the first tab gives it a tag once, only if it has none; later
                // reselections leave the tag as it is.
                if (tab.getPosition() == 0 ) {
                    if (tab.getTag() == null) {
                        tab.setTag("tab_phone_selected");
                    }
                }

                // Reapplies the selected look, so a reselect leaves the tab in the same state as a
                // fresh selection.
                changeTabSelect(tab);
            }
        });


        BusProvider.getBus().subscribe(this, new RxBus.Callback<ChangeTabEvent>() {
            @Override
            public void onEvent(ChangeTabEvent event) {
                // Selecting from code fires onTabSelected, so the pager and icons follow as for a
                // tap; getTabAt returns null outside 0 to 3, so tabIndex must be in that range.
                binding.tablayout.getTabAt(event.tabIndex).select();
            }
        });
    }

    public View getTabView(String title, int resId) {
        // Inflated with no parent, giving a standalone view that TabLayout then hosts as the tab's
        // custom view.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.tab_item_view, null);
        TextView textView = view.findViewById(R.id.textview);
        textView.setText(title);
        ImageView imageView = view.findViewById(R.id.imageview);
        imageView.setImageResource(resId);
        return view;
    }

    private void changeTabSelect(TabLayout.Tab tab) {
        // Relies on every tab having a custom view from getTabView; a tab without one would make
        // view null here.
        View view = tab.getCustomView();
        ImageView imageView = view.findViewById(R.id.imageview);
        TextView textView = view.findViewById(R.id.textview);
        textView.setTextColor(getResources().getColor(R.color.tab_selected_color));
        // A position outside 0 to 3 still gets the selected text color but keeps its current icon.
        switch (tab.getPosition()) {
            case 0:
                imageView.setImageResource(R.mipmap.tab_phone_selected);
                break;
            case 1:
                imageView.setImageResource(R.mipmap.tab_sms_selected);
                break;
            case 2:
                imageView.setImageResource(R.mipmap.tab_vip_selected);
                break;
            case 3:
                imageView.setImageResource(R.mipmap.tab_mine_selected);
                break;
        }
    }

    private void changeTabNormal(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        ImageView imageView = view.findViewById(R.id.imageview);
        TextView textView = view.findViewById(R.id.textview);
        textView.setTextColor(getResources().getColor(R.color.tab_normal_color));
        switch (tab.getPosition()) {
            case 0:
                imageView.setImageResource(R.mipmap.tab_phone_normal);
                break;
            case 1:
                imageView.setImageResource(R.mipmap.tab_sms_normal);
                break;
            case 2:
                imageView.setImageResource(R.mipmap.tab_vip_normal);
                break;
            case 3:
                imageView.setImageResource(R.mipmap.tab_mine_normal);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("Main onActivityResult","requestCode="+requestCode );

        // Null until initData has run; once set, every result, whatever its request code, is
        // handed to that fragment.
        if (vsmsFragment !=null){
            vsmsFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
