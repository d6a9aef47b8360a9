/*
 * Checks the notification manager screen with and without notification-listener access, which is
 * granted through the secure setting of enabled listeners. The access test writes that setting,
 * then starts the listener service by hand. It feeds the service active notifications through its
 * shadow. The screen must list them, and Clear all must empty both the service and the list,
 * ending with a confirmation toast.
 */
package com.torvivan.opt.clean.notice

import android.app.Notification
import android.content.ComponentName
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvivan.opt.clean.AppStart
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
import org.robolectric.shadows.ShadowToast

/** The notification manager over the app's notification-listener service. */
@RunWith(RobolectricTestRunner::class)
class NoticeActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun disconnect() {
        // The service reference is static and outlives the test's Application, so without this
        // reset the no-access test could see the previous test's connection.
        NoticeListenerService.service = null
    }

    @Test
    fun withoutAccessTheGoButtonAsksForIt() {
        // An empty listener list means no access, so the permission panel shows and the clear
        // button stays hidden.
        Settings.Secure.putString(app.contentResolver, LISTENERS, "")
        val activity = Robolectric.buildActivity(NoticeActivity::class.java).setup().get()
        assertTrue(activity.requireViewById<View>(R.id.no_permission_cl).isShown)
        assertFalse(activity.requireViewById<View>(R.id.sure_tv).isShown)
        activity.requireViewById<View>(R.id.btn_tv).performClick()
        // The Go button is expected to open the system's listener settings page, identified here
        // by its action.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun withAccessListsOtherAppsNotificationsAndClearAllRemovesThem() {
        val listener = ComponentName(app, NoticeListenerService::class.java)
        // Access is granted the way the system stores it, as the flattened component name in the
        // setting.
        Settings.Secure.putString(app.contentResolver, LISTENERS, listener.flattenToString())
        val service = Robolectric.setupService(NoticeListenerService::class.java)
        // Robolectric does not call onListenerConnected for a service it sets up, so the test
        // calls it as the system would after binding.
        service.onListenerConnected()
        shadowOf(service).addActiveNotification("com.example.chat", 1, notice("Anna", "See you at 6"))
        shadowOf(service).addActiveNotification("com.example.mail", 2, notice("Inbox", "2 new messages"))

        val activity = Robolectric.buildActivity(NoticeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.requireViewById<View>(R.id.no_permission_cl).isShown)
        val rv = activity.requireViewById<RecyclerView>(R.id.rv)
        val texts = AppStart.visibleTexts(rv)
        // Each row shows the title and text joined by a space, and a failure prints every text
        // found.
        assertTrue(texts.toString(), texts.containsAll(listOf("Anna See you at 6", "Inbox 2 new messages")))

        activity.requireViewById<View>(R.id.sure_tv).performClick()
        // Clearing posts its list update, so the looper is drained before both counts are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, service.activeNotifications.size)
        assertEquals(0, rv.adapter!!.itemCount)
        // utilcode's ToastUtils shows its own view on the toast.
        val toast = ShadowToast.getLatestToast().view!!.requireViewById<TextView>(android.R.id.message)
        assertEquals(app.getString(R.string.notice_manager_clear_desc), toast.text.toString())
    }

    private companion object {
        /**
         * Secure-settings key that holds the enabled listener components.
         */
        const val LISTENERS = "enabled_notification_listeners"
    }

    private fun notice(title: String, text: String) = Notification.Builder(app, "chat")
        .setSmallIcon(android.R.drawable.sym_def_app_icon)
        .setContentTitle(title).setContentText(text).build()
}
