// Stand-in for the GroMore ad SDK, not rebuilt here: the reward an ad video grants (never, here).
package com.bytedance.msdk.api.reward;

/**
 * No members, unlike GroMore's, whose getters give the reward's amount and name.
 */
public interface RewardItem {
}
