/*
 * Routes one View click to one of many screen-specific handlers, picking the handler by an integer
 * action id and casting a stored owner object to the type that handler needs. A listener is built
 * once with its owner and id, and each click on the view runs the matching branch of the switch in
 * onClick. Most branches first submit a BUTTON_CLICK analytics event carrying a TYPE attribute,
 * and only then navigate, show a dialog, notify a callback or send a request. No state is kept
 * beyond the two constructor values, so one instance can serve repeated clicks.
 */
package app.ui.clicks

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.View

import androidx.core.app.ActivityCompat

import app.ads.AdManager
import app.ads.CallbackInvoker
import app.alerts.ui.ServiceAlertBottomSheet
import app.alerts.ui.ServiceAlertDigestsChooserDialog
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsUtils
import app.clicklisteners.StoredValueConfirmationFragment
import clearance.CallbackDispatcher
import app.converter.MultiTypeConverter
import app.converter.PaymentAccountManager
import app.converter.ProfileCertificateHelper
import app.payment.certificate.CertificationsFragment
import app.payment.certificate.DiscardCertificatesDialog
import app.resources4.MetroContext
import app.util3.CompatUtils
import payment.PaymentRegistrationRequest

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.belsavik.justride.sdk.ui.features.ticket.TicketFragment
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.lib.ads.AdSource
import com.cytadex.app.general.settings.notifications.NotificationSettingsActivity
import com.cytadex.app.home.lines.search.SearchLineActivity
import com.cytadex.app.intro.UserCreationFailureActivity
import com.cytadex.app.mot.activation.MotActivationConfirmationActivity
import com.cytadex.app.mot.purchase.MotQrCodeActivationActivity
import com.cytadex.app.dordenex.ServiceAlertDetailsActivity
import com.cytadex.app.dordenex.ServiceAlertFragment
import com.cytadex.feature.settings.metro.select.SelectMetroActivity
import com.cytadex.notifications.NotificationsPermissionActivity
import com.cytadex.payment.confirmation.summary.PaymentSummaryFragment
import com.cytadex.payment.contacts.PaymentAccountContactDetailsActivity
import com.cytadex.payment.contacts.model.PaymentAccountContactSettings
import com.cytadex.payment.contacts.model.PickerSettings
import com.cytadex.payment.registration.AccountAuthType
import com.cytadex.payment.registration.steps.id.PaymentIdStepFragment
import com.cytadex.ticketing.purchase.PurchaseTicketActivity
import com.cytadex.ticketing.purchase.storedvalue.PurchaseStoredValueSelectionStep
import com.cytadex.ticketing.purchase.storedvalue.PurchaseStoredValueSelectionStepResult
import com.cytadex.util.phone.PhoneNumberFormatter

import alertlist.ServiceAlertViewHolder
import certification.CertificatesCallback
import deliveryschedule.DeliveryScheduleDialogFragment
import collections.ListTransformer
import activation.MotFareSelectionFragment
import activation.MotQrCodeFareSummaryFragment
import notificationpermission.NotificationPermissionPrefs
import passengers.PassengersAdditionFragment
import profiles.ProfilesSelectionFragment
import smsverification.PaymentSmsFragment
import voucher.AddVoucherDialogFragment

/**
 * The target must be exactly the type its actionId branch casts to, or the click throws
 * ClassCastException. Ids outside 0 to 16 all fall into the final branch, which expects a
 * PaymentSmsFragment.
 */
class ClickActionListener(
    val target: Any,
    val actionId: Int,
) : View.OnClickListener {

    /**
     * The clicked view is only read by branches 7 (its tag) and 11.
     */
    override fun onClick(v: View) {
        when (actionId) {
            1 -> {
                val fragment = target as PassengersAdditionFragment

                // Builds contact settings from the trip addition's id and a picker that carries
                // the current passenger selection and the addition's maxPassengers limit.
                val contactSettings: PaymentAccountContactSettings = ProfileCertificateHelper.createAdditionalPassengersContactSettings(
                    fragment.tripAddition.additionId,
                    PickerSettings(fragment.selectedPassengers, null, fragment.tripAddition.maxPassengers),
                )

                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                fragment.contactDetailsLauncher.a(PaymentAccountContactDetailsActivity.createStartIntent(fragment.requireContext(), contactSettings))
            }
            2 -> {
                val activity = target as UserCreationFailureActivity
                activity.onSelectMetroClicked()
                // The activity is notified before SelectMetroActivity starts, and the result comes
                // back under request code 1042.
                activity.startActivityForResult(Intent(activity, SelectMetroActivity::class.java), 1042)
            }
            3 -> {
                val fragment = target as StoredValueConfirmationFragment

                // The nullable cast lets a missing host skip the whole branch, but a non-null host
                // of another type still throws.
                val activity = fragment.hostActivity as PurchaseTicketActivity?
                val adapter = fragment.recyclerView.adapter as StoredValueConfirmationFragment.StoredValueAdapter?

                if (activity != null && adapter != null) {
                    val storedValueSelectionStep = fragment.step as PurchaseStoredValueSelectionStep

                    // selectedPosition must be a valid index into amounts; with three amounts only
                    // positions 0 to 2 work, and anything else throws IndexOutOfBoundsException.
                    val selectedAmount = adapter.amounts[adapter.selectedPosition]

                    // The analytics event is submitted before the step completes, so the recorded
                    // amount is the one that is then passed on.
                    fragment.submit(
                        AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).apply {
                            put(AnalyticsAttributeKey.TYPE, "continue_clicked")
                            putId(AnalyticsAttributeKey.PROVIDER, storedValueSelectionStep.providerId)
                            put(AnalyticsAttributeKey.ID, storedValueSelectionStep.id)
                            put(AnalyticsAttributeKey.CURRENCY_CODE, selectedAmount.amount.currencyCode)
                            putAmount(AnalyticsAttributeKey.BALANCE, AnalyticsUtils.formatAmount(selectedAmount.amount))
                            put(AnalyticsAttributeKey.SELECTED_TYPE, storedValueSelectionStep.selectionType)
                        }.build(),
                    )

                    val purchaseActivity = fragment.hostActivity as PurchaseTicketActivity?
                    if (purchaseActivity != null) {
                        val purchaseStoredValueSelectionStep = fragment.step as PurchaseStoredValueSelectionStep
                        // The step result pairs the step's contextId with the chosen amount, so
                        // the purchase flow receives both.
                        fragment.completeStep(PurchaseStoredValueSelectionStepResult(purchaseStoredValueSelectionStep.contextId, selectedAmount.amount))
                    }
                }
            }
            4 -> {
                val activity = target as MotActivationConfirmationActivity
                activity.submitAnalytics(
                    AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).apply {
                        put(AnalyticsAttributeKey.TYPE, "dismiss")
                    }.build(),
                )

                // The interstitial is requested with the activity as host before finish is called.
                AdManager.getInstance().showInterstitial(activity, AdSource.MOT_INTERSTITIAL)

                activity.finish()
            }
            5 -> {
                val dialog = target as ProfilesSelectionFragment

                // Keeps the profiles whose id is in selectedProfileIds, in the order of profiles
                // rather than selection order. For example, profiles A(1), B(2), C(3) with ids {3,
                // 1} give [A, C]. If profiles is null the result is null, and that null flows on
                // to analytics and the callback.
                val selectedProfiles = dialog.profiles?.filterTo(ArrayList(dialog.selectedProfileIds.size)) {
                    dialog.selectedProfileIds.contains(it.id)
                }

                dialog.submit(
                    AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).apply {
                        put(AnalyticsAttributeKey.TYPE, "profiles_selection")
                        // The attribute value is the selected list joined by ListTransformer.join
                        // with the given converter.
                        putJoined(AnalyticsAttributeKey.SELECTED_TYPE, ListTransformer.join(selectedProfiles, null, MultiTypeConverter(27)))
                    }.build(),
                )

                // Listeners of type ProfilesSelectionResult receive the same filtered list that
                // analytics recorded.
                dialog.notifyCallback(ProfilesSelectionFragment.ProfilesSelectionResult::class.java,
                    CallbackDispatcher(selectedProfiles, 10))
            }
            6 -> {
                val fragment = target as ServiceAlertDigestsChooserDialog
                fragment.dismiss()
            }
            7 -> {
                val fragment = target as ServiceAlertFragment

                // The clicked view must carry a ServiceAlertViewHolder as its tag, or the cast
                // throws.
                val viewHolder = v.tag as ServiceAlertViewHolder

                fragment.startActivity(
                    ServiceAlertDetailsActivity.createIntent(fragment.hostActivity, null, viewHolder.alert),
                )
            }
            8 -> {
                val bottomSheet = target as ServiceAlertBottomSheet

                bottomSheet.submitEvent(AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).apply {
                    put(AnalyticsAttributeKey.TYPE, "got_it")
                    // With no serviceAlert, both optional attributes are given null.
                    putOptional(AnalyticsAttributeKey.SERVICE_ALERT_TYPE,
                        AnalyticsUtils.getServiceAlertEventParameterTypeHelper(bottomSheet.serviceAlert?.let { it.info.type }))
                    putOptional(AnalyticsAttributeKey.ALERT_ID, bottomSheet.serviceAlert?.id)
                }.build())
                // dismissAllowingStateLoss lets the sheet close even after its state has been
                // saved, where plain dismiss would throw.
                bottomSheet.dismissAllowingStateLoss()

            }
            9 -> {
                val fragment = target as CertificationsFragment
                fragment.submit(
                    AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).apply {
                        put(AnalyticsAttributeKey.TYPE, "certifications_upload")
                        putId(AnalyticsAttributeKey.ID, fragment.certification.id)
                    }.build(),
                )

                // Gathers certificate data from the child fragments before the upload request is
                // sent to CertificationsUploadRequest listeners.
                val documents = ProfileCertificateHelper.collectCertificateData(fragment.childFragmentManager)
                fragment.notifyCallback(CertificationsFragment.CertificationsUploadRequest::class.java, CertificatesCallback(documents))
            }
            10 -> {
                val dialog = target as DiscardCertificatesDialog

                dialog.submitEvent(
                    AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).apply {
                        put(AnalyticsAttributeKey.TYPE, "ok_clicked")
                    }.build(),
                )

                // DiscardListener implementers are notified only after the ok_clicked event has
                // been submitted.
                dialog.notifyDialogCallback(DiscardCertificatesDialog.DiscardListener::class.java, CallbackInvoker(22))
            }
            11 -> {
                TicketFragment.x1(target as TicketFragment, v)
            }
            12 -> {
                val activity = target as NotificationSettingsActivity

                activity.submitAnalytics(
                    AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).apply {
                        put(AnalyticsAttributeKey.TYPE, "change_delivery_schedule_clicked")
                    }.build(),
                )

                // The schedule read here is handed to the dialog so it opens with the current
                // choice.
                val selectedDeliverySchedule = activity.scheduleSetting.currentSchedule()

                val dialogFragment = DeliveryScheduleDialogFragment()
                // Passing the schedule through arguments keeps it available if the dialog fragment
                // is recreated.
                dialogFragment.arguments = Bundle().apply {
                    putSerializable("deliverScheduleExtra", selectedDeliverySchedule)
                }

                dialogFragment.show(activity.supportFragmentManager, "deliveryScheduleDialogTag")
            }
            13 -> {
                val fragment = target as MotQrCodeFareSummaryFragment

                // Without a MotQrCodeActivationActivity host, neither the analytics event nor the
                // line selection happens.
                val activity = fragment.hostActivity as MotQrCodeActivationActivity?

                if (activity != null) {
                    fragment.submit(AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).apply {
                        put(AnalyticsAttributeKey.TYPE, "change_line_clicked")
                        put(AnalyticsAttributeKey.SELECTED_TYPE, "mot_activation_fare_summary_impression")
                    }.build())

                    activity.showLineSelection()
                }
            }
            14 -> {
                val fragment = target as MotFareSelectionFragment
                // A detached fragment has no context, so the click returns without effect.
                val context = fragment.context ?: return
                // Clicks made before appData has loaded are ignored with no feedback.
                if (fragment.appData.isLoaded()) {
                    fragment.submit(
                        AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).apply {
                            put(AnalyticsAttributeKey.TYPE, "search_clicked")
                        }.build(),
                    )

                    // Assumes the METRO_CONTEXT entry is a MetroContext; any other value makes the
                    // cast throw.
                    val metroContext = fragment.appData.get("METRO_CONTEXT") as MetroContext

                    val scanResult = fragment.getScanResult()
                    val transitType = scanResult.transitType
                    val serverId = scanResult.agencyId

                    // The agency is looked up only when the scan result has an agency id;
                    // otherwise a null agency extra is sent.
                    val agency = if (serverId != null) metroContext.getAgency(serverId) else null
                    val intent = Intent(context, SearchLineActivity::class.java)
                    intent.putExtra("transitType", transitType)
                    intent.putExtra("agency", agency)
                    // The cast to Parcelable? picks the Parcelable overload of putExtra for the
                    // null value.
                    intent.putExtra("emptySearchLineViewFactory", null as Parcelable?)
                    // Results return to the fragment under request code 5556.
                    fragment.startActivityForResult(intent, 5556)
                }
            }
            15 -> {
                val activity = target as NotificationsPermissionActivity

                activity.submitAnalytics(
                    AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).apply {
                        put(AnalyticsAttributeKey.TYPE, "allow_notifications_clicked")
                    }.build(),
                )

                // Ask for the permission directly on the first request or when a rationale is due;
                // otherwise the user is sent to the system notification settings.
                if (CompatUtils.isSdkAtLeast(Build.VERSION_CODES.TIRAMISU)) {
                    val sharedPreferences = activity.getSharedPreferences("notification_permission_manager", Context.MODE_PRIVATE)
                    // The count is read from the notification_permission_manager preferences.
                    val requestCount: Number = NotificationPermissionPrefs.permissionRequestCount.get(sharedPreferences)
                    // For example, the first click with a count of 0 asks directly, while a later
                    // click after a denial, with no rationale due, falls through to settings.
                    if (requestCount.toInt() == 0 ||
                        ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)
                    ) {
                        activity.permissionLauncher.a(Manifest.permission.POST_NOTIFICATIONS)
                        return
                    }
                }

                // Below TIRAMISU the runtime request above is skipped, so every click reaches this
                // settings path.
                val appSettingsIntent = Intent().apply {
                    when {
                        // On O and later this opens the app's own notification page; older
                        // releases get the general app details screen located by a package URI.
                        CompatUtils.isSdkAtLeast(Build.VERSION_CODES.O) -> {
                            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                            putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                        }
                        else -> {
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            data = Uri.fromParts("package", activity.packageName, null)
                        }
                    }
                }

                activity.activityLauncher.a(appSettingsIntent)
            }
            16 -> {
                val fragment = target as PaymentSummaryFragment
                val dialogFragment = AddVoucherDialogFragment()
                // Shown through the child fragment manager, so the dialog belongs to the payment
                // summary fragment.
                dialogFragment.show(fragment.childFragmentManager, "add_voucher_dialog")
            }

            // Placement after 16 has no effect, because each branch matches a distinct constant.
            0 -> {
                val fragment = target as PaymentIdStepFragment
                fragment.onSubmitClicked()
            }
            else -> {
                // Catches every id not matched above, so a wrong id with a wrong target fails here
                // with ClassCastException.
                val fragment = target as PaymentSmsFragment

                fragment.submit(AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).apply { put(AnalyticsAttributeKey.TYPE, "send_sms_clicked") }.build())

                val paymentAccountManager = PaymentAccountManager.get()
                // Decodes the stored auth type code; the cast throws if the decoder returns
                // anything other than AccountAuthType.
                val accountAuthType = PaymentAccountManager.authTypeCodec.decode(paymentAccountManager.getAuthTypeCode()) as AccountAuthType
                val phoneNumber = paymentAccountManager.getAccountIdentifier()
                val registrationInfo = fragment.getRegistrationInfo()
                registrationInfo.authType = accountAuthType
                // Any earlier auth value is cleared so the registration carries only the type and,
                // for phone accounts, the number.
                registrationInfo.authValue = null

                if (accountAuthType == AccountAuthType.PHONE) {
                    // Only phone accounts get a number, formatted in national form without the
                    // international prefix.
                    registrationInfo.phoneNumber = PhoneNumberFormatter.format(fragment.requireContext(), phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
                }

                val request = PaymentRegistrationRequest(fragment.getRequestContext(), fragment.getRegistrationParams().id)
                val requestId: String = request.getRequestId()
                val requestOptions = fragment.getDefaultRequestOptions()
                // The default options are changed to immediate before sending.
                requestOptions.immediate = true
                fragment.sendRequest(requestId, request, requestOptions, null)
                // The error is cleared after the request is sent, so a stale message does not stay
                // shown while the new request runs.
                fragment.setError(null)
            }
        }
    }
}
