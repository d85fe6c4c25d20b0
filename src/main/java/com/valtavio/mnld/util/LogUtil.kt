/*
 * Declares level-named logging entry points that take a nullable tag and a message, plus
 * e(Throwable); only the tag-and-message methods are @JvmStatic for Java callers.
 */
package com.valtavio.mnld.util

import kotlin.jvm.JvmStatic

object LogUtil {
    private const val TAG = "LogUtils"

    @JvmStatic
    fun d(tag: String?, text: String) {
    }

    @JvmStatic
    fun i(tag: String?, text: String) {
    }

    @JvmStatic
    fun v(tag: String?, text: String) {
    }

    @JvmStatic
    fun w(tag: String?, text: String) {
    }

    @JvmStatic
    fun e(tag: String?, text: String) {
    }

    fun e(t: Throwable?) {
    }

}
