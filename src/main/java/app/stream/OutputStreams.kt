package app.stream

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

/**
 * 打开输出流，用于写入文件（覆盖或追加内容）
 *
 * @param context Context
 * @param append 是否追加内容（true: 追加内容，false: 覆盖内容，默认false）
 * @return StreamTarget<Uri> 包含Uri和OutputStream
 */
@Throws(FileNotFoundException::class)
fun Uri.openOutput(context: Context, append: Boolean = false): StreamTarget<Uri> {
    //"wt" for write only and truncate, "wa" for write and append.
    val mode = if (append) "wa" else "wt"
    // openOutputStream may return null; !! raises NullPointerException then, not the declared
    // FileNotFoundException.
    val os = context.contentResolver.openOutputStream(this, mode)!!
    return StreamTarget(this, os)
}

/**
 * 打开文件输出流
 *
 * @param append 是否追加内容
 * @return 打开输出流结果
 */
@Throws(FileNotFoundException::class)
fun File.openFileOutput(append: Boolean = false): StreamTarget<String> {
    // FileOutputStream creates a missing file, but throws FileNotFoundException for directories or
    // unopenable paths.
    return StreamTarget(this.absolutePath, FileOutputStream(this, append))
}
