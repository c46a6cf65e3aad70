package image;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Turns a picture into the soft background the home header shows behind the banner: the bitmap is
 * shrunk to an eighth and scaled back up with filtering, which blurs it.
 */
public final class ImageProcessor {
    private static final int SCALE = 8;

    private ImageProcessor() {
    }

    public static ImageProcessor with(Context context) {
        return new ImageProcessor();
    }

    public Bitmap process(Bitmap source) {
        int width = Math.max(1, source.getWidth() / SCALE);
        int height = Math.max(1, source.getHeight() / SCALE);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }
}
