// Stand-in for com.tzh.ad.util.AdUtil (CSJ splash ads): init succeeds, the splash ad is a blank view in the container and closes at once.
package com.tzh.ad.util

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.CSJAdError

object AdUtil {
    fun init(activity: Activity?, appId: String?, listener: InitListener, extra: Any?) {
        listener.success()
    }

    fun showSpreadAd(spreadId: String?, appId: String?, extra: String?, container: View?, listener: MyAdListener, shake: Boolean) {
        (container as? ViewGroup)?.addView(View(container.context))
        Handler(Looper.getMainLooper()).post { listener.close() }
    }

    interface InitListener {
        fun success()
        fun fail()
    }

    interface MyAdListener {
        fun loaded()
        fun onError(error: CSJAdError)
        fun close()
        fun onAdTick(millis: Long)
    }
}
