/*
 * Checks two small helpers: a SectionEntity takes its item type only from isHeader, and
 * ObjectHelper.requireNonNull returns a non-null argument unchanged but throws
 * NullPointerException for null, using its second argument as the whole message.
 */
package com.chad.library.adapter.base.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.rxjava.rxlife.ObjectHelper;
import org.junit.Test;

public class LibraryCopiesTest {
    /**
     * Minimal SectionEntity whose only state is the header flag, so getItemType can depend on
     * nothing else.
     */
    static class Row implements SectionEntity {
        final boolean header;

        Row(boolean header) {
            this.header = header;
        }

        @Override
        public boolean isHeader() {
            return header;
        }
    }

    @Test
    public void sectionItemTypeFollowsTheHeaderFlag() {
        assertEquals(SectionEntity.HEADER_TYPE, new Row(true).getItemType());
        assertEquals(SectionEntity.NORMAL_TYPE, new Row(false).getItemType());
    }

    @Test
    public void requireNonNullPassesValuesAndNamesNulls() {
        Object value = new Object();
        assertSame(value, ObjectHelper.requireNonNull(value, "value"));
        assertEquals("value is null", assertThrows(NullPointerException.class, () -> ObjectHelper.requireNonNull(null, "value is null")).getMessage());
    }
}
