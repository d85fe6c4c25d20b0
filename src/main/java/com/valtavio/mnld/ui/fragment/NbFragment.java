/*
 * Shows a paged two-column grid of goods loaded through NbGoodsPresent, and tapping an item opens
 * its detail link. A refresh requests page 1, and load-more requests the page number that
 * XRecyclerView passes in. The presenter reports back through showGoodsData with that page and the
 * result. Page 1 replaces the adapter's data while later pages are appended, and a failed first
 * page shows the error view, whose click calls reloadData to retry.
 */
package com.valtavio.mnld.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtavio.mnld.R;
import com.valtavio.mnld.base.BaseFragment;
import com.valtavio.mnld.databinding.FragmentNbBinding;
import com.valtavio.mnld.model.GoodsModel;
import com.valtavio.mnld.present.NbGoodsPresent;
import com.valtavio.mnld.ui.adapter.GoodsAdapter;
import com.valtavio.mnld.util.DeepUtil;
import com.zy.zms.common.xrecyclerview.RecyclerItemCallback;
import com.zy.zms.common.xrecyclerview.XRecyclerView;

public class NbFragment extends BaseFragment<FragmentNbBinding> implements View.OnClickListener {

    private GoodsAdapter goodsAdapter;
    // Set by NbFragment_ViewBinding; the fragment itself reads its views through binding
    XRecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    View errorView;

    public NbFragment() {
        super(R.layout.fragment_nb);
    }

    @Override
    public void onInitView() {
        binding.viewError.setOnClickListener(this);

        if (goodsAdapter == null) {
            goodsAdapter = new GoodsAdapter(getMContext());

            goodsAdapter.setRecItemClick(new RecyclerItemCallback<GoodsModel.DataBean, RecyclerView.ViewHolder>() {
                @Override
                public void onItemClick(int position, GoodsModel.DataBean model, int tag, RecyclerView.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // DeepUtil.openUrl is given the item's detail address and its shop name.
                    DeepUtil.openUrl(getMContext(), model.getGdsDetail(), model.getShopNm());

                }
            });
        }

        // A swipe is forwarded to the recycler's refresh, which requests page 1 through the
        // listener set below.
        binding.bigcouponSwipelayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                binding.bigcouponRecyclerview.onRefresh();
            }
        });
        binding.bigcouponRecyclerview.gridLayoutManager(getMContext(), 2)
                .setAdapter(goodsAdapter);
        binding.bigcouponRecyclerview.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                getP().loadGoods(NbFragment.this, 1);
            }

            @Override
            public void onLoadMore(int page) {
                getP().loadGoods(NbFragment.this, page);
            }
        });
        binding.bigcouponRecyclerview.useDefLoadMoreView();
        binding.bigcouponRecyclerview.setRefreshEnabled(true);

        reloadData();
    }

    public NbGoodsPresent getP() {
        // Each call builds a new NbGoodsPresent, so no presenter state is shared between loads.
        return new NbGoodsPresent();
    }

    public static NbFragment newInstance() {
        return new NbFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.view_error) {
            reloadData();
        }
    }

    public void reloadData() {
        // The error view is hidden before the request so a retry starts from a clean screen.
        binding.viewError.setVisibility(View.GONE);
        getP().loadGoods(this, 1);
        binding.bigcouponSwipelayout.setRefreshing(true);
    }

    public void showGoodsData(int page, GoodsModel result) {
        binding.bigcouponSwipelayout.setRefreshing(false);
        if (result != null) {
            binding.viewError.setVisibility(View.GONE);
            // Pages above 1 are appended, while page 1 or lower replaces the list.
            if (page > 1) {
                goodsAdapter.addData(result.getData());
            } else {
                goodsAdapter.setData(result.getData());
            }
            // Tells XRecyclerView which page has loaded, passing 10 as its second argument.
            binding.bigcouponRecyclerview.setPage(page, 10);
        } else {
            // A failed later page keeps the rows already shown and only stops the spinner.
            if (page == 1) {
                binding.viewError.setVisibility(View.VISIBLE);
            }
        }
    }
}
