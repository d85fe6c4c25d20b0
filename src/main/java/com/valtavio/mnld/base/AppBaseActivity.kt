/*
 * Base activity that sets its layout through data binding, makes itself the binding's lifecycle
 * owner, then runs initView before initData; onDestroy unregisters it from the event bus.
 */
package com.valtavio.mnld.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.zy.zms.common.event.BusProvider

abstract class AppBaseActivity<T : ViewDataBinding>(private val layoutId: Int) : AppCompatActivity() {
    protected lateinit var binding: T

    val mContext: Context
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding exists only from here on, so subclasses must not touch it before super.onCreate.
        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.lifecycleOwner = this
        initView()
        initData()
    }

    protected abstract fun initView()

    protected abstract fun initData()

    override fun onDestroy() {
        BusProvider.getBus().unregister(this)
        super.onDestroy()
    }
}
