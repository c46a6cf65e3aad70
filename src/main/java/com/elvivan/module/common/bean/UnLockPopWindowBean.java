/*
 * Both fields are null when the reply omits them; the image is the fallback.
 */
package com.elvivan.module.common.bean;

/** What the unlock popup shows: a video when one is given, else the image. */
public class UnLockPopWindowBean {
    public String video;
    public String image;
}
