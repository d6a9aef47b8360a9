/*
 * Shows a web page in a WebView under a toolbar, taking the page address and the title from intent
 * extras. The layout is drawn edge to edge, and only the toolbar is padded by the system bar
 * insets. startPrivacy is the entry point: it starts this activity from the current top activity,
 * passing the privacy string resource as the title and a fixed policy address.
 */
package com.torvivan.opt.clean.privacy

import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.databinding.ActivityPrivacyBinding
import com.torvivan.opt.clean.ext.setToolbar
import com.torvivan.opt.mylibrary.base.BaseActivity
import com.blankj.utilcode.util.ActivityUtils

class PrivacyActivity : BaseActivity() {

    private lateinit var binding: ActivityPrivacyBinding

    /**
     * Both extras are read lazily, on first use in onCreate. A missing extra falls back to an
     * empty string instead of null.
     */
    private val mUrl: String by lazy { intent.getStringExtra(PRIVACY_URL) ?: "" }
    private val mTitle: String by lazy { intent.getStringExtra(PRIVACY_TITLE) ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityPrivacyBinding.inflate(layoutInflater )
        setContentView(binding.root)

        // The toolbar takes all four system bar insets as padding. It returns insets unconsumed,
        // so the same insets are still dispatched to other views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbarLayout.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.toolbarLayout.setToolbar(this, mTitle)

        binding.webview.apply {
            settings.javaScriptEnabled = true

            // Setting a WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webViewClient = WebViewClient()

            loadUrl(mUrl)
        }
    }

    override fun initView() {

    }

    override fun initObserver() {
    }

    override fun initListener() {
    }

    /**
     * 隐私通用版的path跳转
     * */
    companion object {
        const val PRIVACY_TITLE = "TITLE"
        const val PRIVACY_URL = "URL"

        /**
         * Does nothing when no activity is on top. Starting from an activity context means no
         * NEW_TASK flag is needed.
         */
        fun startPrivacy() {
            val activity = ActivityUtils.getTopActivity()
            activity?: return
            val intent = Intent(activity, PrivacyActivity::class.java)
            intent.putExtra(PRIVACY_TITLE, activity.getString(R.string.setting_privacy))
            intent.putExtra(PRIVACY_URL, "https://policy.example/privacy.html")
            activity.startActivity(intent)
        }

        fun startTrustPrivacy() {

        }
    }
}
