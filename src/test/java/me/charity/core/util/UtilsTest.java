/*
 * Checks two utilities. SingletonHolder calls its factory only on the first get and ignores later
 * arguments. CacheSizeUtils adds up the files in the cache directory at any depth and formats the
 * total.
 */
package me.charity.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    @Test
    public void singletonIsCreatedOnceFromTheFirstArgument() {
        List<String> created = new ArrayList<>();
        SingletonHolder<List<String>, String> holder = new SingletonHolder<>(arg -> {
            created.add(arg);
            return created;
        });
        // Both gets return the factory's list, which was built from "first"; the second argument
        // never reaches the factory.
        assertSame(holder.get("first"), holder.get("second"));
        assertEquals(List.of("first"), created);
    }

    @Test
    public void cacheSizeCountsNestedFilesAndFormats() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getCacheDir(), "a/b");
        dir.mkdirs();
        Files.write(new File(dir, "x").toPath(), new byte[1024]);
        Files.write(new File(context.getCacheDir(), "y").toPath(), new byte[512]);
        // The 1024 bytes in a/b/x plus the 512 in y make 1536 bytes, which formats as 1.50K.
        assertEquals("1.50K", CacheSizeUtils.INSTANCE.getCacheSize(context));
        assertEquals("2.00M", CacheSizeUtils.INSTANCE.formatSize(2 * 1024 * 1024));
        // A size under 1024 bytes formats as 0K, with no decimals.
        assertEquals("0K", CacheSizeUtils.INSTANCE.formatSize(1023));
    }
}
