package com.elvivan.module.common.util;

import com.blankj.utilcode.util.EncodeUtils;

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
        // The text passes through EncodeUtils.base64Decode twice with a character reversal in between; these three
        // steps must keep this order. new String uses the platform default charset.
        byte[] encodedBytes = EncodeUtils.base64Decode(encodedText);
        StringBuilder sb = new StringBuilder(new String(encodedBytes));
        sb.reverse();
        return new String(EncodeUtils.base64Decode(sb.toString()));
    }
}
