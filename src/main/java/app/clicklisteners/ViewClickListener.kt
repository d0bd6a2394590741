/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance holds a target
 * object and an integer actionId, and onClick picks a branch by actionId, casts target to the type
 * that branch expects and calls into it. Most branches first build a BUTTON_CLICK analytics event
 * tagged with a TYPE string and submit it through the target, then navigate: they start an
 * activity, show or dismiss a dialog, or pass a result to a callback. The code that creates the
 * listener must pair each actionId with the matching target type, because a mismatched pair makes
 * the cast throw ClassCastException only when the view is clicked.
 */
package app.clicklisteners

import app.ads.AdManager
import app.alerts.ui.ServiceAlertBottomSheet
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsUtils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.clicks5.SwitchingCallback
import app.payment.certificate.CertificationsFragment
import app.payment.certificate.DiscardCertificatesDialog
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import com.belsavik.justride.sdk.ui.features.ticket.TicketFragment
import com.cytadex.CytadexExecutors
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.AnimationResources
import com.cytadex.app.StringResourceIds
import com.cytadex.lib.ads.AdSource
import com.cytadex.app.general.settings.privacy.PrivacySettings
import com.cytadex.app.general.settings.privacy.PrivacyUpdateActivity
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.tab.HomeTab
import com.cytadex.app.mot.activation.MotActivationConfirmationActivity
import com.cytadex.app.mot.purchase.MotQrCodeActivationActivity
import com.cytadex.app.mot.purchase.model.MotQrCodeStationFare
import com.cytadex.app.mot.qr.MotQrCodeViewerActivity
import com.cytadex.app.reports.list.LinesReportsListActivity
import com.cytadex.app.search.AppSearchLocationCallback
import com.cytadex.app.dordenex.LineServiceAlertSelectionActivity
import com.cytadex.app.dordenex.ServiceAlertDetailsActivity
import com.cytadex.app.dordenex.ServiceAlertFragment
import com.cytadex.design.view.NumericStepperView
import com.cytadex.network.model.ServerId
import com.cytadex.notifications.NotificationsPermissionActivity
import com.cytadex.payment.account.external.mot.MotPaymentAccountActivity
import com.cytadex.payment.invoices.PaymentAccountUpcomingPaymentActivity
import com.cytadex.search.SearchLocationActivity
import com.cytadex.dordenex.LineServiceAlertDigest
import com.cytadex.ticketing.activation.ProviderActivationConfirmationDialogFragment
import com.cytadex.ticketing.purchase.storedvalue.PurchaseStoredValueAmount
import com.cytadex.ticketing.ticket.TicketId
import com.cytadex.util.CurrencyAmount
import activation.MotDestinationFragment
import activation.MotFareSelectionFragment
import activation.MotManualFareSelectionFragment
import app.clicks8.UserOnboardingFragment
import app.crypto.adapters.MotActivationFragment
import app.crypto.adapters.MotQrCodeActivationTask
import app.crypto.adapters.MotQrCodeActivator
import notificationpermission.NotificationPermissionPrefs
import app.onboarding.WalletCardFragment
import profile.SkipProfileDialogFragment
import todbooking.TodShuttleBookingFragment
import app.util3.ImmutablePair
import java.math.BigDecimal
import java.util.ArrayList

/**
 * kotlin.Any変数のtargetが扱っている型が具体的に何かを下記を書くことで決めている
 */
class ViewClickListener(val target: Any, val actionId: Int) : View.OnClickListener {

    /**
     * Only actionId selects the branch. The clicked view is read for its tag in branches 5 and 13
     * and for its context in branch 6, and branch 12 and the default branch pass it on.
     */
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                // Branch 0 builds a custom top-up amount from the text typed into amountLayout and
                // hands it to the wizard callback.
                val wizardFragment = target as StoredValueOtherAmountFragment
                val userFareResource = wizardFragment.amount
                // The currency comes from the fragment's default amount, so the typed figure only
                // supplies the number. For example, typing "12.50" gives a CurrencyAmount of 12.50
                // in that default currency.
                val moneyType2 = userFareResource.defaultAmount.currencyCode
                // The field must hold a decimal number. The BigDecimal constructor throws
                // NumberFormatException on anything else, including empty text, and the !! throws
                // if the layout has no EditText.
                val select2 = CurrencyAmount(moneyType2, BigDecimal(wizardFragment.amountLayout.editText!!.text.toString()))
                // The max and minimum top-up limits are copied unchanged from the fragment's
                // amount, so only the chosen value differs from the original.
                val amount2: PurchaseStoredValueAmount = PurchaseStoredValueAmount(select2, userFareResource.maxAmount, userFareResource.minTopUpAmount, false)
                wizardFragment.notifyCallback(
                    StoredValueConfirmationFragment::class.java,
                    SwitchingCallback(7, wizardFragment, amount2)
                )
            }

            1 -> {
                // Branch 1 only forwards the click to the wallet card fragment.
                target as WalletCardFragment
                target.onCardClicked()
            }

            2 -> {
                target as MotActivationFragment
                // The analytics event is submitted before the new activity starts, so it is
                // recorded even if the navigation replaces this screen.
                target.submit(AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                    putString(AnalyticsAttributeKey.TYPE, "pay_clicked")
                }.build())
                // The intent opens the unified wallet tab, and its SUPPRESS_ONBOARDING extra is
                // set to true.
                HomeActivity.createStartIntent(target.requireActivity(), null, HomeTab.UNIFIED_WALLET, 0).putExtra("SUPPRESS_ONBOARDING", true)
                    .also {
                        target.startActivity(it)
                    }
            }

            3 -> {
                target as UserOnboardingFragment
                target.submit(AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                    putString(AnalyticsAttributeKey.TYPE, "add_home_clicked")
                }.build())
                // These values configure the location search screen opened for picking the home
                // favorite: its title, its empty-history message and the two hide flags.
                val title = StringResourceIds.favorite_home_label
                val emptyMessage = StringResourceIds.empty_location_search_history
                val hideCover = true
                val hideMapTab = true
                // The search is launched through the fragment's favoritesLauncher rather than
                // startActivity, with a fixed source string naming the onboarding favorite flow.
                target.favoritesLauncher.launch(
                    SearchLocationActivity.createIntent(
                        target.requireContext(),
                        AppSearchLocationCallback(title, emptyMessage, hideCover, hideMapTab, false, false),
                        "search_location_source_onboarding_favorite",
                        SearchLocationActivity::class.java
                    )
                )
            }

            4 -> {
                val activity = target as MotActivationConfirmationActivity
                // The event records the shown activation's server id and the size of the
                // activations list, so it carries both which activation was opened and how many
                // exist.
                activity.submit(AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                    putString(AnalyticsAttributeKey.TYPE, "mot_activation_confirmation_show_qr_clicked")
                    putServerId(AnalyticsAttributeKey.ID, activity.activation.id)
                    putInt(AnalyticsAttributeKey.COUNT, activity.activations.size)
                }.build())
                // The QR viewer activity is started first, and only then is the interstitial ad
                // requested from the AdManager singleton for the MOT interstitial source.
                activity.startActivity(MotQrCodeViewerActivity.createStartIntent(activity, null, activity.activation.qrCode))
                val tripPlanViewHolder = AdManager.getInstance()
                tripPlanViewHolder.showInterstitialAd(activity, AdSource.MOT_INTERSTITIAL)
            }

            5 -> {
                val fragment = target as ServiceAlertFragment
                (view.tag as ImmutablePair<ServerId, LineServiceAlertDigest>).let {
                    val second = it.first
                    val first = it.second
                    val second2 = first.alertIds
                    val affectedLine = first.affectedLine
                    // If the alert id list is empty, nothing happens, and no analytics event is
                    // sent either.
                    if (second2.isNotEmpty()) {
                        val str2 = affectedLine.lineId
                        // The lookup is done before the branch choice because both the navigation
                        // rule and the TWITTER_SHOWN analytics flag use it. A null lineId is
                        // passed to containsKey as it is.
                        val containsKey = fragment.alertsResult.twitterFeeds.containsKey(str2)
                        when {
                            (str2 != null) && (second2.size > 1 || containsKey) -> {
                                fragment.startActivity(LinesReportsListActivity.createStartIntent(fragment.cytadexActivity, null, null, str2))
                            }
                            // With no line id and several alerts, the selection screen receives
                            // the agency id, the affected line and the ids. The ids are put into
                            // an ArrayList, copied only when the list is not one already.
                            str2 == null && second2.size > 1 -> {
                                val intent = Intent(fragment.cytadexActivity, LineServiceAlertSelectionActivity::class.java)
                                intent.putExtra("transit_agency_id", second)
                                intent.putExtra("affected_line", affectedLine)
                                intent.putExtra("alert_ids", if (second2 is ArrayList) second2 else ArrayList(second2))
                                fragment.startActivity(intent)
                            }
                            else -> {
                                // The remaining cases are a single alert with no feed, or a null
                                // lineId with exactly one alert. Both open the details of the
                                // first alert id, and the lineId may be null.
                                fragment.startActivity(ServiceAlertDetailsActivity.createStartIntent(fragment.cytadexActivity, str2, second2[0]))
                            }
                        }
                        // The event is submitted after navigation, whichever of the three screens
                        // was opened.
                        AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                            putString(AnalyticsAttributeKey.TYPE, "service_alert_clicked")
                            putString(AnalyticsAttributeKey.SERVICE_ALERT_TYPE, AnalyticsUtils.getServiceAlertType(first.alertStatus.type))
                            putBoolean(AnalyticsAttributeKey.TWITTER_SHOWN, containsKey)
                        }
                            .build()
                            .let {
                                fragment.submit(it)
                            }
                    }
                }
            }

            6 -> {
                target as ServiceAlertBottomSheet
                // Branch 6 reports a "read more" click. When serviceAlert is null, both the alert
                // type and the alert id are stored as null values.
                AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                    putString(AnalyticsAttributeKey.TYPE, "read_more")
                    putNullableString(
                        AnalyticsAttributeKey.SERVICE_ALERT_TYPE,
                        AnalyticsUtils.getServiceAlertType(target.serviceAlert?.let { it.alertStatus.type })
                    )
                    putNullableString(AnalyticsAttributeKey.ALERT_ID, target.serviceAlert?.id)
                }
                    .build()
                    .let {
                        target.submit(it)
                    }
                val context = view.context
                val str5 = target.alertId
                // The details screen is opened with the sheet's own lineId and alertId, not with
                // data from the possibly null serviceAlert.
                target.startActivity(ServiceAlertDetailsActivity.createStartIntent(context, target.lineId, str5))
                // The sheet is dismissed after the activity starts. dismissAllowingStateLoss still
                // dismisses it if the host state has already been saved.
                target.dismissAllowingStateLoss()
            }

            7 -> {
                val activity = target as MotPaymentAccountActivity
                activity.submit(AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                    putString(AnalyticsAttributeKey.TYPE, "payment_account_bills_clicked")
                }.build())
                // Branch 7 logs the bills click, then opens the upcoming payment screen with no
                // extras.
                activity.startActivity(Intent(activity, PaymentAccountUpcomingPaymentActivity::class.java))
            }

            8 -> {
                target as CertificationsFragment
                target.submit(AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                    putString(AnalyticsAttributeKey.TYPE, "skip_clicked")
                }.build())
                // The skip confirmation dialog is shown in the fragment's child fragment manager
                // under the tag SkipProfileDialog, so it belongs to this fragment rather than to
                // the activity.
                val packet = target.childFragmentManager
                SkipProfileDialogFragment().show(packet, "SkipProfileDialog")
            }

            9 -> {
                target as DiscardCertificatesDialog
                val tripPlanViewHolder2 = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                val key = AnalyticsAttributeKey.TYPE
                tripPlanViewHolder2.putString(key, "cancel_clicked")
                // Branch 9 submits the cancel event before dismissing, because the dialog is the
                // object that submits it.
                target.submit(tripPlanViewHolder2.build())
                target.dismissAllowingStateLoss()
            }

            10 -> {
                target as TodShuttleBookingFragment
                // The cast throws if stopSelection has no value, so this branch needs a selection
                // to exist when the button is clicked.
                val packet2 = target.stopSelection.value as TodShuttleBookingFragment.StopSelection
                val requiredPieces = packet2.originIndex
                val pieces = packet2.destinationIndex
                val stops = packet2.stops
                // The destination index equal to the stop count means no destination was selected
                val pieces2 = if (pieces == stops.size) -1 else pieces

                // The booking state is updated before navigateToNextStep, so the next step reads
                // the chosen origin and destination. A missing destination is stored as -1.
                val state = target.getBookingState()
                state.originIndex = requiredPieces
                state.destinationIndex = pieces2

                // An origin index of -1 and a destination index equal to the stop count each give
                // a null stop. With five stops, origin 1 and destination 5, FROM_STOP is stops[1],
                // TO_STOP is null and DESTINATION_INDEX is -1.
                val requiredPieces2 = if (packet2.originIndex != -1) stops[packet2.originIndex] else null
                val requiredPieces3 = if (packet2.destinationIndex != stops.size) stops[packet2.destinationIndex] else null
                AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                    putString(AnalyticsAttributeKey.TYPE, "continue_clicked")
                    putServerId(AnalyticsAttributeKey.FROM_STOP, requiredPieces2?.stopId)
                    putServerId(AnalyticsAttributeKey.TO_STOP, requiredPieces3?.stopId)
                    putInt(AnalyticsAttributeKey.ORIGIN_INDEX, requiredPieces)
                    putInt(AnalyticsAttributeKey.DESTINATION_INDEX, pieces2)
                }.build().let {
                    target.submit(it)
                }

                target.navigateToNextStep()
            }

            11 -> {
                target as ProviderActivationConfirmationDialogFragment
                val ticketConsumer = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                val typeKey = AnalyticsAttributeKey.TYPE
                ticketConsumer.putString(typeKey, "confirmation_dialog_confirmed")
                target.submit(ticketConsumer.build())
                // The ticket id and action id come from the dialog's mandatory arguments and are
                // passed to the confirmation target callback. The dialog is dismissed only after
                // that.
                target.notifyCallback(
                    ProviderActivationConfirmationDialogFragment.ConfirmationTarget::class.java,
                    SwitchingCallback(
                        9,
                        target.getMandatoryArguments().getParcelable<TicketId>("ticketId"),
                        target.getMandatoryArguments().getString("actionId")
                    )
                )
                target.dismissAllowingStateLoss()
            }

            12 -> {
                // Branch 12 delegates the whole click, with the view, to TicketFragment.y1.
                TicketFragment.y1(target as TicketFragment, view)
            }

            13 -> {
                target as MotDestinationFragment
                // If the fragment has no activity, or the view tag is null, the click does
                // nothing, and no analytics event is sent.
                target.cytadexActivity?.let { activityCallback ->
                    (view.tag as MotQrCodeStationFare?)?.let {
                        val transitLine = it.line
                        // The fare click is reported before activation is queued, using the tag's
                        // MotQrCodeStationFare.
                        target.reportFareClicked("mot_dest_stop_confirm_clicked", it)
                        val motQrCodeActivationCallback = MotQrCodeActivator.instance
                        val transitStop = it.stop
                        // Activation is queued on the single CytadexExecutors executor, so
                        // activations run one at a time off the click thread. Its result is not
                        // awaited, and the fare is selected right away.
                        Tasks.call(CytadexExecutors.SINGLE, MotQrCodeActivationTask(motQrCodeActivationCallback, activityCallback, transitLine.groupId, transitStop.serverId))
                        val fareInfo = it.fare
                        // The selected fare is passed with the line and the stop server id taken
                        // from the same tag as the activation task.
                        activityCallback.onFareSelected(fareInfo, transitLine, transitStop.serverId, false)
                    }
                }
            }

            14 -> {
                target as MotFareSelectionFragment
                target.submit(AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                    putString(AnalyticsAttributeKey.TYPE, "mot_trip_manual_fare_selection_clicked")
                }.build())
                // The fragment's activity must be a MotQrCodeActivationActivity, or this cast
                // throws.
                val activity = target.cytadexActivity as MotQrCodeActivationActivity
                // The activity's GPS disruption flag is passed to the manual fare screen as the
                // isGpsDisruption argument, so that screen does not read the activity state
                // itself.
                activity.state.isGpsDisruption.let { isGpsDisruption ->
                    val tripPlanViewHolder3 = Bundle()
                    tripPlanViewHolder3.putBoolean("isGpsDisruption", isGpsDisruption)
                    MotManualFareSelectionFragment().apply { arguments = tripPlanViewHolder3 }.let {
                        // The manual selection fragment is shown under the tag
                        // manual_fare_selection.
                        activity.showFragment(it, "manual_fare_selection", true)
                    }
                }
            }

            15 -> {
                val activity = target as NotificationsPermissionActivity
                activity.submit(AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                    putString(AnalyticsAttributeKey.TYPE, "deny_notifications_clicked")
                }.build())

                // The current epoch time in milliseconds is stored as the last denial time in the
                // notification_permission_manager preferences file. It is written before the
                // pending activity is launched.
                NotificationPermissionPrefs.lastDeniedTime.set(activity.getSharedPreferences("notification_permission_manager", Context.MODE_PRIVATE), System.currentTimeMillis())
                activity.launchPendingActivityAndFinish()
            }

            16 -> {
                val that = target as PrivacyUpdateActivity
                // The literal event name is passed to the FirebaseAnalytics instance's method a.
                // The in-app BUTTON_CLICK event is submitted next.
                FirebaseAnalytics.getInstance(that).a(null, "privacy_update_screen_continue_click")
                that.submit(AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                    putString(AnalyticsAttributeKey.TYPE, "continue_clicked")
                }.build())
                // Acceptance is recorded before the next screen starts, so it is already saved
                // when the next screen opens.
                PrivacySettings.getInstance(that).markUpdateAccepted()
                that.startActivity(that.nextIntent)
                that.finish()
                // The fade pair is applied right after finish, so it sets the transition used as
                // this activity closes into nextIntent.
                that.overridePendingTransition(AnimationResources.onboarding_fade_in, AnimationResources.onboarding_fade_out)
            }

            else -> {
                // Every actionId outside 0 to 16, including negative ones, reaches this branch, so
                // such listeners must have a NumericStepperView as target.
                NumericStepperView.toggleNumPad(target as NumericStepperView, view)
            }
        }
    }
}
