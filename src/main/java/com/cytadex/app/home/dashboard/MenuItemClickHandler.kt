/*
 * Handles a menu item click by running one of three actions chosen by the integer kind: renaming a
 * favorite route, showing the shortcut sheet or confirming certificate removal. Each action casts
 * target and extra to the types it needs. Kinds 0 and 1 have branches, and every other value falls
 * to the certificate branch. A target or extra of the wrong type makes the cast throw, and every
 * branch that completes returns true.
 */
package com.cytadex.app.home.dashboard

import alertdialog.AlertDialogFragment
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.itinerary2.ItineraryActivity2
import com.cytadex.app.shrotcuts.ShortcutBottomSheetDialogFragment
import com.cytadex.app.shrotcuts.createShortcuts
import com.cytadex.app.tracking.TrackingCondition
import com.cytadex.app.useraccount.manager.favorites.FavoriteRoute
import com.cytadex.payment.account.certificate.PaymentAccountCertificatesFragment
import com.cytadex.payment.account.model.PaymentAccountCertificatePreview
import config.AppConfiguration
import app.analytics2.AnalyticsEvent
import payment.R

/**
 * Menu item click listener whose action is selected by [kind].
 */
class MenuItemClickHandler(
    val kind: Int,
    val target: Any?,
    val extra: Any?
) :
    MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            0 -> {
                val fragment = target as FavoriteRoutesSectionFragment
                val route = extra as FavoriteRoute
                // Does what FavoriteRoutesSectionFragment's own edit click does: the same event,
                // the same "favoriteRoute" argument key and the same dialog tag. The dialog is
                // shown as a child, so the section receives the saved name.
                fragment.submitEvent(
                    AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                        .putString(AnalyticsAttributeKey.TYPE, "edit_favorite_route_clicked")
                        .build()
                )
                val dialogFragment = EditFavoriteRouteDialogFragment()
                val args = Bundle(1)
                args.putParcelable("favoriteRoute", route)
                dialogFragment.arguments = args
                dialogFragment.show(fragment.childFragmentManager, "edit_favorite_route_dialog")
            }
            1 -> {
                val activity = target as ItineraryActivity2
                val configuration = extra as AppConfiguration
                val analyticsFlow = activity.analyticsFlow
                analyticsFlow.submit(
                    AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                        .putString(AnalyticsAttributeKey.TYPE, "shortcut_menu_button_clicked")
                        .build()
                )
                // The condition is marked before the sheet opens, and the sheet's shortcuts are
                // built from the passed configuration.
                TrackingCondition.SUPPRESS_ITINERARY_SHORTCUT_ANIMATION.mark(activity)
                ShortcutBottomSheetDialogFragment.show(activity, createShortcuts(configuration))
            }
            else -> {
                val adapter = target as PaymentAccountCertificatesFragment.CertificateListAdapter
                val preview = extra as PaymentAccountCertificatePreview
                val fragment: Fragment = adapter.fragment
                val builder = AlertDialogFragment.Builder(fragment.requireContext())
                builder.setTag("remove_certificate_dialog_tag")
                builder.setTitle(R.string.payment_my_card_remove_confirm_title)
                builder.setMessage(R.string.payment_my_card_remove_confirm_message)
                builder.setPositiveButton(R.string.payment_my_card_remove_confirm_yes)
                builder.setNegativeButton(R.string.payment_my_card_remove_confirm_no)
                // The certificate id goes into the dialog's extras under "certificate_id_tag", so
                // the dialog carries which certificate the confirmation is for.
                builder.extras.putString("certificate_id_tag", preview.id)
                builder.build().show(fragment.childFragmentManager, "REMOVE_CERTIFICATE_DIALOG_TAG")
            }
        }
        // Returning true reports the click as consumed, for every kind.
        return true
    }
}
