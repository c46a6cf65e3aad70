package com.elvivan.module.common.util;

import com.blankj.utilcode.util.FileUtils;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/**
 * Result listener for startGallery(Fragment, ...). It passes on only the first item, and only if
 * its path resolves to an existing file and a callback was given. Any other outcome shows a failure
 * toast.
 */
class FragmentNoCameraCallback implements OnResultCallbackListener<LocalMedia> {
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

    FragmentNoCameraCallback(PictureSelectorUtil.OnResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Cancelling shows no toast and does not call the callback.
     */
    @Override
    public void onCancel() {

    }
}
