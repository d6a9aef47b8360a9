/*
 * Tests JunkCleanViewModel.clean() through the static lists it reads on JunkCleanActivity.
 * junkMotherBeans holds children that carry either a path or app-cache entries with their own
 * paths. aceitems holds items whose descStr is a file path. Files are created with
 * JunkTestKit.file, and the check is which of them exist after the clean job has joined.
 */
package com.torvivan.opt.clean.junkclean

import com.torvivan.opt.clean.junkdata.AppCacheBean
import com.torvivan.opt.clean.junkdata.JunkChildBean
import com.torvivan.opt.clean.junkdata.JunkMotherBean
import com.torvivan.opt.clean.junkscan.JunkTestKit
import com.torvivan.opt.clean.junkscan.JunkTestKit.file
import com.torvivan.opt.mylibrary.bean.AceItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** JunkCleanViewModel.clean(): exactly the selected children, app-cache paths and photo items go. */
@RunWith(RobolectricTestRunner::class)
class JunkCleanViewModelTest {
    @Before
    fun setUp() = JunkTestKit.setUp()

    /**
     * path may be null. The second child in the first test has only a cache entry, and that file
     * is still deleted.
     */
    private fun child(path: String?, selected: Boolean, vararg cachePaths: String) = JunkChildBean().apply {
        this.path = path
        isSelected = selected
        cachePaths.forEach { p -> appCacheBeens.add(AppCacheBean().apply { this.path = p }) }
    }

    private fun item(path: String, selected: Boolean) = AceItem.Builder().descStr(path).select(selected).build()

    @Test
    fun deletesOnlyWhatIsSelected() {
        // The child's path is the .adcache folder, not the file in it, so the whole folder goes.
        val folder = file("games/.adcache/a.dat", 5).parentFile!!
        val cache = file("Android/data/com.x/cache/c.dat", 5)
        val kept = file("logs/keep.log", 5)
        val photo = file("DCIM/p.jpg", 5)
        val otherPhoto = file("DCIM/q.jpg", 5)
        JunkCleanActivity.junkMotherBeans = arrayListOf(JunkMotherBean().apply {
            junkChildrenItem = arrayListOf(
                child(folder.path, true), child(null, true, cache.path), child(kept.path, false)
            )
        })
        JunkCleanActivity.aceitems.addAll(listOf(item(photo.path, true), item(otherPhoto.path, false)))

        // clean() returns a Job, and join inside runBlocking waits until every deletion has run.
        runBlocking { JunkCleanViewModel().clean().join() }

        // In the order folder, cache, kept, photo, otherPhoto, only the unselected log and the
        // unselected photo remain.
        assertEquals(listOf(false, false, true, false, true), listOf(folder, cache, kept, photo, otherPhoto).map { it.exists() })
    }

    @Test
    fun nothingSelectedDeletesNothing() {
        val files = listOf(file("a.apk", 5), file("b.log", 5))
        JunkCleanActivity.junkMotherBeans = arrayListOf(JunkMotherBean().apply {
            junkChildrenItem = ArrayList(files.map { child(it.path, false) })
        })
        JunkCleanActivity.aceitems.add(item(files[0].path, false))

        runBlocking { JunkCleanViewModel().clean().join() }

        assertEquals(listOf(true, true), files.map { it.exists() })
    }
}
