/*
 * Runs the similar-photo and video-clean flows end to end, using native graphics so that real
 * JPEGs can be drawn, written to external storage and indexed in a test media store. Each flow
 * opens the feature as the main screen's tile would and waits for the photo view model's scan. It
 * taps into the first group, selects a file and deletes it. The clean screen's timers then run,
 * and the result text is read and checked. The test also confirms that only the chosen file is
 * gone. Further tests build the detail screen straight from a static PhotoItem to check select-all
 * totals and the unlock gate for attributed non-VIP users.
 */
package com.torvivan.opt.clean.photo

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.cloud.cleanjunksdk.TestMediaStore
import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.junkclean.JunkCleanActivity
import com.torvivan.opt.clean.junkcleanresult.JunkCleanResultActivity
import com.torvivan.opt.clean.junkscan.JunkTestKit
import com.torvivan.opt.clean.junkscan.JunkTestKit.app
import com.torvivan.opt.clean.junkscan.JunkTestKit.await
import com.torvivan.opt.clean.junkscan.JunkTestKit.file
import com.torvivan.opt.clean.junkscan.JunkTestKit.next
import com.torvivan.opt.clean.photo.detail.PhotoDetailActivity
import com.torvivan.opt.clean.photo.similar.SimilarActivity
import com.torvivan.opt.clean.utils.SizeUtil
import com.torvivan.opt.mylibrary.bean.AceItem
import com.torvivan.opt.payment.ui.MembershipActivity
import com.torvivan.opt.third.AttributionUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Similar photos and video clean, from the main screen's tiles to the result. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoTest {
    @Before
    fun setUp() {
        JunkTestKit.setUp()
        // Installs the test media store for this test's Application, so the inserts below go
        // through the content resolver into it.
        TestMediaStore.install()
    }

    /**
     * Registers the file under the given collection with its path, size, name and MIME type, and
     * returns the same file so callers can chain it.
     */
    private fun media(uri: Uri, f: File, mime: String) = f.also {
        app.contentResolver.insert(uri, ContentValues().apply {
            put("_data", f.path); put("_size", f.length()); put("_display_name", f.name); put("mime_type", mime)
        })
    }

    /** A JPEG of a horizontal grey gradient, dark to light (or light to dark). */
    private fun picture(path: String, side: Int, reversed: Boolean): File {
        // The bitmap is really rendered and compressed only under native graphics mode, so the
        // scan compares actual picture content.
        val bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
        // Reversing flips the gradient, which gives a picture unlike the two unreversed ones.
        val (a, b) = if (reversed) Color.WHITE to Color.BLACK else Color.BLACK to Color.WHITE
        Canvas(bitmap).drawRect(0f, 0f, side.toFloat(), side.toFloat(),
            Paint().apply { shader = LinearGradient(0f, 0f, side.toFloat(), 0f, a, b, Shader.TileMode.CLAMP) })
        // Creates the folders and an empty file first; the JPEG then overwrites it, so the file's
        // length is the compressed size.
        val f = file(path, 0)
        f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, f, "image/jpeg")
    }

    private fun row(rv: RecyclerView, position: Int, id: Int): View {
        shadowOf(Looper.getMainLooper()).idle()
        // Lays the list out at 1080×4000 so the asked positions get view holders; without a
        // layout, findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)!!
    }

    /** Opens the tile's screen, waits for the scan and opens row 0 (as the user taps it). */
    private fun scanAndOpen(title: Int, id: Int) {
        JunkTestKit.openFromMain(title)
        val photos = next(PhotoActivity::class.java)
        // The scan runs off the main thread, so await idles the looper between polls until
        // scanFinish is true.
        await { ViewModelProvider(photos)[PhotoViewModel::class.java].scanFinish.value == true }
        row(photos.findViewById(R.id.rv)!!, 0, id).performClick()
    }

    private fun drain() {
        shadowOf(Looper.getMainLooper()).idle()
        // Pops every recorded start, so a later nextStartedActivity sees only what the next click
        // starts.
        while (shadowOf(app).nextStartedActivity != null) continue
    }

    private fun result(): String {
        next(JunkCleanActivity::class.java)
        // Advancing the fake clock 6 seconds runs the clean screen's delayed steps so that it
        // moves on to the result screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        return next(JunkCleanResultActivity::class.java).findViewById<TextView>(R.id.result_desc_tv)!!.text.toString()
    }

    @Test
    fun similarPhotosGroupsTheTwoNearIdenticalAndDeletesTheChosenOne() {
        // a and b are the same gradient at 64 and 128 pixels, and c is the reversed one, so only a
        // and b are expected to group.
        val small = picture("DCIM/a.jpg", 64, false)
        val big = picture("DCIM/b.jpg", 128, false)
        val other = picture("DCIM/c.jpg", 64, true)
        val smallSize = small.length()
        scanAndOpen(R.string.main_title_similar_photo, R.id.more_tv)
        val similar = next(SimilarActivity::class.java)

        // single() fails unless exactly one group was found, so c must not form a group of its
        // own.
        val group = similar.mAdapter.items.single().getmList()
        assertEquals(setOf(small.path, big.path), group.map { it.path }.toSet())
        // The larger picture is the one marked best; the test then selects the smaller one for
        // deletion.
        assertEquals(listOf(big.path), group.filter { it.isBest }.map { it.path })

        // Each group row holds an inner list, and the small picture is selected at its index
        // within that list.
        val inner = row(similar.findViewById(R.id.rv)!!, 0, R.id.rc) as RecyclerView
        row(inner, group.indexOfFirst { it.path == small.path }, R.id.select_iv).performClick()
        similar.findViewById<View>(R.id.del_tv)!!.performClick()
        val desc = result()

        // The file can still exist when the result screen appears, so its removal is polled.
        await { !small.exists() }
        assertTrue(big.exists() && other.exists())
        // The freed size in the result is the small JPEG's byte length passed through formatSize3.
        assertEquals(app.getString(R.string.junk_result_desc_, SizeUtil.formatSize3(smallSize)), desc)
    }

    @Test
    fun videoCleanListsTheMediaStoreVideosAndDeletesTheChosenOne() {
        val v1 = media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file("Movies/v1.mp4", 1500), "video/mp4")
        val v2 = media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file("Movies/v2.mp4", 2500), "video/mp4")
        scanAndOpen(R.string.main_title_video_clean, R.id.desc_tv)
        val detail = next(PhotoDetailActivity::class.java)
        val rv = detail.findViewById<RecyclerView>(R.id.rv)!!
        val items = (rv.adapter as com.torvivan.opt.clean.photo.detail.PhotoDetailAdapter).items
        // Video items carry the path as their description and the file length as their size, here
        // 1500 and 2500 bytes.
        assertEquals(setOf(v1.path to 1500L, v2.path to 2500L), items.map { it.descStr to it.size }.toSet())

        // Earlier starts are cleared so that the check below proves Delete with nothing selected
        // starts no screen.
        drain()
        detail.findViewById<View>(R.id.del_tv)!!.performClick()
        assertNull(shadowOf(app).nextStartedActivity)

        row(rv, items.indexOfFirst { it.descStr == v1.path }, R.id.select_iv).performClick()
        detail.findViewById<View>(R.id.del_tv)!!.performClick()
        val desc = result()
        await { !v1.exists() }
        assertTrue(v2.exists())
        // Only v1's 1500 bytes are reported as freed.
        assertEquals(app.getString(R.string.junk_result_desc_, SizeUtil.formatSize3(1500)), desc)
    }

    private fun detailOf(vararg files: File): PhotoDetailActivity {
        // The detail screen takes its group from this static field, so setting it before the build
        // replaces the scan.
        PhotoActivity.photoItem = PhotoItem(R.string.photo_video_title,
            aceItems = ArrayList(files.map { AceItem.Builder().descStr(it.path).size(it.length()).build() }))
        return Robolectric.buildActivity(PhotoDetailActivity::class.java).setup().get()
    }

    @Test
    fun selectAllSelectsEveryItemStillCountedOnReturnAndAgainNone() {
        val detail = detailOf(file("Movies/a.mp4", 100), file("Movies/b.mp4", 200))
        val selectAll = detail.findViewById<View>(R.id.select_tv)!!
        selectAll.performClick()
        // Both files are selected, giving 100 + 200 = 300 bytes.
        assertEquals(300L, JunkCleanActivity.selectTotalSize)
        // A second detail screen over the same static item keeps the total instead of resetting it
        // to zero.
        Robolectric.buildActivity(PhotoDetailActivity::class.java).setup() // the user leaves and opens the group again
        assertEquals(300L, JunkCleanActivity.selectTotalSize)
        // The same button toggles back to none, which drops the total to 0.
        selectAll.performClick()
        assertEquals(0L, JunkCleanActivity.selectTotalSize)
    }

    @Test
    fun attributedNonVipUserMustUnlockFirst() {
        // A campaign attribution, with no VIP user, puts Delete behind the unlock choice.
        AttributionUtil.setAttribution("campaign")
        val video = file("Movies/a.mp4", 100)
        val detail = detailOf(video)
        detail.findViewById<View>(R.id.select_tv)!!.performClick()
        drain()
        detail.findViewById<View>(R.id.del_tv)!!.performClick()

        // Watching an ad fails here with the reward-fail toast, so nothing is deleted and no
        // screen starts.
        detail.findViewById<View>(R.id.watch_ad_tv)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.reward_fail_desc), ShadowToast.getTextOfLatestToast())
        assertTrue(video.exists())
        assertNull(shadowOf(app).nextStartedActivity)

        // Delete opens the unlock choice again, and its subscribe button must lead to the
        // membership screen.
        detail.findViewById<View>(R.id.del_tv)!!.performClick()
        detail.findViewById<View>(R.id.sbus_tv)!!.performClick()
        assertEquals(MembershipActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
