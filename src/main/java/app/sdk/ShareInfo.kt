/*
 * Memberless marker interface bounding the info type that ShareHandler implementations accept.
 */
package app.sdk

interface ShareInfo
