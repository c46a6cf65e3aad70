/*
 * Memberless marker interface bounding the info type that AppletHandler implementations launch.
 */
package app.sdk

interface AppletInfo
