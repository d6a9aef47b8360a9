/*
 * Holds the four fixed rows of the settings list, each with a title and an icon. The list is built
 * once per view model and offered only for reading.
 */
package com.torvivan.opt.clean.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torvivan.opt.clean.R
import com.torvivan.opt.mylibrary.base.BaseViewModel
import com.torvivan.opt.mylibrary.bean.AceItem

class SettingViewModel : BaseViewModel() {

    private val items = MutableLiveData(
        arrayListOf(
            AceItem.Builder().title(R.string.setting_privacy).icon(R.drawable.ace_privacy_icon).build(),
            AceItem.Builder().title(R.string.setting_e_mail).icon(R.drawable.ace_email_icon).build(),
            AceItem.Builder().title(R.string.setting_about_us).icon(R.drawable.ace_about_us_icon).build(),
            AceItem.Builder().title(R.string.setting_subs_manager).icon(R.drawable.ace_subs_manager_icon).build(),
        )
    )

    /**
     * Returning LiveData rather than MutableLiveData lets callers observe the list but not replace
     * it.
     */
    fun getItems(): LiveData<ArrayList<AceItem>> = items
}
