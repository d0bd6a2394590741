/*
 * Runs one of fifteen numbered click actions, or a fallback, picked by the integer type fixed at
 * construction. One listener class serves many screens: a caller builds it with a type code and
 * the matching target and argument, then sets it on a view. Both objects are cast to the classes
 * the chosen branch expects only when the click arrives. Some branches just forward to a method on
 * the target; others also give haptic feedback, log analytics events or start another activity.
 */
package app.clicks4

import app.ads.AdManager
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ImageView
import app.analytics.tap.MarketingEvent
import app.analytics2.AnalyticsEvent
import app.prefs.BoundPreference
import ticketholder.SparseViewHolder
import com.facebook.internal.t_2
import com.google.android.material.snackbar.Snackbar
import com.cytadex.CytadexExecutors
import com.cytadex.app.StringResourceIds
import com.cytadex.lib.ads.AdSource
import com.cytadex.app.home.dashboard.suggestions.SuggestionsUpdateNotifier
import com.cytadex.app.home.dashboard.suggestions.UpdateType
import com.cytadex.app.home.dashboard.suggestions.itinerary.LatestItineraryCompactCardViewModel
import com.cytadex.app.home.dashboard.suggestions.itinerary.LatestItineraryCompactFragment
import com.cytadex.app.home.homepage2.Homepage2Fragment
import com.cytadex.app.itinerary2.view.leg.car.ItineraryCarLegView
import com.cytadex.app.linedetail.ui.SelectFavoriteLineStopsActivity
import com.cytadex.app.dordenex.ServiceAlertDetailsActivity
import com.cytadex.app.melrerex.StopArrivalServiceAlert
import com.cytadex.app.melrerex.MelreRexActivity
import com.cytadex.app.suggestedroutes.SuggestedRoutesDelegationSearchLocationCallback
import com.cytadex.app.tod.TodDialogFragment
import com.cytadex.app.useraccount.manager.favorites.FavoriteSource
import com.cytadex.app.wallet.widget.ArrivaWalletPurchaseWidget
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.commons.view.BannerView
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.core.analytics.model.CoreAnalyticsEvent
import com.cytadex.extension.recordEventInFragment
import com.cytadex.itinerary.model.leg.CarLeg
import com.cytadex.network.model.ServerId
import com.cytadex.payment.account.bank.BankPaymentMethod
import com.cytadex.payment.account.external.management.ExternalPaymentAccountActivity
import com.cytadex.payment.account.model.PaymentAccountProfile
import com.cytadex.payment.account.profile.PaymentAccountEditProfileActivity
import com.cytadex.payment.registration.PaymentRegistrationActivity
import com.cytadex.payment.registration.PaymentRegistrationType
import com.cytadex.search.SearchLocationActivity
import com.cytadex.ticketing.activation.TicketActivationDialog
import com.cytadex.ticketing.purchase.cart.CartItem
import com.cytadex.ticketing.purchase.cart.PurchaseCartConfirmationActivity
import com.cytadex.ticketing.purchase.fare.PurchaseTicketConfirmedActivity
import com.cytadex.ticketing.ticket.Ticket
import com.cytadex.ticketing.validation.receipt.wetech.WeTechTicketReceiptFragment
import com.cytadex.ticketing.validation.receipt.wetech.WeTechTicketReceiptViewModel
import openapp.OpenAppDialogFragment
import melrerex.ServerIdTagHandler

/**
 * type picks the branch in onClick, and target and argument must match the classes that branch
 * casts to; a mismatch, or a null where a non-null class is cast, fails with an exception at click
 * time rather than at construction.
 */
class ClickListener(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any type outside 0 through 14 goes to the else branch, which treats target as a
        // ServerIdTagHandler.
        when(type) {
            14 -> (target as TicketActivationDialog).handlePurchaseRequest(argument as Ticket)
            13 -> {
                val adapter = target as SelectFavoriteLineStopsActivity.StopsAdapter
                val holder = argument as SparseViewHolder
                v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                // The row is looked up through the holder's position when the click happens rather
                // than being stored in the listener.
                val adapterPosition = holder.adapterPosition
                val stop = adapter.stops[adapterPosition]
                val activity = adapter.activity
                val favoritesProvider = activity.favoritesProvider
                // Without a favorites provider the tap still gives haptic feedback but changes
                // nothing and logs nothing.
                if (favoritesProvider != null) {
                    val stopId = stop.serverId
                    // Toggles the stop: an existing favorite is removed, otherwise it is added
                    // with MANUAL source; each path shows its own snackbar and logs a BUTTON_CLICK
                    // whose TYPE names the change.
                    if (favoritesProvider.isFavorite(stopId)) {
                        activity.favoritesProvider!!.removeFavorite(stopId)
                        Snackbar.make(activity.findViewById<View>(android.R.id.content), StringResourceIds.stop_removed_favorite, Snackbar.LENGTH_SHORT).show()
                        val builder = AnalyticsEvent.Builder(com.cytadex.analytics.AnalyticsEventKey.BUTTON_CLICK)
                        builder.with(com.cytadex.analytics.AnalyticsAttributeKey.TYPE, "favorite_removed")
                        activity.submit(builder.build())
                    } else {
                        activity.favoritesProvider!!.addFavorite(stopId, FavoriteSource.MANUAL)
                        Snackbar.make(activity.findViewById<View>(android.R.id.content), StringResourceIds.stop_added_favorite, Snackbar.LENGTH_SHORT).show()
                        val builder = AnalyticsEvent.Builder(com.cytadex.analytics.AnalyticsEventKey.BUTTON_CLICK)
                        builder.with(com.cytadex.analytics.AnalyticsAttributeKey.TYPE, "favorite_added")
                        activity.submit(builder.build())
                        // Only adding sends this extra marketing event; removing has no
                        // counterpart.
                        MarketingEvent.Builder("add_favorite_station_after_line_tap").send(activity)
                    }
                }
            }
            12 -> {
                val adapter = target as PurchaseCartConfirmationActivity.CartItemsAdapter
                val item = argument as CartItem
                // The adapter is used only to reach its activity, which the static handler
                // receives along with the item and a fixed 0.
                PurchaseCartConfirmationActivity.onCartItemClicked(adapter.activity, item, 0)
            }
            11 -> {
                val leg = argument as CarLeg
                (target as ItineraryCarLegView).withParentView { it.onLegClicked(leg) }
            }
            10 -> {
                val bannerView = target as BannerView
                // The argument may be null: the banner is hidden on every click, and the
                // preference is set to true only when one was given.
                val preference = argument as BoundPreference<Boolean>?
                bannerView.visibility = View.GONE
                preference?.set(true)
            }
            9 -> (target as OpenAppDialogFragment).onLocationSelected(argument as LatLonE6)
            // The argument must be the ValidState form of the UiState, since only its ticketId is
            // used; the label and null are passed through unchanged.
            8 -> (target as WeTechTicketReceiptFragment).onActivateClicked((argument as WeTechTicketReceiptViewModel.UiState.ValidState).ticketId, "ticket_refresh_qr_code_clicked", null)
            7 -> (target as PurchaseTicketConfirmedActivity).shareTicket(argument as Ticket)
            // Only the bank method's id is passed, and the activity itself is handed to the static
            // helper that shows the dialog.
            6 -> ExternalPaymentAccountActivity.showDeletePaymentMethodDialog(target as ExternalPaymentAccountActivity, (argument as BankPaymentMethod).paymentMethodId)
            5 -> {
                val widget = target as ArrivaWalletPurchaseWidget
                val url = argument as String

                // The click is logged through the widget before the registration screen opens with
                // the url from the argument; requireContext fails if the widget has no context at
                // that point.
                val builder = AnalyticsEvent.Builder(com.cytadex.analytics.AnalyticsEventKey.BUTTON_CLICK)
                builder.with(com.cytadex.analytics.AnalyticsAttributeKey.TYPE, "arriva_join_to_service")
                builder.with(com.cytadex.analytics.AnalyticsAttributeKey.ID, "web_shop")
                val event = builder.build()
                recordEventInFragment(widget, event)
                widget.startActivity(PaymentRegistrationActivity.createStartIntent(widget.requireContext(), PaymentRegistrationType.REGISTRATION, url))
            }
            4 -> {
                val fragment = target as TodDialogFragment
                val profile = argument as PaymentAccountProfile
                // Editing opens for the profile's paymentProfile id; the two trailing arguments
                // are passed as null.
                fragment.startActivity(PaymentAccountEditProfileActivity.createStartIntent(fragment.requireContext(), profile.paymentProfile.id, null, null))
            }
            3 -> {
                val activity = target as MelreRexActivity
                val alert = argument as StopArrivalServiceAlert
                // The intent is built with the clicked view's context, not the activity, and with
                // null as its second argument.
                activity.startActivity(ServiceAlertDetailsActivity.createStartIntent(v.context, null, alert.serviceAlert))
            }
            2 -> {
                val fragment = target as Homepage2Fragment
                val searchView = argument as View
                // Feedback is given on the search view from the argument, not on the clicked view
                // v.
                searchView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                val builder = CoreAnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "location_search_clicked")
                fragment.analyticsTracker.logEvent(builder.build())
                fragment.startActivity(SearchLocationActivity.createIntent(searchView.context,
                    SuggestedRoutesDelegationSearchLocationCallback(true), "dashboard",
                    SearchLocationActivity::class.java))
                // Once the search screen is started, both suggested-routes banner sources are
                // preloaded, and the ad manager is attached only when the fragment currently
                // returns an activity.
                AdManager.get().preload(AdSource.SUGGESTED_ROUTES_INLINE_BANNER, AdSource.SUGGESTED_ROUTES_BANNER)
                val cytadexActivity = fragment.getCytadexActivity()
                if (cytadexActivity != null) {
                    AdManager.get().attach(cytadexActivity)
                }
            }
            1 -> {
                val cardView = target as View
                val fragment = argument as LatestItineraryCompactFragment
                // Dismiss path in order: haptic feedback, one analytics event, dismissal of the
                // suggestion state, clearing of the holder, then a REFRESH update.
                cardView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                val analyticsRecorder = fragment.getAnalyticsRecorder()
                val builder = CoreAnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "suggested_latest_itinerary_dismiss_clicked")
                builder.putString(AnalyticsAttributeKey.PROVIDER, "suggestions_data_type_route")
                builder.putString(AnalyticsAttributeKey.SOURCE, fragment.source.value)
                builder.putString(AnalyticsAttributeKey.ID, fragment.getSuggestion().id)
                // SELECTED_INDEX is logged as an int; every other attribute goes in as a string.
                builder.putInt(AnalyticsAttributeKey.SELECTED_INDEX, fragment.selectedIndex.value)
                analyticsRecorder.logEvent(builder.build())
                // The cast comes after the event is logged, so a view model of another type fails
                // here with the dismissal already recorded.
                val viewModel = fragment.viewModel.value as LatestItineraryCompactCardViewModel
                viewModel.suggestionState.dismiss()
                val holder = viewModel.holder
                // The holder's current value is cleared on this thread before the holder is
                // submitted, inside a task, to the SINGLE executor; a null holder skips both
                // steps.
                if (holder != null) {
                    holder.current = null
                    CytadexExecutors.SINGLE.submit(t_2(1, holder, null))
                }
                // The REFRESH update is sent whether or not a holder existed.
                SuggestionsUpdateNotifier.updates.k(UpdateType.REFRESH)
            }
            0 -> (target as MapLocationHandler).onLocationClicked(argument as LatLonE6)
            else -> {
                val handler = target as ServerIdTagHandler
                val imageView = argument as ImageView
                // The server id comes from the image view's tag under TAG_KEY_SERVER_ID and may be
                // null; it reaches the handler with the view's context.
                handler.onServerIdSelected(imageView.context, imageView.getTag(ServerIdTagHandler.TAG_KEY_SERVER_ID) as ServerId?)
            }
        }
    }
}
