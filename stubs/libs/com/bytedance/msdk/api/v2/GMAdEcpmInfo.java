// Stand-in for the GroMore ad SDK, not rebuilt here: the price of a shown ad (no ad is shown here).
package com.bytedance.msdk.api.v2;

/**
 * No members, unlike GroMore's, whose getters give the shown ad's price.
 */
public class GMAdEcpmInfo {
}
