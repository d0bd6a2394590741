/*
 * Routes many unrelated callbacks through one object: each instance pairs a target with a kind
 * number, and each interface method casts the target (and usually its argument) to the types it
 * expects, then forwards the work. Methods with several behaviours switch on kind and send every
 * unlisted kind to their else branch, so a kind that does not belong to that method fails with a
 * ClassCastException on the target cast instead of doing nothing. Methods with a single behaviour
 * ignore kind entirely. Most task-chain steps wrap their value with Tasks.forResult so it can feed
 * the next continuation.
 */
package app.clicks

import adapters.SectionedListAdapter
import additions.TripAdditionFormatter
import app.ads.AdManager
import app.analytics2.AnalyticsEvent
import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.d0_2
import com.appsflyer.internal.AFa1ySDK
import com.appsflyer.internal.AFd1xSDK
import com.zalririx.sdk.api.services.CheckoutWarningListener
import com.zalririx.sdk.internal.services.tracking.m_2
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.maps.android.compose.b1_2
import com.google.maps.android.compose.r_2
import com.belsavik.justride.sdk.AndroidJustRideSdk
import com.belsavik.justride.sdk.jobs.Job
import com.belsavik.justride.sdk.jobs.JobResult
import com.belsavik.justride.sdk.jobs.common.refresh.RefreshSavedDataJob
import com.belsavik.justride.sdk.platform.events.BlockedEvent
import com.belsavik.justride.sdk.platform.events.Event
import com.belsavik.justride.sdk.platform.events.EventCallback
import com.belsavik.justride.sdk.ui.features.universalticket.UniversalTicketFragment
import com.cytadex.CytadexActivity
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.ViewIds
import com.cytadex.app.actions.QuickActionButtonFragment
import com.cytadex.app.home.dashboard.HomeDashboardFragment2
import com.cytadex.app.mot.purchase.MotQrCodeActivationActivity
import com.cytadex.app.mot.purchase.MotQrCodeScanActivity
import com.cytadex.app.reports.list.StopsReportsListActivity
import com.cytadex.app.tod.wallet.AbstractTodItemsWalletPluginLoader
import com.cytadex.commons.appdata.AppDataParts
import com.cytadex.commons.extension.parcelableExtra
import com.cytadex.design.view.list.AbstractListItemView
import com.cytadex.design.view.list.ListItemView
import com.cytadex.location.LocationCallbacks
import com.cytadex.location.LocationSettingsFixer
import com.cytadex.metroentities.MetroEntityIndex
import com.cytadex.fentetix.purchase.FenteTixPurchaseActivity
import com.cytadex.payment.account.certificate.PaymentAccountCertificatesFragment
import com.cytadex.payment.account.model.PaymentAccount
import com.cytadex.payment.account.profile.PaymentAccountEditProfileActivity
import com.cytadex.payment.account.settings.PaymentAccountSettingsActivity
import com.cytadex.payment.clearance.PaymentMethodToken
import com.cytadex.payment.wallet.widget.MyWalletViewModel
import com.cytadex.ticketing.zalririx.journey.ZalririxJourneyViewModel
import com.cytadex.ticketing.zalririx.journey.ReadyFragment
import com.cytadex.ticketing.zalririx.model.ZalririxAdditionalOptions
import com.cytadex.ticketing.message.TicketAgencyMessage
import com.cytadex.ticketing.purchase.PurchaseStep
import com.cytadex.ticketing.purchase.itinerary.additions.TripAdditionResult
import com.cytadex.ticketing.validation.provider.agency.AgencySummaryInfo
import com.cytadex.ticketing.wallet.TicketWalletResult
import com.cytadex.ticketing.wallet.WalletTicketsLoader
import com.cytadex.ticketing.wallet.widget.StoredValueError
import com.cytadex.ticketing.wallet.widget.StoredValueViewModel
import com.cytadex.transit.LocationDescriptor
import com.cytadex.transit.TransitType
import com.cytadex.util.time.Time
import com.cytadex.util.time.TimeVehicleLocation
import collections.CollectionUtils
import commons.Consumer
import connector.AnalyticsConnector
import crashanalytics.AnalyticsConnectorListener
import crashanalytics.AnalyticsDeferredProxy
import injection.callback.ProviderListeners
import injection.callback.TaskHolder
import eligibility.AccessibleVehicleEligibilityFragment
import app.request.ErrorCodes
import eventlogging.ConnectorEventLogger
import eventlogging.DelegatingEventLogger
import eventlogging.ListenerForwarder
import app.resources4.BaseFragment
import listeners.AnalyticsListener
import logging.Logger
import app.aldetor.LocationInfoDialogFragment
import paymentmethod.PaymentMethodForm
import purchase.PurchaseStepFragment
import ticketing.purchase.state.PurchaseConfirmViewModel
import realtime.VehicleLocationUpdater
import app.resources.StringIds
import results.ActivityResultHandler
import rides.RideId
import search.LocationSearchHost
import suggestions.SuggestionsFragment
import app.util3.ImmutablePair
import app.util3.ItemPredicate
import java.util.Collections
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Shared callback implementation; [kind] selects which target-specific behaviour runs.
 */
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher3(val target: Any, val kind: Int) :
    OnSuccessListener<Any?>, OnFailureListener, Consumer, ProviderListeners.ProviderListener,
    AFd1xSDK.AFa1vSDK, CheckoutWarningListener, GoogleMap.OnInfoWindowClickListener, EventCallback,
    SuccessContinuation<Any?, Any?>, d0_2.a_2, LocationCallbacks.LocationCallback, ActivityResultHandler,
    Continuation<Any?, Any?>, ItemPredicate, Job {
    /**
     * Handles kinds 0, 13 and 23, and treats every other kind as the reports-list case, so the
     * argument o must already be the type that kind casts it to.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            0 -> {
                val activity = target as PaymentAccountEditProfileActivity
                val account = o as PaymentAccount
                // Picks the first profile whose info id equals the activity's profileId. Both a
                // null profiles list and a list with no match end in showError(null).
                val profile = account.profiles?.firstOrNull { activity.profileId == it.info.id }
                if (profile == null) {
                    activity.showError(null)
                } else {
                    activity.showProfile(profile)
                }
            }
            13 -> {
                val fragment = target as PaymentAccountCertificatesFragment
                val account = o as PaymentAccount?
                if (account == null) {
                    // With no account, the adapter is cleared so that rows from an earlier load do
                    // not stay on screen.
                    fragment.recyclerView.adapter = null
                } else {
                    val certificates = account.certificates
                    // When CollectionUtils reports the certificate list empty, the adapter is
                    // cleared just as it is for a missing account.
                    if (CollectionUtils.isEmpty(certificates)) {
                        fragment.recyclerView.adapter = null
                    } else {
                        val adapter = fragment.CertificatesAdapter()
                        // All certificates go into one section, titled with the certificates
                        // header string, so the adapter always shows a single header.
                        adapter.setSections(
                            Collections.singletonList(
                                SectionedListAdapter.Section(
                                    certificates,
                                    fragment.getString(StringIds.payment_my_account_certificates_header)
                                )
                            )
                        )
                        fragment.recyclerView.adapter = adapter
                    }
                }
            }
            // The created token is passed straight to the form with no checks.
            23 -> {
                val this_ = target as PaymentMethodForm
                val this_2 = o as PaymentMethodToken
                this_.onTokenCreated(this_2)
            }
            else -> {
                // For this kind, o is the loaded entity index. The stop is looked up by the
                // activity's stopId, the title row is filled with its name, icon and address, and
                // only then is the reports request sent.
                val activity = target as StopsReportsListActivity
                val index = o as MetroEntityIndex
                val stop = index.getStop(activity.stopId)
                val view: AbstractListItemView<*, *, *> = activity.findViewById<ListItemView>(ViewIds.reports_list_title)
                view.setTitle(stop.name)
                view.setIcon(stop.image)
                view.setSubtitle(stop.address)
                activity.sendRequest(activity.createReportsRequest())
            }
        }
    }

    override fun convert(o: Any?): Any? {
        when (kind) {
            // Builds the per-agency summary for the agency of the given RideId from the wallet
            // result held as target.
            2 -> {
                val this_ = target as TicketWalletResult
                val agency = (o as RideId).agency
                // The balance is the (balance, status) pair of the first stored value with this
                // agency. It is null when none matches or when storedValues is null.
                val storedValue = this_.storedValues?.firstOrNull { agency == it.agency }
                val balance = if (storedValue != null) ImmutablePair(storedValue.balance, storedValue.status) else null
                val tickets = this_.tickets
                // Filtering with an empty id set and the default filter gives the list used for
                // the filtered count. For example, three tickets for the agency with two passing
                // the default filter give ticketCount 3 and filteredCount 2.
                val filteredTickets =
                    this_.getTickets(Collections.EMPTY_SET, TicketWalletResult.DEFAULT_TICKET_FILTER)
                val ticket = filteredTickets?.firstOrNull { agency == it.agency }
                val ticketCount = tickets.count { agency == it.agency }
                val filteredCount = filteredTickets.count { agency == it.agency }
                // The ticket id comes from the first filtered ticket of this agency, so it is null
                // when no ticket for the agency passes the filter.
                val ticketId = ticket?.id
                // Activated tickets are counted over the full unfiltered list, as those of this
                // agency with a non-null activation.
                val activatedCount = tickets.count { it.activation != null && agency == it.agency }
                // Agency messages are keyed by the agency id, and the map value is cast without a
                // check to a list of TicketAgencyMessage.
                val messages = this_.agencyMessages[agency.id] as List<TicketAgencyMessage>?
                // First message that has not expired yet
                val message = messages?.firstOrNull { it.expirationTime > System.currentTimeMillis() }
                return AgencySummaryInfo(agency, balance, ticketCount, filteredCount, ticketId, activatedCount, message)
            }
            // Formats a trip addition by letting the result accept the text visitor; whatever the
            // visitor returns is cast to String.
            24 -> {
                val this_ = target as TripAdditionFormatter.TextVisitor
                val this_2 = o as TripAdditionResult
                return this_2.accept(this_) as String
            }
            else -> {
                // Every other kind swaps in the vehicle location the updater holds for the Time's
                // current vehicle.
                val this_ = target as VehicleLocationUpdater
                var time = o as Time
                val current = time.vehicleLocation
                // A Time with no vehicle location is returned as it came in, and the updater's map
                // is not read.
                if (current != null) {
                    // The map is looked up by the id of the vehicle location already on the Time.
                    val location = this_.vehicleLocations[current.id] as TimeVehicleLocation?
                    if (current != location) {
                        // The Time is rebuilt field by field with only the vehicle location
                        // replaced, so this code never modifies the input Time; the copy is made
                        // only when the stored entry differs from the current one.
                        time = Time(
                            time.startTime, time.endTime, time.status, time.type, time.tripId, time.patternId,
                            time.lineId, time.headsign, time.frequency, time.stopSequence, time.platform,
                            time.alerts, time.crowdedness, location, time.vehicleAttributes, time.fareInfo,
                            time.accessibility, time.bookingInfo, time.metadata, time.extras
                        )
                    }
                }
                return time
            }
        }
    }

    /**
     * Ignores kind. The fixer receives the fragment's Cytadex activity and the fragment itself,
     * with the request code and the true flag passed through unchanged.
     */
    override fun onRequest(requestCode: Int, o: Any?) {
        val this_ = target as LocationSettingsFixer
        val o_ = o as BaseFragment
        this_.requestFix(o_.requireCytadexActivity(), o_, requestCode, true)
    }

    /**
     * Runs once the analytics connector is available. One listener is registered under "clx", and
     * "crash" is tried only when that first registration returns null.
     */
    override fun onProvider(holder: TaskHolder) {
        val proxy = target as AnalyticsDeferredProxy
        val connector = holder.get() as AnalyticsConnector
        val connectorLogger = ConnectorEventLogger(connector)
        val listener = AnalyticsConnectorListener()
        val handle = connector.registerListener("clx", listener)
        // If both registrations return null, nothing else is wired, and the proxy keeps whatever
        // forwarder and logger it already had.
        if ((handle ?: connector.registerListener("crash", listener)) != null) {
            val forwarder = ListenerForwarder()
            val unit = TimeUnit.MILLISECONDS
            val eventLogger = DelegatingEventLogger(connectorLogger)
            // Locking on the proxy keeps the walk over its listeners and the four field
            // assignments together for any code that also synchronizes on the proxy.
            synchronized(proxy) {
                val iterator = proxy.listeners.iterator()
                while (iterator.hasNext()) {
                    forwarder.listener = iterator.next() as AnalyticsListener
                }
                // The listener and the proxy end up sharing the same forwarder and event logger
                // instances.
                listener.forwarder = forwarder
                listener.eventLogger = eventLogger
                proxy.forwarder = forwarder
                proxy.eventLogger = eventLogger
            }
        }
    }

    /**
     * SuccessContinuation step for kinds 8, 11 and 16, with every other kind handled as the
     * purchase-confirm case.
     */
    override fun then(o: Any?): Task<Any?> {
        when (kind) {
            8 -> {
                val this_ = target as QuickActionButtonFragment
                val appDataResult = o as AppDataParts
                // The app data is stored on the fragment before onAppDataLoaded runs, and the task
                // that method returns continues the chain as-is.
                this_.appData = appDataResult
                return this_.onAppDataLoaded(appDataResult) as Task<Any?>
            }
            11 -> {
                val this_ = target as AbstractTodItemsWalletPluginLoader
                val activations = o as List<*>
                // Items are built right away from the activation list and handed on as an already
                // completed task.
                return Tasks.forResult(this_.createItems(activations))
            }
            16 -> {
                val this_ = target as WalletTicketsLoader
                val walletResult = o as TicketWalletResult?
                val list = if (walletResult != null) walletResult.getTickets(this_.ids, this_.filter) else null
                return Tasks.forResult(list)
            }
            else -> {
                val this_ = target as PurchaseConfirmViewModel
                val purchaseStep = o as PurchaseStep
                // The purchase step is saved under a fresh random UUID, and only that id string
                // moves on down the chain, not the step object.
                val id = UUID.randomUUID().toString()
                this_.stepStore.save(purchaseStep, id)
                return Tasks.forResult(id)
            }
        }
    }

    /**
     * Continuation run after ads initialization, regardless of kind. isSuccessful is checked first
     * because reading the result of a failed task throws, so a failure simply counts as no remote
     * config.
     */
    override fun then(task: Task<Any?>): Any? {
        val initialized = (target as AdManager).isInitialized()
        // Only a result equal to Boolean true counts. A null or false result gives false.
        val remoteConfig = task.isSuccessful && task.result == true
        Logger.debug(
            "MobileAdsManager",
            "MobileAds sdk initialization done: isInitialized=%s, isRemoteConfig=%s",
            initialized,
            remoteConfig
        )
        // The continuation's value is a completed Task wrapping the pair; for example, an
        // initialized SDK whose task result was false yields (true, false).
        return Tasks.forResult(ImmutablePair(initialized, remoteConfig))
    }

    override fun onEvent(event: Event) {
        // Every event is cast to BlockedEvent before being handed to the fragment's helper
        // together with the fragment.
        UniversalTicketFragment.C1(target as UniversalTicketFragment, event as BlockedEvent)
    }

    /**
     * Consumer of activity results for kinds 15 and 21, with every other kind handled as the
     * eligibility screen.
     */
    override fun accept(o: Any?) {
        when (kind) {
            15 -> {
                val this_ = target as ReadyFragment
                val activityResult = o as ActivityResult
                val data = activityResult.data
                // Options are read only when the result carries an intent. A missing intent or a
                // missing extra leaves the journey controller untouched.
                val options = if (data != null) {
                    data.parcelableExtra("additionalOptions", ZalririxAdditionalOptions::class.java)
                } else {
                    null
                }
                if (options != null) {
                    // Reading value from the fragment's lazy holder creates the view model if it
                    // has not been accessed yet.
                    val viewModel = this_.viewModelLazy.value as ZalririxJourneyViewModel
                    viewModel.journeyController.setAdditionalOptions(options)
                }
            }
            21 -> {
                val this_ = target as LocationSearchHost
                val activityResult = o as ActivityResult
                // Only RESULT_OK with a non-null "search_result" extra reaches onSearchResult; a
                // cancelled search is dropped without any callback.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val location = activityResult.data?.getParcelableExtra<LocationDescriptor>("search_result")
                    if (location != null) {
                        this_.onSearchResult(location)
                    }
                }
            }
            else -> {
                val this_ = target as AccessibleVehicleEligibilityFragment
                val activityResult = o as ActivityResult
                // The success toast needs both RESULT_OK and returned data, so an OK result
                // without an intent shows nothing.
                if (activityResult.resultCode == Activity.RESULT_OK && activityResult.data != null) {
                    Toast.makeText(
                        this_.context,
                        StringIds.payment_accessible_vehicle_eligibility_success,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Failure handler for kinds 1, 10, 14, 17 and 19. Every other kind shows a generic
     * save-failure toast on the target activity.
     */
    override fun onFailure(e1: Exception) {
        when (kind) {
            1 -> {
                val activity = target as PaymentAccountSettingsActivity
                // Any failure simply closes the settings screen, whatever the exception.
                activity.finish()
            }
            10 -> {
                val this_ = target as MotQrCodeActivationActivity
                // After a failed activation that started from a scan, the user goes back to
                // scanning with the same transit type and skipScan false. Without a transit type
                // extra, the activity stays open and nothing happens.
                if (this_.fromScan) {
                    val transitType = this_.intent.getParcelableExtra<TransitType>("transitType")
                    if (transitType != null) {
                        val intent = Intent(this_, MotQrCodeScanActivity::class.java)
                        intent.putExtra("transitType", transitType)
                        intent.putExtra("skipScan", false)
                        this_.startActivity(intent)
                        this_.finish()
                    }
                } else {
                    // When the activation was not started from a scan, the suggestions fragment
                    // replaces the current one under the tag "suggestions".
                    this_.replaceFragment(SuggestionsFragment(), "suggestions", false)
                }
            }
            14 -> {
                val this_ = target as MyWalletViewModel
                // Clearing the wallet data to null is how this failure reaches observers of
                // walletData.
                this_.walletData.value = null
            }
            17 -> {
                val this_ = target as StoredValueViewModel
                // The state becomes the shared StoredValueError object, with no details from the
                // exception.
                this_.state.value = StoredValueError
            }
            19 -> {
                val this_ = target as PurchaseStepFragment
                // Before anything else, a content-shown event is logged with type "general_error",
                // the purchase flow's source and the numeric code ErrorCodes derives from the
                // exception.
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
                builder.putString(AnalyticsAttributeKey.TYPE, "general_error")
                builder.putString(AnalyticsAttributeKey.SOURCE, this_.purchaseFlow.analyticsSource)
                builder.putInt(AnalyticsAttributeKey.ERROR_CODE, ErrorCodes.getErrorCode(e1))
                this_.submitEvent(builder.build())
                // Progress is hidden before the host activity is told about the error. The host is
                // cast to FenteTixPurchaseActivity, so any other host throws here.
                this_.hideProgress()
                (this_.cytadexActivity as FenteTixPurchaseActivity).onPurchaseError(e1)
            }
            else -> {
                val activity = target as CytadexActivity
                Toast.makeText(activity, StringIds.payment_method_save_fail, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Walks the target's node list in order. The first matching marker node whose click handler
     * returns true ends the walk; a missing handler, or one returning false, lets the walk go on
     * to later nodes.
     */
    override fun onInfoWindowClick(marker: Marker) {
        val this_ = target as r_2
        for (node in this_.g) {
            if (node is b1_2 && node.b == marker) {
                val onClick = node.e
                if (onClick != null && onClick.invoke(marker) == true) {
                    return
                }
                continue
            }
            if (node is com.google.maps.android.compose.p_2) {
                throw NullPointerException()
            }
        }
    }

    /**
     * Ignores kind. The result is always true, so the click counts as handled even for items other
     * than edit and reset.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val this_ = target as HomeDashboardFragment2
        if (item.itemId == ViewIds.menu_edit) {
            // The editor receives whatever prepareForEdit returns for the current configuration,
            // while reset works on the current configuration directly.
            this_.openEditor(this_.prepareForEdit(this_.currentConfiguration))
        } else if (item.itemId == ViewIds.menu_reset) {
            this_.resetDashboard(this_.currentConfiguration)
        }
        return true
    }

    /**
     * Sets the target location as the origin on the given result and returns false whatever
     * happened.
     */
    override fun invoke(o: Any?): Boolean {
        val this_ = target as LocationDescriptor
        val result = o as LocationInfoDialogFragment.SetOriginResult
        result.setOrigin(this_)
        return false
    }

    /**
     * Like the next two methods, this ignores kind and only passes the cast target to a static
     * helper, so a target of any other type fails with ClassCastException.
     */
    override fun onCheckoutWarning() {
        m_2.k(target as m_2)
    }

    /**
     * The job's result is whatever the helper returns for the refresh job held as target.
     */
    override fun execute(): JobResult {
        return AndroidJustRideSdk.c(target as RefreshSavedDataJob)
    }

    /**
     * The configuration flag is passed to the helper unchanged, together with the target.
     */
    override fun onConfigurationChanged(z: Boolean) {
        AFa1ySDK.f(target as AFa1ySDK, z)
    }
}
