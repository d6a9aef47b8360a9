package com.torvivan.opt.clean.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.torvivan.opt.clean.splash.SplashActivity
import com.torvivan.opt.mylibrary.base.AppContext

/**
 * A single shared instance, created on first access under a lock.
 */
val onBackgroundUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { OnBackgroundUtil() }

/**
 * Counts the started activities. When the app comes back from the background, the splash shows
 * the open ad over the screen the user left, unless the trip was to a settings screen that set
 * [setting]; that flag is then cleared.
 */
class OnBackgroundUtil {

    @JvmField
    var setting = false

    private val startedActivities = HashSet<Activity>()
    private var inBackground = false

    fun setSetting(setting: Boolean) {
        this.setting = setting
    }

    fun init() {
        startedActivities.clear()
        inBackground = false
        val app = AppContext.getAppContext().applicationContext as Application
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                if (startedActivities.isEmpty() && inBackground) {
                    inBackground = false
                    if (setting) {
                        setting = false
                    } else if (activity !is SplashActivity) {
                        activity.startActivity(
                            Intent(activity, SplashActivity::class.java)
                                .putExtra(SplashActivity.BACKGROUND, true)
                        )
                    }
                }
                startedActivities.add(activity)
            }

            override fun onActivityStopped(activity: Activity) {
                // An activity started before init() was never counted and is not removed.
                if (startedActivities.remove(activity) && startedActivities.isEmpty()
                    && !activity.isChangingConfigurations
                ) {
                    inBackground = true
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
