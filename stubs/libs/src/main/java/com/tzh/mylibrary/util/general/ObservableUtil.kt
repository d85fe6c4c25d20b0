// Stand-in for com.tzh.mylibrary.util.general.ObservableUtil: named repeating timers on the main thread.
package com.tzh.mylibrary.util.general

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

object ObservableUtil {
    private val timers = ConcurrentHashMap<String, Disposable>()

    @JvmStatic
    fun startTimer(periodMs: Long, tag: String, block: () -> Unit) {
        stopTimer(tag)
        timers[tag] = Observable.interval(periodMs, periodMs, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { block() }
    }

    @JvmStatic
    fun stopTimer(tag: String) {
        timers.remove(tag)?.dispose()
    }
}
