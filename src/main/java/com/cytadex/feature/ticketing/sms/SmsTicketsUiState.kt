/*
 * Holds the do-not-show-again flag and a dialog Uri, with value equality over both fields.
 */
package com.cytadex.feature.ticketing.sms

import android.net.Uri

class SmsTicketsUiState(
    @JvmField val doNotShowDialogAgain: Boolean,
    @JvmField val dialogUri: Uri,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SmsTicketsUiState) {
            return false
        }
        if (dialogUri != other.dialogUri) {
            return false
        }
        return doNotShowDialogAgain == other.doNotShowDialogAgain
    }

    /**
     * The hash is dialogUri's hash times 31, plus the Boolean's hash (1231 for true, 1237 for
     * false).
     */
    override fun hashCode(): Int {
        val result = dialogUri.hashCode() * 31
        return doNotShowDialogAgain.hashCode() + result
    }

    override fun toString(): String =
        "SmsTicketsUiState(dialogUri=$dialogUri, doNotShowDialogAgain=$doNotShowDialogAgain)"
}
