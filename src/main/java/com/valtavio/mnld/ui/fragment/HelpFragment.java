/*
 * Shows help categories in a vertical list. Tapping one navigates to the detail screen with the
 * category id in the arguments. reloadData starts the spinner and asks a new HelpPresent for the
 * list; showHelpList stops the spinner and replaces the rows only when the list is non-empty. A
 * swipe is forwarded to the list's refresh listener, which calls reloadData, and load-more does
 * nothing.
 */
package com.valtavio.mnld.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtavio.mnld.R;
import com.valtavio.mnld.base.BaseFragment;
import com.valtavio.mnld.databinding.FragmentHelpBinding;
import com.valtavio.mnld.model.HelpModel;
import com.valtavio.mnld.present.HelpPresent;
import com.valtavio.mnld.ui.adapter.HelpAdapter;
import com.zy.zms.common.xrecyclerview.RecyclerItemCallback;
import com.zy.zms.common.xrecyclerview.XRecyclerView;

/**
 * 帮助
 */
public class HelpFragment extends BaseFragment<FragmentHelpBinding> implements View.OnClickListener {
    private HelpAdapter adapter;

    public HelpFragment() {
        super(R.layout.fragment_help);
    }

    @Override
    public void onInitView() {
        if (adapter == null) {
            adapter = new HelpAdapter(getMContext());
            adapter.setRecItemClick(new RecyclerItemCallback<HelpModel.DataBean, RecyclerView.ViewHolder>() {
                @Override
                public void onItemClick(int position, HelpModel.DataBean model, int tag, RecyclerView.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    //打开分类详情
                    Bundle bundle = new Bundle();
                    // The id is turned into a string because HelpDetailFragment reads it with
                    // getString under the same key.
                    bundle.putString("category_id", "" + model.getCategory_id());
                    // Follows the help-to-detail nav action; requireView throws if the fragment
                    // has no view when the tap arrives.
                    Navigation.findNavController(requireView()).navigate(R.id.action_nav_help_to_nav_help_detail, bundle);
                }
            });
        }

        //swipeLayout
        binding.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                binding.recyclerView.onRefresh();
            }
        });

        binding.recyclerView
                .verticalLayoutManager(getMContext())
                .setAdapter(adapter);
        binding.recyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {

            @Override
            public void onRefresh() {
                reloadData();
            }

            @Override
            public void onLoadMore(int page) {
            }
        });
        // Unlike the detail list, this list installs no default load-more view.
        binding.recyclerView.setRefreshEnabled(true);
        reloadData();
    }

    public HelpPresent getP() {
        return new HelpPresent();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private void reloadData() {
        binding.swipeLayout.setRefreshing(true);
        // A new presenter is created for each request and returns its result through the method
        // reference.
        getP().getHelpList(this::showHelpList);
    }

    public void showHelpList(HelpModel data) {
        binding.swipeLayout.setRefreshing(false);
        if (data != null) {
            // A null result or an empty list keeps the rows already shown. A non-null result with
            // a null list would throw at the size check.
            if (data.getData().size() > 0) adapter.setData(data.getData());
        }
    }
}
