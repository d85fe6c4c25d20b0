/*
 * Checks the audio or contacts permission and calls the listener at once: ok when every permission
 * in the set is granted. Otherwise it fires the system request and reports cancel straight away,
 * without waiting for the user's answer. The answer comes back through the caller's own permission
 * result callback under code 1001 or 1002.
 */
package com.valtavio.mnld.util.user

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object PermissionDetectionUtil {
    private const val REQ_AUDIO = 1001
    private const val REQ_CONTACTS = 1002
    private val AUDIO = arrayOf(Manifest.permission.RECORD_AUDIO)
    private val CONTACTS = arrayOf(Manifest.permission.READ_CONTACTS)

    interface DetectionListener {
        fun ok()
        fun cancel()
    }

    fun audio(activity: Activity, listener: DetectionListener) {
        if (granted(activity, AUDIO)) {
            listener.ok()
        } else {
            ActivityCompat.requestPermissions(activity, AUDIO, REQ_AUDIO)
            listener.cancel()
        }
    }

    @Suppress("DEPRECATION")
    fun audio(context: Context, fragment: Fragment, listener: DetectionListener) {
        if (granted(context, AUDIO)) {
            listener.ok()
        } else {
            fragment.requestPermissions(AUDIO, REQ_AUDIO)
            listener.cancel()
        }
    }

    fun contacts(context: Context, listener: DetectionListener) {
        if (granted(context, CONTACTS)) {
            listener.ok()
        } else {
            // When the context unwraps to no activity, no dialog is shown, but cancel still runs.
            findActivity(context)?.let { ActivityCompat.requestPermissions(it, CONTACTS, REQ_CONTACTS) }
            listener.cancel()
        }
    }

    private fun granted(context: Context, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    private fun findActivity(context: Context): Activity? {
        var c: Context? = context
        // Walks the base contexts of wrappers, such as a themed wrapper around an activity, until
        // it reaches an Activity or a non-wrapper.
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
