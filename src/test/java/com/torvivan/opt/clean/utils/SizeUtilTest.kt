/*
 * Checks the size formatters on 1024-based units, and setSize's split of a size into a number view
 * and a unit view.
 */
package com.torvivan.opt.clean.utils

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SizeUtilTest {
    @Test
    fun formatsKeepThreeOrFourSignificantDigitsIn1024Steps() {
        // formatSize3 keeps three significant digits: 1536 is 1.5 KB, shown as 1.50 KB, and
        // 12,900,000 / 1,048,576 ≈ 12.3 MB. formatSize4 keeps four, giving 1.500 KB and 12.30 MB.
        assertEquals(listOf("0 B", "1023 B", "1.50 KB", "12.3 MB", "150 MB", "2.00 GB"),
            listOf(0L, 1023L, 1536L, 12_900_000L, 150L shl 20, 2L shl 30).map { SizeUtil.formatSize3(it) })
        assertEquals(listOf("1023 B", "1.500 KB", "12.30 MB", "150.0 MB"),
            listOf(1023L, 1536L, 12_900_000L, 150L shl 20).map { SizeUtil.formatSize4(it) })
    }

    @Test
    fun setSizeSplitsNumberAndUnit() {
        val context = RuntimeEnvironment.getApplication()
        val size = TextView(context)
        val unit = TextView(context)
        // 3 shl 20 is 3 × 1,048,576 bytes, which splits into "3.00" and "MB".
        SizeUtil.setSize(size, unit, 3 shl 20)
        assertEquals("3.00" to "MB", size.text.toString() to unit.text.toString())
    }
}
