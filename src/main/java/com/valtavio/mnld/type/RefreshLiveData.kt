/*
 * Shared String LiveData that LiveUtil.refreshLiveData forwards to a RefreshListener.
 */
package com.valtavio.mnld.type

import androidx.lifecycle.MutableLiveData

class RefreshLiveData : MutableLiveData<String>() {

    companion object{
        val instance by lazy {
            RefreshLiveData()
        }
    }
}
