package com.torvivan.opt.user

/**
 * The signed-in user's info as the backend gives it (GET user/info).
 */
class UserInfo(
    val isVip: Boolean = false,
    /** end of the paid period, for a non-lifetime VIP */
    val vip_date: String = "",
    val life_vip: Boolean = false,
) {
    fun lifeVip(): Boolean = life_vip

    override fun toString(): String = "UserInfo(isVip=$isVip, vip_date='$vip_date', life_vip=$life_vip)"
}
