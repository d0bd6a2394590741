/*
 * Turns an MOT entrance activation step into the fragment that shows it. Stop selection becomes a
 * stop chooser and confirmation a stop confirmation screen, and each step's inputs go into the
 * fragment's arguments Bundle.
 */
package com.cytadex.app.mot.model

import android.location.Location
import android.os.Bundle
import com.cytadex.CytadexFragment
import com.cytadex.app.CytadexAppActivity
import com.cytadex.app.mot.purchase.MotStopChooserStepFragment
import com.cytadex.app.mot.purchase.MotStopConfirmationStepFragment
import com.cytadex.transit.TransitType

fun MotEntranceActivationStep.createStepFragment(
    userLocation: Location,
    transitType: TransitType,
    gpsLocatorDurationInSeconds: Int,
    info: MotActivationFareInfo?,
): CytadexFragment<CytadexAppActivity> = when (val step = this) {
    is MotStopSelectionStep -> MotStopChooserStepFragment().apply {
        // The stop chooser receives only the step and the transit type, so the location, GPS
        // duration and fare info are dropped for this step.
        arguments = Bundle().apply {
            putParcelable("stopSelectionStep", step)
            putParcelable("transitType", transitType)
        }
    }
    is MotConfirmationStep -> MotStopConfirmationStepFragment().apply {
        arguments = Bundle().apply {
            putParcelable("confirmationStep", step)
            putParcelable("userLocation", userLocation)
            putParcelable("transitType", transitType)
            putInt("gpsLocatorDurationInSeconds", gpsLocatorDurationInSeconds)
            // info is nullable and is written either way, so this key can hold null.
            putParcelable("fareInfo", info)
        }
    }
}
