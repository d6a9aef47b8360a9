/*
 * Lists installed apps with their sizes and lets the user uninstall one through the system delete
 * screen. initView binds the layout and attaches the adapter. In a posted runnable it plays the
 * loading animation and asks the view model to load. When appsInfo emits, the observer hides the
 * animation and passes the list to the adapter. Tapping a row's button stores that row's package
 * name and launches ACTION_DELETE. The result callback checks whether the package is really gone
 * before it removes the app from the view model's data and logs an event. On destroy, a shared
 * flag is raised when the ad holder's timing check passes.
 */
package com.torvivan.opt.clean.appmanager

import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.torvivan.opt.ads.getAceAdHolder
import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.app.showInAd
import com.torvivan.opt.clean.databinding.ActivityAppManagerBinding
import com.torvivan.opt.clean.ext.setOnApplyWindowInsetsListener
import com.torvivan.opt.clean.ext.setToolbar
import com.torvivan.opt.clean.main.MainActivity
import com.torvivan.opt.mylibrary.base.BaseActivity
import com.torvivan.opt.mylibrary.utils.LogUtils
import com.torvivan.opt.third.firebase.FirebaseUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import org.libpag.PAGFile

class AppManagerActivity : BaseActivity() {
    private val mViewModel: AppManagerViewModel by lazy { ViewModelProvider(this)[AppManagerViewModel::class.java] }
    private val mAdapter = AppManagerAdapter()
    private lateinit var binding: ActivityAppManagerBinding

    /**
     * Holds the package most recently sent to the uninstall screen, and is read again when that
     * screen returns.
     */
    private var uninstallPackage = ""
    private val uninstall =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result code is ignored because the user may cancel, so whether the app is still
            // present decides if it was removed.
            val installed = AppUtils.isAppInstalled(uninstallPackage)
            if (!installed) {
                mViewModel.updateData(uninstallPackage)
                FirebaseUtils.event(MainActivity.eventTitle + "_result")
            }
        }

    override fun initView() {
        binding = ActivityAppManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.apply {
            toolbarLayout.setOnApplyWindowInsetsListener()
            toolbarLayout.setToolbar(
                this@AppManagerActivity, getString(R.string.app_manager_title)
            )
            toolbarLayout.root.setBackgroundColor(
                ContextCompat.getColor(
                    this@AppManagerActivity, com.torvivan.opt.mylibrary.R.color.white
                )
            )
            rv.adapter = mAdapter
            root.post {
                animFl.isVisible = true
                pagView.composition = PAGFile.Load(assets, "pag/loading.pag")
                pagView.repeatCount = -1
                pagView.play()
                mViewModel.init()
            }
        }
    }

    override fun initListener() {
        mAdapter.setOnItemChildClickListener { view, position ->
            val item = mAdapter.items[position] ?: return@setOnItemChildClickListener
            LogUtils.d(item.packageName)
            uninstallPackage = item.packageName
            val intent = Intent(Intent.ACTION_DELETE)
            intent.data = Uri.parse("package:$uninstallPackage")
            uninstall.launch(intent)
        }
    }

    override fun initObserver() {
        mViewModel.appsInfo.observe(this) {
            LogUtils.d("appsinfo", it.size)
            binding.animFl.isGone = true
            mAdapter.submitList(it)
        }
    }

    companion object {
        fun action() {
            ActivityUtils.getTopActivity()?.let {
                it.startActivity(
                    Intent(
                        it, AppManagerActivity::class.java
                    )
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sets showInAd to true when the holder reports that the named timing condition is met;
        // otherwise the value is left as it was.
        if (getAceAdHolder().isShow(
                "ace_cp_jg_time_flag", getAceAdHolder().getTime("ace_cp_jg_time")
            )
        ) {

            showInAd.value = true
        }
    }
}
