// Stand-in for com.tzh.mylibrary.livedata extensions: observe only values set after subscribing.
package com.tzh.mylibrary.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

fun <T> LiveData<T>.observeNoBack(owner: LifecycleOwner, block: (T?) -> Unit) {
    var skip = isInitialized
    val initial = value
    observe(owner) { v ->
        if (skip) {
            skip = false
            if (v === initial) return@observe
        }
        block(v)
    }
}

fun <T> LiveData<T>.observeForeverNoBack(block: (T?) -> Unit) {
    var ready = false
    observeForever { v -> if (ready) block(v) }
    ready = true
}
