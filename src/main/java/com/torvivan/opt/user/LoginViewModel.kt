package com.torvivan.opt.user

import androidx.lifecycle.MutableLiveData
import com.torvivan.opt.mylibrary.base.BaseViewModel
import com.torvivan.opt.net.launch
import com.torvivan.opt.net.okhttp.HttpClient

class LoginViewModel : BaseViewModel() {

    /** The user's info each time userinfo() has got it from the backend. */
    val userInfo = MutableLiveData<UserInfo?>()

    /** Asks the backend for this user's info and hands it to the manager. */
    fun userinfo() {
        launch({
            val info = HttpClient.gson.fromJson(HttpClient.get("user/info"), UserInfo::class.java)
            userInfoManager.setUserInfo(info)
            userInfo.value = info
        })
    }
}
