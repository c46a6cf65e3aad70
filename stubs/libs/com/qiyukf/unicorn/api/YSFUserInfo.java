// Stand-in for the Qiyu customer service SDK, not rebuilt here: who the visitor is, and the fields
// (a JSON array) the service staff see about them.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
