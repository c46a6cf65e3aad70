/*
 * Turns a list of file paths into content URIs and opens a chooser that sends them all together as
 * images.
 */
package com.elvivan.module.common.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

/**
 * Shares local pictures through the system share sheet; the files are handed out by the app's FileProvider.
 */
public class ShareUtils {

    public static void shareImages(Activity activity, ArrayList<String> paths) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            // The authority is the package name plus .fileprovider and must match the app's
            // provider. A path outside the provider's configured folders makes getUriForFile
            // throw.
            uris.add(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path)));
        }
        // The read grant lets the receiving app open these content URIs.
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE)
                .setType("image/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
