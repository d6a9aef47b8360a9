/*
 * A screen that switches the camera flashlight through FlashlightUtils. initView inflates the
 * binding and, once camera permission is granted, turns the light on. The button listener flips
 * the light, and updateUI swaps the lamp image and button icon. binding is lateinit and set in
 * initView, so initListener relies on initView having run first. On destroy an ad flag may be
 * raised before FlashlightUtils.destroy is called.
 */
package com.torvivan.opt.clean.flashlight

import android.content.Context
import android.content.Intent
import android.view.View
import com.torvivan.opt.ads.aceAdHolder
import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.app.showInAd
import com.torvivan.opt.clean.databinding.ActivityFlashLightBinding
import com.torvivan.opt.clean.utils.PermissionUtils
import com.torvivan.opt.mylibrary.base.BaseActivity
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FlashlightUtils

class FlashLightActivity : BaseActivity() {

    private lateinit var binding: ActivityFlashLightBinding

    override fun initView() {
        binding = ActivityFlashLightBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BarUtils.setStatusBarLightMode(this, false)

        // Runs only after camera permission is granted. A device without a flash closes the
        // screen; otherwise on entry the light is switched on if it is off.
        PermissionUtils.permissionCamera(this) {
            if (!FlashlightUtils.isFlashlightEnable()) {
                finish()
                return@permissionCamera
            }
            val isOn = FlashlightUtils.isFlashlightOn()
            if (!isOn) toggleFlashlight(isOn)
            updateUI(isOn)
        }
    }

    override fun initListener() {
        binding.flashLightBtn.setOnClickListener {
            val isOn = FlashlightUtils.isFlashlightOn()
            // toggleFlashlight takes the current state and sets the opposite. updateUI receives the
            // state read before the toggle.
            toggleFlashlight(isOn)
            updateUI(isOn)
        }
    }

    override fun initObserver() {
    }

    private fun toggleFlashlight(isOn: Boolean) {
        if (isOn) FlashlightUtils.setFlashlightStatus(false)
        else FlashlightUtils.setFlashlightStatus(true)
    }

    /**
     * isOn true hides lightIv and shows flash_light_on on the button. isOn false shows lightIv and
     * flash_light_off.
     */
    private fun updateUI(isOn: Boolean) {
        if (isOn) {
            binding.lightIv.visibility = View.GONE
            binding.flashLightBtn.setImageResource(R.drawable.flash_light_on)
        } else {
            binding.lightIv.visibility = View.VISIBLE
            binding.flashLightBtn.setImageResource(R.drawable.flash_light_off)
        }
    }

    /**
     * super.onDestroy runs first. showInAd is set to true only when aceAdHolder.isShow approves
     * the ace_cp_jg_time_flag key with the time stored under ace_cp_jg_time.
     * FlashlightUtils.destroy is called last either way.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (aceAdHolder.isShow(
                "ace_cp_jg_time_flag",
                aceAdHolder.getTime("ace_cp_jg_time")
            )
        ) {
            showInAd.value = true
        }
        FlashlightUtils.destroy()
    }

    companion object {
        /**
         * A null context starts nothing.
         */
        fun action(context: Context?) {
            context?.let {
                it.startActivity(Intent(it, FlashLightActivity::class.java))
            }
        }
    }
}
