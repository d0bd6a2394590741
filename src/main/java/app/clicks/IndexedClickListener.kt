/*
 * Routes one view click to a handler chosen by an integer code, so a single listener type can
 * serve many unrelated screens, dialogs and widgets. The target object and the code are both fixed
 * at construction and never change, so every click on one instance runs the same branch. Each
 * branch casts the target to the one concrete type it expects and then calls into that object.
 * Most branches first build a BUTTON_CLICK analytics event with a TYPE string and record it, then
 * start an activity, dismiss a dialog, set a result or refresh data. Codes 0 through 28 have their
 * own branches, and any other value, including negative ones, falls into the last branch.
 */
package app.clicks

import android.content.Intent
import android.view.View
import androidx.fragment.app.setFragmentResult
import app.analytics.tap.MarketingEvent
import app.analytics2.AnalyticsEvent
import app.clicks6.EmailStepFragment
import app.compat.BundleUtils
import app.converter.ProfileCertificateHelper
import app.dispatch.AppCallbacks
import app.help.sections.EmptySearchFeedbackFragment
import app.aldetor.LocationInfoDialogFragment
import app.resources.TicketsCenterIntents
import app.resources.ViewIds
import app.tod.ProgressFragment
import app.util3.ActivityLauncher
import camera.surface.DispatchingCallback
import com.google.android.material.search.SearchView
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.DrawableResources2
import com.cytadex.app.StringResourceIds
import com.cytadex.feature.accessibility.AccessibilityPreferencesActivity
import com.cytadex.app.actions.notifications.TripNotificationReplaceConsentDialog
import com.cytadex.app.cmp.cytadex.AdjustAdsPreferencesActivity
import com.cytadex.app.compare.ItineraryCompareOnMapActivity
import com.cytadex.app.gcm.popup.rate.RateUsBottomSheetDialogFragment
import com.cytadex.app.general.settings.privacy.PrivacySettings
import com.cytadex.app.help.feedback.FeedbackFormActivity
import com.cytadex.app.home.dashboard.suggestions.itinerary.FrequentItinerarySuggestionFragment
import com.cytadex.app.home.dashboard.suggestions.notifications.TripNotificationSuggestionFragment
import com.cytadex.app.home.dashboard.suggestions.station.StopSuggestionFragment
import com.cytadex.app.home.lines.favorites.FavoriteLinesFragment
import com.cytadex.app.home.lines.favorites.FrequentLearnMoreBottomSheet
import com.cytadex.app.stopdetail.StopDetailActivity
import com.cytadex.app.suggestedroutes.TripPlanOptionsActivity
import com.cytadex.app.tod.TodDialogFragment
import com.cytadex.app.tod.TodErrorDialogFragment
import com.cytadex.app.tod.order.TodOrderActivity
import com.cytadex.app.tod.wallet.widget.TodRideWalletPurchaseWidget
import com.cytadex.app.tripplanner.EditDestinationFragment
import com.cytadex.app.useraccount.notifications.UserNotificationsCenterActivity
import com.cytadex.commons.utils.UiUtils
import com.cytadex.extension.recordEventInFragment
import com.cytadex.payment.account.PaymentAccountActivity
import com.cytadex.payment.account.PaymentAccountMenuItemFragment
import com.cytadex.payment.account.profile.PaymentAccountDeleteProfileDialogFragment
import com.cytadex.payment.gateway.PaymentGatewayFragment
import com.cytadex.payment.registration.PaymentRegistrationActivity
import com.cytadex.payment.registration.PaymentRegistrationType
import com.cytadex.payment.registration.steps.profile.certificate.address.PaymentAccountProfileCertificateAddressActivity
import com.cytadex.payment.wallet.WalletCategory
import com.cytadex.payment.wallet.center.WalletItemsListActivity
import com.cytadex.search.SearchLocationMapActivity
import com.cytadex.ticketing.zalririx.ZalririxTicketingManager
import com.cytadex.ticketing.zalririx.intro.ZalririxIntroFragment
import com.cytadex.ticketing.purchase.cart.PurchaseCartConfirmationActivity
import com.cytadex.ticketing.purchase.fare.FareDetailsFragment
import com.cytadex.transit.LocationDescriptor
import filters.FilterFragment
import lists.ListFragment
import ticketing.receipt.mobeepass.MobeePassReceiptFragment
import vz.DialogFactory

/** Click listener shared by many screens; [actionId] selects which handler runs for [target]. */
class IndexedClickListener(
    val target: Any,
    val actionId: Int,
) : View.OnClickListener {
    /**
     * Only branches 7, 14 and 20 read the view argument; the others work from target alone. Each
     * branch ends with return, so exactly one handler runs per click. Precondition: target must be
     * of the type that the branch casts to, or the cast throws ClassCastException before any event
     * is recorded.
     */
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                // Tracks the confirmation, registers a callback for the DeleteProfileListener type
                // and then dismisses. dismissAllowingStateLoss lets the dismissal proceed even
                // after the fragment's state has been saved.
                val frag = target as PaymentAccountDeleteProfileDialogFragment
                val event = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                    .putString(AnalyticsAttributeKey.TYPE, "ok_clicked").build()
                frag.trackEvent(event)
                frag.setCallback(PaymentAccountDeleteProfileDialogFragment.DeleteProfileListener::class.java, AppCallbacks(2))
                frag.dismissAllowingStateLoss()
                return
            }
            1 -> {
                val listener = target as EmptySearchFeedbackFragment.ClickListener
                // Here the target is a listener object, not a fragment. Its owner fragment tracks
                // the event and starts the feedback form with a fixed source string.
                val fragment = listener.owner
                val event = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                    .putString(AnalyticsAttributeKey.TYPE, "send_feedback_clicked").build()
                fragment.trackEvent(event)
                fragment.startActivity(FeedbackFormActivity.createIntent(
                        fragment.requireContext(), "HC-emptysearch"))
                return
            }
            2 -> {
                (target as PaymentGatewayFragment).startAddPaymentMethod()
                return
            }
            3 -> {
                val activity = target as ItineraryCompareOnMapActivity
                val event = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                    .putString(AnalyticsAttributeKey.TYPE, "close_clicked").build()
                activity.trackEvent(event)
                // Tracking happens before finish, so the close event is recorded even though the
                // activity ends right after.
                activity.finish()
                return
            }
            4 -> {
                (target as SearchView).l()
                return
            }
            5 -> {
                val frag = target as TripNotificationReplaceConsentDialog
                val event = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                    .putString(AnalyticsAttributeKey.TYPE, "replace_line_clicked").build()
                frag.recordEventInFragment(event)
                // The fragment result key comes from the dialog's viewModel rather than a
                // constant. Whichever listener is registered under that key receives a bundle with
                // "confirmed" set to true.
                val requestKey = frag.viewModel.value
                frag.setFragmentResult(requestKey, BundleUtils.create("confirmed" to true))
                frag.dismiss()
                return
            }
            6 -> {
                val activity = target as AdjustAdsPreferencesActivity
                val event = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                    .putString(AnalyticsAttributeKey.TYPE, "accept_clicked").build()
                activity.trackEvent(event)
                // Personalized ads are switched on through the PrivacySettings builder chain
                // before the screen closes, so accepting both saves the setting and ends the
                // activity.
                PrivacySettings.edit(activity).build().setPersonalizedAds(true).build()
                activity.finish()
                return
            }
            7 -> {
                // Passes both the dialog and the clicked view to a static handler on the dialog
                // class.
                RateUsBottomSheetDialogFragment.onFeedbackCloseClick(target as RateUsBottomSheetDialogFragment, view)
                return
            }
            8 -> {
                val frag = target as FrequentItinerarySuggestionFragment
                val viewModel = frag.viewModel.value
                // The descriptor is passed back to j only when d returns non-null. A null result
                // skips that call, but the UI changes below still run.
                val descriptor = viewModel.dataSource.value.d()
                if (descriptor != null) {
                    viewModel.dataSource.value.j(descriptor)
                }
                // These three steps hide the search button, show the ETA-calculating text and
                // reveal the placeholder views. The card switches state whether or not j was
                // called.
                frag.searchButton.visibility = View.GONE
                frag.description.setText(StringResourceIds.ride_mode_calculating_eta)
                UiUtils.setVisibility(View.VISIBLE, frag.placeHolderViewsList)
                val event = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                    .putString(AnalyticsAttributeKey.TYPE, "search_clicked")
                    .putString(AnalyticsAttributeKey.PROVIDER, "suggestions_data_type_route").build()
                frag.trackEvent(event)
                // Besides the analytics event, a separate "smart_card_tap" marketing event is sent
                // using the button's context. Branch 10 sends the same marketing event.
                MarketingEvent.Builder("smart_card_tap").track(frag.searchButton.context)
                return
            }
            9 -> {
                val frag = target as TripNotificationSuggestionFragment
                // Tracks through the fragment's own helper with its line and stop, then shows a
                // confirmation dialog in the child fragment manager. The same tag string is set on
                // the builder and passed to show, so the dialog is registered under that tag.
                frag.trackButtonClick("trip_notifications_cancel_clicked", frag.line, frag.stop)
                DialogFactory.ConfirmationDialogBuilder(frag.requireContext())
                    .setTag("cancel_notification_dialog_tag")
                    .setIcon(DrawableResources2.img_bell_remove_alert, false)
                    .setTitle(StringResourceIds.live_arrival_update_cancel_title)
                    .setMessage(StringResourceIds.live_arrival_update_cancel_message)
                    .setPositiveButton(StringResourceIds.live_arrival_update_cancel_yes)
                    .setNegativeButton(StringResourceIds.live_arrival_update_cancel_no)
                    .setCancelable(true).build().show(frag.childFragmentManager,
                        "cancel_notification_dialog_tag")
                return
            }
            10 -> {
                val fragment = target as StopSuggestionFragment
                // The event carries the source and selected index from the fragment's params along
                // with the stop id, so each tap records which suggestion slot it came from. The
                // stop detail screen then opens with that stop id and three null arguments.
                val event = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                    .putString(AnalyticsAttributeKey.TYPE, "suggested_station")
                    .putString(AnalyticsAttributeKey.PROVIDER, "suggestions_data_type_station")
                    .putString(AnalyticsAttributeKey.SOURCE, fragment.params.source)
                    .putId(AnalyticsAttributeKey.ID, fragment.stop.id)
                    .putInt(AnalyticsAttributeKey.SELECTED_INDEX, fragment.params.selectedIndex).build()
                fragment.trackEvent(event)
                val context = fragment.requireContext()
                MarketingEvent.Builder("smart_card_tap").track(context)
                fragment.startActivity(StopDetailActivity.createIntent(context, fragment.stop.id, null, null, null))
                return
            }
            11 -> {
                // As in branch 1, the target is a listener wrapping its owner fragment. The bottom
                // sheet is shown in the owner's child fragment manager under the tag
                // "frequent_learn_more".
                val l = target as FavoriteLinesFragment.LearnMoreClickListener
                val fragment = l.owner
                val event = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                    .putString(AnalyticsAttributeKey.TYPE, "frequent_lines_learn_more_clicked").build()
                fragment.trackEvent(event)
                FrequentLearnMoreBottomSheet().show(fragment.childFragmentManager, "frequent_learn_more")
                return
            }
            12 -> {
                val activity = target as TripPlanOptionsActivity
                val event = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                    .putString(AnalyticsAttributeKey.TYPE, "trip_plan_accessibility_clicked").build()
                activity.trackEvent(event)
                // The accessibility preferences screen is launched through the activity's
                // accessibilityLauncher rather than startActivity, so any result goes to whatever
                // that launcher was registered with.
                val intent = Intent(activity, AccessibilityPreferencesActivity::class.java)
                activity.accessibilityLauncher.launch(intent)
                return
            }
            13 -> {
                val frag = target as TodErrorDialogFragment
                val event = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                    .putString(AnalyticsAttributeKey.TYPE, "cancel_clicked").build()
                frag.trackEvent(event)
                frag.setCallback(TodOrderActivity::class.java, AppCallbacks(29))
                frag.dismissAllowingStateLoss()
                return
            }
            14 -> {
                // Passes the dialog and the clicked view to a static handler on the dialog class.
                TodDialogFragment.onDismissClick(target as TodDialogFragment, view)
                return
            }
            15 -> {
                val frag = target as TodRideWalletPurchaseWidget
                val event = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                    .putString(AnalyticsAttributeKey.TYPE, "tod_shuttle_recurring_subscription_manage_clicked").build()
                // Uses the recordEventInFragment extension, as branch 5 does, instead of
                // trackEvent. It then opens the wallet items list for the RECURRING_RIDES
                // category.
                frag.recordEventInFragment(event)
                val context = frag.requireContext()
                frag.startActivity(WalletItemsListActivity.createStartIntent(context, WalletCategory.RECURRING_RIDES))
                return
            }
            16 -> {
                val frag = target as EditDestinationFragment
                // This branch uses a dedicated event key instead of BUTTON_CLICK and carries a
                // refine-mode flag. The edit screen starts for result with request code 1122, and
                // the fragment's onActivityResult must check that code to handle the answer.
                val event = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.EDIT_DEST_CLICKED)
                    .putFlag(AnalyticsAttributeKey.IS_IN_REFINE_MODE, frag.isRefineMode).build()
                frag.trackEvent(event)
                frag.startActivityForResult(frag.createIntent(frag.requireContext()), 1122)
                return
            }
            17 -> {
                val activity = target as PaymentAccountProfileCertificateAddressActivity
                // Validation takes the trimmed city, street and number texts. If validateInput2
                // returns null, nothing else happens: no event, no result, and the activity stays
                // open.
                val data = activity.viewModel.validateInput2(
                    PaymentAccountProfileCertificateAddressActivity.getTrimmedText(activity.cityView),
                    PaymentAccountProfileCertificateAddressActivity.getTrimmedText(activity.streetView),
                    PaymentAccountProfileCertificateAddressActivity.getTrimmedText(activity.numberView))
                if (data != null) {
                    // streetIdentifier may be null, so its id goes through putOptionalString,
                    // while the city id is read directly. The formatted address is computed from
                    // the same validated data.
                    activity.analyticsRecorder.addEvent(AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                        .putString(AnalyticsAttributeKey.TYPE, "substep_profile_address_submit_clicked")
                        .putString(AnalyticsAttributeKey.ID, activity.screenInfo.id)
                        .putString(AnalyticsAttributeKey.ADDRESS, ProfileCertificateHelper.formatAddress(data))
                        .putString(AnalyticsAttributeKey.CITY_ID, data.cityIdentifier.id)
                        .putOptionalString(AnalyticsAttributeKey.STREET_ID, data.streetIdentifier?.id)
                        .putOptionalString(AnalyticsAttributeKey.HOUSE_NUMBER, data.additionalDetails).build())
                    val intent = Intent()
                    intent.putExtra("certificateAddressData", data)
                    // -1 equals Activity.RESULT_OK. The validated data is returned to the caller
                    // under "certificateAddressData" before the activity finishes.
                    activity.setResult(-1, intent)
                    activity.finish()
                }
                return
            }
            18 -> {
                (target as ZalririxIntroFragment).analytics.value.reportAnalyticsEvent(
                    AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).putString(
                        AnalyticsAttributeKey.TYPE, "lets_swipe_clicked").build())
                ZalririxTicketingManager.instanceProvider.get().start()
                return
            }
            19 -> {
                val fragment = target as FareDetailsFragment
                fragment.trackClick("view_tickets_center_clicked")
                // The host activity is finished before the tickets center intent is built. If
                // createIntent returns null, nothing is launched, but the host is already
                // finishing.
                fragment.hostActivity.finish()
                val intent = TicketsCenterIntents.createIntent(fragment.requireContext())
                if (intent != null) {
                    ActivityLauncher.startActivity(fragment.requireContext(), intent)
                }
                return
            }
            20 -> {
                val fragment = target as PaymentAccountMenuItemFragment
                // Comparing true == tag makes a missing or non-Boolean tag count as false. For
                // example, param2 = null and param3 = Boolean.TRUE give isLoggedIn false and
                // isReconnect true. The event type is then payment_account_reconnect_clicked with
                // IS_LOGGED_IN false, and the registration path below runs.
                val isLoggedIn = true == view.getTag(ViewIds.view_tag_param2)
                val isReconnect = true == view.getTag(ViewIds.view_tag_param3)
                fragment.trackEvent(AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).putString(
                        AnalyticsAttributeKey.TYPE, if (isReconnect)
                            "payment_account_reconnect_clicked" else "payment_account_login_clicked")
                    .putBoolean(AnalyticsAttributeKey.IS_LOGGED_IN, isLoggedIn).build())
                // A logged-in user goes to the payment account screen. Otherwise the registration
                // URI is read from tag param1; if it is absent, no activity starts, although the
                // event has already been tracked.
                if (isLoggedIn) {
                    val context = view.context
                    fragment.startActivity(Intent(context, PaymentAccountActivity::class.java))
                } else {
                    val uri = view.getTag(ViewIds.view_tag_param1) as String?
                    if (uri != null) {
                        fragment.startActivity(PaymentRegistrationActivity.createIntent(
                            view.context, PaymentRegistrationType.REGISTRATION, uri))
                    }
                }
                return
            }
            21 -> {
                val activity = target as SearchLocationMapActivity
                val event = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                    .putString(AnalyticsAttributeKey.TYPE, "ok_clicked").build()
                activity.trackEvent(event)
                val adapter = activity.adapter
                val pager = activity.pager
                // The chosen location is the adapter item at the pager's current logical position,
                // cast to LocationItem. It is returned under "selected_location_extra" with
                // RESULT_OK.
                val item = (adapter.items[pager.currentLogicalItem] as SearchLocationMapActivity.LocationItem)
                val result = Intent()
                result.putExtra("selected_location_extra", item.location)
                activity.setResult(-1, result)
                activity.finish()
                return
            }
            22 -> {
                (target as MobeePassReceiptFragment).refresh()
                return
            }
            23 -> {
                val listener = target as PurchaseCartConfirmationActivity.ActionListener
                // Confirmation runs through a static method on the activity class, which receives
                // the listener's owner.
                PurchaseCartConfirmationActivity.onConfirmed(listener.owner)
                return
            }
            24 -> {
                (target as ListFragment).refresh()
                return
            }
            25 -> {
                (target as ProgressFragment).retry()
                return
            }
            26 -> {
                (target as EmailStepFragment).submitEmail()
                return
            }
            27 -> {
                (target as FilterFragment).updateFilter(false)
                return
            }
            28 -> {
                val activity = target as UserNotificationsCenterActivity
                // The refresh indicator is turned on before the view model reloads. Nothing in
                // this branch sets it back to false.
                activity.swipeRefreshLayout.setRefreshing(true)
                activity.viewModel.refresh()
                return
            }
            else -> {
                // This branch handles every actionId not listed above. It tracks a plain
                // SET_AS_ORIGIN_CLICKED event built without the builder. It then passes the
                // LocationDescriptor stored as originView's tag to a callback for SetOriginResult
                // and dismisses. A tag of any other type would make the cast throw before the
                // dismissal.
                val frag = target as LocationInfoDialogFragment
                frag.trackEvent(AnalyticsEvent(AnalyticsEventKey.SET_AS_ORIGIN_CLICKED))
                frag.setCallback(LocationInfoDialogFragment.SetOriginResult::class.java,
                    DispatchingCallback(frag.originView.tag as LocationDescriptor, 5))
                frag.dismissAllowingStateLoss()
                return
            }
        }
    }
}
