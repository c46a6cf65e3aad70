/*
 * Plain data holder for a status code, progress value and image.
 */
package com.elvivan.module.common.bean;

public class ArtProgressBean {
    public int status;
    public int progress;
    public String image;
}
