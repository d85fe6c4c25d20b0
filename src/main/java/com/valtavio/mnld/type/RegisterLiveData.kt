/*
 * Shared RegisterDto LiveData; LiveUtil.registerLiveData observes it and forwards its values to a
 * RegisterListener.
 */
package com.valtavio.mnld.type

import androidx.lifecycle.MutableLiveData
import com.valtavio.mnld.dto.login.RegisterDto

class RegisterLiveData : MutableLiveData<RegisterDto>() {

    companion object{
        val instance by lazy {
            RegisterLiveData()
        }
    }
}
