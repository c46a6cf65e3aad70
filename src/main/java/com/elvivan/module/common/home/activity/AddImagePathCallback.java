package com.elvivan.module.common.home.activity;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.hjq.toast.Toaster;
import com.elvivan.module.common.util.ImageCompressor;
import com.elvivan.module.common.util.PictureSelectorUtil;

/**
 * Gallery result: the image is compressed to WebP and uploaded only if the compressed file
 * exists. Otherwise the "添加失败" message is shown.
 */
class AddImagePathCallback implements PictureSelectorUtil.OnResultCallback {
    final MakeArtActivity activity;

    AddImagePathCallback(MakeArtActivity makeArtActivity) {
        this.activity = makeArtActivity;
    }

    @Override // com.elvivan.module.common.util.PictureSelectorUtil.OnResultCallback
    public void onResult(@NonNull String avaiPath) {
        String compressPath = ImageCompressor.compressToWebp(this.activity, avaiPath);
        if (FileUtils.isFileExists(compressPath)) {
            this.activity.mPresenter.uploadReferenceImage(compressPath);

            return;
        }
        Toaster.show("添加失败");
    }
}
