/*
 * Fields keep their defaults until parsed, so a reply without isNewVersion reads as not the
 * latest, with null details.
 */
package com.elvivan.module.common.bean

/**
 * The version check's answer: [isNewVersion] is true when the installed version is already the
 * latest; otherwise [version_name] can be downloaded from [download_url].
 */
class AppVersionBean {
    var isNewVersion: Boolean = false
    var version_name: String? = null
    var content: String? = null
    var download_url: String? = null
}
