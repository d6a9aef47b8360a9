package com.torvivan.opt.clean.utils

import android.widget.TextView
import java.util.Locale

/**
 * Byte counts as text, in 1024 steps (B, KB, MB, GB, TB), number and unit split by one space.
 * formatSize3 keeps three significant digits (1.23 MB, 12.3 MB, 123 MB), formatSize4 four
 * (1.234 MB, 12.34 MB, 123.4 MB); bytes below 1 KB are shown whole.
 */
object SizeUtil {
    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

    fun formatSize3(size: Long): String = format(size, 3)

    fun formatSize4(size: Long): String = format(size, 4)

    /** Number into sizeTv, unit into unitTv (as formatSize3). */
    fun setSize(sizeTv: TextView, unitTv: TextView, size: Long) {
        val parts = formatSize3(size).split(" ")
        sizeTv.text = parts[0]
        unitTv.text = parts[1]
    }

    private fun format(size: Long, digits: Int): String {
        var value = size.coerceAtLeast(0).toDouble()
        var unit = 0
        while (value >= 1024 && unit < UNITS.size - 1) {
            value /= 1024
            unit++
        }
        if (unit == 0) return "${size.coerceAtLeast(0)} B"
        val intDigits = if (value >= 100) 3 else if (value >= 10) 2 else 1
        val decimals = (digits - intDigits).coerceAtLeast(0)
        return String.format(Locale.US, "%.${decimals}f %s", value, UNITS[unit])
    }
}
