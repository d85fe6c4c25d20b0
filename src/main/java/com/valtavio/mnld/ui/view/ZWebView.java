/*
 * A WebView that passes every scroll change to one optional listener and adds two edge events
 * after the plain callback: onPageTop when the vertical offset is 0, and onPageEnd once loaded
 * content is scrolled to its bottom.
 */
package com.valtavio.mnld.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ZWebView extends WebView {
    private OnScrollChangeListener mOnScrollChangeListener;

    public interface OnScrollChangeListener {
        void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);

        void onPageTop(int scrollX, int scrollY, int oldScrollX, int oldScrollY);

        void onPageEnd(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    public ZWebView(Context context) {
        super(context);
    }

    public ZWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        mOnScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangeListener == null) {
            return;
        }
        mOnScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        // Content height is multiplied by the scale before the visible bottom edge is taken off,
        // e.g. 2000 × 1.5 = 3000 against a view 800 tall scrolled to 2200 gives 0, under 1, so the
        // end counts. The zero-height check keeps an empty page from reporting an end.
        if (t == 0) {
            mOnScrollChangeListener.onPageTop(l, t, oldl, oldt);
        } else if (getContentHeight() > 0 && getContentHeight() * getScale() - (getHeight() + getScrollY()) < 1) {
            mOnScrollChangeListener.onPageEnd(l, t, oldl, oldt);
        }
    }
}
