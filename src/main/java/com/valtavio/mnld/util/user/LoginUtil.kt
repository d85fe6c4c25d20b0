/*
 * Keeps the login token and a JSON copy of the user's membership data in SPUtil. Login state is
 * simply a non-empty token. checkCanUse uses both values before a feature runs, sending the user
 * to the login screen or the VIP screen.
 */
package com.valtavio.mnld.util.user

import android.content.Context

import com.valtavio.mnld.dto.app.UserVipDto
import com.valtavio.mnld.ui.LoginActivity
import com.valtavio.mnld.ui.VipActivity
import com.tzh.mylibrary.util.GsonUtil

object LoginUtil {
    private const val Name = "LoginUtil"
    private const val User_VIP = "User_VIP"
    private const val User_INFO = "User_INFO"//用户信息

    fun setToken(token: String) {
        SPUtil.getInstance().putString(Name, token)
    }

    fun getToken(): String {
        return SPUtil.getInstance().getString(Name, "")
    }

    fun isLogin(): Boolean {
        return getToken().isNotEmpty()
    }

    //用户信息
    fun setUserVip(userInfo: UserVipDto) {
        SPUtil.getInstance().putString(User_VIP, GsonUtil.GsonString(userInfo))
    }

    fun getUserVip(): UserVipDto {
        // If nothing has been stored, "{}" is parsed, so a UserVipDto is still returned.
        return GsonUtil.GsonToBean(SPUtil.getInstance().getString(User_VIP, "{}"),UserVipDto::class.java)
    }

    //1:num为0 2:VIP 0:其他
    fun getUserVipType():Int{
        val user = getUserVip()
        // num is checked first, so num 0 with is_vip 1 gives type 1, not 2.
        return if (user.num == 0){
            1
        } else if (user.is_vip == 1){
            2
        }else {
            0
        }
    }


    //使用次数限制
    fun checkCanUse(context: Context): Boolean {
        if (!isLogin()) {
            ToastUtil.show("登录后可免费体验1次")
            LoginActivity.start(context)
            return false
        } else {
            // Types 1 and 2 pass. Type 0 opens VipActivity and shows a toast saying the free uses
            // are spent.
            val result = getUserVipType() == 1 || getUserVipType() == 2
            if (!result) {
                VipActivity.start(context)
                ToastUtil.show("免费次数已用完，请充值VIP")
            }
            return result
        }
    }


    fun logOut(context: Context) {
        // Clearing the token makes isLogin return false, and the stored membership is reset to a
        // default UserVipDto.
        setToken("")
        setUserVip(UserVipDto())
    }

}
