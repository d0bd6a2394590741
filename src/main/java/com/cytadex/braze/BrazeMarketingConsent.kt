/*
 * Value type for two optional marketing consent flags, one from the device and one from the
 * account, with value equality so that equal pairs compare and hash alike.
 */
package com.cytadex.braze

/**
 * A null flag means that source has no stored answer.
 */
class BrazeMarketingConsent(val deviceConsent: Boolean?, val accountConsent: Boolean?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is BrazeMarketingConsent) {
            return false
        } else if (deviceConsent != other.deviceConsent) {
            return false
        } else if (accountConsent != other.accountConsent) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier scheme, with null counted as 0.
        var result = deviceConsent?.hashCode() ?: 0
        result = 31 * result + (accountConsent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BrazeMarketingConsent(" +
                "deviceMarketingConsent=$deviceConsent, " +
                "accountMarketingConsent=$accountConsent" +
                ")"
    }
}
