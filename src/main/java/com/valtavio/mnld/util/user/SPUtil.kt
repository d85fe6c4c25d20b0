/*
 * Reads and writes the private preferences file sp_util. getInstance builds a new wrapper on each
 * call, and apply saves in the background, yet a read right after a put sees the new value.
 */
package com.valtavio.mnld.util.user

import android.content.Context
import com.valtavio.mnld.ZApplication

class SPUtil private constructor(context: Context) {
    private val sp = context.getSharedPreferences("sp_util", Context.MODE_PRIVATE)

    /**
     * A stored null falls back to def.
     */
    fun getString(key: String, def: String = ""): String = sp.getString(key, def) ?: def

    fun putString(key: String, value: String) = sp.edit().putString(key, value).apply()

    fun getBoolean(key: String, def: Boolean): Boolean = sp.getBoolean(key, def)

    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    companion object {
        @JvmStatic
        fun getInstance() = SPUtil(ZApplication.getContext())
    }
}
