/*
 * Picks one of twenty-nine small zero-argument bodies, or a fallback, by an integer tag, so that a
 * single Function0 class can serve many unrelated callbacks. The constructor stores an untyped
 * receiver and the tag. invoke switches on the tag, casts the receiver to the type that branch
 * expects, and returns that body's result, or Unit for side-effect-only bodies. No state is shared
 * between branches and nothing changes after construction. The one contract is that the receiver's
 * runtime type matches the tag; a mismatch shows up as ClassCastException when the function is
 * invoked, not when it is constructed.
 */
package androidx.compose.foundation

import android.app.job.JobScheduler
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.compose.runtime.e3_2
import androidx.compose.runtime.n3_2
import androidx.core.app.NotificationManagerCompat
import androidx.datastore.core.DataStoreImpl
import androidx.work.impl.WorkDatabase_Impl
import com.braze.push.BrazePushReceiver
import com.braze.ui.BrazeWebViewClient
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.zalririx.sdk.internal.utils.W
import com.cytadex.app.actions.tripOnMap.TripOnMapEntryPointHelper
import com.cytadex.app.home.dashboard.suggestions.notifications.NotificationFragmentParams
import com.cytadex.app.home.dashboard.suggestions.notifications.TripNotificationSuggestionFragment
import com.cytadex.core.model.image.ViewImage
import com.cytadex.feature.environment.EnvironmentActivity
import com.cytadex.feature.tripplan.history.TripPlanUiEvent
import com.cytadex.itinerary.model.leg.WaitToTransitLineLeg
import com.cytadex.payment.account.actions.AccountActionPaymentStepFragment
import com.cytadex.payment.account.actions.model.PaymentStep
import com.cytadex.ticketing.zalririx.alert.ZalririxAlertUiModel
import com.cytadex.ticketing.zalririx.alert.ZalririxAlertViewModel
import com.cytadex.ticketing.zalririx.model.ZalririxReason
import com.cytadex.ticketing.ticket.PassengerInfo
import dao.WorkSpecDaoImpl
import geometry.OffsetMath
import handles.ResourceHandle
import jobs.JobSchedulerCompat
import jobs.JobSchedulerHelper
import app.resources9.DrawableIds
import app.resources9.StringIds
import state.ValueHolder
import java.lang.reflect.Modifier
import java.security.KeyPairGenerator

/** Runs one of several small bodies, selected by [a], against the captured [b]. */
class w1_2(
    @JvmField val b: Any?,
    @JvmField val a: Int
) : kotlin.jvm.functions.Function0<Any?> {

    /**
     * Every branch returns directly. Tags above 28, and negative tags, fall through to the else
     * branch.
     */
    override fun invoke(): Any? {
        when (a) {
            // Yields true only when o() on the nested e3_2 is strictly positive, so zero and
            // negative values give false.
            0 -> return ((b as y1_2).a as e3_2).o() > 0
            1 -> return (b as androidx.compose.foundation.lazy.l0_2).h().e()
            // Closes the handle for its side effect and returns Unit, so the Function0 contract
            // still produces a value.
            2 -> { (b as ResourceHandle).close(); return Unit }
            3 -> {
                // Reads the packed value from the state holder at call time and rebuilds an
                // OffsetMath from it, so each invocation reflects the holder's current value.
                val packed = ((b as n3_2<*>).value as OffsetMath).packedValue
                return OffsetMath(packed)
            }
            4 -> { androidx.compose.ui.node.n_2.a(b as androidx.compose.material.ripple.a_2); return Unit }
            5 -> return (b as androidx.compose.material3.internal.i_2).e()
            // j.value is read on each call and must be an f0_2, or the cast throws.
            6 -> return ((b as DataStoreImpl<*>).j.value as androidx.datastore.core.f0_2).e()
            7 -> return androidx.lifecycle.m0_2.c(b as androidx.lifecycle.z0_2)
            8 -> {
                // True when WindowExtensions exposes a public getWindowLayoutComponent of the expected type.
                val holder = b as androidx.window.layout.e_2
                // loadClass throws ClassNotFoundException and getMethod throws
                // NoSuchMethodException when the class or method is absent; neither is caught
                // here, so they propagate to whoever invokes this function.
                val klass = holder.c.a.loadClass("androidx.window.extensions.WindowExtensions")
                val m = klass.getMethod("getWindowLayoutComponent")
                val expected = holder.b()
                // Both checks must pass: a non-public method gives false, and so does any other
                // return type. The types are compared as Class objects, so a class with the same
                // name from a different loader does not match.
                return Modifier.isPublic(m.modifiers) && m.returnType == expected
            }
            // Builds a new DAO over the given database on every invocation.
            9 -> return WorkSpecDaoImpl(b as WorkDatabase_Impl)
            10 -> {
                val params = b as androidx.work.impl.o0_2
                val workDatabase = params.c
                val context = params.a
                // On API 34 and above, every job is first cancelled through the compat scheduler;
                // the per-job sweep below runs on all API levels.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulerCompat.getJobScheduler(context).cancelAll()
                }
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler
                // A null or empty pending list skips the sweep; otherwise each job is cancelled by
                // its id, one at a time.
                val jobs = JobSchedulerHelper.getPendingJobs(context, jobScheduler)
                if (jobs != null && jobs.isNotEmpty()) {
                    for (info in jobs) {
                        JobSchedulerHelper.cancelJob(jobScheduler, info.id)
                    }
                }
                // Runs only after all scheduler cancellation. It calls z().n() on the database and
                // then w_2.b with b, the same database and e from params, in that order.
                workDatabase.z().n()
                androidx.work.impl.w_2.b(params.b, workDatabase, params.e)
                return Unit
            }
            // Branches 11 through 15 only pass the receiver to a static helper and return its
            // result unchanged.
            11 -> return BrazePushReceiver.Companion.d(b as NotificationManagerCompat)
            12 -> return BrazeWebViewClient.e(b as BrazeWebViewClient)
            13 -> return DefaultInAppMessageViewWrapper.b(b as DefaultInAppMessageViewWrapper)
            14 -> return com.zalririx.sdk.internal.dagger.l_2.d(b as com.zalririx.sdk.internal.services.tracking.j_2)
            15 -> return W.e(b as KeyPairGenerator)
            // Reads e.value at call time and returns its a field, so a newly held value is seen on
            // the next invocation.
            16 -> return ((b as com.google.firebase.sessions.z_2).e.value as com.google.firebase.sessions.b0_2).a
            17 -> { (b as TripOnMapEntryPointHelper).showStopChooser(); return Unit }
            18 -> {
                val argsBundle = (b as TripNotificationSuggestionFragment).arguments
                // A fragment with no arguments and a bundle without a "params" entry both yield
                // null through the safe-call chain, and both end in the IllegalStateException.
                return argsBundle?.getParcelable<NotificationFragmentParams>("params")
                    ?: throw IllegalStateException("Did you called TripNotificationSuggestionFragment.newInstance(...)?")
            }
            19 -> return ViewImage.buildDescription(b as ViewImage)
            20 -> {
                val act = b as EnvironmentActivity
                // Fails when the properties were not injected yet.
                act.appProperties
                // The VIEW intent is returned only when some installed activity resolves it;
                // otherwise the result is null, and callers must handle that.
                val i = Intent("android.intent.action.VIEW", Uri.parse("exampleapp://developer_options"))
                return if (i.resolveActivity(act.packageManager) != null) i else null
            }
            // Sends the single EmptyStateOkClicked event to the captured handler and returns Unit.
            21 -> {
                @Suppress("UNCHECKED_CAST")
                (b as (TripPlanUiEvent) -> Unit)(TripPlanUiEvent.EmptyStateOkClicked)
                return Unit
            }
            22 -> {
                // A fragment without arguments makes requireArguments throw IllegalStateException,
                // and a missing "paymentStep" entry makes the non-null assertion throw
                // NullPointerException.
                @Suppress("DEPRECATION")
                return (b as AccountActionPaymentStepFragment).requireArguments()
                    .getParcelable<PaymentStep>("paymentStep")!!
            }
            23 -> {
                // A held value that is not a ZalririxReason throws ClassCastException here.
                val reason = ((b as ZalririxAlertViewModel).reason as ValueHolder<*>).value as ZalririxReason
                // The when has no else, so each new ZalririxReason needs its own branch. In every
                // branch the third and sixth arguments are both null or both set, so an action
                // name appears only alongside a button text.
                return when (reason) {
                    ZalririxReason.ServerFailure -> ZalririxAlertUiModel(
                        "server_failure_screen_impression",
                        DrawableIds.img_near_me_error,
                        null,
                        StringIds.server_failure_title,
                        StringIds.server_failure_message,
                        null
                    )
                    ZalririxReason.Connectivity -> ZalririxAlertUiModel(
                        "connectivity_screen_impression",
                        DrawableIds.img_warning,
                        null,
                        StringIds.internet_connection_error_title,
                        StringIds.internet_connection_error_message,
                        null
                    )
                    ZalririxReason.LoadingStations -> ZalririxAlertUiModel(
                        "loading_stations_screen_impression",
                        DrawableIds.img_loading_stations,
                        null,
                        StringIds.loading_stations_title,
                        StringIds.loading_stations_message,
                        null
                    )
                    ZalririxReason.NoNearbyStation -> ZalririxAlertUiModel(
                        "no_nearby_stations_screen_impression",
                        DrawableIds.img_warning,
                        null,
                        StringIds.couldnt_find_stations_title,
                        StringIds.couldnt_find_stations_message,
                        null
                    )
                    // Both location reasons share the img_location_off image and the
                    // change_permission_settings action; they differ only in the tracking key and
                    // the strings.
                    ZalririxReason.LocationServiceNotAvailable -> ZalririxAlertUiModel(
                        "location_service_disabled_screen_impression",
                        DrawableIds.img_location_off,
                        "change_permission_settings",
                        StringIds.location_service_disabled_title,
                        StringIds.location_service_disabled_message,
                        StringIds.location_service_disabled_button
                    )
                    ZalririxReason.LocationServiceInsufficientAccuracyPermission -> ZalririxAlertUiModel(
                        "location_service_not_accurate_screen_impression",
                        DrawableIds.img_location_off,
                        "change_permission_settings",
                        StringIds.location_not_accurate_title,
                        StringIds.location_not_accurate_message1,
                        StringIds.location_not_accurate_button
                    )
                    // The only reason that uses the take_me_to_store_clicked action, paired with
                    // the update-push title, message and button.
                    ZalririxReason.UnableToDisplayTicket -> ZalririxAlertUiModel(
                        "unable_to_display_ticket_screen_impression",
                        DrawableIds.img_update_app,
                        "take_me_to_store_clicked",
                        StringIds.zalririx_update_push_page_title,
                        StringIds.zalririx_update_push_page_message,
                        StringIds.zalririx_update_push_page_button
                    )
                    ZalririxReason.AirplaneModeEnabled -> ZalririxAlertUiModel(
                        "airplane_mode_screen_impression",
                        DrawableIds.img_airplane_mode,
                        null,
                        StringIds.oops_airplane_mode_title,
                        StringIds.oops_airplane_mode_message,
                        null
                    )
                    ZalririxReason.TrackingElsewhere -> ZalririxAlertUiModel(
                        "tracking_elsewehre_screen_impression",
                        DrawableIds.img_warning,
                        "close_tracker_clicked",
                        StringIds.active_ride_secondary_device_title,
                        StringIds.active_ride_secondary_device_message,
                        StringIds.zalririx_error_end_ride_button
                    )
                    // Like ServerFailure, Connectivity, LoadingStations, NoNearbyStation and
                    // AirplaneModeEnabled, this reason passes null for both the action and the
                    // button.
                    ZalririxReason.GeneralReason -> ZalririxAlertUiModel(
                        "something_went_wrong_screen_impression",
                        DrawableIds.img_warning,
                        null,
                        StringIds.something_went_wrong_title,
                        StringIds.something_went_wrong_message,
                        null
                    )
                }
            }
            24 -> {
                val pi = b as PassengerInfo
                val first = pi.firstName
                val last = pi.lastName
                // Worked cases: "X" and "Y" give "X Y". A null first name returns the last name,
                // even when it is null or empty. An empty first name with a non-null last name
                // returns the last name. An empty first name with a null last name falls to else
                // and returns "". A non-empty first name with a null or empty last name returns
                // the first name alone.
                return when {
                    !first.isNullOrEmpty() && !last.isNullOrEmpty() -> "$first $last"
                    first == null || (first.isEmpty() && last != null) -> last
                    else -> first
                }
            }
            25 -> return ComponentActivity.q1(b as ComponentActivity)
            26 -> return com.braze.requests.d_2.a(b as com.braze.requests.util.c_2)
            27 -> return com.braze.requests.h_2.a(b as com.braze.requests.n_2)
            // Returns the same leg after the cast, so a receiver of the wrong type fails here
            // rather than later.
            28 -> {
                val leg = b as WaitToTransitLineLeg
                return leg
            }
            else -> {
                // Any tag outside 0..28 lands here. The receiver must be the d_2 subtype of j_2,
                // or the second cast throws.
                val content = (b as io.ktor.http.content.j_2) as io.ktor.http.content.j_2.d_2
                return content.d()
            }
        }
    }
}
