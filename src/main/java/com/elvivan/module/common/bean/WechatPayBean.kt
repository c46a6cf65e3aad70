package com.elvivan.module.common.bean

import com.google.gson.annotations.SerializedName

/** The signed fields of a WeChat pay request, as the server sends them. */
class WechatPayBean(
    val sign: String?,
    val timestamp: String?,
    val partnerid: String?,
    @SerializedName("package") val wxPackage: String?,
    val appid: String?,
    val noncestr: String?,
    val prepayid: String?,
)
