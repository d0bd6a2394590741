/*
 * Gates the share action behind freemium access, passing the fragment's fetchShareMessage as the
 * callback run once access is handled.
 */
package com.cytadex.app.actions.saferide

import com.cytadex.CytadexBaseComponentActivity
import app.subscription.freemium.FreemiumPresenter

class SafeRideFreemiumAction(
    private val activity: CytadexBaseComponentActivity,
    private val fragment: SafeRideButtonFragment
) : (FreemiumPresenter) -> Unit {
    override fun invoke(freemium: FreemiumPresenter) {
        freemium.requestFreemiumAccess(activity, fragment::fetchShareMessage)
    }
}
