/*
 * pay checks agreement and the loading view, then createOrder stores orderNo and passes the order
 * to payWx or payAli depending on payType. Both routes end either in checkOrder, which asks the
 * server for the order state, or in unpaid, which hides the loading view and shows a toast. Only a
 * "paid" state refreshes the user and finishes. WeChat's result comes back through PayRefreshData,
 * Alipay's through its own subscription, which onDestroy disposes.
 */
package com.valtavio.mnld.ui

import android.content.Context
import android.content.Intent
import android.view.View
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tzh.mylibrary.livedata.observeNoBack
import com.valtavio.mnld.R
import com.valtavio.mnld.base.AppBaseActivity
import com.valtavio.mnld.databinding.ActivityPayBinding
import com.valtavio.mnld.dto.app.OrderDto
import com.valtavio.mnld.dto.app.VipDto
import com.valtavio.mnld.network.NetWorkApi
import com.valtavio.mnld.type.PayRefreshData
import com.valtavio.mnld.util.user.ConfigUtil
import com.valtavio.mnld.util.user.ToastUtil
import com.valtavio.mnld.util.user.setSpanVip
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Order screen for one VIP plan: WeChat (2) or Alipay (3), agreement, pay. The order is created
 * on the server, then handed to the chosen billing client; only a paid answer confirmed by the
 * server counts.
 */
class OrderPlayActivity : AppBaseActivity<ActivityPayBinding>(R.layout.activity_pay) {

    companion object {
        /**
         * A type of "VipRenew" only changes the button text; vip is sent as a Serializable extra.
         */
        fun start(context: Context, type: String, vip: VipDto) {
            context.startActivity(
                Intent(context, OrderPlayActivity::class.java)
                    .putExtra("type", type)
                    .putExtra("vip", vip)
            )
        }
    }

    private var vip = VipDto()
    /**
     * 2 selects WeChat and any other value Alipay.
     */
    private var payType = 2
    private var agreed = false
    /**
     * Empty until createOrder answers, so a PayRefreshData event before that is ignored.
     */
    private var orderNo = ""
    private var aliPay: Disposable? = null

    override fun initView() {
        binding.activity = this
        // A missing or wrongly typed extra leaves an empty VipDto.
        vip = intent.getSerializableExtra("vip") as? VipDto ?: VipDto()
        binding.payDesc.text = vip.name
        binding.payPrice.text = vip.price
        binding.payBtn.text = if (intent.getStringExtra("type") == "VipRenew") "立即续费" else "立即开通"
        binding.tvXy.setSpanVip()
        binding.layoutXy.setOnClickListener { setAgreed(!agreed) }
        binding.ivXy.setOnClickListener { setAgreed(!agreed) }
        // Each opening starts unchecked with WeChat selected.
        setAgreed(false)
        selectPlayType(2)
        binding.payLoading.visibility = View.GONE
        // WeChat's answer (wxapi.WXPayEntryActivity) arrives here; the server says whether it paid.
        PayRefreshData.instance.observeNoBack(this) { if (orderNo.isNotEmpty()) checkOrder(orderNo) }
    }

    override fun initData() {
    }

    private fun setAgreed(value: Boolean) {
        agreed = value
        binding.ivXy.isSelected = value
        binding.ivXy.setImageResource(
            if (value) android.R.drawable.checkbox_on_background else android.R.drawable.checkbox_off_background
        )
    }

    fun selectPlayType(type: Int) {
        payType = type
        binding.payRadioWeixin.isChecked = type == 2
        binding.payRadioAlipay.isChecked = type == 3
    }

    fun pay() {
        if (!agreed) {
            ToastUtil.show("请先阅读并同意《会员协议》")
            return
        }
        // The visible loading view doubles as an in-progress flag, so a second tap while an order
        // is pending is ignored.
        if (binding.payLoading.visibility == View.VISIBLE) return
        binding.payLoading.visibility = View.VISIBLE
        NetWorkApi.createOrder(this, vip.id, payType).subscribe({
            orderNo = it.dataDto.order_no
            // The order is already created on the server when the chosen client is started.
            if (payType == 2) payWx(it.dataDto) else payAli(orderNo)
        }, {
            binding.payLoading.visibility = View.GONE
            // The loading view is hidden so the user can try again.
            ToastUtil.show(it.message)
        })
    }

    private fun payWx(order: OrderDto) {
        val appId = ConfigUtil.getWxPayAppId()
        val api = WXAPIFactory.createWXAPI(this, appId)
        // Without the WeChat app the created order is left unpaid.
        if (!api.isWXAppInstalled) {
            unpaid("未安装微信")
            return
        }
        // The app id is registered with WeChat before the request is sent.
        api.registerApp(appId)
        val req = PayReq().apply {
            this.appId = appId
            partnerId = order.partnerid
            prepayId = order.prepayid
            nonceStr = order.noncestr
            timeStamp = order.timestamp
            packageValue = order.packageValue
            sign = order.sign
        }
        // A false return means the request was not handed to WeChat; a true one only means it was
        // sent, and the outcome arrives later through PayRefreshData.
        if (!api.sendReq(req)) unpaid("")
    }

    private fun payAli(orderNo: String) {
        // payV2 blocks until the Alipay client returns, so it runs on the io scheduler and its
        // result map is read on the main thread.
        aliPay = Observable.fromCallable { PayTask(this).payV2("out_trade_no=$orderNo", true) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only resultStatus "9000" leads to the server check; any other status or an error
                // counts as unpaid.
                if (it["resultStatus"] == "9000") checkOrder(orderNo) else unpaid("")
            }, {
                unpaid("")
            })
    }

    private fun checkOrder(orderNo: String) {
        NetWorkApi.orderState(this, orderNo).subscribe({
            // Only the server's "paid" state counts; any other state or a failed request is
            // reported as unpaid and the screen stays open.
            if (it.dataDto.state == "paid") {
                binding.payLoading.visibility = View.GONE
                ToastUtil.show("支付成功")
                // The user is refreshed so that the VIP status matches the new payment.
                NetWorkApi.refreshUser()
                finish()
            } else {
                unpaid("")
            }
        }, {
            unpaid("")
        })
    }

    private fun unpaid(reason: String) {
        binding.payLoading.visibility = View.GONE
        // An empty reason gives the plain message; "未安装微信" is appended after a colon.
        ToastUtil.show(if (reason.isEmpty()) "支付未完成" else "支付未完成: $reason")
    }

    override fun onDestroy() {
        aliPay?.dispose()
        super.onDestroy()
    }
}
