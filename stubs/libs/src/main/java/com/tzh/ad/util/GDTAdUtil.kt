// Stand-in for com.tzh.ad.util.GDTAdUtil (GDT splash ads): init succeeds, the splash ad is a blank view in the container and closes at once.
package com.tzh.ad.util

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.qq.e.comm.util.AdError

object GDTAdUtil {
    fun init(activity: Activity?, appId: String?, listener: AdUtil.InitListener) {
        listener.success()
    }

    fun showSpreadAd(posId: String?, container: View?, listener: GDTAdListener, shake: Boolean) {
        (container as? ViewGroup)?.addView(View(container.context))
        Handler(Looper.getMainLooper()).post { listener.close() }
    }

    interface GDTAdListener {
        fun loaded()
        fun close()
        fun onError(error: AdError)
        fun onAdTick(millis: Long)
    }
}
