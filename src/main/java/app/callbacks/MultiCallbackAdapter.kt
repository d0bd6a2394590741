/*
 * Implements many unrelated callback interfaces in one object, so each callback site builds an
 * adapter from a target object and a numeric kind. Each interface method casts target to the type
 * it needs. Where several kinds share a method, it switches on kind, and any unmatched kind falls
 * through to the else branch. A kind paired with the wrong target therefore shows up only as a
 * ClassCastException when the callback fires. The adapter keeps no state beyond its two
 * constructor values and forwards every result to the target or to static helpers.
 */
package app.callbacks

import android.app.Activity
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.l_2
import androidx.collection.ArrayMap
import androidx.compose.ui.graphics.colorspace.i_2
import androidx.compose.ui.graphics.colorspace.o_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.belsavik.justride.sdk.jobs.Job
import com.belsavik.justride.sdk.jobs.JobResult
import com.belsavik.justride.sdk.ui.features.universalticket.UniversalTicketFragment
import com.cytadex.CytadexActivity
import com.cytadex.CytadexBaseComponentActivity
import com.cytadex.CytadexExecutors
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.R
import com.cytadex.app.ads.targerting.proximity.model.ProximityTagsInfo
import com.cytadex.app.home.dashboard.PackageSection
import com.cytadex.app.home.homepage2.homechips.HomeChipsFragment
import com.cytadex.app.mot.model.MotActivation
import com.cytadex.app.mot.purchase.MotStationEntranceActivationActivity
import com.cytadex.app.mot.qr.MotQrCodeViewerActivity
import com.cytadex.app.tod.shuttle.booking.passengersselection.PassengersSelectionViewModel
import com.cytadex.app.tod.shuttle.booking.passengersselection.TodAdditionalPassengersSelectionDialogFragment
import com.cytadex.commons.extension.IntentUtils
import com.cytadex.data.favorites.routes.FavoriteRoute2
import com.cytadex.design.view.NumericStepperView
import com.cytadex.location.LocationHelper
import com.cytadex.location.LocationSettingsFixer
import com.cytadex.fentetix.damage.FenteTixReportDamageActivity
import com.cytadex.fentetix.purchase.FenteTixPurchaseActivity
import com.cytadex.payment.account.deposit.DepositInstructions
import com.cytadex.payment.account.model.PaymentAccount
import com.cytadex.payment.account.model.PaymentAccountProfile
import com.cytadex.payment.account.paymentmethod.PaymentMethod
import com.cytadex.payment.account.profile.PaymentAccountEditProfileActivity
import com.cytadex.payment.registration.steps.profile.certificate.PaymentCertificateStatus
import com.cytadex.payment.registration.steps.profile.certificate.address.ProfileCertificateAddressFragment
import com.cytadex.payment.registration.steps.profile.certificate.address.model.ProfileCertificateAddressData
import com.cytadex.payment.wallet.widget.WalletItemsViewModel
import com.cytadex.request.RequestContext
import com.cytadex.ticketing.purchase.PurchaseStep
import com.cytadex.ticketing.purchase.PurchaseTicketActivity
import com.telmezo.cytadex.protocol.payments.MVGetDepositInstructionsRequest
import com.vungle.ads.internal.ui.AdActivity

import account.BaseAccountActivity
import app.ads.AdManager
import capture.CaptureError
import capture.CaptureSession2
import capture.RequestCompleter
import app.payment.certificate.CertificateInputProvider
import collect.CollectionHelpers
import collect.Converter
import components.ComponentCallback
import components.ComponentHolder
import components.ComponentMessage
import app.runnables.TaskRunner
import app.payment.deposit.GetDepositInstructionsRequest
import app.payment.deposit.GetDepositInstructionsResponse
import dialogs.AlertDialogFragment
import app.dispatch2.CallbackDispatcher
import app.analytics2.AnalyticsEvent
import app.favorites.FavoritesProvider
import app.util4.Vibration
import app.ids.DrawableIds
import ids.StringIds
import logging.Logger
import paymentmethod.PaymentMethodFragment
import app.codec2.ConverterDispatcher
import protocol.PaymentProtocol
import results.ResultCallback
import server.ServerPathIds
import surface.SurfaceResource
import targeting.ProximityTagsMapper
import tickets.TicketCartHolder
import ticketing.cart.TicketSyncResult
import utils.ObjectHelper
import app.util3.Preconditions2

/**
 * A single class serving several callback interfaces: [kind] selects the behaviour and
 * [target] is the object the callback works on.
 */
class MultiCallbackAdapter(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : OnSuccessListener<Any?>,
    CallbackToFutureAdapter.Resolver<Void>,
    i_2,
    OnCompleteListener<Any?>,
    ComponentCallback,
    Job,
    OnFailureListener,
    ResultCallback,
    NumericStepperView.ValueChangeListener,
    LocationHelper.OnFixLocationInResultCallback,
    OnApplyWindowInsetsListener,
    Converter,
    ImageReaderProxy.OnImageAvailableListener,
    SuccessContinuation<Any?, Any?> {

    /**
     * Handles an activity result in three ways: kind 9 shows a work-location snackbar, kind 10
     * opens the QR viewer for a fresh activation, and every other kind stores a certificate
     * address on the fragment.
     */
    override fun onResult(result: Any?) {
        when (kind) {
            9 -> {
                val fragment: Fragment = target as HomeChipsFragment
                val activityResult = result as ActivityResult?
                if (activityResult != null && activityResult.resultCode == Activity.RESULT_OK) {
                    val activity = fragment.activity
                    if (activity != null) {
                        // The snackbar is anchored on the alert_conditions view; if the activity
                        // has no such view, no message appears.
                        val view = activity.findViewById<View>(R.id.alert_conditions)
                        if (view != null) {
                            Snackbar.make(
                                view,
                                view.resources.getText(R.string.work_location_created),
                                Snackbar.LENGTH_LONG,
                            ).show()
                        }
                    }
                }
            }
            10 -> {
                val activity = target as MotStationEntranceActivationActivity
                // This branch casts the result as non-null, so unlike kind 9 it expects a result
                // object to arrive.
                val ar = result as ActivityResult
                val data = ar.data
                if (ar.resultCode == Activity.RESULT_OK && data != null) {
                    // Only the first activation's id is passed to the viewer; any further entries
                    // are not used.
                    val activations = data.getParcelableArrayListExtra<MotActivation>("activations")
                    if (activations != null) {
                        Vibration.vibrate(activity, 100L)
                        activity.startActivity(
                            MotQrCodeViewerActivity.createStartIntent(activity, null, activations[0].activationId),
                        )
                        // The early return keeps the finish below from running a second time after
                        // the viewer is launched.
                        activity.finish()
                        return
                    }
                }
                // Cancellation, missing data and a missing activations extra all end here, so the
                // activity closes on every path.
                activity.finish()
            }
            else -> {
                val fragment = target as ProfileCertificateAddressFragment
                val activityResult = result as ActivityResult?
                if (activityResult != null && activityResult.resultCode == Activity.RESULT_OK) {
                    val data = activityResult.data
                    if (data != null) {
                        // The extra may be absent, in which case addressData becomes null.
                        fragment.addressData = IntentUtils.intentExtra(
                            data,
                            "certificateAddressData",
                            ProfileCertificateAddressData::class.java,
                        )
                        // The view is marked APPROVED once any data arrives, but the callback
                        // below fires only when an address was actually read.
                        fragment.updateView(PaymentCertificateStatus.APPROVED)
                        val addr = fragment.addressData
                        if (addr != null) {
                            // Listeners of the certificate callback type are notified through a
                            // dispatcher built with the address and kind 18.
                            fragment.notifyCallback(
                                CertificateInputProvider.CertificateCallback::class.java,
                                CallbackDispatcher(addr, 18),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Hands the future's completer to the object that will later complete it, and returns a string
     * that CallbackToFutureAdapter uses as the future's debug label.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any? {
        return when (kind) {
            2 -> {
                val surface = target as DeferrableSurface
                // The completer is stored inside a synchronized block, so code that locks on the
                // same object sees the write.
                synchronized(surface.a) { surface.d = completer }
                "DeferrableSurface-termination($surface)"
            }
            18 -> {
                (target as androidx.camera.view.e_2).k.set(completer)
                "textureViewImpl_waitForNextFrame"
            }
            else -> {
                // For every kind other than 2 and 18, the RequestCompleter keeps the completer
                // until the request finishes.
                val requestCompleter = target as RequestCompleter
                requestCompleter.completer = completer
                "RequestCompleteFuture"
            }
        }
    }

    /**
     * Kind 21 passes the reader on to the target, and every other kind pulls the newest image into
     * a capture session.
     */
    override fun onImageAvailable(imageReader: ImageReaderProxy) {
        when (kind) {
            21 -> {
                val reader = target as l_2
                synchronized(reader.a) { reader.c++ }
                reader.j(imageReader)
            }
            else -> {
                val session = target as CaptureSession2
                try {
                    // A null from acquireLatestImage means no image was ready; this case is
                    // reported as an error instead of being processed.
                    val image = imageReader.acquireLatestImage()
                    if (image != null) {
                        session.processImage(image)
                    } else {
                        // With no current request there is no request id to report against, so a
                        // missing image is dropped silently.
                        session.currentRequest?.let { config ->
                            session.sendCaptureError(
                                CaptureError(
                                    config.requestId,
                                    ImageCaptureException(2, "Failed to acquire latest image", null),
                                ),
                            )
                        }
                    }
                } catch (e: IllegalStateException) {
                    // An IllegalStateException while acquiring is reported with the same code 2
                    // and message as a null image, but with the exception attached as the cause.
                    session.currentRequest?.let { config ->
                        session.sendCaptureError(
                            CaptureError(
                                config.requestId,
                                ImageCaptureException(2, "Failed to acquire latest image", e),
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Pushes every stepper value into the view model's passenger count; kind is not consulted.
     */
    override fun onValueChanged(view: NumericStepperView, value: Int) {
        val fragment = target as TodAdditionalPassengersSelectionDialogFragment
        (fragment.viewModel.value as PassengersSelectionViewModel).passengersCount.j(value)
    }

    /**
     * Kind 17 wraps a favorite route into the provider's RouteItem, and every other kind
     * translates a string through the target map.
     */
    override fun convert(obj: Any?): Any? {
        return when (kind) {
            17 -> {
                val observer = target as FavoritesProvider.RoutesObserver
                observer.provider.RouteItem(obj as FavoriteRoute2)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val map = target as ArrayMap<String, String>
                val key = obj as String
                val converted = map[key]
                // A key missing from the map maps to itself: with the map {"a" to "b"}, "a"
                // becomes "b" and "c" stays "c".
                converted ?: key
            }
        }
    }

    /**
     * Runs the fixer again with the original request code; the result object must be the activity
     * that receives the fix.
     */
    override fun onLocationFixResult(requestCode: Int, result: Any?) {
        val fixer = target as LocationSettingsFixer
        fixer.fix(result as CytadexBaseComponentActivity, null, requestCode, true)
    }

    /**
     * The job's result is whatever the fragment class's static helper returns for this fragment.
     */
    override fun execute(): JobResult {
        return UniversalTicketFragment.A1(target as UniversalTicketFragment)
    }

    override fun onMessageReceived(message: ComponentMessage): Any? {
        return FirebaseMessagingRegistrar.a(target as ComponentHolder, message)
    }

    override fun k(value: Double): Double {
        val colorSpace = target as o_2
        return androidx.compose.ui.graphics.colorspace.e_2.c(colorSpace, value)
    }

    /**
     * Leaves inset handling to a static helper on the ad activity and returns its insets
     * unchanged.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return AdActivity.a(target as AdActivity, view, insets)
    }

    /**
     * Runs on task completion whether the task succeeded or failed: kind 5 closes a surface
     * resource, and every other kind notifies the purchase activity.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            5 -> {
                val resource = target as SurfaceResource
                resource.close()
            }
            else -> {
                val activity: CytadexActivity = target as FenteTixPurchaseActivity
                activity.onTaskCompleted()
            }
        }
    }

    /**
     * The exception is not inspected: kind 8 clears the package section with null, and every other
     * kind sets the wallet UI state to null.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            8 -> {
                val section = target as PackageSection
                section.updateSection(null)
            }
            else -> {
                val model = target as WalletItemsViewModel
                model.mutableUiState.value = null
            }
        }
    }

    /**
     * Routes a task's success value by kind; kinds 0, 1, 4, 16, 20, 22 and 24 have their own
     * branches, and every other kind reaches the payment-method fragment.
     */
    override fun onSuccess(obj: Any?) {
        when (kind) {
            0 -> {
                val activity: CytadexActivity = target as FenteTixReportDamageActivity
                // Kind 0 ignores the value: it first submits a content-shown analytics event, then
                // shows the success dialog.
                val eventBuilder = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
                eventBuilder.set(AnalyticsAttributeKey.TYPE, "micro_mobility_report_damage_success_dialog")
                activity.submit(eventBuilder.build())
                val dialogBuilder = AlertDialogFragment.Builder(activity)
                dialogBuilder.setTag("report_sent_successfully_dialog")
                dialogBuilder.setImage(DrawableIds.ic_check_mark_ring_56_good, false)
                dialogBuilder.setTitle(StringIds.micro_mobility_report_damage_success_title)
                dialogBuilder.setMessage(StringIds.micro_mobility_report_damage_success_message)
                dialogBuilder.setPositiveButton(StringIds.got_it)
                activity.showAlertDialog(dialogBuilder.build())
            }
            1 -> {
                val activity = target as PaymentAccountEditProfileActivity
                activity.onProfileLoaded(obj as PaymentAccountProfile?)
            }
            4 -> {
                // Kind 4 lets any Kotlin function act as a success listener by calling it with the
                // value.
                @Suppress("UNCHECKED_CAST")
                val function = target as Function1<Any?, *>
                function.invoke(obj)
            }
            16 -> {
                val manager = target as AdManager
                val info = obj as ProximityTagsInfo?
                Logger.log("MobileAdsManager", "setProximityTagsInfo: %s", info)
                val tags = ProximityTagsMapper.map(info)
                val proximityTags = manager.proximityTags
                // If sameOrEqual reports the stored tags and the new tags as matching, nothing
                // further happens, so repeated identical results do not trigger a refresh.
                if (!ObjectHelper.sameOrEqual(proximityTags.get(), tags)) {
                    proximityTags.set(tags)
                    // After the new tags are stored, the info goes to a task on the single
                    // executor and a refresh is scheduled under the reason
                    // "proximity_tags_info_changes".
                    CytadexExecutors.SINGLE.execute(TaskRunner(10, manager, info))
                    manager.scheduleRefresh("proximity_tags_info_changes", 0L, true)
                }
            }
            20 -> {
                val activity = target as PurchaseTicketActivity
                // The value is a step id; the fragment work below finishes before the step is
                // resolved and started.
                val stepId = obj as String
                val fm = activity.supportFragmentManager
                if (fm.J() > 0) {
                    fm.Y(fm.I(0).id)
                }
                val purchaseFragments = CollectionHelpers.filter(fm.c.f(), ConverterDispatcher(7))
                // When the filter matches no fragments, no transaction is created.
                if (!purchaseFragments.isEmpty()) {
                    val transaction = androidx.fragment.app.a_2(fm)
                    @Suppress("UNCHECKED_CAST")
                    for (fragment in purchaseFragments as List<Fragment>) {
                        transaction.q(fragment)
                    }
                    transaction.n()
                }
                // The resolver's result is cast to PurchaseStep, so it must yield a step for every
                // id passed here.
                val step = activity.purchaseSteps.resolver.resolve(stepId) as PurchaseStep
                step.start(activity, stepId)
            }
            22 -> {
                val holder = target as TicketCartHolder
                val syncResult = obj as TicketSyncResult
                // Results without content are not stored, so resultsById holds only results that
                // carry content.
                if (syncResult.content != null) {
                    holder.resultsById.put(syncResult.id, syncResult)
                }
            }
            24 -> {
                val activity = target as BaseAccountActivity
                activity.onPaymentAccountLoaded(obj as PaymentAccount?)
            }
            else -> {
                val fragment = target as PaymentMethodFragment
                // The fragment's current selectionTarget is passed along with the chosen method,
                // which may be null.
                fragment.onPaymentMethodSelected(fragment.selectionTarget, obj as PaymentMethod?)
            }
        }
    }

    /**
     * Continues a task that produced a RequestContext with a deposit-instructions call run on the
     * IO executor; the returned task completes with that call's result.
     */
    override fun then(result: Any?): Task<Any?> {
        val depositInstructions = target as DepositInstructions
        val requestContext = result as RequestContext
        val service = CytadexExecutors.IO
        val paymentContext = depositInstructions.paymentContext
        val depositAmount = depositInstructions.depositAmount
        val request = GetDepositInstructionsRequest(
            requestContext,
            ServerPathIds.server_path_app_server_secured_url,
            ServerPathIds.api_path_payment_get_deposit_instructions,
            true,
            GetDepositInstructionsResponse::class.java,
        )
        // Both checks run after the request is built but before its body is set; if either one
        // throws, the exception leaves then and no request is submitted.
        Preconditions2.checkNotNull(depositAmount, "depositAmount")
        val amount = PaymentProtocol.toMVCurrencyAmount(depositAmount)
        Preconditions2.checkNotNull(paymentContext, "paymentContext")
        request.requestBody = MVGetDepositInstructionsRequest(paymentContext, amount)
        @Suppress("UNCHECKED_CAST")
        return Tasks.call(service, request) as Task<Any?>
    }
}
