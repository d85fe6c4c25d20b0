/*
 * Lists the help articles of one category and opens WebViewActivity with the tapped article's
 * title and content URL. initData reads category_id from the intent, then builds the adapter and
 * refresh hooks and loads once; initView is empty. Each reload sends that category_id to a fresh
 * HelpDetailPresent. showHelpDetailList then stops the spinner and fills the adapter.
 */
package com.valtavio.mnld.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtavio.mnld.R;
import com.valtavio.mnld.base.AppBaseActivity;
import com.valtavio.mnld.databinding.ActivityHelpdetailBinding;
import com.valtavio.mnld.model.HelpDetailModel;
import com.valtavio.mnld.present.HelpDetailPresent;
import com.valtavio.mnld.ui.adapter.HelpDetailAdapter;
import com.zy.zms.common.xrecyclerview.RecyclerItemCallback;
import com.zy.zms.common.xrecyclerview.XRecyclerView;

public class HelpDetailActivity extends AppBaseActivity<ActivityHelpdetailBinding> {
    private HelpDetailAdapter adapter;
    /**
     * Replaced in initData by the intent extra, which is null when the starting intent carries no
     * "category_id".
     */
    private String category_id = "";

    public HelpDetailActivity() {
        super(R.layout.activity_helpdetail);
    }

    @Override
    public void initData() {
        // Read first, before reloadData at the end of this method, so even the first request
        // carries the category.
        category_id = getIntent().getStringExtra("category_id");
        binding.navbar.setBackOnClickListenser(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter and click handler are created only once, even if initData runs again.
        if (adapter == null) {
            adapter = new HelpDetailAdapter(this);
            adapter.setRecItemClick(new RecyclerItemCallback<HelpDetailModel.DataBean, RecyclerView.ViewHolder>() {
                @Override
                public void onItemClick(int position, HelpDetailModel.DataBean dataBean, int action, RecyclerView.ViewHolder vh) {
                    super.onItemClick(position, dataBean, action, vh);
                    Intent intent = new Intent(HelpDetailActivity.this, WebViewActivity.class);
                    // The "title" and "url" extras are what WebViewActivity receives for the
                    // tapped article.
                    intent.putExtra("title", dataBean.getArticle_title());
                    intent.putExtra("url", dataBean.getContent_url());
                    startActivity(intent);

                }
            });
        }
        binding.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe gesture is passed on to the recycler view's own refresh instead of
                // loading here.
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
        binding.recyclerView.useDefLoadMoreView();
        binding.recyclerView.setRefreshEnabled(true);
        reloadData();


    }

    /**
     * Builds a new presenter on every call, so no presenter state is kept between loads.
     */
    public HelpDetailPresent getP() {

        return new HelpDetailPresent();
    }

    private void reloadData() {
        binding.swipeLayout.setRefreshing(true);
        // The category id read from the intent goes with every request, including pull-to-refresh
        // reloads.
        getP().getHelpDetailList(this::showHelpDetailList, category_id);
    }

    public void showHelpDetailList(HelpDetailModel detailModel) {
        binding.swipeLayout.setRefreshing(false);
        // A null model or an empty list keeps the current items, and the spinner is stopped either
        // way.
        if (detailModel != null && detailModel.getData().size() > 0) {
            adapter.setData(detailModel.getData());
        }
    }

    @Override
    protected void initView() {

    }
}
