/*
 * Wraps the shared refresh, register and login LiveData singletons so callers receive their values
 * through small listener interfaces instead of writing observers themselves.
 */
package com.valtavio.mnld.type

import androidx.lifecycle.LifecycleOwner
import com.valtavio.mnld.dto.login.RegisterDto
import com.tzh.mylibrary.livedata.observeForeverNoBack
import com.tzh.mylibrary.livedata.observeNoBack
import com.tzh.mylibrary.util.toDefault

class LiveUtil {

    fun refreshLiveData(owner: LifecycleOwner, listener: RefreshListener){
        // The refresh and register observers are both bound to the given LifecycleOwner.
        RefreshLiveData.instance.observeNoBack(owner){
            // An empty string is the argument given to toDefault here, as RegisterDto() and false
            // are in the methods below.
            listener.sure(it.toDefault(""))
        }
    }

    fun registerLiveData(owner: LifecycleOwner, listener: RegisterListener){
        RegisterLiveData.instance.observeNoBack(owner){
            listener.sure(it.toDefault(RegisterDto()))
        }
    }

    /**
     * Unlike the other two, this takes no LifecycleOwner, and nothing here removes the observer
     * once it is added.
     */
    fun loginLiveData(listener: LoginListener){
        LoginLiveData.instance.observeForeverNoBack {
            listener.sure(it.toDefault(false))
        }
    }

    interface RegisterListener{
        fun sure(dto: RegisterDto)
    }

    interface RefreshListener{
        fun sure(type: String)
    }


    interface LoginListener{
        fun sure(isLogin: Boolean)
    }
}
