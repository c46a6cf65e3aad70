/*
 * Memberless marker interface bounding the info type that PayHandler implementations accept.
 */
package app.sdk

interface PayInfo
