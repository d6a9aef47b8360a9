package com.torvivan.opt.user

/** Same manager as [userInfoManager], for callers that use the function form. */
fun getUserInfoManager(): UserInfoManager = userInfoManager
