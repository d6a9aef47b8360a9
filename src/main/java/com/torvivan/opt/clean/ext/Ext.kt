/*
 * Extension helpers for a toolbar binding, Glide image loading, installed-package listing and
 * directory sizing. setToolbar puts the title either on the action bar or on centerTitleTv, and
 * picks text colour, back icon and status bar mode from one flag. getAppInfos walks the installed
 * packages and hands each one to getBean, which turns it into an AppInfo or returns null to drop
 * it. getDirSize recursively adds up the file lengths under a directory. The functions keep no
 * shared state.
 */
package com.torvivan.opt.clean.ext

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.torvivan.opt.appinfo.AppInfo
import com.torvivan.opt.clean.databinding.AceToolbarBinding
import com.torvivan.opt.mylibrary.R
import com.torvivan.opt.mylibrary.utils.LogUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.io.File

/**
 * With isDarkStyle true, text and back icon are black and the status bar uses light mode, so its
 * icons are dark as well.
 */
fun AceToolbarBinding.setToolbar(
    activity: AppCompatActivity,
    title: String,
    centerTitle: Boolean = false, //居中
    isDarkStyle: Boolean = true, //是否使用黑色字体
) {
    // textColor is applied to both the action bar title and centerTitleTv, so whichever title path
    // is used gets the same colour.
    val context = root.context
    val textColor = if (isDarkStyle) {
        ContextCompat.getColor(context, R.color.ace_text_black_color)
    } else {
        ContextCompat.getColor(context, R.color.ace_text_white_color)
    }
    // supportActionBar is read after setSupportActionBar, so the calls below act on this toolbar.
    activity.setSupportActionBar(toolbar)
    activity.supportActionBar?.apply {
        setDisplayHomeAsUpEnabled(true)
        setHomeButtonEnabled(true)
        //toolBar标题居中
        if (centerTitle) setTitle("") else {
            toolbar.setTitleTextColor(textColor)
            setTitle(title)
        }
    }
    //居中标题
    centerTitleTv.text = if (centerTitle) title else ""
    centerTitleTv.setTextColor(textColor)
    //back
    toolbar.navigationIcon = if (isDarkStyle) {
        context.getDrawable(R.drawable.ace_back_icon_black)
    } else {
        context.getDrawable(R.drawable.ace_back_icon_white)
    }

    //StatusBar style
    BarUtils.setStatusBarLightMode(activity, isDarkStyle)
}

fun AceToolbarBinding.setOnApplyWindowInsetsListener() {

    // On each inset dispatch the root's padding is replaced by the current system bar insets. The
    // insets are returned unconsumed, so child views still receive them.
    ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(
            left = systemBars.left,
            top = systemBars.top,
            right = systemBars.right,
            bottom = systemBars.bottom,
        )
        insets
    }
}

fun ImageView.load(path: String) {
    Glide.with(context).load(path).into(this)
}

fun ImageView.loadGif(resId: Int) {
    Glide.with(context).asGif().load(resId).into(this)
}

/**
 * CenterCrop runs before RoundedCorners, so the corners are cut from the already cropped image.
 * round is the corner radius in pixels.
 */
fun ImageView.loadRound(path: String, round: Int) {
    val requestOptions =
        RequestOptions().transform(CenterCrop(), RoundedCorners(round))

    Glide.with(context).load(path).apply(requestOptions).into(this)
}

/**
 * Builds the same options as the String overload; only the source type handed to Glide differs.
 */
fun ImageView.loadRound(path: File, round: Int) {
    val requestOptions =
        RequestOptions().transform(CenterCrop(), RoundedCorners(round))
    Glide.with(context).load(path).apply(requestOptions).into(this)
}


fun ImageView.loadRound(path: Uri, round: Int) {
    val requestOptions =
        RequestOptions().transform(CenterCrop(), RoundedCorners(round))

    Glide.with(context).load(path).apply(requestOptions).into(this)
}


/**
 * An empty list is returned when packageManager is null. getInstalledPackages(0) asks for no extra
 * package detail, and entries for which getBean returns null are skipped.
 */
fun getAppInfos(containSystem: Boolean = true): List<AppInfo> {
    val aceList = ArrayList<AppInfo>()

    val pm = Utils.getApp().packageManager
    if (pm == null) {
        return aceList
    }

    for (pi in pm.getInstalledPackages(0)) {
        val bean = getBean(pm, pi, containSystem) ?: continue
        aceList.add(bean)
    }
    return aceList
}

//根据PackageInfo获取到一个AppInfo
fun getBean(pm: PackageManager?, pi: PackageInfo?, containSystem: Boolean): AppInfo? {
    // A package without applicationInfo returns an AppInfo holding only its package name and
    // version, with an empty name and path, a null icon, -1 SDK levels and isSystem false. This
    // exit comes before the system filter, so such packages are kept even when containSystem is
    // false.
    pi ?: return null
    val versionName = pi.versionName
    val versionCode = pi.versionCode
    val packageName = pi.packageName
    val ai = pi.applicationInfo ?: return AppInfo(
        packageName,
        "",
        null,
        "",
        versionName,
        versionCode,
        -1,
        -1,
        false,
        0L,
    ) // 获取应用信息,有关于该应用程序的信息。
    // The infix `and` binds tighter than `!=`, so this tests the FLAG_SYSTEM bit. For example,
    // flags 0x81 gives 0x81 and 1 = 1, so isSystem is true.
    val isSystem = ApplicationInfo.FLAG_SYSTEM and ai.flags != 0
    if (!containSystem && isSystem) { // 如果不是用户应用
        return null // 不显示
    }
    // Only writes the data directory's size to the debug log.
    LogUtils.d(FileUtils.getSize(File(ai.dataDir)))
    // pm must be non-null on this path or `!!` throws. getAppInfos always passes a non-null
    // manager.
    val appName = ai.loadLabel(pm!!).toString()
    val appIcon = ai.loadIcon(pm)
    val appPath = ai.sourceDir
    val minSdkVersion = ai.minSdkVersion
    val targetSdkVersion = ai.targetSdkVersion
    return AppInfo(
        packageName,
        appName,
        appIcon,
        appPath,
        versionName,
        versionCode,
        minSdkVersion,
        targetSdkVersion,
        isSystem,
        0L,
    )
}


/**
 * A missing path gives 0. listFiles returns null for a plain file or an unreadable directory, so
 * those also give 0 rather than a length. Example: a.txt of 10 bytes plus sub/b.txt of 5 bytes
 * gives 10 + getDirSize(sub) = 15.
 */
fun getDirSize(directory: File): Long {
   LogUtils.d(directory.path)
    return if (directory.exists()) {
        var result: Long = 0
        val fileList: Array<File>? = directory.listFiles()
        if (fileList != null) {
            for (i in fileList.indices) {
                // Recursive call if it's a directory
                result += if (fileList[i].isDirectory) {
                    getDirSize(fileList[i])
                } else {
                    // Sum the file size in bytes
                    fileList[i].length()
                }
            }
        }
        result // return the file size
    } else {
        0
    }
}
