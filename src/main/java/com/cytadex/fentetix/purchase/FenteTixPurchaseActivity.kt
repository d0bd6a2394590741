/*
 * Runs a purchase flow: when no fragment is shown yet, or when a new intent arrives, it takes the
 * purchase intent from the extras or builds a generic one from the last known location. It then
 * loads manager data and builds a flow on the computation executor, and hands the flow to the view
 * model on the main thread. The fragment that comes back is shown in the container. A wait dialog
 * covers the whole chain. Failures end in alert dialogs, and dismissing one while no fragment is
 * shown finishes the activity.
 */
package com.cytadex.fentetix.purchase

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import builders.PolicyBuilder
import com.google.android.gms.tasks.Tasks
import com.cytadex.CytadexExecutors
import com.cytadex.CytadexFragment2
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.location.LocationHelper
import com.cytadex.fentetix.purchase.error.FenteTixError
import com.cytadex.fentetix.purchase.intent.FenteTixPurchaseGenericIntent
import com.cytadex.fentetix.purchase.intent.FenteTixPurchaseIntent
import com.cytadex.payment.gateway.AbstractPaymentGatewayActivity
import com.cytadex.request.UserRequestError
import crash.CrashReporter
import app.request.ErrorCodes
import location.LocationProvider
import fentetix.FenteTixManager
import fentetix.R
import snackbar.SnackbarHost
import app.viewmodel.SavedStateViewModel
import java.util.concurrent.TimeUnit

/**
 * Hosts the micro-mobility purchase flow.
 */
open class FenteTixPurchaseActivity : AbstractPaymentGatewayActivity() {

    /**
     * Builds a policy, enqueues it with 30 seconds converted to 30000 ms, and gives only that
     * policy to a snackbar host tied to the view pager id.
     */
    final override fun getSnackbarHost(): SnackbarHost {
        val viewPager = R.id.view_pager
        val policyWrapper = PolicyBuilder(this).build()
        policyWrapper.enqueuePolicy(TimeUnit.SECONDS.toMillis(30))
        return SnackbarHost(this, viewPager, listOf(policyWrapper.policy))
    }

    /**
     * Assigned in onReady; startPurchase reads it, so calling startPurchase before onReady throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SavedStateViewModel

    final override fun onNewIntentReady(intent: Intent) {
        // Stores the new intent first, so later reads of the activity's intent see the one being
        // purchased.
        setIntent(intent)
        startPurchase(intent)
    }

    final override fun onReady(savedInstanceState: Bundle?) {
        super.onReady(savedInstanceState)

        setContentViewWithWindowInsets(R.layout.micro_mobility_purchase_activity)
        initializeDefaultActionBar()

        viewModel = ViewModelProvider(this).get(SavedStateViewModel::class.java)

        // When the container already holds a fragment, for example one the fragment manager
        // restored with saved state, the flow is not started again.
        if (findFragment(R.id.fragment_container) == null) {
            startPurchase(intent)
        }
    }

    /**
     * startPurchase reads lastLocation from this provider when the intent carries no purchase
     * intent.
     */
    final override fun createLocationProvider(): LocationProvider {
        return LocationHelper.get(this).permissionAwareHighAccuracyFrequentUpdates
    }

    /**
     * Shows [fragment] in the fragment container. When a fragment is already shown,
     * the change is animated and added to the back stack.
     *
     * @param fragment The fragment to show.
     */
    fun showFragment(fragment: CytadexFragment2<*>) {
        hideWaitDialog()
        val manager = supportFragmentManager
        val fragmentTransaction = manager.beginTransaction()
        // Later steps replace the current one with a slide and go on the back stack, so back
        // returns to the previous step; the first fragment is not back-stacked, so back does not
        // leave an empty container.
        if (findFragment(R.id.fragment_container) != null) {
            fragmentTransaction.setCustomAnimations(R.anim.slide_fragment_enter, R.anim.slide_fragment_exit, R.anim.slide_fragment_pop_enter, R.anim.slide_fragment_pop_exit)
            fragmentTransaction.replace(R.id.fragment_container, fragment, null).addToBackStack(null)
        } else {
            fragmentTransaction.replace(R.id.fragment_container, fragment, null)
        }
        fragmentTransaction.commit()
    }

    /**
     * Starts the purchase flow from the purchase intent given in [inputIntent]'s extras,
     * or from the last known location when none is given.
     */
    fun startPurchase(inputIntent: Intent) {
        // Hidden by the completion listener below, and also by showFragment.
        showWaitDialog(null)

        val fentetixPurchaseSeedIntent = inputIntent.getParcelableExtra<FenteTixPurchaseIntent>("purchaseIntent")
            ?: FenteTixPurchaseGenericIntent(LatLonE6.fromLocation(locationProvider.lastLocation))
        // Captures the view model instance current at call time for the main-thread step.
        val purchaseViewModel = viewModel
        val manager = FenteTixManager.getInstance()
        val service = CytadexExecutors.COMPUTATION
        // Both computation steps and the crash recording run on COMPUTATION. The recording
        // listener sees failures from loadData or createPurchaseFlow, but not from the view model
        // step. The view model step runs on the main thread only if both earlier steps succeeded.
        // The last three listeners are activity-scoped, so Tasks drops them when the activity
        // stops, and the final failure listener sees a failure from any step.
        Tasks.call(service) { manager.loadData() }
            .onSuccessTask(service) { data -> fentetixPurchaseSeedIntent.createPurchaseFlow(data) }
            .addOnFailureListener(service) { e -> CrashReporter.getInstance().recordException(e) }
            .onSuccessTask(CytadexExecutors.MAIN_THREAD) { flow -> purchaseViewModel.startPurchase(flow) }
            .addOnSuccessListener(this) { fragment -> showFragment(fragment) }
            .addOnFailureListener(this) { e -> showPurchaseError(e) }
            .addOnCompleteListener(this) { hideWaitDialog() }
    }

    /**
     * Handle in case purchase failed.
     *
     * @param exception The purchase error.
     */
    fun showPurchaseError(exception: Exception) {
        // UserRequestError gets the purchase-specific dialog; any other exception gets the generic
        // error-code dialog.
        when (exception) {
            is UserRequestError -> showAlertDialog(FenteTixError.createErrorDialog(this, exception))
            else -> showAlertDialog(ErrorCodes.createErrorDialog(this, null, exception))
        }
    }

    final override fun onAlertDialogButtonClicked(dialogTag: String?, which: Int, extras: Bundle): Boolean {
        // Purchase error dialogs get the first chance at the click; every path reports the click
        // as handled.
        if (FenteTixError.onErrorDialogButtonClicked(this, dialogTag, which)) {
            return true
        }
        super.onAlertDialogButtonClicked(dialogTag, which, extras)
        return true
    }

    final override fun onAlertDialogDismissed(dialogTag: String?, extras: Bundle) {
        // No fragment means the flow never got to show a step, so the activity closes instead of
        // staying empty.
        if (findFragment(R.id.fragment_container) == null) {
            finish()
        } else {
            FenteTixError.onErrorDialogDismissed(this, dialogTag)
        }
    }
}
