// Stand-in for com.zy.zms.common.xrecyclerview.XRecyclerView: RecyclerView with refresh and paged load-more.
package com.zy.zms.common.xrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class XRecyclerView extends RecyclerView {

    public interface OnRefreshAndLoadMoreListener {
        void onRefresh();

        void onLoadMore(int page);
    }

    private OnRefreshAndLoadMoreListener listener;
    private int currentPage = 1;
    private int totalPage = 1;
    private boolean loadingMore;
    private FooterDecoration footer;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    public XRecyclerView verticalLayoutManager(Context context) {
        setLayoutManager(new LinearLayoutManager(context));
        return this;
    }

    public XRecyclerView gridLayoutManager(Context context, int spanCount) {
        setLayoutManager(new GridLayoutManager(context, spanCount));
        return this;
    }

    public void setOnRefreshAndLoadMoreListener(OnRefreshAndLoadMoreListener listener) {
        this.listener = listener;
    }

    public void useDefLoadMoreView() {
        if (footer == null) {
            footer = new FooterDecoration();
            addItemDecoration(footer);
        }
    }

    public void setRefreshEnabled(boolean enabled) {
        if (getParent() instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) getParent()).setEnabled(enabled);
        }
    }

    public void onRefresh() {
        currentPage = 1;
        loadingMore = false;
        if (listener != null) listener.onRefresh();
    }

    /** Load-more stops once currentPage >= totalPage. */
    public void setPage(int currentPage, int totalPage) {
        this.currentPage = currentPage;
        this.totalPage = totalPage;
        loadingMore = false;
        if (footer != null) invalidateItemDecorations();
    }

    private void checkLoadMore() {
        if (listener == null || loadingMore || currentPage >= totalPage) return;
        LayoutManager lm = getLayoutManager();
        if (!(lm instanceof LinearLayoutManager) || lm.getItemCount() == 0) return;
        if (((LinearLayoutManager) lm).findLastVisibleItemPosition() < lm.getItemCount() - 1) return;
        loadingMore = true;
        final int page = currentPage + 1;
        post(() -> {
            if (footer != null) invalidateItemDecorations();
            if (listener != null) listener.onLoadMore(page);
        });
    }

    private String footerText() {
        if (loadingMore) return "加载中...";
        if (currentPage < totalPage) return "上拉加载更多";
        return currentPage > 1 ? "没有更多了" : null;
    }

    private class FooterDecoration extends ItemDecoration {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int height;

        FooterDecoration() {
            float density = getResources().getDisplayMetrics().density;
            height = (int) (40 * density);
            paint.setColor(Color.GRAY);
            paint.setTextSize(13 * density);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        private boolean inLastRow(RecyclerView parent, View child) {
            int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
            int pos = parent.getChildAdapterPosition(child);
            int span = parent.getLayoutManager() instanceof GridLayoutManager
                    ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
            return pos != NO_POSITION && pos >= count - span;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, footerText() != null && inLastRow(parent, view) ? height : 0);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
            String text = footerText();
            if (text == null) return;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (inLastRow(parent, child)) {
                    c.drawText(text, parent.getWidth() / 2f, child.getBottom() + height / 2f + paint.getTextSize() / 3, paint);
                    return;
                }
            }
        }
    }
}
