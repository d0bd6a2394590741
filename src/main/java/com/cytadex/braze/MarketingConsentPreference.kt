/*
 * Stores marketing consent in SharedPreferences as two optional booleans, one key per source, and
 * pushes a single combined value to the Braze user as a custom attribute under the attribute's
 * name. readValue and writeValue convert between the two keys and a BrazeMarketingConsent, and an
 * absent key stands for null. mergeUpdate applies an update for one source against the stored flag
 * of the other source. Whenever both flags are null, the result is no consent object at all.
 */
package com.cytadex.braze

import android.content.SharedPreferences

import com.braze.BrazeUser

import kotlin.Pair

import strings.appendKey

class MarketingConsentPreference : BrazeAttributes.PreferenceAttribute<BrazeMarketingConsentUpdate, BrazeMarketingConsent>("marketing_consent") {
    /**
     * Separate keys let each source be present or absent on its own.
     */
    private val deviceConsentKey = "marketing_consent".appendKey(".device")
    private val accountConsentKey = "marketing_consent".appendKey(".account")

    private fun SharedPreferences.readOptionalBoolean(key: String): Boolean? {
        // contains is checked first because getBoolean cannot tell a stored false from a missing
        // key, so the false default is never returned for an absent key.
        return if (contains(key)) getBoolean(key, false) else null
    }

    override fun readValue(prefs: SharedPreferences): BrazeMarketingConsent? {
        val deviceConsent = prefs.readOptionalBoolean(deviceConsentKey)
        val accountConsent = prefs.readOptionalBoolean(accountConsentKey)
        // When both keys are absent the result is null, not an all-null consent, which matches
        // mergeUpdate.
        return if (deviceConsent != null || accountConsent != null) {
            BrazeMarketingConsent(deviceConsent, accountConsent)
        } else {
            null
        }
    }

    override fun writeValue(editor: SharedPreferences.Editor, marketingConsent: BrazeMarketingConsent) {
        val deviceConsent = marketingConsent.deviceConsent
        val accountConsent = marketingConsent.accountConsent
        // A null flag removes its key instead of writing false, so a later read gives null again.
        if (deviceConsent != null) {
            editor.putBoolean(deviceConsentKey, deviceConsent)
        } else {
            editor.remove(deviceConsentKey)
        }
        if (accountConsent != null) {
            editor.putBoolean(accountConsentKey, accountConsent)
        } else {
            editor.remove(accountConsentKey)
        }
    }

    override fun syncToUser(brazeUser: BrazeUser, marketingConsent: BrazeMarketingConsent): Boolean {
        val deviceConsent = marketingConsent.deviceConsent
        val accountConsent = marketingConsent.accountConsent
        // If only one flag is known, that flag decides; if both are known, consent holds when
        // either source gives it. For example, device false and account true gives true.
        val combinedConsent = when {
            deviceConsent == null && accountConsent == null -> null
            accountConsent == null -> deviceConsent
            deviceConsent == null -> accountConsent
            else -> deviceConsent || accountConsent
        }
        // The Boolean returned by setCustomUserAttribute or unsetCustomUserAttribute goes back to
        // the caller.
        return if (combinedConsent != null) {
            brazeUser.setCustomUserAttribute(name, combinedConsent)
        } else {
            brazeUser.unsetCustomUserAttribute(name)
        }
    }

    override fun clearValues(editor: SharedPreferences.Editor) {
        editor.remove(deviceConsentKey)
        editor.remove(accountConsentKey)
    }

    /**
     * Only the updated source comes from update; the other source is read from prefs, so prefs
     * must already hold its current flag.
     */
    override fun mergeUpdate(
        prefs: SharedPreferences,
        update: BrazeMarketingConsentUpdate?,
    ): BrazeMarketingConsent? {
        fun SharedPreferences.readNvalue(): BrazeMarketingConsent? {
            val (deviceConsent, accountConsent) = when (update) {
                // A null update makes the whole merge return null instead of a consent built from
                // stored values.
                null -> return null
                is BrazeMarketingConsentUpdate.DeviceConsentUpdate -> {
                    Pair(update.marketingConsent, readOptionalBoolean(accountConsentKey))
                }
                is BrazeMarketingConsentUpdate.AccountConsentUpdate -> {
                    Pair(readOptionalBoolean(deviceConsentKey), update.marketingConsent)
                }
            }
            return if (deviceConsent != null || accountConsent != null) {
                BrazeMarketingConsent(deviceConsent, accountConsent)
            } else {
                null
            }
        }

        return prefs.readNvalue()
    }
}
