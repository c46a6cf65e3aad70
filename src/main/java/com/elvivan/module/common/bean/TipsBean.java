/*
 * Serializable holder whose style field Gson fills from the JSON key relation_style_id rather than
 * style.
 */
package com.elvivan.module.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TipsBean implements Serializable {
    public long id;
    public String name;
    public String en_name;
    public String tips_relation;
    @SerializedName("relation_style_id")
    public String style;
}
