package com.elvivan.module.common.bean

import java.io.Serializable

/**
 * The parameters of a push or shortcut link.
 */
class SchemeInfoBean(
    val channel: String?,
    val type: String?,
    val pushValue: String?,
    val pushExtraParam: String?,
    val pushExtraParam1: String?
) : Serializable
