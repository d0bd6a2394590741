/*
 * Implements one Function1 whose invoke picks a behaviour by the integer kind fixed at
 * construction, casting captured and the argument to the types that branch expects. Branches cover
 * text-field and drawing callbacks, serial descriptor builders, result handlers for several
 * screens, a header setter, a filter predicate, mappers and a two-pass database read of scheduled
 * work specs. The dispatcher keeps no state of its own; each branch reads or changes only captured
 * and p1. A kind paired with the wrong captured type fails with ClassCastException at the branch's
 * first cast, so whoever creates the dispatcher must match the two. Every kind outside 0..25 goes
 * to the else branch.
 */
package androidx.compose.foundation

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

import app.analytics2.AnalyticsEvent
import analytics.AnalyticsTracker
import analyticsoutline.EventSubmitter
import androidx.compose.foundation.text.HandleState
import androidx.compose.runtime.n3_2

import collectionhelpers.ListHelpers

import com.braze.ui.banners.BannerView
import com.zalririx.sdk.internal.services.scheduling.TickerWorker
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.AppDimensions
import com.cytadex.app.R
import com.cytadex.app.actions.saferide.SafeRideButtonFragment
import com.cytadex.app.payment.WalletBridgeImpl
import com.cytadex.app.reports.service.ReportEntityType
import com.cytadex.app.melrerex.MelreRexActivity
import com.cytadex.app.melrerex.MelreRexMapController
import com.cytadex.app.melrerex.TripsUpdateResult
import com.cytadex.app.tod.shuttle.booking.TodShuttleBookingInfo
import com.cytadex.app.tod.shuttle.booking.subscriptionenroll.TodShuttleBookingSubscriptionEnrollDialogFragment
import com.cytadex.app.tod.shuttle.booking.subscriptionenroll.TodShuttleBookingSubscriptionEnrollState
import com.cytadex.app.tod.shuttle.model.TodShuttlePattern
import com.cytadex.app.tod.shuttle.model.TodShuttleStop
import com.cytadex.app.tod.shuttle.model.TodShuttleTrip
import com.cytadex.app.tod.shuttle.model.TodSubscriptionEnroll
import com.cytadex.app.tod.shuttle.model.TodTripOrder
import com.cytadex.app.tod.shuttle.model.TodWeeklySubscriptionEnroll
import com.cytadex.app.tod.shuttle.model.TodWeeklySubscriptionProposal
import com.cytadex.app.useraccount.manager.favorites.FavoriteLocation
import com.cytadex.commons.view.pager.ViewPager
import com.cytadex.core.network.auth.AccessTokenAuthConfig
import com.cytadex.data.gtfs.collection.GtfsIdsCollectionBuilder
import com.cytadex.design.view.list.ListItemView
import com.cytadex.domain.favorites.locations.FavoriteLocationEntry
import com.cytadex.map.MapUtils
import com.cytadex.metro.ReportCategoryType
import com.cytadex.payment.contacts.PaymentAccountContactDetailsActivity
import com.cytadex.util.CurrencyAmount
import com.cytadex.util.time.TimeFormats

import commons.Outcome
import commons.RangeChecks

import dialogs.AlertDialogFragment

import dimensions.DimensionEntry

import errors.ErrorDialogs

import favoritesmapping.FavoriteMappers
import favoritestops.FavoriteStopsRepository

import fh0.l2_2
import fh0.m2_2

import filtering.FilterItem

import kotlinx.coroutines.flow.MutableStateFlow

import logging.AppLog

import metro.MetroEntityItem
import metroinfo.MetroInfo

import pageradapter.TitleIndicatorPagerAdapter

import reportpages.ReportPage
import reportregistry.ReportPagesRegistry
import reports.IndicatorPageChangeListener
import reports.ReportCategoriesDialogFragment

/**
 * Single-argument callback whose behaviour is selected by [kind], operating on the [captured] object.
 */
class LambdaDispatcher(val captured: Any?, val kind: Int) : Function1<Any?, Any?> {
    /**
     * The result depends on the kind: kind 12 yields a Boolean, 16 a FavoriteLocation, 21 a
     * one-element list, 22 null and 23 a list of work specs. Kinds 4, 6, 14, 18, 19, 20, 24 and 25
     * return whatever their delegated call returns, and the remaining kinds return Unit.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            captured as d0_2
            if (captured.v) captured.w()
            Unit
        }
        1 -> {
            captured as androidx.compose.foundation.text.h1_2
            val f = p1 as androidx.compose.ui.text.input.f0_2
            // If j is null, j?.b is null, so any non-null f.a.b counts as a change. On a change
            // the handle state is reset to None and one flag is cleared.
            if (f.a.b != captured.j?.b) {
                captured.k.value = HandleState.None
                // Only one flag is cleared per change: when t is true only t becomes false and s
                // keeps its value; otherwise s is set to false.
                if (captured.t.value == true) { captured.t.value = false } else captured.s.value = false
            }
            // These four calls run on every invocation, whether or not the check above found a
            // change, and u receives the new value before invalidate is called on b.
            captured.f(c3.y_2.b)
            captured.e(c3.y_2.b)
            captured.u(f)
            captured.b.invalidate()
            Unit
        }
        2 -> {
            captured as androidx.compose.foundation.text.contextmenu.internal.e_2
            val function = p1 as Function0<*>
            // The function runs inline when the calling thread's looper is the handler's looper;
            // otherwise it is posted to that handler and runs later on the handler's thread.
            captured.a.apply { if (handler?.looper == Looper.myLooper()) function.invoke() else this.handler?.post { function.invoke() } }
            Unit
        }
        3 -> {
            captured as Drawable
            val drawScope = p1 as p2.d_2
            // The Long from b() holds two floats. The high 32 bits are decoded as the right bound
            // and the low 32 bits as the bottom bound, and each is truncated to Int. For a 100.7
            // by 50.2 scope, the bounds are 0, 0, 100, 50.
            val canvas = drawScope.j1().a()
            captured.setBounds(
                0,
                0,
                Float.fromBits((drawScope.b() shr 32).toInt()).toInt(),
                Float.fromBits((drawScope.b() and 0xffffffffL).toInt()).toInt()
            )
            captured.draw(androidx.compose.ui.graphics.c_2.a(canvas))
            Unit
        }
        4 -> {
            captured as Function0<*>
            // The cast of p1 works only as a type check: a wrong argument type throws before
            // captured runs, and the argument is not used after that.
            p1 as r6.b_2
            captured()
        }
        5 -> {
            captured as bh0.h_2
            p1 as dh0.a_2
            ch0.a_2.d(String.Companion)
            dh0.a_2.a(p1, "type", l2_2.b)
            // The value element's serial name wraps captured.a.x() in the Sealed<...> form, and
            // v1_2(captured, 5) is passed as the last argument of dh0.j_2.c. The type element is
            // added first, so it comes before value in the builder.
            dh0.a_2.a(
                p1,
                "value",
                dh0.j_2.c(
                    "kotlinx.serialization.Sealed<${captured.a.x()}>",
                    dh0.k_2.a_2.a,
                    emptyArray<dh0.f_2>(),
                    v1_2(captured, 5)
                )
            )
            p1.b = captured.b
            Unit
        }
        6 -> com.zalririx.sdk.internal.services.position.n_2.l(
            captured as com.zalririx.sdk.internal.services.position.n_2,
            p1 as Throwable
        )
        7 -> {
            captured as SafeRideButtonFragment
            p1 as Result<String>
            // On success the message is shared as plain text through the system chooser. On
            // failure getOrNull is null, and the else branch logs the error, submits an error
            // analytics event and shows an error dialog, in that order.
            val message = p1.getOrNull()
            if (message != null) {
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, message)
                }
                // A null chooser title leaves the chooser's heading to the platform.
                val shareIntent = Intent.createChooser(sendIntent, null)
                captured.startActivity(shareIntent)
            } else {
                val error = p1.exceptionOrNull()
                AppLog.error("SafeRideButtonFragment", error, "Safe ride share error!")
                val tracker = (captured.analyticsTrackerLazy as hd0.h_2<*>).value as AnalyticsTracker
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
                builder.add(AnalyticsAttributeKey.TYPE, "error")
                builder.add(AnalyticsAttributeKey.ERROR_MESSAGE, error?.message)
                EventSubmitter.setAndSubmit(
                    builder,
                    AnalyticsAttributeKey.SOURCE,
                    (captured.analyticsSourceLazy as hd0.h_2<*>).value as String,
                    "build(...)",
                    tracker
                )
                // The dialog is added through the child fragment manager, so it belongs to this
                // fragment rather than to the activity.
                ErrorDialogs.create(captured.requireContext(), null, error).show(captured.childFragmentManager, null)
            }
            Unit
        }
        8 -> {
            captured as WalletBridgeImpl
            // The declared type allows null, but the !! below throws NullPointerException on a
            // null list, so the flow only ever receives non-null lists.
            val list = p1 as List<*>?
            (captured.walletItemsFlow as MutableStateFlow<Any?>).value = list!!
            Unit
        }
        9 -> {
            captured as MelreRexActivity
            p1 as TripsUpdateResult
            // An empty trip list stops the updater, hides the pay button, logs the no-lines event
            // and shows an OK-only dialog that cannot be cancelled. Otherwise the map and the
            // pager are refreshed with the new trips.
            if (p1.melreRex.isEmpty()) {
                captured.tripsUpdater.stop()
                captured.payFabHelper.extendedFloatingActionButton.visibility = View.GONE
                captured.submit(AnalyticsEvent(AnalyticsEventKey.TRIP_ON_MAP_NO_LINES_POPUP_SHOWN))
                AlertDialogFragment.Builder(captured).apply {
                    setTag("empty_results_dialog_tag")
                    setImage(R.drawable.img_empty_warning, false)
                    setTitle(R.string.live_location_no_result_popup_title)
                    setMessage(R.string.live_location_no_result_popup_message)
                    setPositiveButton(R.string.action_ok)
                    setCancelable(false)
                }.apply {
                    captured.showAlertDialog(build())
                }
            } else {
                val mapController = captured.mapController.value as MelreRexMapController
                val pageChangeCallback = captured.pageChangeCallback
                MapUtils.runWhenReady(mapController.mapFragment, aa.e_2(4, p1, mapController))
                captured.viewPager.apply {
                    val pagerAdapter = adapter
                    // The pager is refreshed only when its adapter is a MelreRexAdapter; any other
                    // adapter, or none, leaves the pager and indicator unchanged, and refresh
                    // still runs afterwards.
                    if (pagerAdapter is MelreRexActivity.MelreRexAdapter) {
                        captured.pagerIndicator.d()
                        // The page-change callback is removed before the list is replaced and
                        // added back through c only after the current item is set, so it is absent
                        // while those two changes happen.
                        captured.viewPager.c.a.remove(pageChangeCallback)
                        val melreRex = pagerAdapter.melreRex
                        melreRex.apply {
                            // The adapter's own list is cleared and refilled in place, so the
                            // adapter keeps the same list instance, and notifyDataSetChanged
                            // follows.
                            clear()
                            addAll(p1.melreRex)
                        }
                        pagerAdapter.notifyDataSetChanged()
                        // This branch runs only when melreRex is non-empty, so the range
                        // 0..size-1 is valid. With 3 pages and current item 5, the pager moves to
                        // 2.
                        captured.viewPager.setCurrentItem(captured.viewPager.currentItem.coerceIn(0, melreRex.size - 1))
                        captured.viewPager.c(pageChangeCallback)
                        // The indicator is bound to the pager again only after the new page count
                        // and position are in place; pagerIndicator.d ran before the data swap.
                        captured.pagerIndicator.b(captured.viewPager)
                    }
                }
                captured.payFabHelper.refresh()
            }
            Unit
        }
        10 -> {
            captured as TodShuttleBookingSubscriptionEnrollDialogFragment
            p1 as TodShuttleBookingSubscriptionEnrollState?
            if (p1 == null) {
                captured.dismissAllowingStateLoss()
            } else {
                val tripOrder = p1.tripOrder as TodTripOrder
                val bookingInfo = p1.bookingInfo as TodShuttleBookingInfo
                val trip = bookingInfo.selectedTrip as TodShuttleTrip
                val pattern = trip.pattern as TodShuttlePattern
                captured.patternNameView.apply { text = pattern.name }
                captured.patternOrgDstView.apply {
                    val stops = pattern.stops
                    // stops[0] throws IndexOutOfBoundsException for a pattern with no stops, and
                    // the subtitle comes from ListHelpers.fromEnd with 1.
                    setTitle(stops[0].name)
                    setSubtitle((ListHelpers.fromEnd(1, stops) as TodShuttleStop).name)
                }
                val context = captured.requireContext()
                val times = trip.schedule.times
                // The selected index is checked against 0..times.size-1 before indexing; with 4
                // times, only indices 0 to 3 pass.
                RangeChecks.checkInRange(0, times.size - 1, bookingInfo.selectedTimeIndex, "index")
                val pickupTime = times[bookingInfo.selectedTimeIndex]
                captured.pickupTimeView.setAccessoryText(TimeFormats.formatTime(context, pickupTime))
                captured.rideFareView.setAccessoryText((tripOrder.fare as CurrencyAmount?).toString())
                captured.daysOfWeekPickerView.run {
                    val subscriptionProposal = tripOrder.subscription.proposal
                    // Only a weekly proposal enables days; any other proposal type leaves an empty
                    // set of valid days.
                    if (subscriptionProposal is TodWeeklySubscriptionProposal) setValidDaysOfWeek(subscriptionProposal.weekDays.days) else setValidDaysOfWeek(emptySet())
                }
                captured.daysOfWeekPickerView.apply {
                    val enroll = p1.subscriptionEnroll as TodSubscriptionEnroll?
                    var days = selectedDays
                    // Days the picker already has selected take priority, and the enrolled weekly
                    // days are used only when the selection is empty. A non-weekly or null enroll
                    // keeps the current selection. For example, an empty selection with enroll
                    // {MON, WED} becomes {MON, WED}, while a selection of {FRI} stays {FRI}.
                    if (enroll is TodWeeklySubscriptionEnroll) {
                        days = if (days.isEmpty()) enroll.weekDays.days else days
                    }
                    setSelectedDays(days)
                }
            }
            Unit
        }
        11 -> {
            captured as AccessTokenAuthConfig
            p1 as hc0.c0_2
            if (p1.e("Access-Token")) p1.i("Access-Token")
            // The token is read from captured on each invocation, so a changed accessToken is used
            // from the next call on.
            p1.c("Access-Token", captured.accessToken)
            Unit
        }
        12 -> {
            captured as Set<*>
            p1 as FilterItem
            // Yields true only when the filter item's id is a member of the captured set.
            captured.contains(p1.id)
        }
        13 -> {
            captured as List<MetroEntityItem>
            p1 as GtfsIdsCollectionBuilder
            captured.forEach { item ->
                item.entity.id?.let {
                    p1.addId(p1.entityIds, it)
                }
            }
            Unit
        }
        14 -> {
            captured as n3_2<*>
            p1 as n3.d_2
            // The Int from s0 fills the low 32 bits, and the high 32 bits stay zero. Masking with
            // 0xffffffff stops a negative Int from sign-extending into the high half, so 7 gives 7
            // and -1 gives 4294967295.
            n3.k_2((p1.s0((captured.value as n3.g_2).a).toLong() and 0xffffffffL) or (0L shl 32))
        }
        15 -> {
            captured as PaymentAccountContactDetailsActivity
            p1 as Result<Boolean>
            // A failure submits an error event with source resend_link and shows an error dialog.
            // A success shows the confirmation toast only when its value is true, and false does
            // nothing.
            val ex = p1.exceptionOrNull()
            if (ex != null) {
                val analyticsEvent = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN).apply {
                    add(AnalyticsAttributeKey.TYPE, "error")
                    add(AnalyticsAttributeKey.ERROR_MESSAGE, ex.message)
                    add(AnalyticsAttributeKey.SOURCE, "resend_link")
                }.build()
                captured.submit(analyticsEvent)
                captured.showAlertDialog(ErrorDialogs.create(captured, null, ex))
            } else if (p1.getOrThrow()) {
                Toast.makeText(captured, payment.R.string.payment_account_options_resend_link_confirm, Toast.LENGTH_LONG).show()
            }
            Unit
        }
        16 -> {
            captured as FavoriteStopsRepository.StopConverter
            p1 as FavoriteLocationEntry.Stop
            // The context comes from the enclosing repository through this$0, so the converter
            // needs its outer instance. The third argument is always null.
            FavoriteLocation(
                FavoriteMappers.toLocationDescriptor(captured.`this$0`.context, p1.favoriteStop.stop),
                FavoriteMappers.toFavoriteSource(p1.favoriteStop.source),
                null
            )
        }
        17 -> {
            captured as m2_2
            p1 as dh0.a_2
            // The three elements are added in the order first, second, third, each taking the
            // descriptor of captured.a, captured.b and captured.c respectively.
            dh0.a_2.a(p1, "first", captured.a.descriptor)
            dh0.a_2.a(p1, "second", captured.b.descriptor)
            dh0.a_2.a(p1, "third", captured.c.descriptor)
            Unit
        }
        18 -> {
            captured as g3.g_2
            p1 as g3.x_2

            // The copy has its first field set to null and its other four fields taken from p1,
            // and the branch returns the value of the call on captured.b.
            captured.b(g3.x_2(null, p1.b, p1.c, p1.d, p1.e)).value
        }
        19 -> {
            captured as io.ktor.client.content.a_2
            p1 as io.ktor.client.statement.c_2
            io.ktor.client.utils.a(p1.a(), p1.coroutineContext, hc0.j0_2.b(p1), captured)
        }
        20 -> {
            captured as kotlinx.coroutines.a2_2
            // The argument is ignored; captured is cancelled with a null cause.
            captured.cancel(null)
        }
        21 -> {
            captured as AppDimensions?
            p1 as String
            // A null captured is accepted and placed in the entry as it is.
            listOf(DimensionEntry(captured, p1))
        }
        22 -> {
            captured as ReportCategoriesDialogFragment
            p1 as Outcome<*>
            // Nothing happens on a failed outcome, a null value or a fragment without a view, and
            // this branch always returns null.
            if (p1.isSuccess)
                p1.value?.let { metroInfo ->
                    captured.view?.let { view ->
                        val selectedReportType =
                            captured.requireArguments()
                                .getSerializable("reportTypeExtra") as ReportEntityType
                        view.findViewById<ListItemView>(R.id.title).apply {
                            // The title is set only for STOP and LINE; any other report type keeps
                            // the title from the layout.
                            when (selectedReportType) {
                                ReportEntityType.STOP -> setTitle(R.string.stop_category_report_dialog_list_title)
                                ReportEntityType.LINE -> setTitle(R.string.line_category_report_dialog_list_title)
                                else -> {}
                            }
                        }
                        view.findViewById<ViewPager>(R.id.reports_view_pager).apply {
                            val reportConfig = (metroInfo as MetroInfo).reportConfig
                            val selectedReportType = captured.requireArguments().getSerializable("reportTypeExtra") as ReportEntityType
                            // Other report types give null categories, so pagesConfiguration is
                            // null and the adapter is created with null.
                            val reportCategories: List<ReportCategoryType>? = when (selectedReportType) {
                                ReportEntityType.STOP -> reportConfig.stopCategories
                                ReportEntityType.LINE -> reportConfig.lineCategories
                                else -> null
                            }
                            val pagesConfiguration: List<ReportPage>? = ReportPagesRegistry.getInstance().run {
                                // mapNotNull drops categories the registry has no page for, so
                                // there can be fewer pages than categories. With 5 categories of
                                // which 2 are unregistered, 3 pages are shown.
                                reportCategories?.mapNotNull { reportCategory -> getPage(reportCategory) }
                            }
                            setAdapter(
                                TitleIndicatorPagerAdapter(
                                    captured.CategoriesAdapter(view.context, pagesConfiguration), this
                                )
                            )
                        }.apply {
                            // The starting page comes from selectedPageExtra and defaults to 0
                            // when the argument is missing.
                            setCurrentLogicalItem(captured.requireArguments().getInt("selectedPageExtra", 0))
                            setOffscreenPageLimit(pageCount)
                            // With one page or none, the divider and radio indicator keep the
                            // visibility set in the layout.
                            if (pageCount > 1) {
                                view.findViewById<View>(R.id.reports_view_pager_indicator_divider).visibility = View.VISIBLE
                                view.findViewById<RadioGroup>(R.id.reports_view_pager_indicator).run {
                                    visibility = View.VISIBLE
                                    for (pageIndex in 0 until pageCount) {
                                        val indicatorButton =
                                            RadioButton(context, null, R.attr.pagerIndicatorRadioButtonStyle).apply {
                                                // Each button's id equals its page index, so
                                                // check(currentItem) selects the button of the
                                                // current page.
                                                id = pageIndex
                                            }
                                        addView(indicatorButton, pageIndex)
                                    }
                                    // The listener is attached once all buttons exist, and the
                                    // current page is checked last, so the indicator starts out
                                    // matching the pager.
                                    addOnPageChangeListener(IndicatorPageChangeListener(this))
                                    check(currentItem)
                                }
                            }
                        }
                    }
                }
            null
        }
        23 -> {
            // Loads the work specs tagged for the job manager together with their tags and progress.
            captured as s7.a0_2
            p1 as r6.b_2
            // The tag is bound as the only parameter, at position 1, and the order of the SELECT
            // list sets the fixed column indices below.
            p1.f2(
                "SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN\n            (SELECT work_spec_id FROM worktag WHERE tag=?)"
            ).use { statement ->
                statement.L(1, "cytadex_job_manager")
                // These indices must match the SELECT list order, so adding, removing or moving a
                // column means updating them as well.
                val workSpecIdIdx = 0
                val stateIdx = 1
                val outputIdIdx = 2
                val runAttemptCountIdx = 3
                val generationIdx = 4
                val requiredNetworkTypeIdx = 5
                val requiredNetworkRequestIdx = 6
                val requiresChargingIdx = 7
                val requiresDeviceIdleIdx = 8
                val requiresBatteryNotLowIdx = 9
                val requiresStorageNotLowIdx = 10
                val triggerContentUpdateDelayIdx = 11
                val triggerMaxContentDelayIdx = 12
                val contentUriTriggersIdx = 13
                val initialDelayIdx = 14
                val intervalDurationIdx = 15
                val flexDurationIdx = 16
                val backoffPolicyIdx = 17
                val backoffDelayDurationIdx = 18
                val lastEnqueueTimeIdx = 19
                val periodCountIdx = 20
                val nextScheduleTimeOverrideIdx = 21
                val stopReasonIdx = 22
                // Both maps are keyed by work spec id, and the rows are read twice.
                val tagsMap = androidx.collection.a_2<String, ArrayList<String>>()
                val progressMap = androidx.collection.a_2<String, ArrayList<androidx.work.e_2>>()
                // The first pass only creates an empty list for each distinct id; a repeated id
                // reuses the list already in the map.
                while (statement.Z1()) {
                    val tagsKey: String = statement.F1(workSpecIdIdx)
                    if (tagsMap.containsKey(tagsKey).not()) {
                        tagsMap.put(tagsKey, ArrayList<String>())
                    }
                    val progressKey: String = statement.F1(workSpecIdIdx)
                    if (progressMap.containsKey(progressKey).not()) {
                        progressMap.put(progressKey, ArrayList<androidx.work.e_2>())
                    }
                }
                // reset rewinds the statement so that the same rows can be read again once
                // captured.E and captured.D have received the maps.
                statement.reset()
                captured.E(p1, tagsMap)
                captured.D(p1, progressMap)
                val workSpecs = ArrayList<s7.t_2.c_2>()
                while (statement.Z1()) {
                    val id = statement.F1(workSpecIdIdx)
                    // Integer columns are read as Long and narrowed to Int, and the state, backoff
                    // policy and network type codes go through s7.f0_2.
                    val state = s7.f0_2.f(statement.getLong(stateIdx).toInt())
                    val output = androidx.work.e_2.b_2.a(statement.getBlob(outputIdIdx))
                    val runAttemptCount = statement.getLong(runAttemptCountIdx).toInt()
                    val generation = statement.getLong(generationIdx).toInt()
                    val initialDelay = statement.getLong(initialDelayIdx)
                    val intervalDuration = statement.getLong(intervalDurationIdx)
                    val flexDuration = statement.getLong(flexDurationIdx)
                    val backoffPolicy = s7.f0_2.c(statement.getLong(backoffPolicyIdx).toInt())
                    val backoffDelayDuration =
                        statement.getLong(backoffDelayDurationIdx)
                    val lastEnqueueTime =
                        statement.getLong(lastEnqueueTimeIdx)
                    val periodCount =
                        statement.getLong(periodCountIdx).toInt()
                    val nextScheduleTimeOverride =
                        statement.getLong(nextScheduleTimeOverrideIdx)
                    val stopReason =
                        statement.getLong(stopReasonIdx).toInt()
                    val requiredNetworkType =
                        s7.f0_2.d(statement.getLong(requiredNetworkTypeIdx).toInt())
                    val requestedNetwork =
                        s7.f0_2.j(statement.getBlob(requiredNetworkRequestIdx))
                    // Boolean flags are stored as integers, and any non-zero value counts as true.
                    val requiresCharging =
                        statement.getLong(requiresChargingIdx).toInt() != 0
                    val requiresDeviceIdle =
                        statement.getLong(requiresDeviceIdleIdx).toInt() != 0
                    val requiresBatteryNotLow =
                        statement.getLong(requiresBatteryNotLowIdx).toInt() != 0
                    val requiresStorageNotLow =
                        statement.getLong(requiresStorageNotLowIdx).toInt() != 0
                    val triggerContentUpdateDelay =
                        statement.getLong(triggerContentUpdateDelayIdx)
                    val triggerMaxContentDelay =
                        statement.getLong(triggerMaxContentDelayIdx)
                    val contentUriTriggers =
                        s7.f0_2.a(statement.getBlob(contentUriTriggersIdx))
                    val constraints = androidx.work.d_2(
                        requestedNetwork,
                        requiredNetworkType,
                        requiresCharging,
                        requiresDeviceIdle,
                        requiresBatteryNotLow,
                        requiresStorageNotLow,
                        triggerContentUpdateDelay,
                        triggerMaxContentDelay,
                        contentUriTriggers
                    )
                    // The first pass added a key for every id this statement returns, so getValue
                    // finds an entry for each row.
                    val tagsCollection = tagsMap.getValue(statement.F1(workSpecIdIdx))
                    val progressCollection = progressMap.getValue(statement.F1(workSpecIdIdx))
                    workSpecs.add(
                        s7.t_2.c_2(
                            id,
                            state,
                            output,
                            initialDelay,
                            intervalDuration,
                            flexDuration,
                            constraints,
                            runAttemptCount,
                            backoffPolicy,
                            backoffDelayDuration,
                            lastEnqueueTime,
                            periodCount,
                            generation,
                            nextScheduleTimeOverride,
                            stopReason,
                            tagsCollection,
                            progressCollection
                        )
                    )
                }
                // The list, which is empty when no rows match, is the branch's result, and use
                // closes the statement afterwards, even if a read throws.
                workSpecs
            }
        }
        24 -> BannerView.c(captured as BannerView, p1 as Double)
        25 -> TickerWorker.e(captured as com.zalririx.sdk.internal.dagger.k_2, p1 as String)
        else -> {
            // Every kind not matched above, including negative values and values above 25, ends up
            // here. It calls the static s with p1, captured and the two integers 0 and 0.
            captured as androidx.compose.ui.layout.e1_2
            androidx.compose.ui.layout.e1_2.a_2.s(p1 as androidx.compose.ui.layout.e1_2.a_2, captured, 0, 0)
            Unit
        }
    }
}
