/*
 * Base type holding the time a reward was recorded.
 */
package com.cytadex.app.ads.reward

abstract class RewardRecord(val timestamp: Long) {
}
