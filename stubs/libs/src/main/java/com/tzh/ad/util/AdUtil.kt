// Stand-in for com.tzh.ad.util.AdUtil (CSJ splash ads): init succeeds, the splash ad closes at once.
package com.tzh.ad.util

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import com.bytedance.sdk.openadsdk.CSJAdError

object AdUtil {
    fun init(activity: Activity?, appId: String?, listener: InitListener, extra: Any?) {
        listener.success()
    }

    fun showSpreadAd(spreadId: String?, appId: String?, extra: String?, container: View?, listener: MyAdListener, shake: Boolean) {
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
