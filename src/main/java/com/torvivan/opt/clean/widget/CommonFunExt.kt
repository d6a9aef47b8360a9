/*
 * Builds the list of feature shortcuts shown in a RecyclerView and sends a tap on one of them to
 * the matching screen. showCommonFun makes six AceItem entries, each with an icon, a title
 * resource and a description string. It drops the entry whose title equals currentTitle and hands
 * the rest to FunAdapter with a vertical LinearLayoutManager. The adapter reports the tapped
 * position back, and the function looks up that position in the same list it submitted, picks a
 * target by title resource and then finishes the calling activity. Deep clean, big file, similar
 * photo and video clean are launched inside the PermissionUtils.permissionStorage callback.
 */
package com.torvivan.opt.clean.widget

import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.appmanager.AppManagerActivity
import com.torvivan.opt.clean.main.MainActivity
import com.torvivan.opt.clean.notice.NoticeActivity
import com.torvivan.opt.clean.photo.PhotoActivity
import com.torvivan.opt.clean.utils.PermissionUtils
import com.torvivan.opt.clean.wifi.WifiActivity
import com.torvivan.opt.mylibrary.bean.AceItem
import com.torvivan.opt.mylibrary.listener.OnItemChildClickListener
import com.torvivan.opt.mylibrary.utils.LogUtils
import com.blankj.utilcode.util.StringUtils

@SuppressLint("NotifyDataSetChanged")
fun showCommonFun(
    currentTitle: Int,
    recyclerView: RecyclerView,
    activity: AppCompatActivity
) {

    val deepCleanItemDesc = StringUtils.getString(R.string.clean_result_title_deep_clean_desc)
    val deepCleanFun = AceItem.Builder().icon(R.drawable.common_fun_clean_img)
        .title(R.string.main_title_deep_clean)
        .descStr(deepCleanItemDesc)
        .build()

    val bigFileItemDesc = StringUtils.getString(R.string.clean_result_big_file_desc)
    val bigFileFun = AceItem.Builder().icon(R.drawable.common_fun_large_img)
        .title(R.string.big_file_title)
        .descStr(bigFileItemDesc)
        .build()


    val noticeItemDesc = StringUtils.getString(R.string.clean_result_notification_desc)
    val noticeFun = AceItem.Builder().icon(R.drawable.common_fun_notice_img)
        .title(R.string.main_title_notification)
        .descStr(noticeItemDesc)
        .build()

    val wifiItemDesc = StringUtils.getString(R.string.clean_result_wifi_check_desc)
    val wifiFun = AceItem.Builder().icon(R.drawable.common_fun_wifi_img)
        .title(R.string.main_title_wifi_check)
        .descStr(wifiItemDesc)
        .build()

    val similarPhotoItemDesc = StringUtils.getString(R.string.clean_result_similar_photo_desc)
    val similarPhotoFun = AceItem.Builder().icon(R.drawable.common_fun_image_img)
        .title(R.string.main_title_similar_photo)
        .descStr(similarPhotoItemDesc)
        .build()

    val videoFunDesc = StringUtils.getString(R.string.clean_result_video_clean)
    val videoFun = AceItem.Builder().icon(R.drawable.common_fun_video_img)
        .title(R.string.main_title_video_clean)
        .descStr(videoFunDesc)
        .build()


    // The order of this list is the order of the rows on screen.
    val list = arrayListOf(
        deepCleanFun,
        bigFileFun,
        noticeFun,
        wifiFun,
        similarPhotoFun,
        videoFun
    )
    // Leave out the feature the user is currently on
    val findIndex = list.indexOfFirst { it.title == currentTitle }
    // For example, currentTitle = R.string.main_title_wifi_check gives findIndex 3, so the Wi-Fi
    // entry is removed and five rows remain, with similar photo moving up to position 3.
    if (findIndex != -1) {
        list.removeAt(findIndex)
    }
    LogUtils.d("currentTitle", StringUtils.getString(currentTitle))

    val funAdapter = FunAdapter()
    // The position comes from the adapter, which holds this same list object after submitList, so
    // list[position] is the row that was tapped.
    funAdapter.onItemChildClickListener = OnItemChildClickListener { _, position ->
        val item = list[position]
        // Branches match on the title resource id; an item whose title has no branch here launches
        // nothing but still reaches finish.
        when (item.title) {
            R.string.main_title_deep_clean -> {
                PermissionUtils.permissionStorage(activity) {
                    var target = StringUtils.getString(item.title)
                    // Deep clean and big file both go through junkClean; the title text passed as
                    // target is the only thing telling them apart.
                    MainActivity.junkClean(target)
                }
            }
            R.string.big_file_title -> {
                PermissionUtils.permissionStorage(activity) {
                    var target = StringUtils.getString(item.title)
                    MainActivity.junkClean(target)
                }
            }
            // Similar photo and video clean both open PhotoActivity, which is told which one was
            // picked only by the title text.
            R.string.main_title_similar_photo -> {
                PermissionUtils.permissionStorage(activity) {
                    var target = StringUtils.getString(item.title)
                    PhotoActivity.start(target)
                }
            }
            R.string.main_title_wifi_check -> {
                // Wi-Fi check and notification open directly, with no permission request first.
                WifiActivity.start(activity)
            }
            R.string.main_title_video_clean -> {
                PermissionUtils.permissionStorage(activity) {
                    var target = StringUtils.getString(item.title)
                    PhotoActivity.start(target)
                }
            }

            R.string.main_title_app_manage -> {
                PermissionUtils.permissionUsageState(
                    activity,
                    block = {
                        AppManagerActivity.action()
                    }
                )
            }

            R.string.main_title_notification -> {
                NoticeActivity.action()
            }
        }
        // Closes the host activity after any tapped row, once the matching branch has been
        // dispatched.
        activity.finish()
    }
    funAdapter.submitList(list)
    recyclerView.adapter = funAdapter
    // Lays the rows out vertically, using the RecyclerView's own context.
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
}
