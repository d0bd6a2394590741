/*
 * Reward record with a timestamp and a type; equals and hashCode both use exactly these two
 * fields, so they stay consistent.
 */
package app.ads.adfree

import com.cytadex.app.ads.reward.RewardRecord
import hashing.HashUtils

class AdFreeReward(timestamp: Long, val type: String) : RewardRecord(timestamp) {
    /**
     * True only when the type is exactly "ad_free".
     */
    val isAdFree = type == "ad_free"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdFreeReward) return false
        return timestamp == other.timestamp && type == other.type
    }

    override fun hashCode(): Int {
        return HashUtils.combine(HashUtils.hashLong(timestamp), HashUtils.hashObject(type))
    }
}
