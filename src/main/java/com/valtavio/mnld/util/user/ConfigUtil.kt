/*
 * Persists app flags and WeChat app ids through the SPUtil singleton, each under its own key.
 * Values therefore survive restarts, and any caller reads the last value written.
 */
package com.valtavio.mnld.util.user

import kotlin.jvm.JvmStatic

object ConfigUtil {
    private const val CONFIG_Gone = "CONFIG_Gone"
    private const val CONFIG_SHOW_AD = "CONFIG_SHOW_AD"

    @JvmStatic
    fun isGoneFo(): Boolean {
        // Returns true until setIsGoneFo stores a value; isShowAd defaults to true in the same
        // way.
        return SPUtil.getInstance()
            .getBoolean(CONFIG_Gone, true)
    }
    @JvmStatic
    fun setIsGoneFo(isGone: Boolean) {
        SPUtil.getInstance()
            .putBoolean(CONFIG_Gone, isGone)
    }

    @JvmStatic
    fun isShowAd(): Boolean {
        return SPUtil.getInstance()
            .getBoolean(CONFIG_SHOW_AD, true)
    }
    @JvmStatic
    fun setIsShowAd(isShowAd: Boolean) {
        SPUtil.getInstance()
            .putBoolean(CONFIG_SHOW_AD, isShowAd)
    }


    private const val CONFIG_WX_PAY_APP_ID = "CONFIG_WX_PAY_APP_ID"
    private const val CONFIG_WX_APP_ID = "CONFIG_WX_APP_ID"
    @JvmStatic
    fun setWxAppId(appId:String) {
        SPUtil.getInstance()
            .putString(CONFIG_WX_APP_ID, appId)
    }
    @JvmStatic
    fun getWxAppId(): String {
        // Uses the one-argument getString, so a never-set id returns whatever SPUtil gives by
        // default.
        return SPUtil.getInstance()
            .getString(CONFIG_WX_APP_ID)
    }
    @JvmStatic
    fun setWxPayAppId(appId:String) {
        SPUtil.getInstance()
            .putString(CONFIG_WX_PAY_APP_ID, appId)
    }
    @JvmStatic
    fun getWxPayAppId(): String {
        return SPUtil.getInstance()
            .getString(CONFIG_WX_PAY_APP_ID)
    }

}
