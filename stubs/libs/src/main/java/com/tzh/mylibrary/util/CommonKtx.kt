// Stand-in for com.tzh.mylibrary.util extensions: default values and RecyclerView setup.
package com.tzh.mylibrary.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil

fun <T> T?.toDefault(default: T): T = this ?: default

fun RecyclerView.linear(): RecyclerView {
    layoutManager = LinearLayoutManager(context)
    return this
}

fun RecyclerView.initAdapter(adapter: RecyclerView.Adapter<*>): RecyclerView {
    this.adapter = adapter
    return this
}

fun RecyclerView.verDivider(dp: Float): RecyclerView {
    val px = dp * resources.displayMetrics.density
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        private val paint = Paint().apply { color = 0xFFEEEEEE.toInt() }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(0, 0, 0, ceil(px).toInt())
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            for (i in 0 until parent.childCount) {
                val v = parent.getChildAt(i)
                c.drawRect(v.left.toFloat(), v.bottom.toFloat(), v.right.toFloat(), v.bottom + px, paint)
            }
        }
    })
    return this
}
