// Stand-in for the image-processing library the carousels call under the stripped package name
// `imaging` (not served): process() gives a copy of the picture that fades out towards its bottom edge.
package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

public class BitmapProcessor {
    private static final BitmapProcessor INSTANCE = new BitmapProcessor();

    public static BitmapProcessor get(Context context) {
        return INSTANCE;
    }

    public Bitmap process(Bitmap source) {
        Bitmap out = source.copy(Bitmap.Config.ARGB_8888, true);
        int height = out.getHeight();
        Paint paint = new Paint();
        paint.setShader(new LinearGradient(0, height * 2 / 3f, 0, height, 0xFF000000, 0x00000000, Shader.TileMode.CLAMP));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        new Canvas(out).drawRect(0, height * 2 / 3f, out.getWidth(), height, paint);
        return out;
    }
}
