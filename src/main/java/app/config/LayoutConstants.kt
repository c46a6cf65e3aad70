/*
 * Collects integer and float codes for statuses, media and item types, layout ratios, bit flags,
 * result codes, states and paging, as compile-time constants on one object. Each group is made of
 * plain Int, Long or Float values, so the compiler cannot stop a constant from one group being
 * passed where another group's is expected. Several groups reuse the same numbers: STATUS_DONE,
 * MEDIA_TYPE_AUDIO and VIEW_MODE_LIST are all 2.
 */
package app.config

object LayoutConstants {
    const val STATUS_PENDING = 1
    const val STATUS_DONE = 2

    /**
     * The values are not contiguous: VIDEO is 8, next to 1–4. The values 12 to 14 are not declared
     * here.
     */
    const val MEDIA_TYPE_IMAGE = 1
    const val MEDIA_TYPE_AUDIO = 2
    const val MEDIA_TYPE_TEXT = 3
    const val MEDIA_TYPE_FILE = 4
    const val MEDIA_TYPE_VIDEO = 8
    const val MEDIA_TYPE_5 = 5
    const val MEDIA_TYPE_6 = 6
    const val MEDIA_TYPE_7 = 7
    const val MEDIA_TYPE_9 = 9
    const val MEDIA_TYPE_10 = 10
    const val MEDIA_TYPE_11 = 11
    const val MEDIA_TYPE_15 = 15
    const val MEDIA_TYPE_16 = 16

    /**
     * These are Long, and Kotlin rejects == between an Int and a Long, so callers holding an Int
     * must convert first.
     */
    const val TASK_ID_LONG_A = 36L
    const val TASK_ID_LONG_B = 37L
    const val TASK_ID_LONG_C = 38L

    const val VIEW_MODE_GRID = 1
    const val VIEW_MODE_LIST = 2
    const val VIEW_MODE_CARD = 3

    const val SORT_MODE_DEFAULT = 0
    const val SORT_MODE_RECENT = 1
    const val SORT_MODE_POPULAR = 2

    /**
     * These are indices 0–4, not ratios, and they are declared in a different order from ASPECT_*.
     * Pair them by name: RATIO_9_16 (1) goes with ASPECT_9_16, which is 9/16 = 0.5625.
     */
    const val RATIO_3_4 = 0
    const val RATIO_9_16 = 1
    const val RATIO_16_9 = 2
    const val RATIO_4_3 = 3
    const val RATIO_1_1 = 4

    // 宽高比数值
    const val ASPECT_16_9 = 1.7777778f
    /**
     * 16/9 and 4/3 are rounded to Float (1.7777778 and 1.3333334), so compare computed ratios with
     * a tolerance rather than ==.
     */
    const val ASPECT_4_3 = 1.3333334f
    const val ASPECT_1_1 = 1.0f
    const val ASPECT_3_4 = 0.75f
    const val ASPECT_9_16 = 0.5625f

    const val FLAG_NONE = 0
    /**
     * The flags run 1, 2, 4, 8, 16, 32 and 64. These sum to 127, so combining flags with or gives,
     * for example, FLAG_VISIBLE or FLAG_SELECTED = 24.
     */
    const val FLAG_BIT_0 = 1
    const val FLAG_BIT_1 = 1 shl 1
    const val FLAG_BIT_2 = 1 shl 2
    const val FLAG_VISIBLE = 1 shl 3
    const val FLAG_SELECTED = 1 shl 4
    const val FLAG_ENABLED  = 1 shl 5
    const val FLAG_CHECKED  = 1 shl 6

    /**
     * These evaluate to 512 and 1024.
     */
    const val MAX_LENGTH_SHORT = 256 * 2
    const val MAX_LENGTH_LONG  = 256 * 4

    // 上面各位标志的合集
    const val COLOR_MASK_ALL = 127

    /**
     * Result codes are negative, -1 to -7, which keeps them apart from the positive STATE_ and
     * STATUS_ values.
     */
    const val RESULT_UNSET = -1
    const val RESULT_CANCELLED = -2
    const val RESULT_FAILED = -3
    const val RESULT_RETRY_AFTER = -4
    const val RESULT_TIMEOUT = -5
    const val RESULT_DENIED = -6
    const val RESULT_OFFLINE = -7

    const val STATE_IDLE = 1
    const val STATE_LOADING = 2
    const val STATE_READY = 3
    const val STATE_RUNNING = 4
    const val STATE_DONE = 5

    const val PAGE_START = 1
    const val PAGE_NEXT = 2
    const val PAGE_PREVIOUS = 3
    const val PAGE_LAST = 4

    const val GRAVITY_START = 1
    const val GRAVITY_END = 2
    const val GRAVITY_CENTER = 3

    const val SCALE_FIT = 1
    const val SCALE_FILL = 2
    const val SCALE_STRETCH = 3
    const val SCALE_CENTER = 4

    const val DIR_UP = 1
    const val DIR_DOWN = 2
    const val DIR_LEFT = 3
    const val DIR_RIGHT = 4

    const val TAB_POS_1 = 1
    const val TAB_POS_2 = 2
    const val TAB_POS_3 = 3
    const val TAB_POS_4 = 4
    const val TAB_POS_5 = 5
    const val TAB_POS_6 = 6
    const val TAB_POS_7 = 7
    const val TAB_POS_8 = 8

    const val SIZE_SMALL = 1
    const val SIZE_MEDIUM = 2
    const val SIZE_LARGE = 3

    const val ITEM_TYPE_IMAGE = 1
    const val ITEM_TYPE_TEXT = 2
    const val ITEM_TYPE_VIDEO = 3
    const val ITEM_TYPE_AUDIO = 4
    const val ITEM_TYPE_FILE = 5
}
