/*
 * Extension functions let a CytadexBaseComponentActivity build analytics reporters and manage one
 * wait dialog. The flow recorder wraps the activity and a flow-key producer in an
 * ActivityAnalyticsModel. It then passes that model, the application-context getter and the
 * activity lifecycle to an AnalyticsReporter. The show and dismiss functions find the dialog by
 * the tag "WAIT_DIALOG_FRAGMENT", so showing again reuses the dialog already there.
 */
package com.cytadex.extension

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.analytics2.ActivityAnalyticsModel
import app.analytics2.AnalyticsRecordable
import app.analytics2.AnalyticsReporter
import crash.CrashReporter
import app.dialogs.WaitDialogFragment
import logging.Logger
import app.resources4.StringResources
import app.resources4.ViewIds
import com.cytadex.CytadexBaseComponentActivity
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.design.view.ProgressView

fun <A> A.createFlowAnalyticsRecorder(
        flowKeyProducer: () -> AnalyticsFlowKey?
): AnalyticsReporter where A : CytadexBaseComponentActivity, A : AnalyticsRecordable {
    val activityAnalyticsModel = ActivityAnalyticsModel(this, flowKeyProducer)
    return createAnalyticsRecorder(activityAnalyticsModel)
}

fun <A> A.createAnalyticsRecorder(activityAnalyticsModel: ActivityAnalyticsModel): AnalyticsReporter where A : CytadexBaseComponentActivity, A : AnalyticsRecordable =
        AnalyticsReporter(this::getApplicationContext, lifecycle, activityAnalyticsModel)

fun CytadexBaseComponentActivity.dismissWaitDialog() {
    val waitDialogFragment = supportFragmentManager.findFragmentByTag("WAIT_DIALOG_FRAGMENT")
    // Only a WaitDialogFragment under the tag is dismissed, so a missing fragment or one of
    // another type is left alone.
    if (waitDialogFragment is WaitDialogFragment) {
        waitDialogFragment.dismissAllowingStateLoss()
    }
}

fun CytadexBaseComponentActivity.showLoadingWaitDialog() {
    showWaitDialog(getText(StringResources.loading))
}

fun CytadexBaseComponentActivity.showWaitDialog(message: CharSequence?) {
    val fm = supportFragmentManager

    val waitDialogFragment: WaitDialogFragment? = (fm.findFragmentByTag("WAIT_DIALOG_FRAGMENT") as? WaitDialogFragment)

    if (waitDialogFragment != null) {
        // If the fragment has no view yet, only the stored message changes.
        waitDialogFragment.message = message
        // If the fragment is already shown, don't call 'show' again. Just 'setText'
        waitDialogFragment.view?.findViewById<ProgressView>(ViewIds.loading_view)?.setText(message)
    } else {
        // Any exception from building or showing the dialog is logged and recorded instead of
        // thrown.
        kotlin.runCatching {
            val bundle = Bundle()
            bundle.putCharSequence("message", message)

            val newWaitDialogFragment = WaitDialogFragment().apply {
                arguments = bundle
            }
            newWaitDialogFragment.show(supportFragmentManager, "WAIT_DIALOG_FRAGMENT")
        }.onFailure { e ->
            Logger.info(javaClass.simpleName, e, "Unable to show wait dialog!")
            CrashReporter.getInstance().record(e)
        }
    }
}
