package com.torvivan.opt.user;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

/**
 * Keeps the signed-in user's info; saved in SP so it is there on the next launch.
 */
public class UserInfoManager {
    private static final String KEY_USER_INFO = "user_info";

    private UserInfo localUserInfo;
    private final MutableLiveData<UserInfo> userInfo;

    public UserInfoManager() {
        String json = SPUtils.getInstance().getString(KEY_USER_INFO, "");
        localUserInfo = json.isEmpty() ? null : new Gson().fromJson(json, UserInfo.class);
        userInfo = new MutableLiveData<>(localUserInfo);
    }

    @Nullable
    public UserInfo getLocalUserInfo() {
        return localUserInfo;
    }

    public boolean isVip() {
        return localUserInfo != null && localUserInfo.isVip();
    }

    public LiveData<UserInfo> getUserInfo() {
        return userInfo;
    }

    /** Keeps and saves the user's info (null forgets it), then tells userInfo's observers. */
    public void setUserInfo(UserInfo info) {
        localUserInfo = info;
        SPUtils.getInstance().put(KEY_USER_INFO, info == null ? "" : new Gson().toJson(info));
        userInfo.postValue(info);
    }
}
