// Stand-in for com.tzh.mylibrary.view.SmartLayout: pull-to-refresh layout running one block on refresh.
// Built on androidx SwipeRefreshLayout: the served refresh-layout-kernel 2.1.0 is compiled against the
// old android.support classes (SmartRefreshLayout implements android.support.v4.view.NestedScrollingParent).
package com.tzh.mylibrary.view

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SmartLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    fun setOnRefreshLoadMoreListener(block: () -> Unit) {
        setOnRefreshListener { block() }
    }

    fun loadSuccess() {
        isRefreshing = false
    }
}
