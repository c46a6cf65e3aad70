package com.elvivan.gromore;

/**
 * 加入本地资源R文件
 */
public final class R {
    private R() {
    }

    public static final class xml {
        public static final int gdt_file_path = 0x7f120003;
        public static final int pangle_file_paths = 0x7f120008;
        private xml() {}
    }
}
