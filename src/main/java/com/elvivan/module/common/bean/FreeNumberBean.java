/*
 * Plain data holder for free-use counts and loop interval and limit values.
 */
package com.elvivan.module.common.bean;

public class FreeNumberBean {
    public int all_free_num;
    public int use_free_num;
    public int loop_interval;
    public int loop_max;
}
