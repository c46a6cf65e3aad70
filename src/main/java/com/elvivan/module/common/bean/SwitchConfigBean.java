/*
 * Server configuration read into public fields: most ints are switches, and membercover and
 * membervideo are the only strings. Fields the reply omits keep Java's defaults, so a missing
 * switch reads as 0, which is off, a missing count or time as 0, and a missing string as null.
 * Callers must therefore treat 0 as the answer whenever a setting is absent.
 */
package com.elvivan.module.common.bean;

/**
 * The server's feature and ad switches (1 = on) with their counts, times and positions.
 */
public class SwitchConfigBean {
    public int advert;
    public int face;
    public int picture_security;
    public int comparison;
    public int watermark;
    public int wallpaperkeepalive;
    public int retry_count;
    public int incentivevideo;
    public int adv_position;
    public int loginswitch;
    public int text_rotation_time;
    public int login_method;
    public int index;
    public int waterfallflow;
    public int openscreen;
    public int hotstart;
    public int duration;
    public int is_recordingscreen;
    public int recording_screen;
    public int previewpage;
    public int display_frequency;
    public int facepopup;
    public int listpage_insertscreen;
    public int listpage_display_frequency;
    public int face_skip_time;
    public int recalluser_watchadv_savevideo;
    public int shareuser_watchadv_savevideo;
    public int event_track_switch;
    public int iaa;
    public int newuser_facefree_count;
    public String membercover;
    public String membervideo;
}
