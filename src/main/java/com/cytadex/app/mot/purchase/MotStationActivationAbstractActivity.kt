package com.cytadex.app.mot.purchase

import android.location.Location
import android.os.Bundle
import app.async.cancel.Cancelable
import app.request.ErrorCodes
import com.cytadex.app.CytadexAppActivity
import com.cytadex.commons.request.Request2
import com.cytadex.commons.request.RequestCallback
import com.cytadex.commons.request.Response2
import com.cytadex.extension.dismissWaitDialog
import com.cytadex.extension.showWaitDialog
import com.cytadex.location.LocationHelper
import com.cytadex.request.RequestContext
import com.cytadex.request.RequestOptions
import com.cytadex.transit.TransitType
import dialogs.ConfirmationDialog
import logging.Logger

/**
 * Base of the station activation screens: once the metro is loaded it asks the server, from the
 * phone's last known location, for the activation step of the screen's transit type (the request
 * the screen makes) and hands the newest answer to the screen. A failed request counts as a try and
 * tells its error; without a location the screen says so. Either dialog closes the screen while it
 * shows no step.
 */
abstract class MotStationActivationAbstractActivity : CytadexAppActivity() {

    abstract var transitType: TransitType?

    /** The tries sent with each request; a failed request adds one. */
    abstract var triesCounter: Int

    /** The number of activation requests this screen has sent; the newest answers. */
    private var requestCounter = 0

    private var stepRequest: Cancelable? = null

    abstract fun createActivationRequest(requestLocation: Location, requestCounter: Int): Request2<*, *>

    abstract fun getRequestCount(request: Request2<*, *>): Int

    abstract fun getRequestLocation(request: Request2<*, *>): Location

    abstract fun incrementTriesCounter()

    abstract fun onActivationRequestSuccess(request: Request2<*, *>, response: Response2<*, *>)

    override fun getAppDataPartDependencies(): Set<String> =
        super.getAppDataPartDependencies().apply { add("METRO_CONTEXT") }

    override fun onReady(savedInstanceState: Bundle?) {
        super.onReady(savedInstanceState)
        onCreate2(savedInstanceState)
    }

    /** The screen's start, once its app-data parts are loaded. */
    open fun onCreate2(bundle: Bundle?) {
    }

    override fun onDestroy() {
        if (isReady) {
            onDestroyReady()
        }
        super.onDestroy()
    }

    open fun onDestroyReady() {
        stepRequest?.cancel(true)
        stepRequest = null
    }

    /** Asks for the activation step at the phone's last known location, replacing a pending ask. */
    fun requestActivation() {
        stepRequest?.cancel(true)
        stepRequest = null
        val location = LocationHelper.get(this).lastKnownLocation
        if (location == null) {
            showAlertDialog(
                ConfirmationDialog.Builder(this)
                    .setTitle(com.cytadex.app.R.string.payment_mot_train_no_location_error_title)
                    .setMessage(com.cytadex.app.R.string.payment_mot_train_no_location_error_subtitle)
                    .setPositiveButton(com.cytadex.app.R.string.ok)
                    .build(),
            )
            return
        }
        val request = createActivationRequest(location, ++requestCounter)
        showWaitDialog(null)
        stepRequest = requestManager.sendRequest(request.javaClass.name, request, null, stepCallback)
    }

    private val stepCallback = object : RequestCallback() {
        override fun onResponse(request: Request2<*, *>, response: Response2<*, *>) {
            // An answer to an older ask is dropped: the screen shows the step of the newest.
            if (getRequestCount(request) == requestCounter) {
                onActivationRequestSuccess(request, response)
            }
        }

        override fun onError(request: Request2<*, *>, exception: Exception): Boolean {
            Logger.warn(
                "MotStationActivation", exception, "station request %d at %s failed",
                getRequestCount(request), getRequestLocation(request),
            )
            incrementTriesCounter()
            showAlertDialog(ErrorCodes.createErrorDialogBuilder(this@MotStationActivationAbstractActivity, null, exception).build())
            return true
        }

        override fun onRequestFinished(request: Request2<*, *>, cancelled: Boolean) {
            hideWaitDialog()
            stepRequest = null
        }
    }

    fun getRequestContext(): RequestContext = requestManager.requestContext

    fun getAppDataPart(partId: String): Any? = appDataParts.get(partId)

    fun sendRequest(requestId: String, request: Request2<*, *>, options: RequestOptions, callback: RequestCallback): Cancelable =
        requestManager.sendRequest(requestId, request, options, callback)

    fun showWaitDialog(message: CharSequence?) = (this as com.cytadex.CytadexBaseComponentActivity).showWaitDialog(message)

    fun hideWaitDialog() = dismissWaitDialog()

    fun showAlertDialog(dialog: ConfirmationDialog) = dialog.show(supportFragmentManager, null)

    /** A dialog closed while no step shows (no location, a failed ask) closes the screen. */
    override fun onAlertDialogDismissed(tag: String?, args: Bundle) {
        super.onAlertDialogDismissed(tag, args)
        if (supportFragmentManager.findFragmentById(com.cytadex.app.R.id.fragments_container) == null) {
            finish()
        }
    }
}
