/*
 * Loads the VIP price list and the ad banner when its view is created, and lets a swipe reload the
 * price list. The is_vip value from the price response is kept in isVip and decides, at tap time,
 * whether a chosen price opens the order screen as a renewal or as a new opening. Users who are
 * not logged in are sent to login instead. The view fields are filled by ButterKnife in
 * onViewCreated and released in onDestroyView.
 */
package com.valtavio.mnld.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.ButterKnife
import butterknife.Unbinder
import com.valtavio.mnld.R
import com.valtavio.mnld.dto.app.BannerDto
import com.valtavio.mnld.dto.app.VipDto
import com.valtavio.mnld.network.NetWorkApi
import com.valtavio.mnld.ui.LoginActivity
import com.valtavio.mnld.ui.OrderPlayActivity
import com.valtavio.mnld.ui.adapter.viewpage.BannerAdapter
import com.valtavio.mnld.ui.adapter.viewpage.VipAdapter
import com.valtavio.mnld.util.user.LoginUtil
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.zy.zms.common.xrecyclerview.XRecyclerView

/**
 * Tab 开通 of MainActivity: the VIP banner and price list, as in VipActivity. The three views are
 * bound by VipFragment_ViewBinding.
 */
class VipFragment : Fragment() {
    @JvmField
    var banner: Banner<BannerDto, BannerAdapter>? = null
    @JvmField
    var recyclerView: XRecyclerView? = null
    @JvmField
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    private var unbinder: Unbinder? = null
    /**
     * Set from the server's is_vip; it stays 0 until the first price list arrives, so an early tap
     * is treated as opening rather than renewal.
     */
    private var isVip = 0
    private val bannerAdapter = BannerAdapter(ArrayList())
    private val vipAdapter = VipAdapter(object : VipAdapter.VipClickListener {
        override fun click(data: VipDto) {
            // Read at tap time, so the fragment must still be attached.
            val context = requireContext()
            if (LoginUtil.isLogin()) {
                OrderPlayActivity.start(context, if (isVip == 1) "VipRenew" else "OpenVip", data)
            } else {
                LoginActivity.start(context)
            }
        }
    })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_vip, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the null-safe calls below, since the view fields stay null until
        // binding.
        unbinder = ButterKnife.bind(this, view)
        // Ties the carousel's start and stop to the view's lifecycle rather than the fragment's.
        banner?.addBannerLifecycleObserver(viewLifecycleOwner)
        banner?.setAdapter(bannerAdapter)
        banner?.setIndicator(RectangleIndicator(view.context))
        recyclerView?.layoutManager = LinearLayoutManager(view.context)
        recyclerView?.adapter = vipAdapter
        // A swipe reloads only the price list; the banner keeps the ads it first got.
        swipeRefreshLayout?.setOnRefreshListener { getData() }
        getData()
        getAds()
    }

    private fun getData() {
        NetWorkApi.vipList(viewLifecycleOwner).subscribe({
            isVip = it.dataDto.is_vip
            // A missing price list clears the rows instead of keeping the old ones.
            vipAdapter.setDatas(it.dataDto.price_list ?: ArrayList())
            swipeRefreshLayout?.isRefreshing = false
        }, {
            swipeRefreshLayout?.isRefreshing = false
        })
    }

    private fun getAds() {
        NetWorkApi.ads(viewLifecycleOwner, 1).subscribe({
            // Errors are ignored and leave the banner with whatever it had, which is nothing on
            // the first load.
            bannerAdapter.setDatas(it.dataDto.listDto)
        }, {})
    }

    override fun onDestroyView() {
        // Nulling the unbinder after the call means a later onDestroyView does not unbind the same
        // binding again.
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }
}
