/*
 * Shows a settings screen: a list of setting rows supplied by SettingViewModel, plus a strip
 * describing the user's VIP status. Rows flow from the view model's observable list into
 * SettingAdapter, and the adapter reports a tapped position back here. That position is resolved
 * to its item, and the item's title resource picks the action: open the privacy page, compose a
 * support mail, or open the store's subscription page. All wiring happens in onCreate; the other
 * init hooks do nothing.
 */
package com.torvivan.opt.clean.setting

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.app.onBackgroundUtil
import com.torvivan.opt.clean.databinding.ActivitySettingBinding
import com.torvivan.opt.clean.ext.setToolbar
import com.torvivan.opt.clean.privacy.PrivacyActivity
import com.torvivan.opt.mylibrary.base.BaseActivity
import com.torvivan.opt.mylibrary.utils.LogUtils
import com.torvivan.opt.user.userInfoManager
import com.blankj.utilcode.util.ActivityUtils

class SettingActivity : BaseActivity() {
    companion object {
        /**
         * Launches from whichever activity is on top; if there is none, the call silently does
         * nothing.
         */
        fun start() {
            val activity = ActivityUtils.getTopActivity()
            activity?.apply {
                startActivity(Intent(this, SettingActivity::class.java))
            }
        }
    }

    private lateinit var binding: ActivitySettingBinding

    private val mViewModel by lazy {
        ViewModelProvider(this)[SettingViewModel::class.java]
    }

    private val adapter = SettingAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the toolbar by all four system-bar insets so that, with edge-to-edge enabled, it
        // does not sit under the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbarLayout.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.toolbarLayout.setToolbar(this, getString(R.string.setting_title), false)
        // The field is assigned only after setup; nothing above reads it, as the local binding is
        // used instead.
        this.binding = binding

        binding.rc.adapter = adapter

        adapter.setOnItemClickListener(object : SettingAdapter.OnItemClickListener {
            override fun onClick(position: Int) {
                val item = adapter.getItem(position)
                // Actions are keyed on the title string resource, so rows sharing a title share an
                // action, and a title without a branch does nothing.
                when (item.title) {
                    R.string.setting_privacy -> {
                        PrivacyActivity.startPrivacy()
                    }

                    R.string.setting_e_mail -> {
                        val email = "support@cleaner.example"
                        val 主题 = getString(com.torvivan.opt.mylibrary.R.string.ace_app_name)
                        val 内容 = ""
                        // 调用系统发现邮件可以打开的应用
                        val intent = Intent(Intent.ACTION_SENDTO) // 意图:发送内容
                        // The mailto data limits ACTION_SENDTO to apps that handle mail addresses.
                        intent.data = Uri.parse("mailto:$email") // 设置数据 谁来处理这个意图,解析器
                        intent.putExtra(Intent.EXTRA_SUBJECT, 主题) // 主题
                        intent.putExtra(Intent.EXTRA_TEXT, 内容) // 内容
                        // startActivity throws ActivityNotFoundException when no app matches;
                        // catching it keeps the tap from ending the screen.
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // No mail app on the device.
                            e.printStackTrace()
                        }
                    }

                    R.string.setting_about_us -> {
                        // no action
                    }

                    R.string.setting_subs_manager -> {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                "https://play.google.com/store/account/subscriptions"
                            )
                        )
                        startActivity(intent)
                        // The flag is set only in this branch, after startActivity has returned.
                        onBackgroundUtil.setting = true
                    }
                }
            }
        })
        // The observer follows this activity's lifecycle, and each emitted list fully replaces the
        // adapter's rows.
        mViewModel.getItems().observe(this) { items ->
            adapter.setData(items)
        }
        LogUtils.d(userInfoManager.localUserInfo.toString())
        // Relies on localUserInfo being non-null whenever isVip is true, since both branches below
        // dereference it with !!.
        if (userInfoManager.isVip) {
            val desc =
                if (userInfoManager.localUserInfo!!.lifeVip()) {
                    getString(R.string.setting_vip_life_desc)
                } else {
                    // Non-lifetime members see the description text followed directly by vip_date,
                    // with no separator added.
                    getString(R.string.setting_vip_desc) + userInfoManager.localUserInfo!!.vip_date
                }
            binding.vipTv.text = desc
            binding.vipFl.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the strip's space in the layout, unlike GONE.
            binding.vipFl.visibility = View.INVISIBLE
        }
    }

    override fun initView() {

    }

    override fun initListener() {

    }

    override fun initObserver() {

    }


}
