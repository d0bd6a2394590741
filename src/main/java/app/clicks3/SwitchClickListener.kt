/*
 * Turns one View.OnClickListener class into many click handlers. Each instance holds an untyped
 * target and an integer action id, and onClick switches on that id, casts the target to the
 * screen, adapter or view the branch expects, and runs that branch's work. Many branches share one
 * shape: build a BUTTON_CLICK analytics event with a TYPE string, submit it through the target,
 * then start an activity, launch a result launcher, show a dialog or dismiss one. The id and
 * target must be paired correctly in the constructor, because a wrong pair only fails at click
 * time, as a ClassCastException from the branch's cast.
 */
package app.clicks3

import app.dispatch3.ActionRunnable
import app.analytics2.AnalyticsEvent
import analyticsevents.AnalyticsReporter
import app.analytics2.AnalyticsUtils
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.widget.PopupMenu
import ticketing.purchase.attribution.AttributionAdapter
import app.callbacks.MiscHelpers
import app.callbacks.TaggedCallbackDispatcher
import com.belsavik.justride.sdk.ui.features.ticket.disclaimer.TicketActivationDisclaimerFragment
import com.belsavik.justride.sdk.ui.features.universalticket.UniversalTicketActivity
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.DrawableResources2
import com.cytadex.app.StringResourceIds
import com.cytadex.app.UiConfiguration
import com.cytadex.app.ads.lines.DefaultSearchLinesPagedListAdapterDecorator
import com.cytadex.app.history.HistoryItemResultsFragment
import com.cytadex.app.history.TripHistoryActivity
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.lines.LocationsPagerEmptySearchLineViewFactory
import com.cytadex.app.home.lines.favorites.FrequentLearnMoreBottomSheet
import com.cytadex.app.home.lines.search.SearchLinePagerActivity
import com.cytadex.app.home.tab.HomeTab
import com.cytadex.app.itinerary.ItineraryStepsBaseActivity
import com.cytadex.app.mot.activation.MotActivationDetailsActivity
import com.cytadex.app.mot.qr.MotQrCodeViewerActivity
import com.cytadex.app.offline.tripplanner.OfflineTripPlannerActivity
import com.cytadex.app.offline.tripplanner.OfflineTripPlannerParams
import com.cytadex.app.offline.tripplanner.PartialOfflineTripPlannerActivity
import com.cytadex.app.shrotcuts.ShortcutBottomSheetDialogFragment
import com.cytadex.app.melrerex.MelreRexActivity
import com.cytadex.app.suggestedroutes.SuggestRoutesActivity
import com.cytadex.app.suggestedroutes.SuggestedRoutesFragment
import com.cytadex.app.suggestedroutes.TripPlanOptions
import com.cytadex.app.tod.bottomsheet.stateviews.TodAutonomousRideHeadingToPickupView
import com.cytadex.app.tod.model.TodRideVehicleAction
import com.cytadex.app.tod.order.TodOrderActivity
import com.cytadex.app.tod.shuttle.booking.TodShuttleBookingConfirmationActivity
import com.cytadex.app.tod.shuttle.booking.passengersselection.TodAdditionalPassengersSelectionDialogFragment
import com.cytadex.app.tracking.TrackingEvent
import com.cytadex.app.tripplanner.TripPlannerActivity
import com.cytadex.app.tripplanner.TripPlannerResultsFragment
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.extension.AnalyticsExtensions
import com.cytadex.payment.account.external.mot.MotPaymentAccountActivity
import com.cytadex.payment.account.settings.PaymentAccountSettingsActivity
import com.cytadex.payment.invoices.PaymentAccountUpcomingPaymentActivity
import com.cytadex.payment.registration.PaymentRegistrationActivity
import com.cytadex.payment.registration.PaymentRegistrationType
import com.cytadex.payment.registration.steps.profile.certificate.address.PaymentAccountProfileCertificateAddressActivity
import com.cytadex.payment.registration.steps.profile.certificate.address.model.ProfileCertificateAddressScreenInfo
import com.cytadex.payment.wallet.WalletCategory
import com.cytadex.payment.wallet.center.WalletItemsListActivity
import com.cytadex.suggestedroutes.TripPlanParams
import com.cytadex.ticketing.zalririx.journey.ZalririxAdditionalOptionsActivity
import com.cytadex.ticketing.zalririx.journey.ZalririxJourneyViewModel
import com.cytadex.ticketing.purchase.fare.PurchaseTicketConfirmedActivity
import com.cytadex.tripplanner.TripPlannerTime
import com.cytadex.view.PromotionBannerView
import com.vungle.ads.internal.util.e_2
import config.AppConfiguration
import app.converters.ConfigKeys
import crash.CrashReporter
import java.util.concurrent.TimeUnit
import lazyvalue.LazyValue
import lines.LinesPagerFragment
import app.crypto.adapters.MotActivationFragment
import app.crypto.adapters.MotFareDetailsBottomSheet
import outlined.AnalyticsOutline
import viewpager.PagerAdapterWrapper
import pango.PangoPaymentFragment
import paymentaccount.SwipeRefreshHolder
import paymentconfig.PaymentConfigKeys
import app.converter.PaymentAccountManager
import picker.BasePickerFragment
import app.adapter.plugins.BoundCallback
import prefs.TrackingPreferences
import rating.RatingDialogFragment
import rating.RatingListener
import rating.RatingSubmitAction
import requests.RecurringBehavior
import requests.RecurringBehaviorResponse
import app.resources.TicketsCenterIntents
import resources.ViewTagIds
import searchhistory.StopSearchAdapter
import app.resources4.SearchResourceIds
import todviews.TodRideStateView
import userevents.UserEvent
import app.util3.ActivityLauncher
import app.util3.StringUtils2

// Routes a click to the handler selected by actionId on the given target.
class SwitchClickListener(val target: Any, val actionId: Int) : View.OnClickListener {

    /**
     * Every branch reads everything it needs from the target at click time, so the listener holds
     * no state of its own beyond the two constructor values.
     */
    override fun onClick(view: View) {

        // Ids 0 to 28 each have their own branch. Any other value, including negative ids, falls
        // through to the final else and is treated as a TicketActivationDisclaimerFragment target.
        when (actionId) {
        0 -> { // -> save_clicked
            val activity = target as PaymentAccountSettingsActivity
            val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
            builder.putString(AnalyticsAttributeKey.TYPE, "save_clicked")
            activity.submitActivityEvent(builder.build())
            // The tag is read before the button and container are disabled below, and it is passed
            // on to the success callback. A missing tag gives null, not false, because of the
            // nullable cast.
            val configurationMode = activity.saveContainer.getTag(ViewTagIds.view_tag_param1) as Boolean?
            activity.progressBar.visibility = View.VISIBLE
            activity.saveButton.text = null
            activity.saveButton.isClickable = false
            activity.saveContainer.isClickable = false
            // The fetch result is handled by ActionRunnable(3, …) on success and
            // TaggedCallbackDispatcher(…, 5) on failure. The activity is passed to both listener
            // registrations, and this branch itself does not restore the button.
            PaymentAccountManager.getInstance().fetchPaymentAccount(false).addOnSuccessListener(activity, ActionRunnable(3, activity, configurationMode)).addOnFailureListener(activity, TaggedCallbackDispatcher(activity, 5))
        }
        1 -> { // -> payment_account_login_clicked
            val host = target as SwipeRefreshHolder
            // Without a CONFIGURATION part the tap does nothing at all, not even the analytics
            // event, because the return comes before the builder.
            if (!host.appDataParts.hasPart("CONFIGURATION")) return
            val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
            builder.putString(AnalyticsAttributeKey.TYPE, "payment_account_login_clicked")
            host.submitFragmentEvent(builder.build())
            val configuration = host.appDataParts.getPart("CONFIGURATION") as AppConfiguration
            // If the configuration has no registration context, only the analytics event is sent
            // and no screen opens.
            val registrationContext = configuration.get(PaymentConfigKeys.PAYMENT_REGISTRATION_CONTEXT)
            if (registrationContext != null) {
                host.startActivity(PaymentRegistrationActivity.createRegistrationIntent(view.getContext(), PaymentRegistrationType.REGISTRATION, registrationContext))
            }
        }
        2 -> {
            val bannerView: PromotionBannerView = target as PromotionBannerView
            // The safe call means a banner with no listener ignores the close tap.
            bannerView.listener?.onCloseClicked()
        }
        3 -> {
            UniversalTicketActivity.I1(target as UniversalTicketActivity, view)
        }
        4 -> { // -> community_clicked
            val fragment = target as com.cytadex.app.home.dashboard.CommunitySectionFragment
            val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
            builder.putString(AnalyticsAttributeKey.TYPE, "community_clicked")
            fragment.submitFragmentEvent(builder.build())
            // The analytics event above is submitted even when the community link is disabled, so
            // the event counts taps, not opened links.
            if (!fragment.isCommunityLinkEnabled) return
            val ctx = view.getContext()
            // The link comes from a string resource and is opened through a generic view intent
            // built by ActivityLauncher.
            val intent = ActivityLauncher.createViewIntent(Uri.parse(ctx.getString(StringResourceIds.community_homescreen_promo_link)))
            ActivityLauncher.startActivity(ctx, intent)
        }
        5 -> { // -> frequent_lines_learn_more_dismiss
            val sheet = target as FrequentLearnMoreBottomSheet
            val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
            builder.putString(AnalyticsAttributeKey.TYPE, "frequent_lines_learn_more_dismiss")
            // The dismiss event goes through the fragment-level submit helper before the sheet
            // closes, while the fragment is still attached.
            AnalyticsExtensions.submitFromFragment(sheet, builder.build())
            // dismissAllowingStateLoss lets the sheet close even after its host has saved state,
            // at the cost of that dismissal possibly not being restored.
            sheet.dismissAllowingStateLoss()
        }
        6 -> { // -> shortcut_screen_nearby_stops_card_clicked
            val sheet = target as ShortcutBottomSheetDialogFragment
            // The intent opens the home screen on the NEARBY tab and sets SUPPRESS_ONBOARDING to
            // true. The sheet receives it in a one-element array together with the analytics type
            // string, and then handles both.
            val intent = HomeActivity.createStartIntent(sheet.requireContext(), null, HomeTab.NEARBY, 0).putExtra("SUPPRESS_ONBOARDING", true)
            sheet.onCardClicked(arrayOf(intent), "shortcut_screen_nearby_stops_card_clicked")
        }
        7 -> { // -> close_clicked
            val activity = target as MelreRexActivity
            val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
            builder.putString(AnalyticsAttributeKey.TYPE, "close_clicked")
            activity.submitActivityEvent(builder.build())
            // The close event is submitted before finish, while the activity is still running.
            activity.finish()
        }
        8 -> { // -> trip_plan_later_button_clicked
            val fragment = target as SuggestedRoutesFragment
            view.performHapticFeedback(1)
            // The view's tag must hold a Long offset in milliseconds. A tag of another type or a
            // null tag throws here, before any analytics are sent.
            val timeMillis = view.getTag() as Long
            val option = fragment.options as TripPlanOptions
            // getLaterTime derives the new planner time from the current option time and the
            // offset. When it returns null, the tap has no further effect.
            var plannerTime = fragment.getLaterTime(option.time, timeMillis)
            if (plannerTime != null) {
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "trip_plan_later_button_clicked")
                builder.putBoolean(AnalyticsAttributeKey.IS_IN_REFINE_MODE, fragment.isInRefineMode())
                // Only the three known time types get a named value. Any other type is reported as
                // "none".
                builder.putString(AnalyticsAttributeKey.TRIP_PLAN_TIME_TYPE, when (plannerTime.type) {
                TripPlannerTime.Type.DEPART -> "trip_plan_time_type_departure"
                TripPlannerTime.Type.ARRIVE -> "trip_plan_time_type_arrival"
                TripPlannerTime.Type.LAST -> "trip_plan_time_type_last"
                else -> "none"
            })
            // The TIME attribute is logged in whole minutes. For example, a tag of 900000 ms is
            // logged as 15, and 90000 ms truncates to 1.
            builder.putLong(AnalyticsAttributeKey.TIME, TimeUnit.MILLISECONDS.toMinutes(timeMillis))
                // DATE carries the computed planner time itself, not the offset.
                builder.putLong(AnalyticsAttributeKey.DATE, plannerTime.getTime())
                val event = builder.build()
                fragment.submitFragmentEvent(event)
                // The new time is applied only after the event is submitted. The 300L value is
                // passed through to setTripPlannerTime as-is.
                fragment.setTripPlannerTime(plannerTime, 300L)
            }
        }
        9 -> {
            (target as BoundCallback).recordClick()
        }
        10 -> { // -> history_clicked
            val activity = target as PaymentAccountUpcomingPaymentActivity
            val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
            builder.putString(AnalyticsAttributeKey.TYPE, "history_clicked")
            AnalyticsExtensions.submitFromContext(activity, builder.build())
            val category: WalletCategory = WalletCategory.HISTORY
            val intent = Intent(activity, WalletItemsListActivity::class.java)
            intent.putExtra("category", category as Parcelable)
            activity.startActivity(intent)
        }
        11 -> {
            val fragment = target as com.cytadex.payment.registration.steps.profile.certificate.address.ProfileCertificateAddressFragment
            // The launcher comes from the fragment, so the address screen's result returns to that
            // fragment's registered callback.
            val launcher = fragment.resultLauncher
            val context = fragment.requireContext()
            // The screen info copies every field of the address spec. For the address data it
            // prefers the fragment's current addressData and uses the spec's defaultAddressData
            // only when that is null.
            val screenInfo = ProfileCertificateAddressScreenInfo(
                fragment.addressSpec.id,
                fragment.addressSpec.screenTitle,
                fragment.addressSpec.screenSubtitle,
                fragment.addressSpec.cityInputField,
                fragment.addressSpec.streetInputField,
                fragment.addressSpec.numberInputField,
                fragment.addressData ?: fragment.addressSpec.defaultAddressData,
                fragment.addressSpec.filePath
            )
            val intent = Intent(context, PaymentAccountProfileCertificateAddressActivity::class.java)
            intent.putExtra("addressScreenInfo", screenInfo)
            launcher.launch(intent)
        }
        12 -> { // -> modify_additional_options_clicked
            val fragment = target as com.cytadex.ticketing.zalririx.journey.ReadyFragment
            // The reporter is held lazily, and reading value here may create it on the first
            // click.
            val reporter = (fragment.analyticsReporter as LazyValue<*>).value as AnalyticsReporter
            AnalyticsOutline.submitWithAttribute(
                AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK),
                AnalyticsAttributeKey.TYPE,
                "modify_additional_options_clicked",
                "build(...)",
                reporter
            )
            val context = fragment.requireContext()
            // Options already chosen in the view model state are handed to the options screen so
            // it can start from them. When there are none, the extra is left out rather than put
            // as null.
            val selectedOptions = (fragment.viewModel.value as ZalririxJourneyViewModel).state.additionalOptions
            val intent = Intent(context, ZalririxAdditionalOptionsActivity::class.java)
            if (selectedOptions != null) {
                intent.putExtra("selectedOptions", selectedOptions)
            }
            fragment.additionalOptionsLauncher.launch(intent)
        }
        13 -> {
            val activity = target as PurchaseTicketConfirmedActivity
            // TicketsCenterIntents.create may yield null, and in that case the tap opens nothing.
            val intent = TicketsCenterIntents.create(activity)
            if (intent != null) ActivityLauncher.startActivity(activity, intent)
        }
        14 -> {
            val adapter = target as StopSearchAdapter
            val context = view.getContext()
            // A new popup anchored to the tapped view is built on every tap. Its menu is inflated
            // from the clear-history menu resource.
            val popupMenu = PopupMenu(context, view, 0)
            val menuRes = SearchResourceIds.base_search_fragment_clear_history
            val inflater = SupportMenuInflater(context)
            inflater.inflate(menuRes, popupMenu.menu)
            // Menu item clicks are handled by ActionRunnable(7, …), which receives the adapter and
            // the context.
            popupMenu.setOnMenuItemClickListener(ActionRunnable(7, adapter, context))
            popupMenu.show()
        }
        15 -> {
            val activity = target as TripHistoryActivity
            // The history results fragment is looked up by container id on every tap. A missing
            // fragment is reported as an ApplicationBugException and the tap ends.
            val resultsFragment: TripPlannerResultsFragment? = activity.getSupportFragmentManager().findFragmentById(com.cytadex.app.ViewIds.trip_plan_history_fragment) as HistoryItemResultsFragment?
            if (resultsFragment == null) {
                CrashReporter.getInstance().report(ApplicationBugException("Results fragment is null."))
                return
            }
            val searchParams = resultsFragment.searchParams
            // A fragment without saved search parameters is reported the same way, since there
            // would be no origin or destination to re-plan.
            if (searchParams == null) {
                CrashReporter.getInstance().report(ApplicationBugException("Latest search parameters are null."))
                return
            }
            val locations = searchParams.locations
            // The UI configuration is obtained through getSystemService under a custom name, and
            // its tripPlannerMode selects which planner screen re-runs the search.
            val configuration = activity.getSystemService("ui_configuration") as UiConfiguration
            val directTripPlanningConfig = configuration.tripPlannerMode
            // Modes 1, 2 and 3 each open a different planner activity with the same origin and
            // destination. Any other mode value makes the tap do nothing.
            when (directTripPlanningConfig) {
                2 -> {
                    val b = OfflineTripPlannerParams.Builder()
                    b.origin = locations.origin
                    b.destination = locations.destination
                    // The offline branch builds OfflineTripPlannerParams directly from the
                    // builder's origin, destination and time, with null as the fourth argument,
                    // instead of calling build.
                    val destination = TripPlannerActivity.createTripPlanIntent(activity, OfflineTripPlannerActivity::class.java, OfflineTripPlannerParams(b.origin, b.destination, b.time, null), true)
                    activity.startActivity(destination)
                }
                3 -> {
                    val builder = TripPlanParams.Builder()
                    builder.origin = locations.origin
                    builder.destination = locations.destination
                    // Mode 3 uses the common TripPlanParams builder but targets the partial
                    // offline planner.
                    val destination = TripPlannerActivity.createTripPlanIntent(activity, PartialOfflineTripPlannerActivity::class.java, builder.build(), true)
                    activity.startActivity(destination)
                }
                1 -> {
                    val builder = TripPlanParams.Builder()
                    builder.origin = locations.origin
                    builder.destination = locations.destination
                    val destination = TripPlannerActivity.createTripPlanIntent(activity, SuggestRoutesActivity::class.java, builder.build(), true)
                    activity.startActivity(destination)
                }
            }
        }
        16 -> {
            // The unchecked cast accepts any adapter element type. The click only reaches the
            // adapter when the tapped view carries a non-null tag, which becomes the clicked item.
            val adapter = target as AttributionAdapter<Any>
            val header = view.getTag()
            if (header != null) adapter.onItemClicked(header)
        }
        17 -> { // -> search_clicked
            val fragment = target as LinesPagerFragment
            // The selected transit type resolves to null when the pager has no wrapper adapter or
            // the wrapped adapter is not a LinesPagerAdapter. In that case the search opens
            // without a preselected type.
            val selectedTransitType = run {
                val pagerAdapter = fragment.pager.getAdapter() as PagerAdapterWrapper?
                val linesAdapter = pagerAdapter?.pagerAdapter as LinesPagerFragment.LinesPagerAdapter?
                linesAdapter?.getTransitTypeAt(fragment.pager.getCurrentLogicalItem())
            }
            // A missing CONFIGURATION part is treated the same as the flag being off.
            val configuration = if (fragment.appDataParts.hasPart("CONFIGURATION")) fragment.appDataParts.getPart("CONFIGURATION") as AppConfiguration else null
            // The empty-search view factory is supplied only when USE_EMPTY_SEARCH_VIEW_FACTORY is
            // set. Otherwise null is passed to the search intent.
            val linesViewFactory = if (configuration != null && configuration.get(ConfigKeys.USE_EMPTY_SEARCH_VIEW_FACTORY)) {
                LocationsPagerEmptySearchLineViewFactory()
            } else null
            val destination = SearchLinePagerActivity.createSearchIntent(view.getContext(), selectedTransitType, linesViewFactory, DefaultSearchLinesPagedListAdapterDecorator(), false, false)
            fragment.startActivity(destination)
            // The search activity is started before both events are sent: a UserEvent named
            // "lines_search_tap" and the analytics event below.
            UserEvent.Builder("lines_search_tap").send(view.getContext())
            val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
            builder.putString(AnalyticsAttributeKey.TYPE, "search_clicked")
            // The transit type attribute is derived by AnalyticsUtils from the possibly null
            // selected type.
            builder.putString(AnalyticsAttributeKey.TRANSIT_TYPE, AnalyticsUtils.getTransitTypeValue(selectedTransitType))
            fragment.submitFragmentEvent(builder.build())
        }
        18 -> {
            val stateView: TodRideStateView = target as TodAutonomousRideHeadingToPickupView
            val action = TodRideVehicleAction.COLOR_BAR
            // The tap always reports the COLOR_BAR vehicle action, whatever the view was showing.
            stateView.onVehicleActionClicked(action)
        }
        19 -> {
            val activity = target as TodOrderActivity
            // The toggle's tag stores the current mode. Only a tag equal to true counts as order
            // mode, so a missing tag means not in order mode and the first tap switches to it.
            val tag = activity.mapToggleButton.getTag()
            val isOrderMode = tag == true
            val newIsOrderMode = !isOrderMode
            val assignment = activity.orderAssignment
            // Without an order assignment, this branch changes only the toggle's visibility. The
            // tag, the icon and the map are left as they were.
            if (assignment == null) {
                activity.mapToggleButton.setVisibility(4)
            } else {
                activity.mapToggleButton.setTag(newIsOrderMode)
                // The icon reflects the new mode: expand when entering order mode, collapse when
                // leaving it.
                activity.mapToggleButton.setImageResource(if (newIsOrderMode) DrawableResources2.ic_expand_24_on_surface_emphasis_high else DrawableResources2.ic_collapse_24_on_surface_emphasis_high)
                activity.mapToggleButton.setVisibility(0)
                val ride = assignment.journey
                val presenter = activity.mapController
                // The zoom target follows the previous mode. For example, a tag of true gives
                // isOrderMode true, the new tag false and a zoom to the full ride bounds. A null
                // tag gives a zoom to focusBounds, or to bounds when focusBounds is null.
                val destination = if (isOrderMode) {
                    ride.bounds
                } else {
                    ride.focusBounds ?: ride.bounds
                }
                presenter.zoomTo(destination)
            }
        }
        20 -> { // -> continue_clicked
            val fragment = target as PangoPaymentFragment
            val isPangoSelected = fragment.pangoButton.isChecked()
            val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
            builder.putString(AnalyticsAttributeKey.TYPE, "continue_clicked")
            // The selected type is logged before branching: "pango_card" when the Pango button is
            // checked and "credit_card" otherwise.
            builder.putString(AnalyticsAttributeKey.SELECTED_TYPE, if (isPangoSelected) "pango_card" else "credit_card")
            fragment.submitFragmentEvent(builder.build())
            // The when on true runs the first branch whose condition holds, here only
            // isPangoSelected. Every other case goes to else.
            when (true) {
                isPangoSelected -> {
                    // The wait dialog is shown before the request is sent, and its dismissal is
                    // left to the request callback passed below.
                    fragment.showWaitDialog()
                    val recurringBehavior = RecurringBehavior(fragment.getRequestContext(), fragment.paymentContext, fragment.textInput.getText().toString())
                    val responseClass = RecurringBehaviorResponse::class.java
                    val idBuilder = StringBuilder()
                    MiscHelpers.appendClassName(responseClass, idBuilder, "_")
                    // The request id is the response class name, then the "_" separator, then the
                    // behavior's key, so requests with the same key share an id.
                    val requestId = idBuilder.append(recurringBehavior.key).toString()
                    val options = fragment.getDefaultRequestOptions()
                    // forceRefresh is set on the default options, so this request does not reuse
                    // an earlier response.
                    options.forceRefresh = true
                    val extras = fragment.requestCallback
                    fragment.sendRequest(requestId, recurringBehavior, options, extras)
                }
                else -> {
                    // Reaching else with the credit card button unchecked means neither option is
                    // checked. That is treated as an illegal state and throws instead of notifying
                    // listeners.
                    if (!fragment.creditCardButton.checked) throw IllegalStateException("Either Pango button or change credit card button must be checked.")
                    fragment.notifyCallbacks(PangoPaymentFragment.Listener::class.java, e_2(28))
                }
            }
        }
        21 -> {
            val fragment = target as MotFareDetailsBottomSheet
            fragment.dismissAllowingStateLoss()
        }
        22 -> { // -> blacklist_clicked
            val fragment = target as MotActivationFragment
            val ctx = fragment.requireContext()
            val trackingEvent = TrackingEvent.MOT_ACCOUNT_BLACKLIST_CLICKED
            val prefs = TrackingPreferences.getPreferences(ctx)
            // The counter for the blacklist tracking event starts at 0 when absent and goes up by
            // one per tap, for example from 2 to 3. apply writes it asynchronously.
            val previousSubmissions = prefs.getInt(trackingEvent.getPrefsKey(), 0)
            prefs.edit().putInt(trackingEvent.getPrefsKey(), previousSubmissions + 1).apply()
            val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
            builder.putString(AnalyticsAttributeKey.TYPE, "blacklist_clicked")
            fragment.submitFragmentEvent(builder.build())
            // A fresh context is requested again for the intent, so both calls require the
            // fragment to be attached.
            fragment.startActivity(Intent(fragment.requireContext(), MotPaymentAccountActivity::class.java))
        }
        23 -> { // -> mot_activation_details_show_qr_clicked
            val activity = target as MotActivationDetailsActivity
            // With empty QR content the tap does nothing, neither analytics nor navigation.
            if (!StringUtils2.isEmpty(activity.activation.qrContent)) {
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "mot_activation_details_show_qr_clicked")
                builder.putObject(AnalyticsAttributeKey.ID, activity.activation.id)
                activity.submitActivityEvent(builder.build())
                val activation = activity.activation
                activity.startActivity(MotQrCodeViewerActivity.createViewerIntent(activity, activation.id, activation.qrCode))
                // The details activity finishes after the viewer starts, so going back from the
                // viewer does not return here.
                activity.finish()
            }
        }
        24 -> {
            val activity = target as ItineraryStepsBaseActivity
            val pager = activity.viewPager
            // The next page is the current page plus one, capped at the page count. For example,
            // with 5 pages, item 2 moves to 3 and item 5 stays at 5.
            pager.setCurrentLogicalItem(Math.min(pager.getCurrentLogicalItem() + 1, pager.getPageCount()), true)
        }
        25 -> {
            val activity = target as TodShuttleBookingConfirmationActivity
            // The dialog is offered one passenger fewer than the current count. For example, a
            // count of 3 passes 2 as passengersCount.
            val availablePassengers = activity.passengersCount - 1
            val fragment = TodAdditionalPassengersSelectionDialogFragment()
            val arguments = Bundle()
            arguments.putInt("passengersCount", availablePassengers)
            fragment.setArguments(arguments)
            // The dialog is shown under the tag "passenger_count_dialog" in the activity's
            // fragment manager.
            fragment.show(activity.getSupportFragmentManager(), "passenger_count_dialog")
        }
        26 -> { // -> send_feedback_clicked
            val activity = target as MotPaymentAccountActivity
            val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
            builder.putString(AnalyticsAttributeKey.TYPE, "send_feedback_clicked")
            activity.submitActivityEvent(builder.build())
            // The feedback link uses the app's own scheme with o=mot_feedback. setPackage on the
            // next line restricts resolution to this app's package, so no other installed app
            // receives the intent.
            val intent = ActivityLauncher.createViewIntent(Uri.parse("cytadex://feedback").buildUpon().appendQueryParameter("o", "mot_feedback").build())
            intent.setPackage(activity.getPackageName())
            ActivityLauncher.startActivity(activity, intent)
        }
        27 -> {
            val basePickerFragment = target as BasePickerFragment
            // Listeners hear about the cancellation before the picker is dismissed.
            basePickerFragment.notifyCancelled()
            basePickerFragment.dismiss()
        }
        28 -> { // -> submit_rating_clicked
            val fragment = target as RatingDialogFragment
            // The rating is floored before use. For example, 3.5 stars becomes 3 and 0.5 becomes
            // 0, and the same integer goes to analytics and to the listeners.
            val ratingValue = kotlin.math.floor(fragment.ratingBar.getRating()).toInt()
            val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
            builder.putString(AnalyticsAttributeKey.TYPE, "submit_rating_clicked")
            builder.putObject(AnalyticsAttributeKey.ID, fragment.itemId)
            builder.putInt(AnalyticsAttributeKey.RATING, ratingValue)
            fragment.submitDialogEvent(builder.build())
            // Listeners get a RatingSubmitAction carrying the floored value before the dialog
            // closes.
            fragment.notifyListeners(RatingListener::class.java, RatingSubmitAction(ratingValue))
            fragment.dismissAllowingStateLoss()
        }
        else -> {
            // The fallback delegates to the fragment's static x1 with the tapped view, so any
            // unmatched id needs a TicketActivationDisclaimerFragment target or the cast fails.
            TicketActivationDisclaimerFragment.x1(target as TicketActivationDisclaimerFragment, view)
        }
        }
    }
}
