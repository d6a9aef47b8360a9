/*
 * Shows either a prompt for notification access or the clearable notifications other apps have
 * posted, and `refresh` chooses between them. `refresh` runs on every resume, on every change
 * signal from NoticeListenerService, and after the access and clear buttons. The list comes from
 * the listener's companion `service`, which stays null until the system binds the listener. So
 * `refresh` asks for a rebind when access is on but no listener is connected. Clearing cancels
 * each listed notification through that listener and then redraws.
 */
package com.torvivan.opt.clean.notice

import android.content.ComponentName
import android.content.Intent
import android.service.notification.NotificationListenerService
import androidx.core.view.isVisible
import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.databinding.ActivityNoticeBinding
import com.torvivan.opt.clean.ext.setOnApplyWindowInsetsListener
import com.torvivan.opt.clean.ext.setToolbar
import com.torvivan.opt.clean.utils.PermissionUtils
import com.torvivan.opt.mylibrary.base.BaseActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

/**
 * Notification manager: without notification access it asks for it; with access it lists what
 * other apps have posted and clears it all.
 */
class NoticeActivity : BaseActivity() {

    companion object {
        fun action() {
            // Starts from the top activity, so callers pass no context; with no activity on top
            // nothing opens.
            ActivityUtils.getTopActivity()?.let {
                it.startActivity(Intent(it, NoticeActivity::class.java))
            }
        }
    }

    private lateinit var binding: ActivityNoticeBinding
    private val mAdapter = NoticeAdapter()

    override fun initView() {
        binding = ActivityNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbarLayout.setOnApplyWindowInsetsListener()
        binding.toolbarLayout.setToolbar(this, getString(R.string.notice_manager_title))
        binding.rv.adapter = mAdapter
    }

    override fun initListener() {
        binding.btnTv.setOnClickListener {
            PermissionUtils.permissionBindNotice(this) {
                refresh()
            }
        }
        binding.sureTv.setOnClickListener {
            // Cancels exactly what the adapter shows now, by each notification's key; with no
            // connected listener nothing is cancelled.
            mAdapter.items.forEach {
                NoticeListenerService.service?.cancelNotification(it.key)
            }
            ToastUtils.showShort(R.string.notice_manager_clear_desc)
            refresh()
        }
    }

    override fun initObserver() {
        // A post, removal, connect or disconnect in the listener sets a new value here, so the
        // views follow without polling.
        NoticeListenerService.changed.observe(this) {
            refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // Access may have been granted on the system screen the Go button opened.
        refresh()
    }

    private fun refresh() {
        val granted = XXPermissions.isGranted(this, Permission.BIND_NOTIFICATION_LISTENER_SERVICE)
        binding.noPermissionCl.isVisible = !granted
        binding.rv.isVisible = granted
        binding.sureTv.isVisible = granted
        if (!granted) return
        // Access is on but the system has not bound the listener yet: ask it to.
        if (NoticeListenerService.service == null) {
            NotificationListenerService.requestRebind(ComponentName(this, NoticeListenerService::class.java))
        }
        // Passing this app's package name keeps its own notifications out; an unbound listener
        // yields an empty list until it connects.
        mAdapter.submitList(NoticeListenerService.notices(packageName))
    }
}
