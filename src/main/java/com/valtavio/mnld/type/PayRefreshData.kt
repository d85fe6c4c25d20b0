/*
 * Shared LiveData carrying PayRefreshEvent values, created lazily once, on the first read of
 * instance.
 */
package com.valtavio.mnld.type

import androidx.lifecycle.MutableLiveData
import com.tzh.mylibrary.util.pay.PayRefreshEvent

class PayRefreshData : MutableLiveData<PayRefreshEvent>() {
    companion object{
        val instance by lazy {
            PayRefreshData()
        }
    }
}
