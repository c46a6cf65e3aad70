/*
 * Memberless marker interface bounding the info type that LoginHandler implementations accept.
 */
package app.sdk

interface LoginInfo
