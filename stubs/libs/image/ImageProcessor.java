// Stand-in for the same image-processing library under its other stripped name (`image`): with(ctx) is
// BitmapProcessor.get(ctx).
package image;

import android.content.Context;

import imaging.BitmapProcessor;

public final class ImageProcessor {
    private ImageProcessor() {
    }

    public static BitmapProcessor with(Context context) {
        return BitmapProcessor.get(context);
    }
}
