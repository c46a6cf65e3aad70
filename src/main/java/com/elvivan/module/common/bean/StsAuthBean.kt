/*
 * To check whether the credentials still hold, compare expiration with the current time in epoch
 * seconds, not milliseconds. It stays 0 when the reply gives no time.
 */
package com.elvivan.module.common.bean

/**
 * Temporary upload credentials for the object storage; [expiration] is in seconds since the epoch.
 */
class StsAuthBean {
    var accessKeyId: String? = null
    var accessKeySecret: String? = null
    var securityToken: String? = null
    var expiration: Long = 0
    var endpoint: String? = null
    var bucket: String? = null
    var cdnHost: String? = null
}
