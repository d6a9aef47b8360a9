/*
 * Chooses the scan by comparing the title extra with localized strings. For big files it runs
 * scanLargeFile; otherwise initScanJunk learns whether app cache still needs permission, then
 * scanFile runs, in deep mode only for the deep-clean title. The adapter is built on the view
 * model's category list, and the LiveData observers redraw the list and header as results arrive.
 * Clean writes that list and the summed size of its selected children into JunkCleanActivity's
 * static fields before starting it.
 */
package com.torvivan.opt.clean.junkscan

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.lifecycle.ViewModelProvider
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.torvivan.opt.ads.getAceAdHolder
import com.torvivan.opt.ads.getLoadBannerAd
import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.databinding.ActivityJunkScanActivityBinding
import com.torvivan.opt.clean.ext.setOnApplyWindowInsetsListener
import com.torvivan.opt.clean.ext.setToolbar
import com.torvivan.opt.clean.junkclean.JunkCleanActivity
import com.torvivan.opt.clean.junkdata.JunkMotherBean
import com.torvivan.opt.clean.junkscan.adapter.JunkScanListAdapter
import com.torvivan.opt.clean.junkscan.popup.ScanCachePermissionPopup
import com.torvivan.opt.clean.junkscan.viewmodel.JunkScanViewModel
import com.torvivan.opt.clean.trustlook.CleanSdk
import com.torvivan.opt.clean.utils.PermissionUtils
import com.torvivan.opt.clean.utils.SizeUtil
import com.torvivan.opt.mylibrary.base.BaseActivity
import com.torvivan.opt.mylibrary.listener.OnItemChildClickListener
import com.torvivan.opt.mylibrary.listener.PopupSureListener

/**
 * The junk-scan screen: fast clean, deep clean or big files, chosen by the title it is started
 * with. It lists what the scan finds by category; Clean hands the selection to JunkCleanActivity.
 */
class JunkScanActivity : BaseActivity() {
    private lateinit var binding: ActivityJunkScanActivityBinding
    private val mViewModel by lazy { ViewModelProvider(this)[JunkScanViewModel::class.java] }
    /**
     * Without the extra the title is empty and matches no localized title, so the screen runs a
     * non-deep junk scan.
     */
    private val pageTitle by lazy { intent.getStringExtra(TITLE) ?: "" }
    /**
     * This is an exact string match, so the caller must pass the localized text itself, as
     * MainActivity.junkClean does.
     */
    private val bigFile by lazy { pageTitle == getString(R.string.big_file_title) }
    private lateinit var mAdapter: JunkScanListAdapter

    override fun initView() {
        binding = ActivityJunkScanActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbarLayout.setOnApplyWindowInsetsListener()
        binding.toolbarLayout.setToolbar(this, pageTitle)
        mViewModel.title = pageTitle
        if (bigFile) {
            mViewModel.scanLargeFile()
        } else {
            mViewModel.initScanJunk(needCachePermission())
            mViewModel.scanFile(pageTitle == getString(R.string.main_title_deep_clean))
        }
        mAdapter = JunkScanListAdapter(mViewModel.getJunkMotherBeans())
        binding.elvMain.setAdapter(mAdapter)
        getLoadBannerAd().loadBanner(binding.bannerFl, getAceAdHolder().getAd("a_detail_banner"))
    }

    /** True while the app-cache category still needs the user's grant on this Android version. */
    private fun needCachePermission(): Boolean = when {
        // On API 32 and above the grant is re-read each time and stored in the shared flag; a
        // granted permission gives false.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 -> {
            JunkScanViewModel.permission32 = XXPermissions.isGranted(this, Permission.PACKAGE_USAGE_STATS)
            !JunkScanViewModel.permission32
        }
        // API 30 and 31 rely on the flag set in onActivityResult; because it is held on the class
        // rather than an instance, a grant seen earlier in the process is reused.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> !JunkScanViewModel.permission3031
        else -> false
    }

    override fun initListener() {
        // The click's positions are ignored; any child click opens the permission popup.
        mAdapter.onItemChildClickListener = OnItemChildClickListener { _, _ ->
            XPopup.Builder(this).asCustom(ScanCachePermissionPopup(this, object : PopupSureListener {
                override fun onClick() = askCachePermission()
            })).show()
        }
        binding.cleanBtn.setOnClickListener {
            val beans = mViewModel.getJunkMotherBeans()
            if (bigFile) {
                // lateinit lets the listener dismiss the popup it is passed to.
                lateinit var popup: LargePopup
                popup = LargePopup(this, object : LargePopup.LargeListener {
                    override fun sure() {
                        popup.dismiss()
                        toClean(beans)
                    }
                })
                XPopup.Builder(this).asCustom(popup).show()
            } else {
                toClean(beans)
            }
        }
    }

    private fun askCachePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            // On API 32 and above, the lambda records the grant and starts the app-cache scan
            // directly.
            PermissionUtils.permissionUsageState(this) {
                JunkScanViewModel.permission32 = true
                mViewModel.startAppCacheScan32()
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The grant comes back in onActivityResult.
            PermissionUtils.permissionAndroidData(this)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val clean = CleanSdk.getClean() ?: return
        // Both the request code and the engine's own check must pass before the flag is set and
        // the scan restarts.
        if (requestCode == clean.requestCode && clean.updateAndroidDataPermission(requestCode, data)) {
            JunkScanViewModel.permission3031 = true
            mViewModel.startAppCacheScan3031()
        }
    }

    private fun toClean(beans: ArrayList<JunkMotherBean>) {
        JunkCleanActivity.aceitems.clear()
        // The view model's list is handed over by reference; JunkCleanViewModel.clean later copies
        // it and puts a new empty list here.
        JunkCleanActivity.junkMotherBeans = beans
        // Only selected children count, and the category's own flag is not read. For example,
        // selected children of 100 and 30 in one category and 50 in another give 180.
        JunkCleanActivity.selectTotalSize =
            beans.sumOf { bean -> bean.junkChildrenItem.filter { it.isSelected }.sumOf { it.size } }
        JunkCleanActivity.start()
    }

    override fun initObserver() {
        mViewModel.onStartScanUpdateUI.observe(this) {
            binding.scanFileNameTv.text = getString(R.string.junk_scaning)
            binding.anim.playAnimation()
        }
        mViewModel.onScanFile.observe(this) { (name, total) ->
            binding.scanFileNameTv.text = name
            // The formatted text is split at spaces: for a result such as "12.3 MB", "12.3" goes
            // to totalTv and "MB" to totalUnitTv.
            val parts = SizeUtil.formatSize3(total).split(" ")
            binding.totalTv.text = parts[0]
            binding.totalUnitTv.text = parts[1]
        }
        mViewModel.categoriesScanComplete.observe(this) {
            mAdapter.notifyDataSetChanged()
        }
        // Only the final completion stops the animation and restores the idle label; each
        // per-category completion just refreshes the list.
        mViewModel.onAllCategoriesScanComplete.observe(this) {
            binding.anim.cancelAnimation()
            binding.scanFileNameTv.text = getString(R.string.junk_scan)
            mAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        const val TITLE = "title"

        /** title: the localized title of clean, deep clean or big files. */
        fun start(context: Context, title: String) {
            context.startActivity(Intent(context, JunkScanActivity::class.java).putExtra(TITLE, title))
        }
    }
}
