/*
 * Flags are ints rather than booleans: any value other than 1 means no, and an absent flag reads
 * as 0. createtime is a number, while register_time, start_date and end_date are strings as sent.
 */
package com.elvivan.module.common.bean;

/**
 * The signed-in user as the server reports it (login and member info). The flags are 1 for yes.
 */
public class UserInfoBean {
    public long id;
    public String token;
    public String mobile;
    public String username;
    public String avatar;
    public String register_time;
    public long createtime;
    public String start_date;
    public String end_date;
    public String channel;
    public String tourist_device;
    public int is_tourist;
    public int isMember;
    public int share_member;
    public int recall_member;
    public int is_expired;
    public String is_partner_text;
    public String invite_code;
    public String rebate_money;

    @Override
    public String toString() {
        // Prints only id, mobile and two flags, leaving the token and other fields out.
        return "UserInfoBean{id=" + id + ", mobile=" + mobile + ", is_tourist=" + is_tourist + ", isMember=" + isMember + "}";
    }
}
