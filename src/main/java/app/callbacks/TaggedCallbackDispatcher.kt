/*
 * Routes many unrelated callback interfaces through one object. Each method that switches on tag
 * casts target, and often the incoming value, to the types its branch expects. A tag therefore
 * fixes one target type for the object's whole life, and a branch that expects another type fails
 * with a ClassCastException. Any tag a method does not list falls to its else branch. Methods
 * without a when ignore tag and only cast target: the scroll, provider, formatting, curve,
 * predicate, camera, remote-config and calendar callbacks.
 */
package app.callbacks

import app.dispatch2.ActionDispatcher
import app.ads.AdManager
import app.analytics2.AnalyticsEvent
import android.content.res.Resources
import android.os.Bundle
import android.os.ResultReceiver
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.camera.core.impl.DeferrableSurface
import androidx.compose.ui.graphics.colorspace.i_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.widget.NestedScrollView
import androidx.credentials.playservices.HiddenActivity
import androidx.lifecycle.b0_2
import camera.CaptureOptionsControl
import clicks.ProfileItemCallback
import app.clicks.ViewClickListener
import com.appsflyer.internal.AFa1ySDK
import com.appsflyer.internal.AFf1mSDK
import com.appsflyer.internal.AFf1pSDK
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wallet.contract.ApiTaskResult
import com.google.android.material.internal.o_2
import com.google.maps.android.compose.f0_2
import com.belsavik.justride.sdk.ui.features.universalticket.components.FrostedScrollView
import com.cytadex.CytadexActivity
import com.cytadex.CytadexExecutors
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.StringResourceIds
import com.cytadex.app.tod.TodDialogFragment
import com.cytadex.app.useraccount.manager.profile.UserAdsTargetingData
import com.cytadex.design.view.list.ListItemView
import com.cytadex.dynamiclink.DynamicLinkActivity
import com.cytadex.image.ImageProviderFragment
import com.cytadex.fentetix.damage.FenteTixReportDamageActivity
import com.cytadex.payment.account.model.PaymentAccount
import com.cytadex.payment.account.model.PaymentAccountContextStatus
import com.cytadex.payment.account.model.PaymentAccountProfile
import com.cytadex.payment.account.profile.PaymentAccountProfilesFragment
import com.cytadex.payment.account.settings.PaymentAccountSettingsActivity
import com.cytadex.payment.gateway.PaymentGateway
import com.cytadex.payment.gateway.PaymentGatewayFragment
import com.cytadex.payment.gateway.PaymentGatewayType
import com.cytadex.search.SearchDelegate
import com.cytadex.search.SearchProvider
import com.cytadex.ticketing.purchase.PurchaseTicketActivity
import com.cytadex.ticketing.purchase.web.PurchaseWebTicketStepFragment
import com.cytadex.ticketing.quickpurchase.QuickPurchaseDisclaimerFragment
import com.cytadex.upgrade.UpgradeActivity
import config.AppConfiguration
import credentials.CredentialErrorCodes
import deferred.DeferredComponent
import deferred.DeferredProxy
import app.dispatch.GuardedDispatchRunnable
import dynamiclink.DynamicLink
import errors.ErrorDialogs
import app.favorites.FavoritesProvider
import helpcenter.HelpCenterGroup
import helpcenter.HelpCenterViewModel
import injection.callback.ProviderListeners
import injection.callback.TaskHolder
import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicReference
import listeners.Callback2
import listeners.CaptureFilter
import logging.Logger
import paymentconfig.PaymentConfigKeys
import app.converter.PaymentAccountManager
import app.converter.ProfileCertificateHelper
import refresh.RefreshResult
import refresh.SwipeRefreshHolder
import app.resources.DrawableIds
import app.resources.StringIds
import results.ActivityResultHandler
import app.util3.ImmutablePair
import app.util3.ItemPredicate
import app.util3.LoadResult
import util.ObjectUtils
import app.util3.Preconditions2

/**
 * One callback object shared by many call sites: [tag] selects the behaviour of each callback method and [target] is
 * the object that behaviour works on.
 */
class TaggedCallbackDispatcher(val target: Any, val tag: Int):
    OnFailureListener,
    OnCompleteListener<Any?>,
    CallbackToFutureAdapter.Resolver<Any?>,
    i_2,
    OnSuccessListener<Any?>,
    ItemPredicate,
    AFf1mSDK,
    o_2,
    Continuation<Any?, Any?>,
    GoogleMap.OnCameraIdleListener,
    NestedScrollView.OnScrollChangeListener,
    CaptureFilter,
    ActivityResultHandler,
    ProviderListeners.ProviderListener,
    SuccessContinuation<Any?, Any?>,
    Callback2 {

    /**
     * Stores the list as target with tag 27, which no branch names, so then(Task) takes its else
     * branch and merges these search tasks.
     */
    constructor(searchDelegate: SearchDelegate, tasks: ArrayList<*>): this(tasks, 27)

    /**
     * Tag 18 passes a payment task result to the fragment's handler and does nothing when that
     * handler is null. Any other tag reads the value as an activity result for the upgrade screen.
     */
    override fun dispatchResult(o: Any?) {
        when(tag) {
            18 -> {
                val fragment = target as PurchaseWebTicketStepFragment
                val result = o as ApiTaskResult<*>
                fragment.paymentResultHandler?.handlePaymentResult(result)
            }
            else -> {
                val activity = target as UpgradeActivity
                val result = o as ActivityResult
                // RESULT_OK restarts the app and RESULT_CANCELED sets resumeAllowed to true. Every
                // other code, custom ones included, sets resumeAllowed to false.
                when (result.resultCode) {
                    android.app.Activity.RESULT_OK -> activity.restartApp()
                    android.app.Activity.RESULT_CANCELED -> activity.resumeAllowed.set(true)
                    else -> activity.resumeAllowed.set(false)
                }
            }
        }

    }

    /**
     * Returns a label that names the future for debugging. Tag 2 keeps the completer on the
     * surface, and any other tag hands it to the control's executor.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when(tag) {
            2 -> {
                val surface = target as DeferrableSurface
                // The write is made while holding the surface's monitor a, so it is ordered with
                // any other block synchronized on that same object.
                synchronized (surface.a) {
                    surface.f = completer
                }
                "DeferrableSurface-close($surface)"
            }
            else -> {
                val control = target as CaptureOptionsControl
                // The completer is resolved later, inside a runnable with action code 9, so this
                // method returns before the future completes.
                control.executor.execute(GuardedDispatchRunnable(9, control, completer))
                "clearCaptureRequestOptions"
            }
        }
    }

    /**
     * Forwards every scroll change to the static handler, with target as the first argument.
     */
    override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        FrostedScrollView.a(target as FrostedScrollView, view, scrollX, scrollY, oldScrollX, oldScrollY)
    }

    /**
     * Reads the provider's current value and stores it in the proxy's delegate reference; a null
     * value is passed through as is.
     */
    override fun onProvider(provider: TaskHolder) {
        (target as DeferredProxy).delegate.set(provider.get() as DeferredComponent?)
    }

    /**
     * Formats the value with the units_min string resource. The value must be a Short or null, and
     * the resource's format decides how it is rendered.
     */
    override fun convert(o: Any?): Any? {
        return (target as Resources).getString(StringResourceIds.units_min, o as Short?)
    }

    /**
     * Tag 8 handles a payment-method tap and returns false. Any other tag reports the disclaimer
     * item id and checkbox state to the listener and returns true.
     */
    override fun invoke(o: Any?): Boolean {
        return when(tag) {
            8 -> {
                val gateway = target as PaymentGateway
                val fragment = o as PaymentGatewayFragment
                // The click is reported with the gateway type's analytics name before the
                // selection changes.
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.put(AnalyticsAttributeKey.TYPE, "payment_method_clicked")
                builder.put(AnalyticsAttributeKey.SELECTED_TYPE, gateway.type.analyticsName)
                fragment.reportEvent(builder.build())
                val viewModel = fragment.viewModel
                val type: PaymentGatewayType = gateway.type

                // Selection is recorded in two places, first the shared account manager and then
                // the fragment's view model.
                val manager = PaymentAccountManager.getInstance()
                manager.selectGateway(type, gateway)
                viewModel.selectedGateway.j(gateway)
                // Only gateways whose capabilities contain 2 start a purchase straight away, with
                // argument false; other gateways are only selected.
                if (gateway.type.capabilities.contains(2)) {
                    fragment.onPurchaseRequested(false)
                }
                false
            }
            else -> {
                val disclaimer = target as QuickPurchaseDisclaimerFragment
                val listener = o as QuickPurchaseDisclaimerFragment.DisclaimerListener
                listener.onDisclaimerResult(disclaimer.itemId, disclaimer.checkBox.isChecked)
                true
            }
        }
    }

    /**
     * Computes (b·d1 + c)^a when d1 >= e and d·d1 otherwise, so d1 equal to e takes the power
     * branch. With a=2, b=1, c=0, d=0.5 and e=0.1, d1=0.5 gives 0.25 and d1=0.05 gives 0.025.
     */
    override fun k(d1: Double): Double {
        val params = target as androidx.compose.ui.graphics.colorspace.o_2
        val scale = params.b
        val offset = params.c
        val linearSlope = params.d
        val threshold = params.e
        val gamma = params.a
        // Power curve above the threshold, linear segment below it
        if (d1 >= threshold) {
            // Math.pow returns NaN when the base is negative and a is not an integer.
            return Math.pow(scale * d1 + offset, gamma)
        }
        return linearSlope * d1
    }

    /**
     * A null routes list counts as no match, so the result is true. With route ids {3, 7}, item 7
     * gives false and item 5 gives true. A null item throws through !! whenever at least one route
     * is checked.
     */
    override fun isSameItem(o: Any?): Boolean {
        val observer = target as FavoritesProvider.RoutesObserver
        val item = o as FavoritesProvider.FavoriteRouteItem?
        // True when no known route has the same id as the given item
        return !(observer.provider.routes?.any {
            it.model.id == item!!.model.id
        } ?: false)
    }

    /**
     * Sets the first state flag to false and copies the map's current camera position into the
     * second state value.
     */
    override fun onCameraIdle() {
        val node = target as f0_2
        node.d.a.value = false
        node.d.c.value = node.a.cameraPosition
    }

    /**
     * Tag 1 rebuilds the payment profile rows from the task. Any other tag cancels the target
     * future without interrupting it, whatever the task's outcome.
     */
    override fun onComplete(task: Task<Any?>) {
        when {
            tag == 1 -> {
                val fragment = target as PaymentAccountProfilesFragment
                // A failed task is handled like an account with no profiles, so the list drops to
                // zero rows and no error is shown.
                val paymentAccount: PaymentAccount? = if (task.isSuccessful) task.result as PaymentAccount? else null
                val profiles: List<PaymentAccountProfile> = paymentAccount?.profiles ?: emptyList()

                if (profiles.isEmpty()) {
                    PaymentAccountProfilesFragment.setChildCount(fragment.profilesContainer, 0)
                } else {
                    // Configuration is read only when profiles exist, and a missing or mistyped
                    // CONFIGURATION entry fails the cast.
                    val configuration = fragment.appData.get("CONFIGURATION") as AppConfiguration

                    val showTicket: Boolean = PaymentAccount.hasContextStatus(
                        paymentAccount,
                        configuration.get(PaymentConfigKeys.DISCOUNT_CONTEXT),
                        PaymentAccountContextStatus.CONNECTED
                    )
                    // A connected discount context adds one row after the profiles. For example, 3
                    // profiles plus that row gives 4 rows: profiles at indexes 0 to 2 and the add
                    // row at 3.
                    val childCount = if (showTicket) profiles.size + 1 else profiles.size

                    // Rows must be sized before binding, because binding fetches each child by
                    // index and casts it to ListItemView.
                    PaymentAccountProfilesFragment.setChildCount(fragment.profilesContainer, childCount)

                    profiles.forEachIndexed { index, item ->
                        val childAt = fragment.profilesContainer.getChildAt(index) as ListItemView
                        ProfileCertificateHelper.bindProfile(fragment.requireContext(), childAt, item, ProfileItemCallback(fragment, 0))
                    }

                    if (showTicket) {
                        val childAt = fragment.profilesContainer.getChildAt(profiles.size) as ListItemView
                        childAt.setTitle(StringIds.payment_mot_discount_profile)
                        childAt.setSubtitle(StringIds.payment_mot_discount_profile_add)
                        childAt.setIcon(DrawableIds.ic_add_24_on_surface_emphasis_low)
                        childAt.setIconTopEndDecorationDrawable(null)
                        childAt.setOnClickListener(ViewClickListener(fragment, 0))
                    }
                }
                // The header is visible only when at least one row exists, which covers both the
                // empty and the filled path.
                fragment.headerView.visibility = if (fragment.profilesContainer.childCount > 0) View.VISIBLE else View.GONE
            } else -> {
                val future = target as ScheduledFuture<*>
                future.cancel(false)
            }
        }
    }

    /**
     * Tags 0 and 5 show a dialog built from the exception, and 5 first resets the save state. Tag
     * 4 reports a credential error, tag 16 clears the dialog's result, and any other tag shows a
     * flow error.
     */
    override fun onFailure(e: Exception) {
        when(tag) {
            0 -> {
                val activity: CytadexActivity = target as FenteTixReportDamageActivity
                activity.showAlertDialog(ErrorDialogs.fromException(activity, null, e))
            }
            4 -> {
                val activity = target as HiddenActivity
                // Only an ApiException whose status code is in interruptedStatusCodes counts as
                // interrupted. Every other exception becomes CREATE_UNKNOWN, whether it is an
                // ApiException or not.
                val errorType = if (e is ApiException) {
                    if (CredentialErrorCodes.interruptedStatusCodes.contains(e.statusCode)) {
                        "CREATE_INTERRUPTED"
                    } else {
                        "CREATE_UNKNOWN"
                    }
                } else {
                    "CREATE_UNKNOWN"
                }
                // The receiver must already be set; when it is null, !! throws here before any
                // error is reported.
                val receiver: ResultReceiver = activity.a!!
                activity.a(receiver, errorType, "During save password, found password failure response from one tap " + e.message)
            }
            5 -> {
                val activity = target as PaymentAccountSettingsActivity
                activity.resetSaveState()
                activity.showAlertDialog(ErrorDialogs.fromException(activity, null, e))
            }
            16 -> {
                val dialog = target as TodDialogFragment
                dialog.updateResult(null)
            }
            else -> {
                val activity = target as PurchaseTicketActivity
                activity.showFlowError("Init flow", e)
            }
        }
    }

    /**
     * Passes the finished remote-config update to the static handler, with target as the first
     * argument.
     */
    override fun onRemoteConfigUpdateFinished(sdk: AFf1pSDK) {
        AFa1ySDK.a(target as AFa1ySDK, sdk)
    }

    override fun onSuccess(o: Any?) {
        when(tag) {
            6 -> {
                val holder = target as SwipeRefreshHolder
                // The result is always stored, but it is bound only while the holder is resumed;
                // otherwise it stays unbound in data.
                holder.data = o as RefreshResult?
                if (holder.isResumed) {
                    holder.bindResult(holder.data)
                }
            }
            7 -> {
                val viewModel = target as HelpCenterViewModel
                val group = o as HelpCenterGroup?
                val results = viewModel.articleResults
                // A null group adds nothing. Sections are added before items, and an id already
                // present keeps its entry, so the first duplicate wins. For example, a section and
                // an item sharing id 4 leave only the section's entry.
                if (group != null) {
                    for (item in group.sections) {
                        if (!results.containsKey(item.id)) {
                            results.put(item.id, b0_2(LoadResult(item)))
                        }
                    }
                    for (item in group.items) {
                        if (!results.containsKey(item.id)) {
                            results.put(item.id, b0_2(LoadResult(item)))
                        }
                    }
                }
            }
            17 -> {
                val fragment = target as ImageProviderFragment
                fragment.onSaveCompleted()
            }
            20 -> {
                (target as ActionDispatcher).invoke(o)
            }
            24 -> {
                val adManager = target as AdManager
                val data = o as UserAdsTargetingData?
                Logger.debug("MobileAdsManager", "setUserAdsTargetingData: %s", data)
                val targetingData: AtomicReference<UserAdsTargetingData> = adManager.targetingData
                // Work happens only when the targeting data changes: the new value is stored, a
                // runnable with action code 8 runs on the single executor, and a reload is
                // requested with zero delay.
                if (!ObjectUtils.areEqual(targetingData.get(), data)) {
                    targetingData.set(data)
                    CytadexExecutors.SINGLE.execute(GuardedDispatchRunnable(8, adManager, data))
                    adManager.requestReload("targeting_data_changes", 0L, true)
                }
            }
            else -> {
                val activity = target as DynamicLinkActivity
                val link = o as DynamicLink?
                activity.onDynamicLinkResolved(link)
            }
        }
    }

    /**
     * Pairs the calendar with the incoming list, which may be null, and returns a task that is
     * already complete with that pair.
     */
    override fun then(o: Any?): Task<Any?> {
        val calendar = target as Calendar
        val list = o as List<*>?
        return Tasks.forResult(ImmutablePair(calendar, list))
    }

    /**
     * Tag 11 turns a response bundle into a string or throws an IOException. Any other tag merges
     * the target's search tasks into one list.
     */
    override fun then(task: Task<Any?>): Any? {
        when(tag) {
            11 -> {
                // getResult rethrows an IOException carried by the task unchanged, and a null
                // bundle becomes SERVICE_NOT_AVAILABLE.
                val msg = task.getResult(IOException::class.java) as Bundle? ?: throw IOException("SERVICE_NOT_AVAILABLE")
                // Keys are tried in order: registration_id, then unregistered, then error. An
                // error of RST becomes INSTANCE_ID_RESET, any other error text becomes the
                // message, and a bundle with none of these keys gives SERVICE_NOT_AVAILABLE.
                var str = msg.getString("registration_id")
                if (str != null) {
                    return str
                }
                str = msg.getString("unregistered")
                return  if (str != null) {
                    str
                } else {
                    val str2: String? = msg.getString("error")
                    if ("RST" == str2) {
                        throw IOException("INSTANCE_ID_RESET")
                    } else if (str2 != null) {
                        throw IOException(str2)
                    } else {
                        Throwable(msg.toString())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
            }
            else -> {
                val tasks = target as ArrayList<Task<SearchProvider.Entry?>>
                // Must run off the main thread, and the check happens before any task result is
                // read.
                Preconditions2.assertNotOnMainThread()
                val arrayList = ArrayList<SearchProvider.Entry?>(tasks.size)
                var i2 = 0
                var hasFailure = false

                // An unfinished or failed task counts as a failure, and a successful task with a
                // null entry is skipped. i2 counts the entries whose own result is non-null.
                tasks.forEach {
                    if (!it.isSuccessful) {
                        hasFailure = true
                    } else {
                        it.result?.let { entry ->
                            arrayList.add(entry)
                            if (entry.result != null) i2++
                        }
                    }
                }
                // Throws only when some task failed and no entry has a non-null result. With three
                // tasks, one failed and two entries with null results, i2 is 0 and this throws.
                // With no failures, an empty or result-free list is returned.
                if (hasFailure && i2 == 0) throw  RuntimeException("All search tasks failed!")
                return arrayList
            }
        }
    }
}
