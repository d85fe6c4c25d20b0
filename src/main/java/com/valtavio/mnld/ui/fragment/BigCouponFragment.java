/*
 * Lists goods in a two-column paged grid, with pull-to-refresh and an error view that retries when
 * tapped. The swipe, the list's refresh, load-more and reloadData all call the presenter's
 * loadGoods with this fragment and a page number. Results come back through showGoodsData, which
 * stops the spinner, replaces the list for page 1 and appends for later pages. Tapping an item
 * opens its detail link through DeepUtil.
 */
package com.valtavio.mnld.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtavio.mnld.R;
import com.valtavio.mnld.base.BaseFragment;
import com.valtavio.mnld.databinding.FragmentBigcouponBinding;
import com.valtavio.mnld.model.GoodsModel;
import com.valtavio.mnld.present.BigCouponGoodsPresent;
import com.valtavio.mnld.ui.adapter.GoodsAdapter;
import com.valtavio.mnld.util.DeepUtil;
import com.zy.zms.common.xrecyclerview.RecyclerItemCallback;
import com.zy.zms.common.xrecyclerview.XRecyclerView;

/**
 * 大券
 */
public class BigCouponFragment extends BaseFragment<FragmentBigcouponBinding> implements View.OnClickListener {

    private GoodsAdapter goodsAdapter;

    public BigCouponFragment() {
        super(R.layout.fragment_bigcoupon);
    }

    @Override
    public void onInitView() {
        binding.viewError.setOnClickListener(this);
        // The adapter is built once per fragment instance, so a repeated onInitView for a new view
        // reuses it and the items it already holds.
        if (goodsAdapter == null) {
            goodsAdapter = new GoodsAdapter(getMContext());
            goodsAdapter.setRecItemClick(new RecyclerItemCallback<GoodsModel.DataBean, RecyclerView.ViewHolder>() {
                @Override
                public void onItemClick(int position, GoodsModel.DataBean model, int tag, RecyclerView.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    //点击商品
                    DeepUtil.openUrl(getMContext(), model.getGdsDetail(),model.getShopNm());
                }
            });
        }

        //swipeLayout
        binding.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe is forwarded to the list, whose refresh listener below requests page
                // 1.
                binding.recyclerView.onRefresh();
            }
        });

        binding.recyclerView
                .gridLayoutManager(getMContext(), 2)
                .setAdapter(goodsAdapter);
        binding.recyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {

            @Override
            public void onRefresh() {
                getP().loadGoods(BigCouponFragment.this, 1);
            }

            @Override
            public void onLoadMore(int page) {
                getP().loadGoods(BigCouponFragment.this, page);
            }
        });
        binding.recyclerView.useDefLoadMoreView();
        binding.recyclerView.setRefreshEnabled(true);
        reloadData();
    }

    /**
     * A new presenter is made on each call, so no presenter state is kept between page loads.
     */
    public BigCouponGoodsPresent getP() {
        return new BigCouponGoodsPresent();
    }


    public static BigCouponFragment newInstance() {
        return new BigCouponFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_error:
                //重新加载
                reloadData();
                break;
        }
    }



    /**
     * Hides the error view, requests page 1 and shows the spinner; showGoodsData turns the spinner
     * off again when the result arrives.
     */
    public void reloadData() {
        binding.viewError.setVisibility(View.GONE);
        getP().loadGoods(this, 1);
        binding.swipeLayout.setRefreshing(true);
    }

    public void showGoodsData(int page, GoodsModel data) {
        // The spinner is stopped first, so it also stops when the result is null.
        binding.swipeLayout.setRefreshing(false);
        if (data != null) {
            //展示商品，没商品的时候展示空view
            binding.viewError.setVisibility(View.GONE);
            // Pages above 1 append to the current items; page 1 replaces them, so a refresh drops
            // the older pages.
            if (page > 1) {
                goodsAdapter.addData(data.getData());
            } else {
                goodsAdapter.setData(data.getData());
            }
            binding.recyclerView.setPage(page, 10);
        } else {
            // A null result for a later page leaves the items already shown in place; only a
            // failed first page shows the error view.
            if (page == 1) {
                //只有1的时候没数据显示空view
                binding.viewError.setVisibility(View.VISIBLE);
            }
        }
    }
}
