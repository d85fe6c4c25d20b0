/*
 * Shows a short toast on the application context; a null message shows empty text.
 */
package com.valtavio.mnld.util.user

import android.widget.Toast
import com.valtavio.mnld.ZApplication

object ToastUtil {
    @JvmStatic
    fun show(msg: String?) {
        Toast.makeText(ZApplication.getContext(), msg ?: "", Toast.LENGTH_SHORT).show()
    }
}
