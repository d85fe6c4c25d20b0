/*
 * Resets a forgotten password in two steps. getCode opens a captcha dialog for the typed phone
 * number, and the captcha the user enters there goes to send, which requests a reset_pwd SMS code
 * and starts the button countdown. reset then checks phone, code and new password and submits
 * them, closing the screen on success.
 */
package com.valtavio.mnld.ui

import android.content.Context
import android.content.Intent
import com.valtavio.mnld.R
import com.valtavio.mnld.base.AppBaseActivity
import com.valtavio.mnld.databinding.ActivityFindpwdBinding
import com.valtavio.mnld.dialog.CaptchaDialog
import com.valtavio.mnld.network.NetWorkApi
import com.valtavio.mnld.util.user.ToastUtil
import com.tzh.mylibrary.util.general.ObservableUtil

class ForgotPasswordActivity: AppBaseActivity<ActivityFindpwdBinding>(
    R.layout.activity_findpwd
) {
    /**
     * Built on first use, so the dialog exists only once getCode has found a phone number.
     */
    private val captchaDialog by lazy {
        CaptchaDialog(this,object : CaptchaDialog.CodeListener{
            override fun onCaptcha(captcha: String) {
                send(captcha)
            }
        })
    }

    override fun initView() {
        binding.setActivity(this)
    }

    fun getCode(){
        val userName = binding.userName.text.toString()
        if (userName.isNotEmpty()){
            captchaDialog.show(userName)
        }else ToastUtil.show("请输入手机号码")
    }

    fun send(captcha: String){
        // The phone number is read from the field again here rather than taken from the dialog.
        val phone = binding.userName.text.toString()
        NetWorkApi.send(this,phone,captcha,"reset_pwd")
            .subscribe({
                ToastUtil.show("验证码发送成功")
                countdown()
            },{
                ToastUtil.show(it.message)
            })
    }


    // 60-second resend countdown shown on the SMS code button
    private fun countdown(){
        // Trace: the first tick shows 59 and the 60th shows 0, and the 61st restores the label,
        // re-enables the button and stops the timer.
        var time = 60
        // This tag must match the one given to stopTimer below, or the timer is never stopped.
        ObservableUtil.startTimer(1000L,"ForgotPasswordActivity") {
            if (time > 0){
                time --
                binding.getSmscode.text = "验证码($time)"
                binding.getSmscode.isEnabled = false
            }else{
                binding.getSmscode.text = "获取验证码"
                binding.getSmscode.isEnabled = true
                ObservableUtil.stopTimer("ForgotPasswordActivity")
            }
        }
    }

    fun reset(){
        val phone = binding.userName.text.toString()
        val code = binding.smsCode.text.toString()
        val pwd = binding.userPwd.text.toString()
        // Only the first empty field is reported, and nothing is sent until all three are filled.
        if (phone.isEmpty()){
            ToastUtil.show("请输入手机号码")
        }else if (code.isEmpty()){
            ToastUtil.show("请输入验证码")
        }else if (pwd.isEmpty()){
            ToastUtil.show("请输入新密码")
        }else{
            NetWorkApi.reset(this,phone,code,pwd)
                .subscribe({
                    ToastUtil.show("重置成功")
                    // The screen closes only on success; an error shows its message and leaves the
                    // form filled for another try.
                    finish()
                },{
                    ToastUtil.show(it.message)
                })
        }
    }

    override fun initData() {

    }

    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context,ForgotPasswordActivity::class.java))
        }
    }
}
