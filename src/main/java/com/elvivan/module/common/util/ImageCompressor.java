/*
 * Shrinks an image file through CompressHelper and returns the path of the compressed copy, or an
 * empty string on failure. compressImage does the work, and compressToDir fixes the size bounds at
 * 1280 by 1280. compressToWebp and compressWithFormat also fix the directory to
 * CallShowStorage.getPictureTempDir(), differing only in whether the format is WEBP or chosen by
 * the caller.
 */
package com.elvivan.module.common.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.FileUtils;
import com.luck.picture.lib.utils.DateUtils;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;

public class ImageCompressor {
    
    /**
     * 通用图片压缩方法（内部使用CompressHelper）
     * @param context 上下文环境
     * @param sourcePath 原始文件路径
     * @param maxWidth 最大宽度
     * @param maxHeight 最大高度
     * @param targetDir 存储目录
     * @param format 压缩格式（JPEG/PNG/WEBP）
     * @return 压缩后文件绝对路径，失败返回空字符串
     */
    public static String compressImage(
        Context context,
        String sourcePath,
        float maxWidth,
        float maxHeight,
        String targetDir,
        Bitmap.CompressFormat format
    ) {
        // A missing source returns the empty string before any compressor is built, so callers
        // must test for empty rather than null.
        if(!FileUtils.isFileExists(sourcePath)){
            return "";
        }
        // 配置压缩参数（支持链式调用）
        CompressHelper.Builder compressor = new CompressHelper.Builder(context)
            .setMaxWidth(maxWidth)                                   // 最大宽度
            .setMaxHeight(maxHeight)                                 // 最大高度
            .setFileName(DateUtils.getCreateFileName("IMG_CMP_"))    // 输出文件名
            .setCompressFormat(format)                               // 压缩格式
            .setDestinationDirectoryPath(targetDir);                 // 存储目录
            
        // 执行压缩并返回路径
        File resultFile = compressor.build().compressToFile(new File(sourcePath));
        // The output is checked again, so a compression that produced no file still yields the
        // empty string instead of a path that does not exist.
        if (FileUtils.isFileExists(resultFile)) {
            return resultFile.getAbsolutePath();
        }
        return "";
    }
    
    /**
     * 快捷压缩方法（压缩为WEBP并存储到临时图片目录）
     * @param sourcePath 原始文件路径
     * @return 压缩后文件绝对路径，失败返回空字符串
     */
    public static String compressToWebp(Context context, String sourcePath) {
        return compressToDir(context, sourcePath, CallShowStorage.getPictureTempDir(),Bitmap.CompressFormat.WEBP);
    }

    public static String compressWithFormat(Context context, String sourcePath, Bitmap.CompressFormat format) {
        return compressToDir(context, sourcePath, CallShowStorage.getPictureTempDir(),format);
    }

    /**
     * Both bounds are fixed at 1280, and targetDir and format pass through unchanged to
     * compressImage.
     */
    public static String compressToDir(Context context, String sourcePath, String targetDir, Bitmap.CompressFormat format) {
        return compressImage(
            context,
            sourcePath,
            1280,
            1280,
            targetDir,
            format
        );
    }
}
