/*
 * Shows VIP price plans in a list under an ad banner. Setup wires the banner and list, then
 * requests both plans and ads. Refresh or load-more re-requests only the plans. The plan response
 * is kept in mDto, which the list's click handler reads when a plan is tapped.
 */
package com.valtavio.mnld.ui

import android.content.Context
import android.content.Intent
import com.valtavio.mnld.R
import com.valtavio.mnld.base.AppBaseActivity
import com.valtavio.mnld.databinding.ActivityVipBinding
import com.valtavio.mnld.dto.app.BaseVipDto
import com.valtavio.mnld.dto.app.VipDto
import com.valtavio.mnld.network.NetWorkApi
import com.valtavio.mnld.ui.adapter.viewpage.BannerAdapter
import com.valtavio.mnld.ui.adapter.viewpage.VipAdapter
import com.valtavio.mnld.util.user.LoginUtil
import com.valtavio.mnld.util.user.ToastUtil
import com.tzh.mylibrary.util.initAdapter
import com.tzh.mylibrary.util.linear
import com.tzh.mylibrary.util.toDefault
import com.tzh.mylibrary.util.verDivider
import com.youth.banner.indicator.RectangleIndicator

class VipActivity : AppBaseActivity<ActivityVipBinding>(R.layout.activity_vip) {


    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, VipActivity::class.java))
        }
    }

    /**
     * A logged-out tap opens login instead of the order screen; otherwise is_vip of 1 picks the
     * renew flow, and any other value or a null mDto picks the open flow.
     */
    val mAdapter: VipAdapter by lazy {
        VipAdapter(object : VipAdapter.VipClickListener {
            override fun click(data: VipDto) {
                if (LoginUtil.isLogin()) {
                    OrderPlayActivity.start(
                        mContext, if (mDto?.is_vip == 1) {
                            "VipRenew"
                        } else {
                            "OpenVip"
                        }, data
                    )
                } else {
                    LoginActivity.start(mContext)
                }
            }
        })
    }
    /**
     * Null until the first plan request succeeds.
     */
    var mDto: BaseVipDto? = null
    private val mBannerAdapter: BannerAdapter by lazy {
        BannerAdapter(ArrayList())
    }

    override fun initView() {
        binding.bannerView.addBannerLifecycleObserver(this)//添加生命周期观察者
            .setAdapter(mBannerAdapter)
            .setIndicator(RectangleIndicator(binding.bannerView.context))
        binding.recyclerView.linear().initAdapter(mAdapter).verDivider(1F)
        // Refresh and load-more both call getData, which replaces the whole list rather than
        // appending.
        binding.smartLayout.setOnRefreshLoadMoreListener {
            getData()
        }
        getData()
        getAds()
    }

    fun getData() {
        // Both outcomes end the loading state; a null price_list becomes an empty list.
        NetWorkApi.vipList(this).subscribe({
            mDto = it.dataDto
            mAdapter.setDatas(it.dataDto.price_list.toDefault(ArrayList()))
            binding.smartLayout.loadSuccess()
        }, {
            binding.smartLayout.loadSuccess()
            ToastUtil.show(it.message)
        })
    }

    fun getAds() {
        // A failed request leaves the banner with its empty starting list.
        NetWorkApi.ads(this, 1).subscribe({
            mBannerAdapter.setDatas(it.dataDto.listDto)
        }, {})
    }

    override fun initData() {

    }
}
