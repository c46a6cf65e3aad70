/*
 * Registers files and bitmaps with the Android media store and looks them up again, all through
 * the context's ContentResolver. A save inserts a row with name, MIME type and timestamps. On Q
 * and above, it then writes the bytes through that row's output stream while IS_PENDING is 1, and
 * publishes the row with an update that sets IS_PENDING to 0. Below Q, insertImageFile and
 * insertVideoFile point the DATA column at the existing file instead of copying it. The Downloads
 * helpers match on the immediate folder name, and copyFileToDownloads calls findDownloadUri first
 * so an existing name is reused. extractMimeType and extractVideoDuration fill the MIME and
 * duration columns from the file's own metadata, falling back to fixed strings.
 */
package com.elvivan.module.common.util

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import com.blankj.utilcode.util.FileUtils
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream

/**
 * Holds no state. Failures mostly surface as false, null or a shorter list with the stack trace
 * printed, not as thrown exceptions.
 */
object MediaStoreUtils {
    /**
     * 根据 Uri 删除文件
     *
     * @param fileUri      文件 Uri
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.Q)
    fun deleteFileByUri(context: Context, fileUri: Uri) {
        try {
            val contentResolver = context.contentResolver
            // The row count that delete returns is dropped, and any exception is printed and
            // swallowed, so the caller cannot tell whether anything was removed.
            contentResolver?.delete(fileUri, null, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * (专门针对 Download 公共目录)
     * 根据文件夹名 获取下载目录下的文件 Uri 列表
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.Q)
    fun listDownloadUris(context: Context, dirName: String): List<Uri> {
        val uriList: MutableList<Uri> = ArrayList()
        try {
            // 查询 Downloads 下的指定文件夹
            val contentResolver = context.contentResolver
            val collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI

            // BUCKET_DISPLAY_NAME holds only the last folder of a path, so "docs" matches
            // Download/<package name>/docs as well as any other folder named docs under Downloads.
            val selection = MediaStore.Downloads.BUCKET_DISPLAY_NAME + "=?"
            val selectionArgs = arrayOf(dirName)

            // A null projection fetches every column, though only _ID is read; a null sort order
            // leaves the row order to the provider.
            val cursor = contentResolver?.query(collection, null, selection, selectionArgs, null)

            // Cache column indices.
            cursor?.use {
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Downloads._ID)
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)

                    // 拼接参数为Uri
                    val contentUri = collection.buildUpon()
                        .appendPath(id.toString())
                        .build()
                    uriList.add(contentUri)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A null cursor gives an empty list, and if reading throws midway, the URIs gathered so
        // far are still returned.
        return uriList
    }

    //文件拷贝保存到 Downloads 公共目录下的指定文件夹，已存在同名文件则直接返回其 Uri
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.Q)
    fun copyFileToDownloads(context: Context, filePath: String, targetDirName: String): Uri? {
        var uri: Uri? = null
        try {
            val tempFile = File(filePath)

            // 向 Downloads 下指定目录拷贝文件
            // 先判断是否已经存在
            val existUri = tempFile.name.let { findDownloadUri(context, it, targetDirName) }
            if (existUri != null) {
                return existUri
            }

            // TITLE and DISPLAY_NAME both take the source file's name, which is exactly what
            // findDownloadUri compares against on the next call.
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.TITLE, tempFile.name)
                put(MediaStore.MediaColumns.DISPLAY_NAME, tempFile.name)
                put(
                    MediaStore.MediaColumns.MIME_TYPE,
                    extractMimeType(filePath)
                )
                // For example, targetDirName "docs" gives RELATIVE_PATH "Download/<package
                // name>/docs", whose last folder "docs" is what findDownloadUri and
                // listDownloadUris match on.
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_DOWNLOADS + File.separator + context.packageName + File.separator + targetDirName
                )
            }
            val resolver = context.contentResolver
            uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
            if (uri != null) {
                // openOutputStream may return null; then nothing is copied and control falls
                // through to the cleanup that deletes the new row.
                val os = resolver.openOutputStream(uri)
                if (os != null) {
                    // 这里使用 Kotlin 提供的 IO 扩展函数拷贝，两个流在出错时也关闭
                    tempFile.inputStream().use { fis -> os.use { fis.copyTo(it) } }
                    return uri
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
         // Null when the insert or the output stream fails, or when anything throws; a row inserted
         // by then is removed, so no empty or partial file is found by name later.
         uri?.let { context.contentResolver.delete(it, null, null) }
         return null
    }

    /**
     * 保存 Bitmap 到相册
     *
     * @param context      上下文
     * @param bitmap       图片 Bitmap
     * @param imageName    文件名
     */
    @JvmStatic
    fun saveBitmapToGallery(
        context: Context,
        bitmap: Bitmap?,
        imageName: String,
    ): Boolean {
        // A recycled bitmap cannot be compressed, so it is rejected before any row is inserted and
        // nothing needs deleting.
        if (bitmap == null || bitmap.isRecycled) {
            return false
        }
        // 添加时间、修改时间和拍摄时间同时设置为系统当前时间戳
        val nowTime = System.currentTimeMillis()

        val values = ContentValues().apply {
            // 1. 源文件标题
            put(MediaStore.MediaColumns.TITLE, imageName)
            // 2. 该媒体项的显示名称
            put(MediaStore.MediaColumns.DISPLAY_NAME, imageName)
            // 3. 修改时间
            put(MediaStore.MediaColumns.DATE_MODIFIED, nowTime)
            // 4. 添加时间
            put(MediaStore.MediaColumns.DATE_ADDED, nowTime)
            // 5. 拍摄时间
            put(MediaStore.Images.ImageColumns.DATE_TAKEN, nowTime)
            // 6. 该媒体文件的 MIME 类型
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH and IS_PENDING exist only from Q on; below Q the media store picks the
            // file for the new row. While IS_PENDING is 1, only this app sees the row, so a
            // half-written image never shows up in other apps.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // 7. 文件存放路径，格式应为 <Environment.DIRECTORY_PICTURES>/<subdirectory>
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + File.separator + context.packageName
                )
                // 8. IS_PENDING 为1时只有创建者可见，写入完成后置为0其他应用才可见
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
        }

        val resolver = context.contentResolver
        // 在public external 下生成一条媒体条目，生成普通图片
        val uri: Uri? = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        // A failed insert leaves no row behind, so false is returned without any cleanup.
        if (uri == null) {
            return false
        }

        var outputStream: OutputStream? = null
        return try {
            // Q以上的版本，通过pending状态位处理了；低于10的版本同样把bitmap写入这一条目
            outputStream = resolver.openOutputStream(uri)
            // 注意这一步必须要执行，将bitmap存入；压缩失败时按失败处理，删除条目
            check(bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream!!))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
            }
            // The update resends every column in values. On Q and above, the only changed one is
            // IS_PENDING, which makes the image visible to other apps; below Q it rewrites the
            // same values.
            resolver.update(uri, values, null, null)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            resolver.delete(uri, null, null)
            false
        } finally {
            // 关闭资源
            values.clear()
            // Flushing and closing happen after the update, or after the delete on failure, on
            // every path where a stream was opened.
            outputStream?.let {
                it.flush()
                it.close()
            }
        }
    }

    /**
     * 将图片文件插入保存到媒体库
     */
    @JvmStatic
    fun insertImageFile(context: Context, filePath: String?): Boolean {
        if (!FileUtils.isFileExists(filePath)) return false
        val tempFile = File(filePath!!)
        val values = ContentValues()
        val nowTime = System.currentTimeMillis()
        values.put(MediaStore.MediaColumns.TITLE, tempFile.name)
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, tempFile.name)
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, nowTime)
        values.put(MediaStore.MediaColumns.DATE_ADDED, nowTime)
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, nowTime);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        // Below Q, the row's DATA column names the source file itself, so the image is registered
        // in place without being copied. From Q on, a new file under Pictures/<package name>
        // receives a copy.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.DATA, tempFile.absolutePath)
        } else {
            values.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + File.separator + context.packageName
            )
            values.put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        val resolver = context.contentResolver
        val uri: Uri? = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        if (uri == null) {
            return false
        }
        // 如果版本低于10，直接生成这张图片就完事了
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Nothing else is needed below Q, because the inserted row already references the
            // existing file.
            return true
        }

        var fis: FileInputStream? = null
        var outputStream: OutputStream? = null
        return try {
            // Q以上的版本，通过pending状态位处理了
            outputStream = resolver.openOutputStream(uri)
            if (outputStream != null) {
                fis = tempFile.inputStream()
                // 复制文件流
                val buf = ByteArray(1024)
                var bytesRead: Int
                // For example, a 2500-byte file is read as 1024, 1024 and 452 bytes, then read
                // returns -1 and the loop ends. Each write uses bytesRead, so the short last chunk
                // is written at its true length.
                while (fis.read(buf).also { bytesRead = it } != -1) {
                    outputStream.write(buf, 0, bytesRead)
                }
            }
            // The row stays hidden until this update runs. If openOutputStream returned null,
            // nothing was copied and the row is deleted below instead.
            check(outputStream != null)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
            }
            // Besides clearing IS_PENDING, this resends the name, date and MIME columns unchanged.
            resolver.update(uri, values, null, null)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // Deletes the pending row when there is no output stream or copying or publishing
            // throws.
            resolver.delete(uri, null, null)
            false
        } finally {
            // 关闭资源
            values.clear()
            outputStream?.close()
            fis?.close()
        }
    }

    /**
     * 将视频文件插入保存到媒体库
     */
    @JvmStatic
    fun insertVideoFile(context: Context, filePath: String?): Boolean {
        // Follows the same flow as insertImageFile, but targets the video collection and
        // DCIM/<package name>, and adds a duration and a MIME type read from the file.
        if (!FileUtils.isFileExists(filePath)) return false
        val tempFile = File(filePath!!)
        val values = ContentValues()
        val nowTime = System.currentTimeMillis()
        values.put(MediaStore.MediaColumns.TITLE, tempFile.name)
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, tempFile.name)
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, nowTime)
        values.put(MediaStore.MediaColumns.DATE_ADDED, nowTime)
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, nowTime);
        // The duration is the retriever's millisecond string, for example "12345" for a
        // 12.345-second clip, or "0" when it cannot be read.
        values.put(MediaStore.Video.VideoColumns.DURATION, extractVideoDuration(tempFile.absolutePath))
        values.put(MediaStore.MediaColumns.MIME_TYPE, extractMimeType(tempFile.absolutePath))

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.DATA, tempFile.absolutePath)
        } else {
            values.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM + File.separator + context.packageName
            )
            values.put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        val resolver = context.contentResolver
        val uri: Uri? = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        if (uri == null) {
            return false
        }
        // 如果版本低于10，直接生成这个视频就完事了
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return true
        }

        var fis: FileInputStream? = null
        var outputStream: OutputStream? = null
        return try {
            // Q以上的版本，通过pending状态位处理了
            outputStream = resolver.openOutputStream(uri)
            if (outputStream != null) {
                fis = tempFile.inputStream()
                // 复制文件流
                val buf = ByteArray(1024)
                var bytesRead: Int
                while (fis.read(buf).also { bytesRead = it } != -1) {
                    outputStream.write(buf, 0, bytesRead)
                }
            }
            // A null stream from openOutputStream fails this check, so the pending row is deleted
            // in the catch instead of being published empty.
            check(outputStream != null)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
            }
            resolver.update(uri, values, null, null)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            resolver.delete(uri, null, null)
            false
        } finally {
            // 关闭资源
            values.clear()
            outputStream?.close()
            fis?.close()
        }
    }

    /**
     * (专门针对 Download 公共目录)
     * 根据文件名和文件夹名 判断用户下载目录下是否有此文件，有则返回其 Uri
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun findDownloadUri(context: Context, fileName: String, targetDirName: String): Uri? {
        // 查询数据库
        val cursor = context.contentResolver.query(
            MediaStore.Downloads.EXTERNAL_CONTENT_URI, null,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME + "=?", arrayOf(targetDirName),
            null
        )
        // The query runs outside the try below, so an exception from it propagates to the caller;
        // only errors while reading the cursor are caught.
        var uri: Uri? = null
        cursor?.use {
            try {
                // 遍历所有的结果
                while (it.moveToNext()) {
                    // Column indexes are looked up on every row. A missing column throws, is
                    // caught below, and leaves uri at whatever it held, normally null.
                    val id = it.getLong(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID))
                    val name = it.getString(
                        it.getColumnIndexOrThrow(
                            MediaStore.MediaColumns.DISPLAY_NAME
                        )
                    )
                    // The match on display name is exact and case-sensitive; the first matching
                    // row wins and any later duplicates are ignored.
                    if (name == fileName) {
                        uri = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, id)
                        break
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return uri
    }

    /**
     * 从视频文件中提取时长
     *
     */
    fun extractVideoDuration(filePath: String?): String {
        val retriever = MediaMetadataRetriever()
        if (filePath == null) return "0"
        val duration: String
        try {
            // setDataSource throws when the file cannot be opened as media; the catch then returns
            // "0", and finally still releases the retriever.
            retriever.setDataSource(filePath)
            // extractMetadata returns null when the container has no duration, which is mapped to
            // "0", so the video row always gets a numeric string.
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?: "0"
        } catch (e: Exception) {
            // 处理异常
            e.printStackTrace()
            return "0"
        } finally {
            retriever.release()
        }
        return duration
    }


    /**
     * 从媒体文件中提取类型
     */
    fun extractMimeType(filePath: String?): String {
        val retriever = MediaMetadataRetriever()
        if (filePath == null) return "*/*"
        val mimeType: String
        try {
            retriever.setDataSource(filePath)
            mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
                ?: "*/*"
        } catch (e: Exception) {
            // 处理异常
            e.printStackTrace()
            return "*/*"
        } finally {
            retriever.release()
        }
        return mimeType
    }
}
