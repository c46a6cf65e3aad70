/*
 * Serializable holder of an id, two names, an image and a selection flag; getImageUrl returns
 * image unchanged.
 */
package com.elvivan.module.common.bean;

import java.io.Serializable;

public class StyleBean implements Serializable {
    public long id;
    public String name;
    public String en_name;
    public String image;
    public boolean isSelected;

    public String getImageUrl() {
        return image;
    }
}
