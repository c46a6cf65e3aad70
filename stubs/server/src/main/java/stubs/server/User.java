// Part of the stand-in for the app's backend (stubs/server, README).
package stubs.server;

/** A user as the app reads it (its UserInfoBean); the flags are 1 for yes. */
public final class User {
    public long id;
    public String token;
    public String mobile;
    public String username;
    public String avatar = "";
    public String register_time;
    public long createtime;
    public String channel;
    public String tourist_device;
    public int is_tourist;
    public int isMember;
    public int share_member;
    public int recall_member;
    public String start_date;
    public String end_date;
    public String invite_code;
    public String rebate_money = "0.00";
    public long login_time;
}
