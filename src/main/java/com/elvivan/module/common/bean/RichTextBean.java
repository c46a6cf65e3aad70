/*
 * content holds HTML markup and is null when the reply has none.
 */
package com.elvivan.module.common.bean;

/**
 * An agreement text as the server sends it: HTML.
 */
public class RichTextBean {
    public String content;
}
