/*
 * Adds up the bytes in the app's internal cache directory, plus its external cache directory when
 * external storage is mounted, and turns the total into a readable size string. directorySize
 * walks folders recursively. formatSize divides by 1024 at each step and uses the first unit whose
 * value is at least 1.
 */
package me.charity.core.util

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal

object CacheSizeUtils {

    fun getCacheSize(context: Context): String {
        var size = directorySize(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            // externalCacheDir can be null; directorySize then counts it as 0 bytes.
            size += directorySize(context.externalCacheDir)
        }
        return formatSize(size.toDouble())
    }

    fun directorySize(file: File?): Long {
        var size: Long = 0
        try {
            // A null file makes !! throw, and the catch turns that into 0. A null listing also
            // gives 0. An exception partway through the loop returns the sum counted so far.
            val files: Array<File> = file!!.listFiles() ?: return size
            for (f in files) {
                size += if (f.isDirectory) {
                    directorySize(f)
                } else {
                    f.length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    fun formatSize(size: Double): String {
        val kb = size / 1024
        // Totals under 1024 bytes show as "0K". For example, 1536 bytes gives kb = 1.5, which
        // becomes "1.50K".
        if (kb < 1) {
            return "0K"
        }
        val mb = kb / 1024
        if (mb < 1) {
            return BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K"
        }
        val gb = mb / 1024
        if (gb < 1) {
            return BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M"
        }
        val tb = gb / 1024
        return if (tb < 1) {
            BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB"
        } else BigDecimal(tb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB"
    }
}
