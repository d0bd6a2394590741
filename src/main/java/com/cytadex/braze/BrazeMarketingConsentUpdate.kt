/*
 * Two update types that each carry one nullable flag for a single source;
 * MarketingConsentPreference.mergeUpdate pairs one of them with the stored flag of the other
 * source.
 */
package com.cytadex.braze

/**
 * An update of a single source of marketing consent: either the device or the account.
 */
sealed interface BrazeMarketingConsentUpdate {
    /**
     * A null marketingConsent clears the device side when it is merged, so the result holds only
     * the stored account flag, or is null if that is absent too.
     */
    class DeviceConsentUpdate(val marketingConsent: Boolean?) : BrazeMarketingConsentUpdate {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is DeviceConsentUpdate) {
                return false
            } else if (marketingConsent != other.marketingConsent) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Null hashes to 0, which is consistent with equals treating two null flags as equal.
            return marketingConsent?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "BrazeDeviceUpdateMarketingConsent(marketingConsent=$marketingConsent)"
        }
    }

    /**
     * Mirrors DeviceConsentUpdate for the account source; a null flag leaves only the stored
     * device flag.
     */
    class AccountConsentUpdate(val marketingConsent: Boolean?) : BrazeMarketingConsentUpdate {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is AccountConsentUpdate) {
                return false
            } else if (marketingConsent != other.marketingConsent) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return marketingConsent?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "BrazeAccountUpdateMarketingConsent(marketingConsent=$marketingConsent)"
        }
    }
}
