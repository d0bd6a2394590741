/*
 * Routes one View click to one of ten handlers chosen by kind, casting target and argument to the
 * types that handler expects. Kinds 0 to 8 each have a branch, and any other value falls to the
 * final branch. Each branch treats target as the owner (dialog, fragment, adapter, activity or
 * card) and argument as the data bound at construction. It often records a BUTTON_CLICK event with
 * a TYPE attribute, then notifies a callback or starts another screen. No state is shared between
 * clicks, so whoever builds the listener must pair kind with matching types or the casts throw
 * ClassCastException.
 */
package com.cytadex.app.home.dashboard

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsSession
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.compose.runtime.i2_2
import com.google.android.gms.tasks.Task
import com.cytadex.CytadexActivity
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.itinerary.ItineraryStepsBaseActivity
import com.cytadex.app.itinerary.view.SingleLegCard
import com.cytadex.app.metro.MetroMenuItemFragment
import com.cytadex.app.mot.model.MotActivation
import com.cytadex.app.mot.purchase.MotPricesSummaryFragment
import com.cytadex.app.mot.purchase.MotPricesSummaryViewModel
import com.cytadex.app.mot.qr.MotQrCodeViewerActivity
import com.cytadex.app.offers.Offer
import com.cytadex.app.offers.OffersAdapter
import com.cytadex.app.tod.wallet.widget.TodRideWalletPurchaseWidget
import com.cytadex.app.useraccount.manager.favorites.FavoriteRoute
import com.cytadex.commons.utils.AppDeepLink
import com.cytadex.design.view.list.ListItemView
import com.cytadex.extension.recordEvent
import com.cytadex.feature.settings.metro.change.ChangeMetroActivity
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.payment.account.model.PaymentAccountProfile
import com.cytadex.payment.account.profile.PaymentAccountEditProfileActivity
import com.cytadex.ticketing.purchase.filter.QuareLin
import com.cytadex.ticketing.ticket.TicketDetailsActivity
import com.cytadex.ticketing.validation.receipt.wetech.WeTechTicketReceiptFragment
import com.cytadex.ticketing.validation.receipt.wetech.WeTechTicketReceiptViewModel
import lazy.LazyValue
import app.crypto.adapters.MotActivationFragment
import quarelin.QuareLinSelectionAdapter
import app.util3.ActivityLauncher
import util.PackageUtils
import app.util3.StringUtils2

/** Click listener shared by several screens; [kind] selects which handler runs. */
class ClaimClickListener(val kind: Int, val target: Any?, val argument: Any?) : View.OnClickListener {
    /**
     * Nothing checks kind against target and argument when the listener is built, so a mismatched
     * pairing fails only when the view is clicked.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val dialog = target as EditFavoriteRouteDialogFragment
                val route = argument as EditText
                // The route comes through LazyValue and may be null, and that null is passed to
                // the callback unchanged.
                val routeInfo = (dialog.route as LazyValue<*>).value as FavoriteRoute?
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.addAttribute(AnalyticsAttributeKey.TYPE, "edit_favorite_route_dialog_save_clicked")
                val event: AnalyticsEvent = builder.build()
                // The event is recorded before notifying and dismissing, so the save click is
                // logged whatever the callback then does.
                dialog.recordEvent(event)

                // The entered text is trimmed by StringUtils2 and bundled with routeInfo in i2_2
                // under the first value 2. Dismiss comes next, so the dialog closes only after
                // RouteNameListener has been notified.
                dialog.notifyCallback(EditFavoriteRouteDialogFragment.RouteNameListener::class.java, i2_2(2, routeInfo, StringUtils2.trimmed(route.text)))
                dialog.dismiss()
            }

            1 -> {
                // Kind 1 reports the metro menu click through the fragment's lazily provided
                // AnalyticsSession, then opens ChangeMetroActivity.
                val fragment = target as com.cytadex.app.metro.MetroMenuItemFragment
                val clickedView = argument as ListItemView
                val analyticsSession = (fragment.analyticsProvider as LazyValue<*>).value as AnalyticsSession
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.addAttribute(AnalyticsAttributeKey.TYPE, "home_menu_item_metro_clicked")
                val event: AnalyticsEvent = builder.build()
                analyticsSession.reportEvent(event)

                // The Intent is built from the clicked view's context, while the fragment starts
                // it.
                val context: Context = clickedView.context
                fragment.startActivity(Intent(context, ChangeMetroActivity::class.java))
            }

            2 -> {
                // Kind 2 passes both activation infos from the Exit state to showStatusDetails and
                // records no analytics.
                val fragment = target as com.cytadex.app.mot.purchase.MotPricesSummaryFragment
                val unit = argument as MotPricesSummaryViewModel.UiState.Exit
                val mainUserActivation = unit.mainUserActivationInfo
                val contactsActivationInfo = unit.contactsActivationInfo
                fragment.showStatusDetails(mainUserActivation, contactsActivationInfo)
            }

            3 -> {
                // Kind 3 logs the claim under the offer id before handing the offer to the
                // adapter's activity.
                val adapter = target as OffersAdapter
                val offer = argument as Offer
                adapter.logButtonClick("claim_offer", offer.id)
                adapter.activity.claimOffer(offer)
            }

            4 -> {
                // Kind 4 opens the profile editor for the account id nested inside the profile,
                // passing two null arguments.
                val fragment = target as TodRideWalletPurchaseWidget
                val account = argument as PaymentAccountProfile
                val intent = PaymentAccountEditProfileActivity.newIntent(fragment.requireContext(), account.account.id, null, null)
                fragment.startActivity(intent)
            }

            5 -> {
                val activity = target as TicketDetailsActivity
                val task = argument as Task<*>
                // Task.getResult throws if the task has not completed successfully, so this
                // listener must only be attached after success.
                val itinerary = task.result as Itinerary
                // The target screen is named by a class-name string, so renaming that class breaks
                // this launch without a compile error.
                val intent = Intent().setClassName(activity.packageName, "com.cytadex.app.itinerary2.ItineraryActivity2")
                intent.putExtra("itinerary", itinerary)
                intent.putExtra("similarEnabled", false)
                intent.putExtra("disabledLegs", intArrayOf(1, 2, 3, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18))
                intent.putExtra("showDate", true)
                ActivityLauncher.startActivity(activity, intent)
            }

            6 -> {
                // Kind 6 activates the scanned ticket by its id with a fixed event label and a
                // null third argument.
                val fragment = target as WeTechTicketReceiptFragment
                val state = argument as WeTechTicketReceiptViewModel.UiState.ScanToValidateState
                val ticketId = state.ticketId
                fragment.onActivateClicked(ticketId, "activate_ticket_clicked", null)
            }

            7 -> {
                val adapter = target as QuareLinSelectionAdapter
                val filter = argument as QuareLin
                // Kind 7: when the adapter has no listener set, the click does nothing.
                adapter.listener?.invoke(filter)
            }

            8 -> {
                // Kind 8 records the activation id and status name, then opens the QR viewer for
                // the activation's code.
                val fragment = target as MotActivationFragment
                val activation = argument as MotActivation
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.addAttribute(AnalyticsAttributeKey.TYPE, "mot_activation_clicked")
                builder.addNumericAttribute(AnalyticsAttributeKey.SELECTED_ID, activation.id)
                builder.addAttribute(AnalyticsAttributeKey.STATUS, activation.status.name)
                fragment.reportEvent(builder.build())
                val intent = MotQrCodeViewerActivity.newIntent(fragment.requireContext(), null, activation.code)
                fragment.startActivity(intent)
            }

            else -> {
                // Final branch: a leg card whose deep link either opens an installed app or leads
                // to downloading it.
                val card = target as SingleLegCard
                val deepLink = argument as AppDeepLink
                val listener = card.listener
                // With no listener on the card, nothing happens, not even analytics.
                listener?.let {
                    // This branch requires the listener to be an ItineraryStepsBaseActivity; any
                    // other listener type throws here.
                    val activity: CytadexActivity = it as ItineraryStepsBaseActivity
                    val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                    // For example, if the link's package is installed, TYPE is open_app; otherwise
                    // it is download_app. PROVIDER always records the package name.
                    builder.addAttribute(
                        AnalyticsAttributeKey.TYPE,
                        if (PackageUtils.isAppInstalled(activity, deepLink.packageName)) "open_app" else "download_app"
                    )
                    builder.addAttribute(AnalyticsAttributeKey.PROVIDER, deepLink.packageName)
                    activity.submitEvent(builder.build())
                    // The launch runs after submitEvent, so the event is submitted before the deep
                    // link is launched.
                    deepLink.launch(activity)
                }
            }
        }
    }
}
