/*
 * Routes many unrelated callback interfaces through one object. Each override casts target to the
 * type it expects. Where several handlers share one interface, the override branches on kind, and
 * any kind not listed falls to the else branch. A kind paired with the wrong target type is not
 * caught when the object is built; it fails at the cast with a ClassCastException when the
 * callback fires. The object keeps no mutable state beyond target and kind. onDepositResult builds
 * a task chain that registers a new instance with kind 26, and that instance's onComplete feeds
 * the chain's outcome into the live data the activity observes.
 */
package app.callbacks

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.g3_2
import androidx.compose.ui.graphics.colorspace.i_2
import androidx.fragment.app.a_2
import androidx.lifecycle.b0_2
import app.accounts.ExternalAccountConverter
import app.ads.AdsSectionFragment
import collections.CollectionUtils
import app.collections.Consumer
import app.collections.Converter
import collections.ListTransformer
import app.util3.ImmutablePair
import app.util3.ItemPredicate
import crash.CrashReporter
import app.errors.ErrorDialogs
import app.favorites.FavoritesProvider
import app.geo.PolygonHolder
import app.geocoding.LocationResult
import app.listeners.CallbackAdapter
import logging.Logger
import app.mapping.Mappers
import app.fentetix.PurchaseStepsManager
import app.navigation.NavigableManager
import app.aldetor.LocationInfoDialogFragment
import app.payment.R
import app.payment.deposit.CardChangeObserver
import app.refresh.SwipeRefreshHolder
import app.results.ActivityResultHandler
import app.tasks.DispatchingCallable
import app.resources4.BaseFragment
import app.util.ExternalAccountFilter
import com.zalririx.sdk.internal.domains.DataEvent
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonIOException
import com.google.gson.internal.n_2
import com.google.maps.android.compose.f0_2
import com.belsavik.justride.sdk.jobs.Job
import com.belsavik.justride.sdk.jobs.JobResult
import com.belsavik.justride.sdk.ui.features.universalticket.UniversalTicketFragment
import com.cytadex.CytadexActivity
import com.cytadex.CytadexExecutors
import com.cytadex.accessibility.UserProfileAccessibilityPrefType
import com.cytadex.app.suggestedroutes.SuggestRoutesActivity
import com.cytadex.app.suggestedroutes.TripPlanOptions
import com.cytadex.app.tod.TodDialogFragment
import com.cytadex.app.tod.bookingflow.TodBookingOrderViewModel
import com.cytadex.app.useraccount.manager.favorites.FavoriteLineGroup
import com.cytadex.commons.geo.Polygon
import com.cytadex.data.favorites.linegroup.LineGroupData
import com.cytadex.dynamiclink.DynamicLinkActivity
import com.cytadex.location.LocationHelper
import com.cytadex.location.LocationSettingsFixer
import com.cytadex.fentetix.damage.FenteTixReportDamageActivity
import com.cytadex.fentetix.purchase.step.FenteTixPurchaseStep
import com.cytadex.network.model.ServerId
import com.cytadex.payment.account.deposit.DepositActivity
import com.cytadex.payment.account.deposit.DepositInstructions
import com.cytadex.payment.account.external.ExternalPaymentAccountsFragment
import com.cytadex.payment.account.model.PaymentAccount
import com.cytadex.payment.account.paymentmethod.PaymentMethod
import com.cytadex.ticketing.purchase.PurchaseTicketActivity
import com.cytadex.ticketing.wallet.WalletTicketingPurchaseViewModel
import com.cytadex.transit.LocationDescriptor
import com.cytadex.util.ParcelableMemRef
import com.cytadex.view.ScheduleView
import com.cytadex.view.TransitLineListItemView
import java.util.UUID
import java.util.concurrent.ExecutorService

/** Shared callback; [kind] selects which handler runs against [target]. */
class DispatchingCallback(
    val target: Any,
    val kind: Int,
) : OnCompleteListener<Any?>, i_2, OnSuccessListener<Any?>, ScheduleView.Listener, com.zalririx.sdk.internal.services.idle.a_2, Mappers.Listener<Any?>, com.google.gson.internal.g_2<Any?>, GoogleMap.OnCameraMoveCanceledListener, Job, Converter<Any?, Any?>, ItemPredicate<Any?>, LocationHelper.LocationCallback, OnFailureListener, SuccessContinuation<Any?, String?>, Consumer<Any?>, ActivityResultHandler<Any?> {
    override fun a(event: DataEvent) {
        com.zalririx.sdk.internal.services.idle.e_2.b(target as com.zalririx.sdk.internal.services.idle.e_2, event)
    }

    override fun onLineSelected(snapshot: ScheduleView.DisplaySnapshot) {
        (target as TransitLineListItemView).setSchedule(snapshot.schedule)
    }

    /**
     * The incoming value must be a Polygon. It is passed to ListTransformer.transform with a null
     * second argument and the holder's filter, and whatever that returns becomes the result.
     */
    override fun convert(o: Any?): Any {
        val p = target as PolygonHolder
        return ListTransformer.transform(
            o as Polygon,
            null,
            p.filter,
        )
    }

    /**
     * Kind 8 never returns: it throws a JsonIOException that carries target as its message. Every
     * other kind treats target as a Class and returns what n_2.a.a yields for it. Any Exception
     * from that call is rethrown as a RuntimeException that names the class, so callers see one
     * exception type.
     */
    override fun d(): Any? {
        when (kind) {
            8 -> {
                val message = target as String
                throw JsonIOException(message)
            }
            else -> {
                val t = target as Class<*>
                try {
                    return n_2.a.a(t)
                } catch (e: Exception) {
                    throw RuntimeException("Unable to create instance of $t. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e)
                }
            }
        }
    }

    /**
     * value must be a BaseFragment. The fixer receives that fragment's CytadexActivity, the
     * fragment itself and the request code unchanged.
     */
    override fun requestLocationFix(requestCode: Int, value: Any) {
        val fixer = target as LocationSettingsFixer
        val fragment = value as BaseFragment
        fixer.fix(fragment.requireCytadexActivity(), fragment, requestCode)
    }

    override fun execute(): JobResult? {
        return UniversalTicketFragment.B1(target as UniversalTicketFragment)
    }

    /**
     * If the activity has no trip planner, the options are dropped without notice. Otherwise the
     * update is made with 0L as its second argument. The predicate returns false in every case.
     */
    override fun invoke(value: Any?): Boolean {
        val options = target as TripPlanOptions
        val activity = value as SuggestRoutesActivity
        activity.getTripPlanner()?.updateOptions(options, 0L)
        return false
    }

    /**
     * Piecewise in d, split at the threshold params.e. At or above it, the result is params.b
     * times d plus params.c, raised to params.a, plus params.f. Below it, the result is params.d
     * times d plus params.g. For example, with a = 2, b = 1, c = 0, f = 0 and e = 0.5, d = 0.6
     * gives 0.36, and d = 0.5 still takes the power branch because the test is >=. With params.d =
     * 2 and g = 0, d = 0.2 gives 0.4.
     */
    override fun k(d: Double): Double {
        val params = target as androidx.compose.ui.graphics.colorspace.o_2
        return if (d >= params.e) {
            Math.pow(params.b * d + params.c, params.a) + params.f
        } else {
            params.d * d + params.g
        }
    }

    /**
     * Kind 12 is a plain membership test against the target set. Kind 18 and the default are
     * inverted searches: they return true only when the value is not already present.
     */
    override fun matches(value: Any?): Boolean {
        when (kind) {
            12 -> {
                val prefTypes = target as Set<UserProfileAccessibilityPrefType?>
                val element = value as UserProfileAccessibilityPrefType
                return prefTypes.contains(element)
            }
            18 -> {
                val observer = target as FavoritesProvider.LineGroupsObserver
                val item = value as FavoriteLineGroup

                // A null lineGroups list is treated as empty, so the predicate returns true.
                val lineGroups = observer.model.lineGroups
                var found = false
                if (lineGroups != null) {
                    val iterator = lineGroups.iterator()
                    while (iterator.hasNext()) {
                        // The favorite's numeric ServerId is turned into its decimal string so it
                        // can be compared with the line group's id. For example, id 42 matches a
                        // line group whose id is "42".
                        if (Integer.toString((item.id as ServerId).id) == (iterator.next() as LineGroupData).lineGroup.id) {
                            found = true
                            break
                        }
                    }
                }
                return !found
            }
            else -> {
                val items = target as ArrayList<*>
                val item = value as FavoritesProvider.FavoriteRouteItem

                var found = false
                val iterator = items.iterator()
                while (iterator.hasNext()) {
                    // Items are matched by model id through equals, not by identity, so a distinct
                    // object with the same id counts as present.
                    if ((iterator.next() as FavoritesProvider.FavoriteRouteItem).model.id.equals(item.model.id)) {
                        found = true
                        break
                    }
                }
                return !found
            }
        }
    }

    override fun onCameraMoveCanceled() {
        val state = target as f0_2
        val d = state.d
        (d.a as g3_2).setValue(false)
    }

    /**
     * Completion handlers run for success and failure alike, so most branches only reset loading
     * state. Only kinds 26, 28 and the default look at whether the task succeeded.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> {
                val activity: CytadexActivity = target as FenteTixReportDamageActivity
                activity.hideProgressDialog()
            }
            3 -> {
                val holder = target as SwipeRefreshHolder
                holder.swipeRefreshLayout.setRefreshing(false)
            }
            21 -> {
                val activity: CytadexActivity = target as PurchaseTicketActivity
                activity.hideProgressDialog()
            }
            23 -> {
                val viewModel = target as TodBookingOrderViewModel
                viewModel.loading.j(java.lang.Boolean.FALSE)
            }
            26 -> {
                val observable = target as b0_2<*>
                // This is the end of the chain built in onDepositResult. k receives true when
                // every step succeeded, and false once any step failed, because a failed
                // onSuccessTask step fails the tasks after it.
                observable.k(task.isSuccessful())
            }
            28 -> {
                val dialog = target as LocationInfoDialogFragment
                val destinationDescriptor: LocationDescriptor
                // If the status equals 2 and the descriptor is non-null, the resolved descriptor
                // is used after it is stamped with the result's location. Any other status, a null
                // descriptor or a failed task keeps the descriptor already stored in the view's
                // tag.
                if (task.isSuccessful()) {
                    val locationResult = task.result as LocationResult
                    val descriptor = dialog.locationView.tag as LocationDescriptor
                    val status = locationResult.status
                    val address = locationResult.descriptor
                    destinationDescriptor = if (status == 2 && address != null) {
                        address.setLocation(locationResult.location.toLatLon())
                        address
                    } else {
                        descriptor
                    }
                } else {
                    destinationDescriptor = dialog.locationView.tag as LocationDescriptor
                }
                // The UI is restored on every path. The progress bar is hidden, and the chosen
                // descriptor is written back as the tag. The title and subtitle are redrawn from
                // that descriptor, and all three buttons are re-enabled.
                dialog.progressBar.visibility = View.INVISIBLE
                dialog.locationView.tag = destinationDescriptor
                dialog.locationView.setTitle(destinationDescriptor.title)

                dialog.locationView.setSubtitleItems(destinationDescriptor.subtitleItems)

                dialog.primaryButton.isEnabled = true
                dialog.secondaryButton.isEnabled = true
                dialog.tertiaryButton.isEnabled = true
            }
            else -> {
                target as NavigableManager
                if (task.isSuccessful()) {
                    Logger.info("NavigableManager", "Un-registering critical area geofences succeeded.")
                } else {
                    // The same exception is both recorded with the crash reporter and logged.
                    val exception = task.exception
                    CrashReporter.getInstance().recordException(exception)
                    Logger.error("NavigableManager", exception, "Un-registering critical area geofences failed.")
                }
            }
        }
    }

    override fun onFailure(exception: Exception) {
        when (kind) {
            16 -> {
                val viewModel = target as WalletTicketingPurchaseViewModel
                // A failure sets the stored value statuses to null rather than leaving earlier
                // ones in place.
                viewModel.storedValueStatuses.setValue(null)
            }
            17 -> {
                val fragment = target as AdsSectionFragment
                Logger.warn("AdsSection", "Failed to load the rewarded ad!")
                // Logs a warning, then shows an error dialog built from the exception, with a null
                // second argument.
                fragment.showAlertDialog(ErrorDialogs.createErrorDialog(fragment.requireContext(), null, exception))
            }
            else -> {
                val activity = target as DynamicLinkActivity
                // A resolution failure is passed on as a null link rather than as an error.
                activity.onLinkResolved(null)
            }
        }
    }

    override fun onSuccess(value: Any?) {
        when (kind) {
            2 -> {
                val function1 = target as Function1<Any?, Any?>
                function1.invoke(value)
            }
            14 -> {
                val dialog = target as TodDialogFragment
                // The value is cast to a non-null PaymentAccount, so a null success value throws
                // here and never reaches the dialog.
                dialog.onPaymentAccountLoaded(value as PaymentAccount)
            }
            else -> {
                val fragment = target as ExternalPaymentAccountsFragment
                // The default kind accepts a null account and shows the empty state for it. It
                // shows the same state when no external account survives the converter and filter.
                val paymentAccounts = value as PaymentAccount?
                if (paymentAccounts == null) {
                    fragment.showNoAccounts()
                } else {
                    val accountFragments = fragment.accountFragments
                    // Each element of options is expected to be an ImmutablePair of a String tag
                    // and a Class. Both the converter and the filter are given the current account
                    // fragments.
                    val options = ListTransformer.transform(
                        paymentAccounts.externalAccounts,
                        ExternalAccountConverter(accountFragments),
                        ExternalAccountFilter(accountFragments),
                    )
                    if (CollectionUtils.isEmpty(options)) {
                        fragment.showNoAccounts()
                    } else {
                        val context = fragment.requireContext()
                        val childFragmentManager = fragment.childFragmentManager
                        // clearAccountFragments may hand back an a_2. When it returns null, a
                        // fresh one is created over the child manager on the first option. Either
                        // way, every option goes through one instance, and e() is called on it
                        // once after the loop.
                        var transaction: a_2? = fragment.clearAccountFragments(childFragmentManager)
                        val factory = childFragmentManager.M()
                        val i = options.iterator()
                        while (i.hasNext()) {
                            val pair = i.next() as ImmutablePair<*, *>
                            val tag = pair.first as String
                            val fragmentClass = pair.second as Class<*>
                            context.classLoader
                            // Each fragment is created by class name through the child manager's
                            // factory. It is then passed to f together with fragments_container,
                            // its pair's tag and 1.
                            val accountFragment = factory.a(fragmentClass.name)
                            if (transaction == null) {
                                transaction = a_2(childFragmentManager)
                            }
                            transaction.f(R.id.fragments_container, accountFragment, tag, 1)
                        }
                        transaction?.e()
                        fragment.accountsContainer.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Each step gets a fresh random UUID string. The id is recorded in the manager's steps against
     * the step before the already-completed task carrying it is returned, so it is stored by the
     * time the continuation yields it.
     */
    override fun then(value: Any?): Task<String?> {
        val manager = target as PurchaseStepsManager
        val step = value as FenteTixPurchaseStep
        val id = UUID.randomUUID().toString()
        manager.steps.put(step, id)
        return Tasks.forResult(id)
    }

    override fun onDepositResult(value: Any?) {
        val activity = target as DepositActivity
        val result = value as ActivityResult
        val data = result.b
        // A missing result intent or a missing paymentMethod extra leaves method null. In that
        // case nothing else happens: no live data is made and no observer is registered.
        val parcelableExtra: ParcelableMemRef<*>? = data?.getParcelableExtra("paymentMethod")
        val method = parcelableExtra?.get() as PaymentMethod?
        if (method != null) {
            val viewModel = activity.viewModel
            val liveData = b0_2<Boolean>()
            // Without deposit instructions, the live data gets FALSE at once and no background
            // work starts.
            val instructions = viewModel.instructions.d() as DepositInstructions?
            if (instructions == null) {
                liveData.j(java.lang.Boolean.FALSE)
            } else {
                // The chain loads on the IO executor. Both continuations and the completion
                // callback run on the computation executor, and only the final success listener
                // runs on the main thread. The kind 26 callback feeds the outcome into liveData.
                val task = Tasks.call(CytadexExecutors.IO, DispatchingCallable(viewModel, 1))
                val service: ExecutorService = CytadexExecutors.COMPUTATION
                task.onSuccessTask(service, DispatchingContinuation(instructions, 23))
                    .onSuccessTask(service, com.vungle.ads.internal.util.e_2(17))
                    .addOnCompleteListener(service, DispatchingCallback(liveData, 26))
                    .addOnSuccessListener(CytadexExecutors.MAIN_THREAD, CallbackAdapter(10, viewModel, method))
            }
            // The observer is attached on both branches and tied to the activity, so it sees
            // either the immediate FALSE or the chain's result.
            liveData.e(activity, CardChangeObserver(activity, liveData))
        }
    }
}
