/*
 * Runs a membership purchase screen on top of a billing view model, a membership view model and a
 * login view model. The billing connection starts in initView, and each isConnect emission asks
 * for pay configs and existing purchases. The configs fill the plan list and the footer, and the
 * checked config decides which layout shows. Tapping start matches the checked config to product
 * details by name and starts a payment. A created order refreshes user info, and non-null user
 * info closes the screen. The companion keeps a context and a trial config that discountAction
 * reads once the screen is destroyed.
 */
package com.torvivan.opt.payment.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.View.VISIBLE
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.torvivan.opt.mylibrary.base.BaseActivity
import com.torvivan.opt.mylibrary.setOnApplyWindowBottom
import com.torvivan.opt.mylibrary.listener.OnItemClickListener
import com.torvivan.opt.mylibrary.utils.LogUtils
import com.torvivan.opt.net.data.PayConfig
import com.torvivan.opt.payment.R
import com.torvivan.opt.payment.databinding.PaymentMembershipActivityBinding
import com.torvivan.opt.payment.pay.BillingViewModel
import com.torvivan.opt.third.AttributionUtil
import com.torvivan.opt.third.firebase.FirebaseUtils
import com.torvivan.opt.user.LoginViewModel
import com.torvivan.opt.user.userInfoManager
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import org.libpag.PAGFile

class MembershipActivity : BaseActivity() {
    private lateinit var binding: PaymentMembershipActivityBinding

    /**
     * Incremented on every pager advance by the review runnable.
     */
    private var count = 0

    private val mViewModel: MembershipViewModel by lazy {
        ViewModelProvider(this)[MembershipViewModel::class.java]
    }
    private val billingViewModel: BillingViewModel by lazy {
        ViewModelProvider(this)[BillingViewModel::class.java]
    }
    private val loginViewModel: LoginViewModel by lazy {
        ViewModelProvider(this)[LoginViewModel::class.java]
    }

    /**
     * Selection is kept in each PayConfig's checked flag, not in the adapter.
     */
    private val mAdapter = MemberAdapter()
    private val userEvaluateAdapter = UserEvaluateAdapter()

    /**
     * Shown when start is tapped and dismissed only when user info arrives.
     */
    private var basePopupView: BasePopupView? = null

    override fun initView() {
        binding = PaymentMembershipActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.membershipRc.adapter = mAdapter

        // Pay configs are requested only after the connection reports through isConnect, not here.
        billingViewModel.connect()

        binding.userEvaluateVp2.adapter = userEvaluateAdapter
        binding.dotsIndicator.setViewPager2(binding.userEvaluateVp2)

        // Posting defers loading the animation until the view is attached; the payConfigs observer
        // hides it once configs arrive.
        binding.pagView.post {
            binding.pagView.composition = PAGFile.Load(assets, "pag/member_loading.pag")
            binding.pagView.setRepeatCount(-1)
            binding.pagView.play()
        }

        binding.bottomTv.setOnApplyWindowBottom()
    }

    override fun initListener() {
        // Single selection: tapping position 1 of three items leaves checked as false, true,
        // false, and every row is redrawn.
        mAdapter.onItemClickListener = OnItemClickListener { _, position ->
            mAdapter.items.forEachIndexed { index, payConfig ->
                payConfig.checked = index == position
                mAdapter.notifyItemChanged(index)

                // Runs for every item, but updateCheckedUI ignores unchecked configs, so only the
                // tapped one changes the footer.
                updateCheckedUI(payConfig)
            }
        }
    }

    /**
     * A checked config with signpay shows the trial row, bottomTv and the cancel text; without
     * signpay it shows the plain start label and bottomTv2 instead.
     */
    private fun updateCheckedUI(payConfig: PayConfig) {
        if (payConfig.checked) {
            payConfig.signpay?.let {
                binding.tryLl.visibility = VISIBLE
                binding.startTv.visibility = View.INVISIBLE
                binding.payDescTv.text =
                    getString(R.string.membership_pay_try_desc)
                binding.payDescTv.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.pay_try_desc_img, 0, 0,
                    0
                )
                binding.bottomTv.visibility = VISIBLE
                binding.bottomTv2.visibility = View.INVISIBLE
                binding.cancelTv.visibility = VISIBLE
            } ?: kotlin.run {
                binding.tryLl.visibility = View.INVISIBLE
                binding.startTv.visibility = VISIBLE
                binding.payDescTv.text = getString(R.string.membership_pay_desc)
                binding.payDescTv.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.pay_desc_img, 0, 0,
                    0
                )
                binding.bottomTv.visibility = View.INVISIBLE
                binding.bottomTv2.visibility = VISIBLE
                binding.cancelTv.visibility = View.INVISIBLE
            }
        }
    }

    override fun initObserver() {
        // Each delivery of reviews schedules another auto-advance three seconds later.
        mViewModel.evaluates.observe(this, Observer {
            userEvaluateAdapter.submitList(it)
            binding.root.postDelayed(runnable, 3000)
        })

        // Each config writes its price into the trial or the regular footer text, and the last
        // config in the list sets the row visibility. A config with signpay is also stored in the
        // companion for discountAction.
        mViewModel.payConfigs.observe(this, Observer {
            LogUtils.d(it.size)
            binding.tryLl.visibility = VISIBLE
            binding.pagView.visibility = View.GONE
            binding.bottomTv.visibility = VISIBLE
            binding.startLl.visibility = VISIBLE
            binding.payDescTv.visibility = VISIBLE
            it.forEach {
                if (it.signpay != null) {
                    binding.tryLl.visibility = VISIBLE
                    binding.startTv.visibility = View.INVISIBLE

                    binding.bottomTv.text = getString(
                        R.string.membership_bottom_try_desc,
                        it.formattedPrice
                    )
                    payConfig = it
                } else {
                    binding.tryLl.visibility = View.INVISIBLE
                    binding.startTv.visibility = VISIBLE
                    binding.bottomTv2.text = getString(
                        R.string.membership_bottom_desc,
                        it.formattedPrice
                    )
                }
            }

            // The checked config then overrides the visibility set by the loop.
            it.find { config -> config.checked }?.let { config ->
                updateCheckedUI(config)
            }
            mAdapter.submitList(it)
        })

        binding.closeIv.setOnClickListener {
            finish()
        }

        binding.startLl.setOnClickListener {
            // With touch-through off, taps do not reach the screen beneath while the loading popup
            // is up.
            basePopupView = XPopup.Builder(this)
                .isTouchThrough(false)
                .asLoading("", LoadingPopupView.Style.ProgressBar)
                .show()

            mAdapter.items.forEach {
                if (it.checked) {
                    FirebaseUtils.event("in_member_click")
                    // If no product details share the checked config's name, pay is not called and
                    // the popup stays open.
                    mViewModel.productDetails.find { productDetails ->
                        return@find it.name == productDetails.name
                    }?.let { productDetails ->
                        billingViewModel.payConfig = it
                        billingViewModel.pay(
                            productDetails,
                            it.offerToken,
                            it.priceCurrencyCode
                        )
                    }
                }
            }
        }

        // Each connect emission reloads configs and purchases.
        billingViewModel.isConnect.observe(this, Observer {
            mViewModel.payConfig()
            billingViewModel.getPurchases()
        })

        billingViewModel.productDetailsData.observe(this, Observer {
            it.forEach {
                LogUtils.d(it.toString())
            }
        })

        billingViewModel.isConnect.observe(this, Observer {
        })

        billingViewModel.purchaseMutableList.observe(this, Observer {
            // A value of 0 shows a retry toast and closes the screen after one second.
            if (it == 0) {
                binding.root.postDelayed({
                    ToastUtils.showShort("Please try again later")
                    finish()
                }, 1000)
            }
        })

        billingViewModel.createOrder.observe(this, Observer {
            // A created order triggers a user info reload, which the userInfo observer uses to
            // close the screen.
            loginViewModel.userinfo()
        })

        loginViewModel.userInfo.observe(this, Observer {
            it?.let {
                basePopupView?.dismiss()
                finish()
            }
        })
    }

    // Advances the user review pager every 3 seconds, wrapping around at the end
    private val runnable = object : Runnable {
        // The next index wraps by modulo: with 5 reviews and current item 4, (4 + 1) % 5 gives 0.
        // Each run posts itself again.
        override fun run() {
            count++
            binding.userEvaluateVp2.setCurrentItem(
                (binding.userEvaluateVp2.currentItem + 1) % userEvaluateAdapter.items.size,
                true
            )
            binding.root.postDelayed(this, 3000)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closing the screen may open the discount offers screen.
        discountAction()
    }

    companion object {
        /**
         * Both are static, so they outlive the activity that discountAction runs after.
         */
        var context: Context? = null
        var payConfig: PayConfig? = null

        /**
         * Records the context before starting the screen; a null context is recorded and nothing
         * is started.
         */
        fun action(activity: Context?) {
            context = activity
            activity?.let {
                Intent(it, MembershipActivity::class.java).let(it::startActivity)
            }
        }

        /**
         * Returns early when attribution has not succeeded or no trial config was stored.
         */
        fun discountAction() {
            LogUtils.d(
                AttributionUtil.isAttribution(),
                AttributionUtil.getAttribution()
            )
            if (!AttributionUtil.isAttribution()) {
                LogUtils.d("归因未成功")
                return
            }
            payConfig ?: run {
                LogUtils.d("没有支付配置")
                return
            }

            context?.let { context ->
                val discountNumber = SPUtils.getInstance().getInt("discount", 0)
                LogUtils.d(
                    discountNumber,
                    !userInfoManager.isVip()
                )
                // Counts 0 and 1 open the offer and store 1 and 2; from 2 on, or for a VIP,
                // nothing opens, so the offer shows at most twice.
                if (discountNumber < 2 && !userInfoManager.isVip()) {
                    SPUtils.getInstance().put("discount", discountNumber + 1)
                    DiscountOffersActivity.action(context)
                }
            }
        }
    }
}
