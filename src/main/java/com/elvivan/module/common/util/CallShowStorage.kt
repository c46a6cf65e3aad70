/*
 * Builds and prepares the app's storage paths: fixed internal folders under the app files
 * directory, per-user folders keyed by AppPreferences.userId, and external download folders
 * recomputed on each access. Getters route through ensureDir, which creates the folder on demand,
 * can add a .nomedia marker, and returns the path with a trailing separator so callers append file
 * names directly. The other helpers copy assets, raw resources and face images into these folders,
 * take names and extensions from URLs, and clear the temp folders.
 */
package com.elvivan.module.common.util

import android.content.Context
import androidx.annotation.RawRes
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ResourceUtils
import java.io.File
import java.io.IOException

object CallShowStorage {
    @JvmStatic
    fun cacheFaceFile(faceFile: File): File {
        val targetFile = File(getFaceDir() + File.separator + faceFile.name)
        if (FileUtils.isFileExists(faceFile)) {
            FileUtils.copy(faceFile, targetFile)
        }
        return targetFile
    }

    @JvmStatic
    fun copyAssetFile(assetsFilePath: String, fileName: String): String {
        // Copies only when the target is absent, so an asset that changes in a new build keeps its
        // old cached copy until the cache is cleared.
        val targetFilePath: String = PathUtils.getInternalAppCachePath() + File.separator + fileName
        if (!FileUtils.isFileExists(targetFilePath)) {
            ResourceUtils.copyFileFromAssets(assetsFilePath,targetFilePath)
        }
        return targetFilePath
    }

    const val CALL_SHOW_DIR: String = "CallShow"

    /**
     * Internal paths are computed once, when the object is first used, unlike the external paths
     * below.
     */
    private  val INTERNAL_VIDEO_TEMPLATE_DIR: String =
        PathUtils.getInternalAppFilesPath() + File.separator + "VideoTemplate"
    private  val INTERNAL_PICTURE_ROOT_DIR: String =
        PathUtils.getInternalAppFilesPath() + File.separator + "Picture"
    private  val INTERNAL_PICTURE_TEMP_DIR: String =
        INTERNAL_PICTURE_ROOT_DIR + File.separator + "PictureTemp"
    private  val INTERNAL_USER_FACE_PICTURE_DIR: String =
        INTERNAL_PICTURE_ROOT_DIR + File.separator + "Face"
    private  val INTERNAL_SHORT_CUT_ICON_DIR: String =
        INTERNAL_PICTURE_ROOT_DIR + File.separator + "ShortCut"
    private  val INTERNAL_VIDEO_ROOT_DIR: String =
        PathUtils.getInternalAppFilesPath() + File.separator + "Video"
    private  val INTERNAL_VIDEO_TEMP_DIR: String =
        INTERNAL_VIDEO_ROOT_DIR + File.separator + "VideoTemp"


    /**
     * 外部媒体根目录: read on each use, as the external storage may be mounted only after the first
     * (PathUtils gives "" while it is not).
     */
    private  val EXTERNAL_DOWNLOAD_ROOT_DIR: String get() =
        PathUtils.getExternalAppFilesPath() + File.separator + "Download"
    private  val EXTERNAL_VIDEO_DIR: String get() =
        EXTERNAL_DOWNLOAD_ROOT_DIR + File.separator + "Video"
    private  val EXTERNAL_PICTURE_DIR: String get() =
        EXTERNAL_DOWNLOAD_ROOT_DIR + File.separator + "Picture"
    private  val APK_FILE_ROOT_DIR: String get() =
        EXTERNAL_DOWNLOAD_ROOT_DIR + File.separator + "Apk"

    private  val EXTERNAL_USER_CALL_SHOW_DIR: String get() =
        EXTERNAL_VIDEO_DIR + File.separator + CALL_SHOW_DIR

    private  val EXTERNAL_USER_WALL_PAGER_DIR: String get() =
        EXTERNAL_VIDEO_DIR + File.separator + "WallPager"

    private  fun getCallShowUserDir(): String {
        // Each userId gets its own folder, and every call runs ensureDir again.
        val userPath = EXTERNAL_USER_CALL_SHOW_DIR + File.separator + AppPreferences.userId
        return ensureDir(userPath, isNomedia = true)
    }

    private fun getWallPagerUserDir(): String {
        val userPath = EXTERNAL_USER_WALL_PAGER_DIR + File.separator + AppPreferences.userId
        return ensureDir(userPath, isNomedia = true)
    }

    @JvmStatic
    fun clearPictureTemp() {
        // Removes only the folder's contents; the temp getters recreate the folder itself when it
        // is needed.
        FileUtils.deleteAllInDir(INTERNAL_PICTURE_TEMP_DIR)
    }

    @JvmStatic
    fun clearVideoTemp() {
        FileUtils.deleteAllInDir(INTERNAL_VIDEO_TEMP_DIR)
    }

    @JvmStatic
    fun getApkDir(): String = ensureDir(APK_FILE_ROOT_DIR, isNomedia = true)
    @JvmStatic
    fun getPictureDir(): String = ensureDir(EXTERNAL_PICTURE_DIR, isNomedia = true)
    @JvmStatic
    fun getVideoDir(): String = ensureDir(EXTERNAL_VIDEO_DIR, isNomedia = true)

    @JvmStatic
    fun listFaceFiles(): List<File> = FileUtils.listFilesInDirWithFilter(getFaceDir()) { isImageFile(it) }

    private fun isImageFile(file: File): Boolean =
        file.name.let {
            it.endsWith(".webp", ignoreCase = true) ||
                    it.endsWith(".jpg", ignoreCase = true) ||
                    it.endsWith(".png", ignoreCase = true) ||
                    it.endsWith("jpeg", ignoreCase = true)
        }

    @JvmStatic
    fun getFileExtension(url: String): String? {
        val fileName = getFileNameFromUrl(url) ?: return null
        return if (fileName.lastIndexOf(".") == -1) {
            null
        } else {
            fileName.substring(fileName.lastIndexOf("."))
        }
    }

    @JvmStatic
    fun getFileNameFromUrl(url: String): String? {
        if (url.isEmpty()) return null
        // With no slash, lastIndexOf returns -1, so the whole string is returned as the name.
        return url.substring(url.lastIndexOf("/") + 1)
    }

    @JvmStatic
    fun ensureDir(dirPath: String, isNomedia: Boolean): String {
        if (FileUtils.isFileExists(dirPath) && !FileUtils.isDir(dirPath)) {
            FileUtils.delete(dirPath)
        }
        FileUtils.createOrExistsDir(dirPath)
        if (isNomedia) {
            FileUtils.createOrExistsFile(dirPath + File.separator + ".nomedia")
        }
        return dirPath + File.separator
    }

    @JvmStatic
    val shortCutDir: String
        get() = ensureDir(INTERNAL_SHORT_CUT_ICON_DIR, isNomedia = false)

    @JvmStatic
    fun getPictureTempDir(): String {
        return ensureDir(INTERNAL_PICTURE_TEMP_DIR, isNomedia = false)
    }

    @JvmStatic
    fun getVideoTempDir(): String {
        return ensureDir(INTERNAL_VIDEO_TEMP_DIR, isNomedia = false)
    }

    @JvmStatic
    fun getVideoTemplateFile(videoTemplateFilename: String): String {
        // The template name is joined to the separator-ended folder path, and a directory is then
        // created at that path, replacing any plain file there.
        val tempFilePath =
            ensureDir(INTERNAL_VIDEO_TEMPLATE_DIR, isNomedia = false) + videoTemplateFilename
        if (FileUtils.isFileExists(tempFilePath)
            && !FileUtils.isDir(tempFilePath)
        ) {
            FileUtils.delete(tempFilePath)
        }
        FileUtils.createOrExistsDir(tempFilePath)
        return tempFilePath
    }

    @JvmStatic
    fun getVideoTemplateDir(): String {
        return ensureDir(INTERNAL_VIDEO_TEMPLATE_DIR, isNomedia = false)
    }

    @JvmStatic
    fun getFaceDir(): String {
        // Face images are stored per userId, so listFaceFiles and cacheFaceFile see only the
        // current user's files.
        return ensureDir(
            INTERNAL_USER_FACE_PICTURE_DIR + File.separator + AppPreferences.userId,
            isNomedia = false
        )
    }

    @JvmStatic
    fun copyRawResourceToFile(@RawRes rawRes: Int, fileName: String): String {
        val targetFilePath: String = PathUtils.getInternalAppCachePath() + File.separator + fileName
        // Copies on every call, unlike copyAssetFile, which skips a target that already exists.
        ResourceUtils.copyFileFromRaw(rawRes, targetFilePath)
        return targetFilePath
    }

    @JvmStatic
    fun getAudioFilePath(timeStamp: Long): String {
        // Example: timeStamp 1000 gives <call-show user dir>/audio_1000.aac, and the same
        // timeStamp always maps to the same path.
        return getCallShowUserDir() + "audio_" + timeStamp + ".aac"
    }

    @JvmStatic
    fun getVideoFilePath(timeStamp: Long): String {
        return getCallShowUserDir() + "video_" + timeStamp + ".mp4"
    }

    @JvmStatic
    fun getWallPagerVideoPath(timeStamp: Long): String {
        return getWallPagerUserDir() + "video_" + timeStamp + ".mp4"
    }

    @JvmStatic
    fun readAssetBytes(context: Context, fileName: String?): ByteArray? {
        var bytes: ByteArray? = null
        // An IOException, such as one from a missing asset, is printed and turned into null.
        try {
            val `in` = context.assets.open(fileName!!)
            bytes = `in`.use { it.readBytes() }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return bytes
    }

    @JvmStatic
    fun deleteFaceFile(faceFile: File) {
        FileUtils.delete(faceFile)
    }
}
