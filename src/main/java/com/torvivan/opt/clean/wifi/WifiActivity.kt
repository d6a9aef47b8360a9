/*
 * Runs a Wi-Fi check screen: once fine location is granted it asks the view model to scan, then
 * shows what the view model publishes as the header count, the list, the loading animation and a
 * delayed error exit. The companion holds the launch helpers and the permission gate that must
 * pass before any scan starts.
 */
package com.torvivan.opt.clean.wifi

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.torvivan.opt.ads.aceAdHolder
import com.torvivan.opt.ads.loadBannerAd
import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.app.showInAd
import com.torvivan.opt.clean.databinding.ActivityWifiBinding
import com.torvivan.opt.clean.ext.setOnApplyWindowInsetsListener
import com.torvivan.opt.clean.ext.setToolbar
import com.torvivan.opt.clean.main.MainActivity
import com.torvivan.opt.clean.utils.Utils
import com.torvivan.opt.mylibrary.base.BaseActivity
import com.torvivan.opt.mylibrary.setOnApplyWindowBottom
import com.torvivan.opt.third.firebase.FirebaseUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup

class WifiActivity : BaseActivity() {

    /**
     * Created on first access and scoped to this activity through ViewModelProvider, so the
     * instance and its LiveData survive a configuration change.
     */
    private val mViewModel: WifiViewModel by lazy {
        ViewModelProvider(this)[WifiViewModel::class.java]
    }
    private lateinit var binding: ActivityWifiBinding
    private val mAdapter = WifiAdapter()
    override fun initView() {
        binding = ActivityWifiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.topLayout.toolbarLayout.setOnApplyWindowInsetsListener()
        binding.topLayout.toolbarLayout.setToolbar(
            this, getString(R.string.main_title_wifi_check),
            false, false
        )

        binding.rc.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                // Adds a bottom gap only under the row at adapter position 3, the fourth item;
                // getDimension returns pixels, which are truncated to Int.
                if (parent.getChildAdapterPosition(view) == 3) {
                    outRect.bottom = resources
                        .getDimension(com.torvivan.opt.mylibrary.R.dimen.dp_12).toInt()
                }

            }
        })
        binding.rc.adapter = mAdapter
        // Shows a count of 0 until the view model publishes its first risk value.
        binding.topLayout.totalTv.text = getString(R.string.wifi_risk_title, 0)


        // If the permission is already held the scan starts at once; otherwise it starts only
        // after the popup and the system request both succeed.
        permissionLocation(this) {
            mViewModel.startScan()
        }
        loadBannerAd.loadBanner(binding.bannerFl, aceAdHolder.getAd("a_detail_banner"))
        binding.bannerFl.setOnApplyWindowBottom()
        MainActivity.onBackMainActivity(this)
    }

    override fun initListener() {
    }

    override fun initObserver() {
        mViewModel.risk.observe(this) {
            binding.topLayout.totalTv.text = getString(R.string.wifi_risk_title, it)
        }
        mViewModel.items.observe(this) {
            mAdapter.submitList(it)
        }
        // Any emission, whatever its value, stops and hides the header animation and logs a result
        // event named from MainActivity.eventTitle.
        mViewModel.finished.observe(this) {
            binding.topLayout.anim.cancelAnimation()
            binding.topLayout.anim.visibility = View.GONE
            FirebaseUtils.event("${MainActivity.eventTitle}_result")
        }
        // The DESC payload makes the adapter refresh only that row's description text and color,
        // not the whole row.
        mViewModel.notifyPosition.observe(this) { position ->
            mAdapter.notifyItemChanged(position, WifiAdapter.DESC)
        }
        // On error the screen stays up for 20 * 1000 ms, 20 seconds, then shows a short toast and
        // closes.
        mViewModel.error.observe(this) {
            binding.root.postDelayed({
                ToastUtils.showShort(R.string.wifi_err_desc)
                finish()
            }, 20 * 1000L)

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ad holder decides from a stored time and flag whether showInAd becomes true; it is
        // never set to false here.
        val time = aceAdHolder.getTime("ace_cp_jg_time")
        val show = aceAdHolder.isShow("ace_cp_jg_time_flag", time)
        if (show) {
            showInAd.value = true
        }

    }

    companion object {
        /**
         * The screen opens only when Utils.handleAttributionResult invokes this block.
         */
        fun start(context: AppCompatActivity) {
            Utils.handleAttributionResult(context) {
                context.startActivity(Intent(context, WifiActivity::class.java))
            }
        }


        /**
         * Returns the Intent without starting it; setPackage limits it to this app's package.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, WifiActivity::class.java).apply {
                setPackage(context.packageName)
            }
        }


        fun permissionLocation(context: Context, block: () -> Unit) {
            val permission = Manifest.permission.ACCESS_FINE_LOCATION
            if (!XXPermissions.isGranted(context, permission)) {
                XPopup.Builder(context)
                    .asCustom(WifiPopup(context, object : WifiPopup.WifiListener {
                        override fun sure() {
                            XXPermissions.with(context).permission(permission)
                                .request { _, allGranted ->
                                    if (!allGranted) {
                                        // A denial leaves the block unrun and the screen open,
                                        // with no retry.
                                        return@request
                                    }
                                    block()
                                }
                        }

                        override fun cancel() {
                            // Only a WifiActivity caller is closed on cancel; for other contexts
                            // the popup simply goes away.
                            if (context is WifiActivity) {
                                context.finish()
                            }

                        }
                    }))
                    .show()
            } else {
                block()
            }
        }
    }
}
