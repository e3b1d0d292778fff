/*
 * Stand-in for Xiaomi's ad SDK (an ad service, not rebuilt here): the reward that a played video
 * grants. The adapters read nothing from it.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
