/*
 * Holds the process's Application instance in a companion field set in onCreate, and owns the
 * shared AppProcess that the static getters return.
 */
package com.valtavio.mnld

import android.app.Application
import android.content.Context
import com.zy.zms.common.XDroidConf

class ZApplication : Application() {
    private val appProcess = AppProcess()

    override fun onCreate() {
        super.onCreate()
        // Getters called before this line throw, since instance is lateinit.
        instance = this
        XDroidConf.init(this)
    }

    companion object {
        private lateinit var instance: ZApplication

        @JvmStatic
        fun getInstance(): ZApplication = instance

        @JvmStatic
        fun getProcess(): AppProcess = instance.appProcess

        @JvmStatic
        fun getContext(): Context = instance
    }
}
