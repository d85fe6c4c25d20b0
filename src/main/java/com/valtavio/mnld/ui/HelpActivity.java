/*
 * Shows the help categories and opens HelpDetailActivity for the tapped one. initView builds the
 * adapter, links pull-to-refresh and the list's refresh callback to reloadData, and loads once.
 * reloadData turns the spinner on and asks a HelpPresent for the list. Its callback showHelpList
 * turns the spinner off and fills the adapter.
 */
package com.valtavio.mnld.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtavio.mnld.R;
import com.valtavio.mnld.base.AppBaseActivity;
import com.valtavio.mnld.databinding.ActivityHelpBinding;
import com.valtavio.mnld.model.HelpModel;
import com.valtavio.mnld.present.HelpPresent;
import com.valtavio.mnld.ui.adapter.HelpAdapter;
import com.zy.zms.common.xrecyclerview.RecyclerItemCallback;
import com.zy.zms.common.xrecyclerview.XRecyclerView;

public class HelpActivity extends AppBaseActivity<ActivityHelpBinding> {
    private HelpAdapter adapter;

    public HelpActivity() {
        super(R.layout.activity_help);
    }

    @Override
    protected void initView() {
        binding.navbar.setBackOnClickListenser(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter and its click handler are built only once, even if initView runs again.
        if (adapter == null) {
            adapter = new HelpAdapter(this);
            adapter.setRecItemClick(new RecyclerItemCallback<HelpModel.DataBean, RecyclerView.ViewHolder>() {
                @Override
                public void onItemClick(int position, HelpModel.DataBean dataBean, int action, RecyclerView.ViewHolder vh) {
                    super.onItemClick(position, dataBean, action, vh);
                    Intent intent = new Intent(HelpActivity.this, HelpDetailActivity.class);
                    // Appending "" turns the id into a String, matching the getStringExtra read in
                    // HelpDetailActivity.
                    intent.putExtra("category_id", dataBean.getCategory_id() + "");
                    startActivity(intent);
                }
            });
        }
        binding.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe gesture is passed to the recycler view's own refresh rather than
                // loading data here directly.
                binding.recyclerView.onRefresh();
            }
        });
        binding.recyclerView.verticalLayoutManager(this).setAdapter(adapter);
        binding.recyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                reloadData();
            }

            @Override
            public void onLoadMore(int nextPage) {


            }
        });
        // Load-more has an empty handler, so only refresh ever fetches data.
        binding.recyclerView.useDefLoadMoreView();
        binding.recyclerView.setRefreshEnabled(true);
        reloadData();

    }

    @Override
    public void initData() {

    }

    /**
     * Builds a new HelpPresent on every call, so each load starts with a fresh presenter.
     */
    public HelpPresent getP() {
        return new HelpPresent();
    }

    private void reloadData() {
        binding.swipeLayout.setRefreshing(true);
        // showHelpList is handed over as the callback, so the spinner set here is only cleared
        // when the presenter answers.
        getP().getHelpList(this::showHelpList);
    }

    public void showHelpList(HelpModel helpModel) {
        binding.swipeLayout.setRefreshing(false);
        // A null model or an empty list leaves the adapter's current items on screen, while the
        // spinner is stopped either way.
        if (helpModel != null && helpModel.getData().size() > 0) {
            adapter.setData(helpModel.getData());
        }

    }
}
