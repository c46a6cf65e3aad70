/*
 * Two Robolectric tests: one writes a cache file through file and Uri outputs and reads it back
 * after each write, and the other has Gson read JSON through a hand-built nested generic type.
 */
package app.stream;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;
import com.google.gson.Gson;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StreamsTest {
    /**
     * try-with-resources closes the stream, so the bytes are on disk before the file is read back.
     */
    private static void write(StreamTarget<?> target, String text) throws Exception {
        try (OutputStream os = target.getOs()) {
            os.write(text.getBytes());
        }
    }

    @Test
    public void filesAndUrisAreOverwrittenOrAppended() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "out.txt");
        write(OutputStreamsKt.openFileOutput(file, false), "ab");
        // true appends: "ab" then "c" gives "abc".
        write(OutputStreamsKt.openFileOutput(file, true), "c");
        assertEquals("abc", Files.readString(file.toPath()));
        Uri uri = Uri.fromFile(file);
        write(OutputStreamsKt.openOutput(uri, context, true), "d");
        assertEquals("abcd", Files.readString(file.toPath()));
        // false overwrites: the four bytes are replaced by "e".
        write(OutputStreamsKt.openOutput(uri, context, false), "e");
        assertEquals("e", Files.readString(file.toPath()));
    }

    @Test
    public void parameterizedTypeParses() {
        ParameterizedType type = ParameterizedTypeImpl.create(ArrayList.class,
                ParameterizedTypeImpl.canonicalize(Map.class, String.class, Integer.class));
        // The type names Integer, so Gson yields 1 as an Integer rather than the Double a raw Map
        // would hold.
        List<Map<String, Integer>> rows = new Gson().fromJson("[{\"a\":1}]", type);
        assertEquals(Integer.valueOf(1), rows.get(0).get("a"));
    }
}
