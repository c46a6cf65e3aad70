/*
 * Handles the result of a camera capture started through PictureSelector. Only the first returned
 * item is used: its path is turned into a file path when it is a content URI, compressed to WebP,
 * and the compressed path is handed to the activity's presenter for upload. Any missing file or
 * empty result shows the same toast, while a cancel does nothing.
 */
package com.elvivan.module.common.home.activity;

import android.net.Uri;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;
import com.hjq.toast.Toaster;
import com.elvivan.module.common.util.ImageCompressor;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

class CameraResultCallback implements OnResultCallbackListener<LocalMedia> {
    final MakeArtActivity activity;

    CameraResultCallback(MakeArtActivity makeArtActivity) {
        this.activity = makeArtActivity;
    }

    /**
     * A cancelled capture is ignored silently, with no toast and no upload.
     */
    @Override // com.luck.picture.lib.interfaces.OnResultCallbackListener
    public void onCancel() {
    }

    @Override // com.luck.picture.lib.interfaces.OnResultCallbackListener
    public void onResult(ArrayList<LocalMedia> result) {
        if (result != null && result.size() > 0) {
            // Only the first item is read, since the camera returns a single photo; any further
            // items are ignored.
            String avaiPath = result.get(0).getAvailablePath();
            // content:// 地址先转换为文件路径
            if (PictureMimeType.isContent(avaiPath)) {
                avaiPath = UriUtils.uri2File(Uri.parse(avaiPath)).getAbsolutePath();
            }
            // Both the original and the compressed file must exist. An empty result or any
            // failed check ends in the same "添加失败" message.
            if (FileUtils.isFileExists(avaiPath)) {
                String compressPath = ImageCompressor.compressToWebp(this.activity, avaiPath);
                if (FileUtils.isFileExists(compressPath)) {
                    this.activity.mPresenter.uploadReferenceImage(compressPath);

                    return;
                }
            }
        }
        Toaster.show("添加失败");
    }
}
