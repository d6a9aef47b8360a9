/*
 * Tests FlashLightActivity against FlashlightUtils. The camera-flash feature and the CAMERA grant
 * are set on the Robolectric package manager and application before the activity is built. The
 * checks then read the torch state and the button drawable's resource id.
 */
package com.torvivan.opt.clean.flashlight

import android.Manifest
import android.content.pm.PackageManager
import android.widget.ImageView
import com.blankj.utilcode.util.FlashlightUtils
import com.torvivan.opt.clean.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The flashlight screen switches the host camera's torch. */
@RunWith(RobolectricTestRunner::class)
class FlashLightActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun release() {
        // FlashlightUtils keeps the torch state between tests, so destroy releases it and the next
        // test starts with the torch off.
        FlashlightUtils.destroy()
    }

    private fun hasFlash(flash: Boolean) {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, flash)
    }

    @Test
    fun torchComesOnAtEntryAndTheButtonTurnsItOff() {
        hasFlash(true)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val controller = Robolectric.buildActivity(FlashLightActivity::class.java).setup()
        assertTrue(FlashlightUtils.isFlashlightOn())
        val button = controller.get().requireViewById<ImageView>(R.id.flash_light_btn)
        // While the torch is on, the button shows flash_light_off, and a click swaps it to
        // flash_light_on.
        assertEquals(R.drawable.flash_light_off, shadowOf(button.drawable).createdFromResId)

        button.performClick()
        assertFalse(FlashlightUtils.isFlashlightOn())
        assertEquals(R.drawable.flash_light_on, shadowOf(button.drawable).createdFromResId)
    }

    @Test
    fun noFlashClosesTheScreenAndARefusedCameraLeavesTheTorchOff() {
        hasFlash(false)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val noFlash = Robolectric.buildActivity(FlashLightActivity::class.java).setup().get()
        // Without the flash feature the activity finishes during setup and never lights the torch.
        assertTrue(noFlash.isFinishing)
        assertFalse(FlashlightUtils.isFlashlightOn())

        hasFlash(true)
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val refused = Robolectric.buildActivity(FlashLightActivity::class.java).setup().get()
        // With CAMERA denied, the activity asks for it and the torch stays off.
        assertEquals(Manifest.permission.CAMERA, shadowOf(refused).lastRequestedPermission.requestedPermissions[0])
        assertFalse(FlashlightUtils.isFlashlightOn())
    }
}
