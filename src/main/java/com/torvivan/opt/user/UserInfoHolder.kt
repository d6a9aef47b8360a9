package com.torvivan.opt.user

/** The one UserInfoManager, created on first use (Java callers: getUserInfoManager()). */
val userInfoManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    UserInfoManager()
}
