/*
 * Keeps the app's shared runtime state in one object owned by ZApplication. init() starts three
 * things without waiting on any of them: the openApp request that may replace appConfig, a
 * user-info refresh and the audio scan. login, setUser and logout keep LoginUtil, the SpUtils keys
 * and loginUser in step, and each ends by posting "UserInfo" to RefreshLiveData so screens reload.
 * loadAudios scans on a worker thread and touches audios just once, under its lock, before raising
 * isAudioLoaded.
 */
package com.valtavio.mnld

import android.provider.MediaStore
import com.tzh.mylibrary.util.GsonUtil
import com.valtavio.mnld.dto.app.UserVipDto
import com.valtavio.mnld.model.AudioInfo
import com.valtavio.mnld.model.UserModel
import com.valtavio.mnld.network.NetWorkApi
import com.valtavio.mnld.present.CommonPresent
import com.valtavio.mnld.type.RefreshLiveData
import com.valtavio.mnld.util.user.LoginUtil
import com.zy.zms.common.utils.SpUtils
import java.util.Collections

/**
 * The process-wide state: the session (kept as one with LoginUtil and SpUtils), the server's app
 * config and the phone's audio files.
 */
class AppProcess {
    var appConfig = AppConfig()

    var loginUser: UserModel.User? = null
        get() = if (isLogin()) field else null

    /**
     * Readers that iterate must hold the list's own lock, the one loadAudios takes, or they may
     * see a half-replaced list.
     */
    val audios: MutableList<AudioInfo> = Collections.synchronizedList(ArrayList())

    @Volatile
    var isAudioLoaded = false

    @Volatile
    var isNetTimeErr = true

    fun isLogin(): Boolean = LoginUtil.isLogin()

    fun setLogin(login: Boolean) {
        // Only false acts; passing true changes nothing.
        if (!login) logout()
    }

    fun init() {
        // Errors are swallowed, so on failure appConfig keeps its previous value.
        NetWorkApi.openApp(null).subscribe({
            appConfig = GsonUtil.GsonToBean(GsonUtil.GsonString(it.dataDto), AppConfig::class.java)
        }, {})
        CommonPresent().refreshUserInfo()
        loadAudios()
    }

    fun login(user: UserVipDto) {
        LoginUtil.setToken(user.token)
        SpUtils.getInstance().putStringSP("user_name", user.mobile)
        SpUtils.getInstance().putStringSP("token", user.token)
        setUser(user)
    }

    /** Stores the account where the free-use/VIP gate (LoginUtil) and the screens (loginUser) read it. */
    fun setUser(user: UserVipDto) {
        LoginUtil.setUserVip(user)
        loginUser = GsonUtil.GsonToBean(GsonUtil.GsonString(user), UserModel.User::class.java)
        RefreshLiveData.instance.value = "UserInfo"
    }

    fun logout() {
        LoginUtil.logOut(ZApplication.getContext())
        SpUtils.getInstance().putStringSP("user_name", "")
        SpUtils.getInstance().putStringSP("token", "")
        loginUser = null
        RefreshLiveData.instance.value = "UserInfo"
    }

    fun loadAudios() {
        isAudioLoaded = false
        Thread {
            val found = ArrayList<AudioInfo>()
            // The cursor reads below use indexes 0 to 4, so this array's order must match them.
            val projection = arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DURATION)
            try {
                ZApplication.getContext().contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, MediaStore.Audio.Media.DATE_ADDED + " DESC")?.use { c ->
                    while (c.moveToNext()) {
                        val info = AudioInfo()
                        info.fileId = c.getString(0)
                        info.filePath = c.getString(1)
                        info.fileName = c.getString(2)
                        info.fileSize = c.getLong(3)
                        info.setDuration(c.getInt(4))
                        found.add(info)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            synchronized(audios) {
                audios.clear()
                audios.addAll(found)
            }
            // Set even when the query threw or returned null, in which case audios ends up empty.
            isAudioLoaded = true
        }.start()
    }
}
