package com.torvivan.opt.clean.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.os.StatFs
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.annotation.StringRes
import androidx.recyclerview.widget.GridLayoutManager
import com.torvivan.opt.ads.loadInterstitialAd
import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.app.showInAd
import com.torvivan.opt.clean.appmanager.AppManagerActivity
import com.torvivan.opt.clean.databinding.ActivityMain2Binding
import com.torvivan.opt.clean.fixnotice.FixNoticeUtils
import com.torvivan.opt.clean.flashlight.FlashLightActivity
import com.torvivan.opt.clean.junkscan.JunkScanActivity
import com.torvivan.opt.clean.notice.NoticeActivity
import com.torvivan.opt.clean.photo.PhotoActivity
import com.torvivan.opt.clean.popup.BackPopup
import com.torvivan.opt.clean.setting.SettingActivity
import com.torvivan.opt.clean.utils.PermissionUtils
import com.torvivan.opt.clean.wifi.WifiActivity
import com.torvivan.opt.mylibrary.base.AppContext
import com.torvivan.opt.mylibrary.base.BaseActivity
import com.torvivan.opt.mylibrary.bean.AceItem
import com.torvivan.opt.payment.ui.MembershipActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup

class MainActivity : BaseActivity() {

    companion object {
        private const val TITLE_ID = "title_id"

        /**
         * Title id of the feature opened last (main_title_*, big_file_title or main_clean_btn);
         * the clean and result screens pick their animation and shortcuts by it.
         */
        @JvmField
        var currentTitle = 0

        fun getCurrentTitle(): Int = currentTitle

        /** Analytics name of the feature opened last: its title's resource name. */
        var eventTitle = ""

        /**
         * Opens the main screen (an existing one is brought back); a non-zero titleId then opens
         * that feature.
         */
        fun start(context: Context, @StringRes titleId: Int) {
            context.startActivity(Intent(context, MainActivity::class.java).apply {
                putExtra(TITLE_ID, titleId)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            })
        }

        /**
         * Back on a feature screen returns to the main screen below it; with back false the key
         * does nothing (the screen leaves by itself).
         */
        fun onBackMainActivity(activity: ComponentActivity, back: Boolean = true) {
            activity.onBackPressedDispatcher.addCallback(activity, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (back) activity.finish()
                }
            })
        }

        /**
         * Opens the junk scan; target is the title text, which tells fast clean, deep clean and
         * big files apart.
         */
        fun junkClean(target: String) {
            putTitle(
                when (target) {
                    StringUtils.getString(R.string.big_file_title) -> R.string.big_file_title
                    StringUtils.getString(R.string.main_clean_btn) -> R.string.main_clean_btn
                    else -> R.string.main_title_deep_clean
                }
            )
            ActivityUtils.getTopActivity()?.let {
                JunkScanActivity.start(it, target)
            }
        }

        private fun putTitle(@StringRes title: Int) {
            currentTitle = title
            eventTitle = AppContext.getAppContext().resources.getResourceEntryName(title)
        }
    }

    private lateinit var binding: ActivityMain2Binding
    private val adapter = MainAdapter()

    override fun initView() {
        enableEdgeToEdge()
        binding = ActivityMain2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        setOnApplyWindowInsetsListener(binding.main)

        val layoutManager = GridLayoutManager(this, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter.getItem(position).count == MainAdapter.MAIN_FUN) 1 else 2
            }
        }
        binding.mainHomeRv.layoutManager = layoutManager
        binding.mainHomeRv.adapter = adapter
        adapter.submitList(arrayListOf(
            storageItem(),
            funItem(R.string.main_title_deep_clean, R.drawable.main_deep_clean_icon, R.drawable.ace_main_bg1),
            funItem(R.string.big_file_title, R.drawable.main_large_files_icon, R.drawable.ace_main_bg2),
            funItem(R.string.main_title_similar_photo, R.drawable.main_similar_photo_icon, R.drawable.ace_main_bg3),
            funItem(R.string.main_title_video_clean, R.drawable.main_video_clean_icon, R.drawable.ace_main_bg4),
            AceItem.Builder().title(R.string.main_title_more_tools).build().apply { count = MainAdapter.MAIN_MORE_TITLE },
            moreItem(R.string.main_title_wifi_check, R.drawable.main_wifi_check_icon),
            moreItem(R.string.main_title_app_manage, R.drawable.main_app_manage_icon),
            moreItem(R.string.main_title_notification, R.drawable.main_notice_icon),
            moreItem(R.string.main_title_flash_light, R.drawable.main_light_icon),
            // The adapter reads every row's title, the banner's too.
            AceItem.Builder().title(R.string.main_title_more_tools).build().apply { count = MainAdapter.MAIN_BANNER }
        ))

        // From Android 13 posting needs the user's consent; the notification goes up once given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            XXPermissions.with(this).permission(Manifest.permission.POST_NOTIFICATIONS)
                .request { _, all -> if (all) FixNoticeUtils.createFixNotification(this) }
        } else {
            FixNoticeUtils.createFixNotification(this)
        }
        // Posted so a permission popup opens on the attached window.
        binding.root.post { openTitle(intent) }
    }

    private fun funItem(@StringRes title: Int, icon: Int, bg: Int) =
        AceItem.Builder().title(title).icon(icon).build().apply {
            this.bg = bg
            count = MainAdapter.MAIN_FUN
        }

    private fun moreItem(@StringRes title: Int, icon: Int) =
        AceItem.Builder().title(title).icon(icon).build().apply {
            bg = R.drawable.ace_main_fun_bg
            count = MainAdapter.MAIN_MORE_FUN
        }

    /** Used and total bytes of the data partition, where apps and user files live. */
    private fun storageItem(): MainItem {
        val statFs = StatFs(Environment.getDataDirectory().path)
        return MainItem(statFs.totalBytes - statFs.availableBytes, statFs.totalBytes)
    }

    override fun onResume() {
        super.onResume()
        // Storage changes after a clean: refresh only the ring and its texts.
        val top = adapter.getItem(0) as MainItem
        val now = storageItem()
        top.useSize = now.useSize
        top.totalSize = now.totalSize
        adapter.notifyItemChanged(0, MainAdapter.MAIN_TOP_PAYLOAD)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openTitle(intent)
    }

    /** A title id passed by the splash (quick-action notification) opens that feature. */
    private fun openTitle(intent: Intent) {
        val titleId = intent.getIntExtra(TITLE_ID, 0)
        // Handled once: a recreated screen does not open the feature again.
        intent.removeExtra(TITLE_ID)
        if (titleId != 0) openFun(titleId)
    }

    private fun openFun(@StringRes title: Int) {
        putTitle(title)
        when (title) {
            R.string.main_clean_btn, R.string.main_title_deep_clean, R.string.big_file_title -> {
                PermissionUtils.permissionStorage(this) {
                    junkClean(getString(title))
                }
            }

            R.string.main_title_similar_photo, R.string.main_title_video_clean -> {
                PermissionUtils.permissionStorage(this) {
                    PhotoActivity.start(getString(title))
                }
            }

            R.string.main_title_wifi_check -> WifiActivity.start(this)
            R.string.main_title_app_manage -> PermissionUtils.permissionUsageState(this) {
                AppManagerActivity.action()
            }

            R.string.main_title_notification -> NoticeActivity.action()
            R.string.main_title_flash_light -> FlashLightActivity.action(this)
        }
    }

    override fun initListener() {
        adapter.setOnItemClickListener { _, position ->
            openFun(adapter.getItem(position).title)
        }
        // The top row's only child click is its Clean button: a fast junk clean.
        adapter.setOnItemChildClickListener { _, _ ->
            openFun(R.string.main_clean_btn)
        }
        binding.settingIv.setOnClickListener {
            SettingActivity.start()
        }
        binding.vipFl.setOnClickListener {
            MembershipActivity.action(this)
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                XPopup.Builder(this@MainActivity).asCustom(
                    BackPopup(this@MainActivity, object : BackPopup.BackPopupListener {
                        override fun close() {
                            finish()
                        }

                        override fun start() {
                            openFun(R.string.main_clean_btn)
                        }
                    })
                ).show()
            }
        })
    }

    override fun initObserver() {
        // A feature screen raised the flag on leaving (its time gate passed): show an interstitial.
        showInAd.observe(this) {
            if (it == true) {
                showInAd.value = false
                loadInterstitialAd.showAd(this)
            }
        }
    }
}
