/*
 * Base fragment that inflates its layout through data binding in onCreateView and calls onInitView
 * once the view exists; onDestroy unregisters it from the event bus.
 */
package com.valtavio.mnld.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.zy.zms.common.event.BusProvider

abstract class BaseFragment<T : ViewDataBinding>(private val layoutId: Int) : Fragment() {
    protected lateinit var binding: T

    val mContext: Context
        get() = requireContext()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // false leaves attaching the root to the fragment manager.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInitView()
    }

    abstract fun onInitView()

    override fun onDestroy() {
        BusProvider.getBus().unregister(this)
        super.onDestroy()
    }
}
