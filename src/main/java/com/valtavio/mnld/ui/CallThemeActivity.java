/*
 * Lets the user pick one call theme from a two-column grid and returns the pick to the calling
 * screen as the activity result. The caller passes the theme in use through the "themePath" extra.
 * initView wires the list and calls reloadData, which asks a CallThemePresent to load local
 * themes. showThemesData takes a loaded list, checks the matching theme and fills the adapter.
 * Tapping a theme, the nav back button and the system back key all run setBackData, which puts the
 * checked theme's title and name into the result before the screen closes.
 */
package com.valtavio.mnld.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.valtavio.mnld.R;
import com.valtavio.mnld.base.AppBaseActivity;
import com.valtavio.mnld.databinding.ActivityCallThemeBinding;
import com.valtavio.mnld.model.ThemeModel;
import com.valtavio.mnld.present.CallThemePresent;
import com.valtavio.mnld.ui.adapter.CallThemeAdapter;
import com.zy.zms.common.xrecyclerview.RecyclerItemCallback;
import com.zy.zms.common.xrecyclerview.XRecyclerView;

import java.util.List;

public class CallThemeActivity extends AppBaseActivity<ActivityCallThemeBinding> {

    /**
     * Path of the theme in use, read from the "themePath" extra; if it is empty or null, the first
     * loaded theme is preselected.
     */
    private String curThemePath = "";
    /**
     * Null until showThemesData receives a non-empty list; while it is null, setBackData returns
     * without setting a result.
     */
    private List<ThemeModel> themeModels;
    private CallThemeAdapter callThemeAdapter;

    public CallThemeActivity() {
        super(R.layout.activity_call_theme);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        curThemePath = getIntent().getStringExtra("themePath");

        binding.navbar.setBackOnClickListenser(view -> {
            setBackData();
            finish();
        });

        if (callThemeAdapter == null) {
            callThemeAdapter = new CallThemeAdapter(this, binding.recyclerView);
            callThemeAdapter.setRecItemClick(new RecyclerItemCallback<ThemeModel, RecyclerView.ViewHolder>() {
                @Override
                public void onItemClick(int position, ThemeModel model, int tag, RecyclerView.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // Clears every item so that only the tapped theme is checked when setBackData
                    // scans for it.
                    for (ThemeModel item: themeModels) {
                        item.isChecked = false;
                    }
                    model.isChecked = true;
                    setBackData();
                    finish();
                }
            });
        }

        // Pull-to-refresh is forwarded to the recycler view, whose refresh listener below calls
        // reloadData.
        binding.swipeLayout.setOnRefreshListener(() -> binding.recyclerView.onRefresh());
        binding.recyclerView.gridLayoutManager(this,2).setAdapter(callThemeAdapter);
        binding.recyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                reloadData();
            }

            // Themes arrive as one whole list, so loading more does nothing.
            @Override
            public void onLoadMore(int page) {
            }
        });

        binding.recyclerView.useDefLoadMoreView();
        binding.recyclerView.setRefreshEnabled(true);

        reloadData();
    }

    @Override
    public void onBackPressed() {
        setBackData();
        finish();
        super.onBackPressed();
    }

    // Returns the last checked theme (or the first one) to the caller; nothing before the list
    // has loaded
    private void setBackData() {
        if (themeModels == null) return;
        int pos = 0;
        // Keeps the last checked index. For example, flags [false, true, false] give pos 1; with
        // nothing checked, pos stays 0 and the first theme is returned.
        for (int i = 0; i < themeModels.size(); i++) {
            if (themeModels.get(i).isChecked) {
                pos = i;
            }
        }
        Intent intent = new Intent();
        intent.putExtra("themeName", themeModels.get(pos).title);
        intent.putExtra("themePath", themeModels.get(pos).name);
        setResult(Activity.RESULT_OK, intent);
    }

    /**
     * Builds a new presenter on every call, so no presenter instance is kept between loads.
     */
    public CallThemePresent getP() {
        return new CallThemePresent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void reloadData() {
        binding.swipeLayout.setRefreshing(true);
        getP().loadLocalCallTheme(this);
    }

    public void showThemesData(List<ThemeModel> models) {
        binding.swipeLayout.setRefreshing(false);
        // A null or empty result only stops the refresh spinner and keeps the previous list and
        // its checks.
        if (models != null && models.size() > 0) {
            themeModels = models;
            if (TextUtils.isEmpty(curThemePath)) {
                themeModels.get(0).isChecked = true;
            } else {
                for (ThemeModel themeModel: themeModels) {
                    // name holds the theme path, the same value setBackData returns as
                    // "themePath"; if no name matches, nothing is checked and setBackData falls
                    // back to index 0.
                    if (themeModel.name.equals(curThemePath)) {
                        themeModel.isChecked = true;
                    } else {
                        themeModel.isChecked = false;
                    }
                }
            }

            callThemeAdapter.setData(themeModels);
        }

    }

}
