/*
 * Serializable data holder for one item: a checked flag, a resource id, task and painting ids,
 * size, owner, image and text fields. image_type starts at 2 and isChecked at false unless
 * assigned.
 */
package com.elvivan.module.common.bean;

import java.io.Serializable;

public class HomeRecycleViewBean implements Serializable {

    public HomeRecycleViewBean() {
    }

    public boolean isChecked = false;
    public int resId;
    public String name;

    public long task_id, painting_id;
    public int width, height;

    public int uid;
    public String user_name;
    public String image;
    public int image_type = 2;
    public String style;
    public String tips;
    public String false_tips;
    public String background_img;
    public int is_hot, is_free;
    public long id;

    public String getImageUrl() {
        return image;
    }

    /**
     * Appends a resize query to image, for example width 300 gives image +
     * "?image_process=resize,w_300"; if image is null the result begins with the text "null".
     */
    public String getResizeImageUrlWithWidth(int width) {
        return image + "?image_process=resize,w_" + width;
    }
}
