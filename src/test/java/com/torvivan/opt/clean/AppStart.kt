package com.torvivan.opt.clean

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.torvivan.opt.net.TestBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): launches the app as a phone does — the manifest's launcher activity, through
 * AceApplication — with the backend stand-in serving on a local port; saves a screenshot of the screen it reached to target/start-screen.png and prints its texts.
 * Run with `mvn test -Dtest=AppStart`; the normal suite leaves it out (its name is not a test's).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        val backend = TestBackend.start()
        val activity = launch()
        val file = File("target/start-screen.png").absoluteFile
        screenshot(activity, file)
        println("Screen: ${activity.javaClass.name} -> $file")
        visibleTexts(activity.window.decorView).forEach { println("  text: $it") }
        backend.stop()
    }

    companion object {
        /** Starts the launcher activity of the manifest, as the home screen does. */
        fun launch(): Activity {
            val context = RuntimeEnvironment.getApplication()
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            return activity
        }

        fun screenshot(activity: Activity, file: File) {
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        fun visibleTexts(view: View): List<String> {
            if (!view.isShown) return emptyList()
            val own = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
            val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { visibleTexts(group.getChildAt(it)) } }
            return listOfNotNull(own) + (children ?: emptyList())
        }
    }
}
