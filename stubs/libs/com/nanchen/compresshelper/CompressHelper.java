// Stand-in for CompressHelper (com.nanchen.compresshelper, not served): scales a picture down to fit
// the maximum size and writes it in the given format.
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CompressHelper {
    private final Builder builder;

    private CompressHelper(Builder builder) {
        this.builder = builder;
    }

    /** The written file, or null if the picture can't be read or written. */
    public File compressToFile(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null;
        float scale = Math.min(1f, Math.min(builder.maxWidth / bounds.outWidth, builder.maxHeight / bounds.outHeight));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (options.inSampleSize * 2 <= 1 / scale) options.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) return null;
        int width = Math.max(1, Math.round(bounds.outWidth * scale));
        int height = Math.max(1, Math.round(bounds.outHeight * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        String name = builder.fileName != null ? builder.fileName : file.getName();
        String extension = builder.format == Bitmap.CompressFormat.PNG ? ".png"
                : builder.format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
        File dir = new File(builder.destinationDir != null ? builder.destinationDir : builder.context.getCacheDir().getPath());
        dir.mkdirs();
        File out = new File(dir, name + extension);
        try (OutputStream stream = new FileOutputStream(out)) {
            scaled.compress(builder.format, builder.quality, stream);
        } catch (IOException e) {
            return null;
        }
        return out;
    }

    public static class Builder {
        private final Context context;
        private float maxWidth = 720;
        private float maxHeight = 960;
        private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        /**
         * Quality is fixed at 80 in this stub, unlike CompressHelper, whose Builder also offers
         * setQuality to change it.
         */
        private final int quality = 80;
        private String fileName;
        private String destinationDir;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMaxWidth(float width) {
            maxWidth = width;
            return this;
        }

        public Builder setMaxHeight(float height) {
            maxHeight = height;
            return this;
        }

        /** Without extension. */
        public Builder setFileName(String name) {
            fileName = name;
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            format = compressFormat;
            return this;
        }

        public Builder setDestinationDirectoryPath(String dir) {
            destinationDir = dir;
            return this;
        }

        public CompressHelper build() {
            return new CompressHelper(this);
        }
    }
}
