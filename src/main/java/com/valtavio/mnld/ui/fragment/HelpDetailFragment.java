/*
 * Shows the help articles of one category as a vertical list, and opens a tapped article in
 * WebViewActivity using its title and content URL. The category id comes from the fragment
 * arguments under category_id, as HelpFragment puts it there. reloadData passes the id to a new
 * presenter, whose callback showHelpDetailList fills the adapter. A swipe goes through the list's
 * refresh listener back to reloadData.
 */
package com.valtavio.mnld.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtavio.mnld.R;
import com.valtavio.mnld.base.BaseFragment;
import com.valtavio.mnld.databinding.FragmentHelpdetailBinding;
import com.valtavio.mnld.model.HelpDetailModel;
import com.valtavio.mnld.present.HelpDetailPresent;
import com.valtavio.mnld.ui.WebViewActivity;
import com.valtavio.mnld.ui.adapter.HelpDetailAdapter;
import com.zy.zms.common.xrecyclerview.RecyclerItemCallback;
import com.zy.zms.common.xrecyclerview.XRecyclerView;

/**
 * 帮助详情页
 */
public class HelpDetailFragment extends BaseFragment<FragmentHelpdetailBinding> implements View.OnClickListener {
    private HelpDetailAdapter adapter;
    private String category_id = "";

    public HelpDetailFragment() {
        super(R.layout.fragment_helpdetail);
    }

    @Override
    public void onInitView() {
        // Arguments are required, because this line throws without them; a missing key leaves
        // category_id null.
        category_id = getArguments().getString("category_id");
        // The adapter and its click handler are created once per fragment and reused if the view
        // is rebuilt.
        if (adapter == null) {
            adapter = new HelpDetailAdapter(getMContext());
            adapter.setRecItemClick(new RecyclerItemCallback<HelpDetailModel.DataBean, RecyclerView.ViewHolder>() {
                @Override
                public void onItemClick(int position, HelpDetailModel.DataBean model, int tag, RecyclerView.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    //打开文章页
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("title", model.getArticle_title());
                    intent.putExtra("url", model.getContent_url());
                    startActivity(intent);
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
        binding.recyclerView.useDefLoadMoreView();
        binding.recyclerView.setRefreshEnabled(true);
        reloadData();
    }

    public HelpDetailPresent getP() {
        return new HelpDetailPresent();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private void reloadData() {
        binding.swipeLayout.setRefreshing(true);
        // The presenter reports its result through the method reference, so the rows update only
        // when that callback runs.
        getP().getHelpDetailList(this::showHelpDetailList, category_id);
    }

    public void showHelpDetailList(HelpDetailModel data) {
        // The spinner is stopped before any checks, so it stops even when nothing is shown.
        binding.swipeLayout.setRefreshing(false);
        if (data != null) {
            // A null result or an empty list leaves the current rows in place, so a refresh never
            // clears the list. A non-null result with a null list would throw here.
            if (data.getData().size() > 0) adapter.setData(data.getData());
        }
    }
}
