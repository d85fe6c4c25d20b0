// Stand-in for com.tzh.mylibrary.util.general.ObservableUtil: named repeating timers on the main thread's clock.
package com.tzh.mylibrary.util.general

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap

object ObservableUtil {
    private val main = Handler(Looper.getMainLooper())
    private val timers = ConcurrentHashMap<String, Runnable>()

    @JvmStatic
    fun startTimer(periodMs: Long, tag: String, block: () -> Unit) {
        stopTimer(tag)
        val tick = object : Runnable {
            override fun run() {
                if (timers[tag] !== this) return
                main.postDelayed(this, periodMs)
                block()
            }
        }
        timers[tag] = tick
        main.postDelayed(tick, periodMs)
    }

    @JvmStatic
    fun stopTimer(tag: String) {
        timers.remove(tag)?.let { main.removeCallbacks(it) }
    }
}
