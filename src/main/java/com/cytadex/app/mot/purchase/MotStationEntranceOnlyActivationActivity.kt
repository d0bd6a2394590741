/*
 * Runs a station-entrance activation flow: it asks the server for the next activation step near
 * the user, shows that step as a fragment, then sends the final activation and opens the QR code
 * for it. The base activity drives the step requests through the overridden hooks, and each
 * success swaps in a step fragment. Stop-chooser and confirmation fragments call back through
 * onStopSelected and onConfirmStation. transitType must be set from the intent before any request
 * is built, and activationRequest holds the one activation call that may be in flight.
 */
package com.cytadex.app.mot.purchase

import android.content.Intent
import android.location.Location
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.cytadex.CytadexFragment
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.CytadexAppActivity
import com.cytadex.app.R
import com.cytadex.app.mot.model.MotActivation
import com.cytadex.app.mot.model.MotActivationFailedContact
import com.cytadex.app.mot.model.MotConfirmationStep
import com.cytadex.app.mot.model.MotNearestStationInfo
import com.cytadex.app.mot.model.createStepFragment
import com.cytadex.app.mot.qr.MotQrCodeViewerActivity
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.commons.request.Request2
import com.cytadex.commons.request.RequestCallback
import com.cytadex.commons.request.Response2
import com.cytadex.network.model.ServerId
import com.cytadex.request.RequestOptions
import com.cytadex.transit.TransitStop
import com.cytadex.transit.TransitType
import app.request.ErrorCodes
import app.util4.Vibration
import app.analytics.tap.MarketingEvent
import app.resources4.MetroContext
import app.mot.activation.SetActivationByLocationRequest
import app.mot.activation.SetActivationByLocationResponseParser
import app.mot.activation.StationInfoWithDestinationRequest
import app.mot.activation.StationInfoWithDestinationResponseParser
import app.async.cancel.Cancelable
import app.analytics2.AnalyticsEvent
import collections.CollectionUtils
import java.util.ArrayList

open class MotStationEntranceOnlyActivationActivity : MotStationActivationAbstractActivity(), MotStopChooserStepFragment.StopSelectionListener, MotStopConfirmationStepFragment.StationConfirmationListener {

    /**
     * Read from the "transitType" intent extra in onCreate2; the request builders use it with !!,
     * so a start intent without that extra throws there.
     */
    final override var transitType: TransitType? = null

    /**
     * Stays null until the user picks an origin stop in onStopSelected; it is sent with every
     * later step request.
     */
    var entranceStopId: ServerId? = null

    /**
     * Set when a non-origin stop is picked; null means no destination has been chosen yet.
     */
    var exitStopId: ServerId? = null

    /**
     * Starts from the "triesCounter" intent extra (0 if absent) and grows through
     * incrementTriesCounter; each step request carries its current value.
     */
    final override var triesCounter: Int = 0

    /**
     * Handle of the pending SetActivationByLocationRequest; it is cleared in onRequestFinished and
     * cancelled on a new confirmation or on destroy.
     */
    var activationRequest: Cancelable? = null

    /**
     * Packs the location, chosen stops and both counters into one request, so each response
     * matches the state at the time it was sent.
     */
    final override fun createActivationRequest(requestLocation: Location, requestCounter: Int): Request2<*, *> {
        return StationInfoWithDestinationRequest(
            getRequestContext(),
            requestLocation,
            transitType!!,
            entranceStopId,
            exitStopId,
            triesCounter,
            requestCounter,
        )
    }

    /**
     * The casts here and in getRequestLocation hold only for requests built by
     * createActivationRequest.
     */
    final override fun getRequestCount(request: Request2<*, *>): Int = (request as StationInfoWithDestinationRequest).requestIndex

    final override fun getRequestLocation(request: Request2<*, *>): Location =
        (request as StationInfoWithDestinationRequest).userLocation

    final override fun incrementTriesCounter() {
        ++triesCounter
    }

    /**
     * Resets the content view and toolbar on every success, then builds a fragment for the
     * returned entrance step with the location and count of the request that produced it.
     */
    final override fun onActivationRequestSuccess(request: Request2<*, *>, response: Response2<*, *>) {
        val stationInfoWithDestinationRequest = request as StationInfoWithDestinationRequest
        val stationInfoWithDestinationResponse =
            response as StationInfoWithDestinationResponseParser
        setContentViewWithWindowInsets(R.layout.mot_station_activation_activity)
        initializeDefaultActionBar(R.id.tool_bar)
        val requestLocation = stationInfoWithDestinationRequest.userLocation
        val entranceActivationStep = stationInfoWithDestinationResponse.entranceStep
        val requestCount = stationInfoWithDestinationRequest.requestIndex

        // Only a confirmation step carries fare info; any other step type gets null.
        val fareInfo = (entranceActivationStep as? MotConfirmationStep)?.fareInfo
        val stepFragment: CytadexFragment<CytadexAppActivity> = entranceActivationStep.createStepFragment(
            requestLocation,
            transitType!!,
            requestCount,
            fareInfo,
        )
        val fragmentManager = supportFragmentManager
        val fragmentBuilder = fragmentManager.beginTransaction()
        // The first step goes in without animation or back-stack entry. Later steps slide in and
        // are added to the back stack, so Back returns to the previous step.
        if (fragmentManager.findFragmentById(R.id.fragments_container) != null) {
            fragmentBuilder.setCustomAnimations(
                R.anim.slide_fragment_enter,
                R.anim.slide_fragment_exit,
                R.anim.slide_fragment_pop_enter,
                R.anim.slide_fragment_pop_exit,
            )
            fragmentBuilder.addToBackStack(null)
        }
        fragmentBuilder.replace(R.id.fragments_container, stepFragment, null)
        // The response can arrive after the activity saved its state, and a plain commit would
        // throw then.
        fragmentBuilder.commitAllowingStateLoss()
    }

    /**
     * Sends the final activation for the confirmed station and logs the validate click. The wait
     * dialog shown here is hidden in activationRequestCallback.onRequestFinished.
     */
    final override fun onConfirmStation(
        userLocation: LatLonE6,
        nearestStation: MotNearestStationInfo,
        destinationStopId: ServerId?,
        count: Int,
        passengerIds: ArrayList<*>,
        confirmationToken: String,
    ) {
        // Throws if the confirmed station info has no station.
        val stopId = nearestStation.station!!.serverId
        showWaitDialog(null)
        // Cancels an earlier confirmation so that at most one activation call is pending.
        if (activationRequest != null) {
            activationRequest?.cancel(true)
            activationRequest = null
        }
        val request = SetActivationByLocationRequest(
            getRequestContext(),
            getAppDataPart("METRO_CONTEXT") as MetroContext,
            userLocation,
            transitType!!,
            stopId,
            destinationStopId,
            count,
            passengerIds as List<String>,
            confirmationToken,
        )
        val options = RequestOptions()
        options.forceRefresh = true
        activationRequest = sendRequest(
            request.getCacheKey(),
            request,
            options,
            activationRequestCallback,
        )
        val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
        builder.putString(
            AnalyticsAttributeKey.TYPE,
            "validate_clicked",
        )
        builder.putAttribute(
            AnalyticsAttributeKey.TRANSIT_TYPE,
            transitType?.id,
        )
        builder.putServerId(AnalyticsAttributeKey.STOP_ID, stopId)
        builder.putInt(AnalyticsAttributeKey.COUNT, count)
        submit(builder.build())
    }

    /**
     * Cancels the pending activation so its callback does not run against a destroyed activity.
     */
    final override fun onDestroyReady() {
        super.onDestroyReady()
        if (activationRequest != null) {
            activationRequest?.cancel(true)
            activationRequest = null
        }
    }

    /**
     * Reads the intent extras, throws away any restored step fragments and starts a fresh step
     * request.
     */
    public final override fun onCreate2(bundle: Bundle?) {

        super.onCreate2(bundle)

        // Extract data from intent
        val intent = intent
        val transitType = intent.getParcelableExtra<TransitType>("transitType")
        this.transitType = transitType
        triesCounter = intent.getIntExtra("triesCounter", 0)

        // In case we re-created with a fragment stack.
        if (bundle != null) {
            val fragmentManager = supportFragmentManager
            if (fragmentManager.backStackEntryCount > 0) {
                val backStackEntry = fragmentManager.getBackStackEntryAt(0)
                fragmentManager.popBackStack(backStackEntry.id, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            val extractLayoutFragment = fragmentManager.findFragmentById(R.id.fragments_container)
            if (extractLayoutFragment != null) {
                val transaction = fragmentManager.beginTransaction()
                transaction.remove(extractLayoutFragment)
                transaction.commit()
            }
        }
        requestActivation()
    }

    /**
     * An origin pick sets entranceStopId and any other pick sets exitStopId; the earlier value of
     * the other field is kept. A new request then fetches the step for the updated choice.
     */
    final override fun onStopSelected(stop: TransitStop, isOriginStation: Boolean) {
        val stopId = stop.serverId
        if (isOriginStation) {
            this.entranceStopId = stopId
        } else {
            this.exitStopId = stopId
        }
        requestActivation()
    }

    /**
     * Vibrates for 100 ms. For a non-empty list, it logs a purchase event from the first
     * activation and opens that activation's QR code. The activity finishes in every case, even
     * when the list is empty.
     */
    fun openQrCodeViewer(activations: List<MotActivation>) {
        Vibration.vibrate(this, 100L)

        if (!CollectionUtils.isEmpty(activations)) {
            val activation = activations[0]
            val activationPrice = activation.price
            val builder = MarketingEvent.Builder("purchase")
            // Each putAttribute here takes the value first and the attribute name second.
            builder.putAttribute("mot", "feature")
            builder.putAttribute("IsraelMot", "payment_context")
            builder.putAttribute(activation.id.value.toString(), "item_id")
            builder.putAttribute(activation.title, "item_name")
            builder.putAttribute(activations.size, "number_of_items")
            builder.putAttribute(
                activation.transitType.name,
                "transit_type",
            )
            builder.putAttribute(activation.agencyName, "agency_name")
            builder.putAttribute(activationPrice?.amount?.currencyCode, "currency")
            builder.putAttribute(activationPrice?.amount?.amount?.toDouble(), "price")
            // Revenue is the price total for the number of activations, e.g. getTotal(3) when
            // three were returned; it is null when there is no price.
            builder.putAttribute(activationPrice?.getTotal(activations.size)?.amount?.toDouble(), "revenue")
            builder.track(this)
            val intent = MotQrCodeViewerActivity.createStartIntent(this, null, activation.qrCode)
            startActivity(intent)
        }

        finish()
    }

    /**
     * Handles the activation response. If any contact failed, the retry screen is opened with both
     * lists; otherwise the QR viewer opens.
     */
    val activationRequestCallback = object : RequestCallback() {
        override fun onResponse(request: Request2<*, *>, response: Response2<*, *>) {
            val activationResponse = response as SetActivationByLocationResponseParser
            val activations = activationResponse.activations
            val failedContacts = activationResponse.failedContacts
            if (!CollectionUtils.isEmpty(failedContacts)) {
                val intent = MotRetryActivationActivity.createIntent(this@MotStationEntranceOnlyActivationActivity, activations, failedContacts as List<MotActivationFailedContact>)
                retryActivationLauncher.launch(intent)
            } else {
                openQrCodeViewer(activations)
            }
        }

        // Runs whether the request was cancelled or not, so the wait dialog is always hidden and
        // the handle is released.
        override fun onRequestFinished(request: Request2<*, *>, isCancelled: Boolean) {
            hideWaitDialog()
            activationRequest = null
        }

        // Shows an error dialog built from the exception.
        override fun onError(request: Request2<*, *>, exception: Exception): Boolean {
            showAlertDialog(ErrorCodes.createErrorDialogBuilder(this@MotStationEntranceOnlyActivationActivity, null, exception).build())
            return true
        }
    }

    /**
     * Registered as a property initializer because registerForActivityResult must run before the
     * activity starts. The retry screen's result code is passed on to this activity's caller
     * before finishing.
     */
    val retryActivationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            setResult(result.resultCode)
            finish()
        }
}
