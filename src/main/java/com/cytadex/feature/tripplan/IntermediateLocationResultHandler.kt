package com.cytadex.feature.tripplan

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import logging.Logger

/**
 * Applies the intermediate location picker's result. A result that parses to null leaves the
 * current intermediate location unchanged.
 */
class IntermediateLocationResultHandler(private val activity: TripPlanActivity) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) = with(activity) {
        val tripPlanLocation = tripPlanBridge.parseLocationResult(result)
        Logger.debug(TripPlanActivity.TAG, "onNewIntermediateLocation=$tripPlanLocation")
        if (tripPlanLocation != null) {
            viewModel.setIntermediateLocation(tripPlanLocation)
        }
    }
}
