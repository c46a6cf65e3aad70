package com.elvivan.module.common.util;

import com.blankj.utilcode.util.FileUtils;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/**
 * Result listener for startCameraGallery(Fragment, ...). Only the first item is used. An empty
 * result, an unresolvable or missing file, or a null callback all end in the failure toast.
 */
class FragmentCameraCallback implements OnResultCallbackListener<LocalMedia> {
    final PictureSelectorUtil.OnResultCallback callback;

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        if (result != null && result.size() > 0) {
            String path = PictureSelectorUtil.resolveLocalPath(result.get(0));
            if (path != null && FileUtils.isFileExists(path) && callback != null) {
                callback.onResult(path);
                return;
            }
        }
        ToastUtils.show("图片获取失败");
    }

    FragmentCameraCallback(PictureSelectorUtil.OnResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Cancelling is silent, and the callback is not called.
     */
    @Override
    public void onCancel() {

    }
}
