package com.elvivan.module.common.util;

import com.blankj.utilcode.util.z_2;

/**
 * 文字反转加密 解码类 工具类
 */
public class ReverseTextDecoder {
    /**
     * 解码文字
     * @param encodedText 加密的字符串
     * @return 解码后的字符串
     */
    public static String decodeText(String encodedText) {
        // The text passes through z_2.a twice with a character reversal in between; these three
        // steps must keep this order. new String uses the platform default charset.
        byte[] encodedBytes = z_2.a(encodedText);
        StringBuilder sb = new StringBuilder(new String(encodedBytes));
        sb.reverse();
        return new String(z_2.a(sb.toString()));
    }
}
