/*
 * Asks for the server's captcha for a phone and passes the typed answer back through CodeListener.
 * show(phone) remembers the phone, clears the input, opens the dialog and calls load, which puts a
 * loading text and then the captcha or a retry text into captchaText. Requests go through
 * NetWorkApi with the activity as owner, so answers that arrive after it is destroyed are dropped.
 */
package com.valtavio.mnld.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.valtavio.mnld.R
import com.valtavio.mnld.databinding.DialogCaptchaBinding
import com.valtavio.mnld.network.NetWorkApi
import com.valtavio.mnld.util.user.ToastUtil

/**
 * Shows the server's captcha for a phone; the typed captcha goes to the listener. Tapping the
 * captcha fetches a new one. The context must be the activity (it owns the request).
 */
class CaptchaDialog(context: Context, private val listener: CodeListener) : Dialog(context) {

    interface CodeListener {
        fun onCaptcha(captcha: String)
    }

    /**
     * Throws a ClassCastException at construction if the context does not implement
     * LifecycleOwner.
     */
    private val owner = context as LifecycleOwner
    private val binding: DialogCaptchaBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_captcha, null, false)
    /**
     * Stays empty until show(phone) is called, so a tap on captchaText before that requests a
     * captcha for an empty phone.
     */
    private var phone = ""

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        binding.captchaText.setOnClickListener { load() }
        binding.captchaOk.setOnClickListener {
            val captcha = binding.captchaInput.text.toString().trim()
            // A blank or whitespace-only entry shows a toast and keeps the dialog open; the
            // listener is not called.
            if (captcha.isEmpty()) {
                ToastUtil.show("请输入图形验证码")
            } else {
                // Closing first means the listener can open another dialog without this one still
                // on screen.
                dismiss()
                listener.onCaptcha(captcha)
            }
        }
    }

    fun show(phone: String) {
        this.phone = phone
        // Clears the previous attempt so an old captcha is not sent for a new phone.
        binding.captchaInput.setText("")
        show()
        load()
    }

    private fun load() {
        binding.captchaText.text = "加载中..."
        // The captcha response's dataDto is put into captchaText as is.
        NetWorkApi.captcha(owner, phone).subscribe({
            binding.captchaText.text = it.dataDto
        }, {
            // On failure the text invites a tap, and the tap calls load again.
            binding.captchaText.text = "点击重试"
            ToastUtil.show(it.message)
        })
    }
}
