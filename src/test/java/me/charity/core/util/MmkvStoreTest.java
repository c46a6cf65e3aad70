/*
 * Round-trips an int, a double, a string set and a Parcelable through MmkvStore, then removes a
 * key. encodeValue reports false for a plain Object, which is a kind of value it does not store.
 */
package me.charity.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Point;

import com.tencent.mmkv.MMKV;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MmkvStoreTest {
    @Test
    public void storesEachKindOfValue() {
        // MMKV has to be initialized with a context before the store reads or writes anything.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MmkvStore store = MmkvStore.INSTANCE;
        store.encodeValue("count", 3);
        store.encodeValue("ratio", 1.5);
        store.encodeValue("tags", Collections.singleton("a"));
        store.encodeValue("point", new Point(1, 2));
        assertEquals(3, store.decodeValue("count", 0));
        assertEquals(1.5, store.decodeDouble("ratio", 0), 0);
        assertEquals(Collections.singleton("a"), store.decodeValue("tags", Collections.emptySet()));
        assertEquals(new Point(1, 2), store.decodeParcelable("point", Point.class));
        assertFalse(store.encodeValue("other", new Object()));
        store.removeKey("count");
        assertFalse(store.containsKey("count"));
    }
}
