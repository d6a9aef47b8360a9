package com.torvivan.opt.clean.notice

import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import androidx.lifecycle.MutableLiveData

/**
 * The notification listener the user grants access to; while connected it is the notice screen's
 * window on the notifications other apps have posted.
 */
class NoticeListenerService : NotificationListenerService() {

    companion object {
        /** The connected listener, null while access is off or the system has not bound it. */
        var service: NoticeListenerService? = null

        /** Bumped whenever the posted notifications may have changed. */
        val changed = MutableLiveData<Long>()

        /** Clearable notifications now posted by other apps. */
        fun notices(packageName: String): List<StatusBarNotification> {
            val active = try {
                service?.activeNotifications
            } catch (e: SecurityException) {
                null
            }
            return active?.filter { it.packageName != packageName && it.isClearable } ?: emptyList()
        }
    }

    override fun onListenerConnected() {
        super.onListenerConnected()
        service = this
        changed.postValue(System.nanoTime())
    }

    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
        if (service == this) service = null
        changed.postValue(System.nanoTime())
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        changed.postValue(System.nanoTime())
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        changed.postValue(System.nanoTime())
    }
}
