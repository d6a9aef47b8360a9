package com.torvivan.opt.appinfo

import java.util.Locale

object FileUtils {

    /** Bytes as text with two decimals in 1024 steps, e.g. 1536 -> "1.50KB". */
    fun formatSize(bytes: Long): String {
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = bytes.toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit])
    }
}
