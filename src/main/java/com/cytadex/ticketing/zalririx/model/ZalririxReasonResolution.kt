package com.cytadex.ticketing.zalririx.model

import android.content.Context
import androidx.fragment.app.Fragment
import app.util3.ActivityLauncher
import com.cytadex.location.LocationSettingsFixer
import com.cytadex.ticketing.zalririx.ZalririxTicketingManager

/** The action behind a [ZalririxReason]'s alert button, run by ZalririxAlertFragment. */
sealed interface ZalririxReasonResolution

/** Asks the user to turn on (or make precise) the location service, from the alert's fragment. */
data object LocationNotAvailableResolution : ZalririxReasonResolution {
    fun resolve(fragment: Fragment) {
        LocationSettingsFixer.Builder(fragment)
            .fix(object : LocationSettingsFixer.LocationFixCallback(fragment.requireContext()) {})
    }
}

/** The ride runs on another device: the alert's "end ride" button closes that tracker. */
data object TrackingElsewhereResolution : ZalririxReasonResolution {
    fun resolve() {
        ZalririxTicketingManager.getInstance().trackingSession?.checkOut(false)
    }
}

/** The ticket needs a newer app: opens the app's store page. */
data object UpgradeVersionResolution : ZalririxReasonResolution {
    fun resolve(context: Context) {
        ActivityLauncher.openStorePage(context, context.packageName)
    }
}
