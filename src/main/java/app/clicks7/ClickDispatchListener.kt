package app.clicks7

import actions.ActionHandler
import app.alerts.ui.ServiceAlertDigestsChooserDialog
import alertfeeds.ServiceAlertViewHolder
import alertfeeds.TwitterServiceAlertFeeds
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsUtils
import android.app.Activity
import android.content.Intent
import android.text.Html
import android.view.View
import appconfig.AppSettings
import com.facebook.appevents.j_2
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.StringResourceIds
import com.cytadex.app.actions.notifydriver.NotifyDriverLineSelectionActivity
import com.cytadex.app.general.settings.privacy.PrivacySettings
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.tab.HomeTab
import com.cytadex.app.intro.getstarted.GetStartedFirstTimeUseActivity
import com.cytadex.app.lineschedule.LineScheduleActivity
import com.cytadex.app.mot.purchase.MotQrCodeActivationActivity
import com.cytadex.app.mot.welcome.MotAccountCreationWelcomeActivity
import com.cytadex.app.reports.list.LinesReportsListActivity
import com.cytadex.app.search.AppSearchLocationCallback
import com.cytadex.app.dordenex.ServiceAlertDetailsActivity
import com.cytadex.app.dordenex.ServiceAlertFragment
import com.cytadex.app.tod.order.TodOrderActivity
import com.cytadex.app.tracking.TrackingEvent
import com.cytadex.design.view.list.ListItemView
import com.cytadex.extension.recordEventInFragment
import com.cytadex.location.mappicker.MapLocationPickerActivity
import com.cytadex.payment.account.external.mot.MotPaymentAccountActivity
import com.cytadex.payment.account.paymentmethod.PaymentAccountPaymentMethodsFragment
import com.cytadex.payment.registration.PaymentRegistrationActivity
import com.cytadex.payment.registration.PaymentRegistrationType
import com.cytadex.payment.registration.steps.profile.PaymentProfile
import com.cytadex.search.SearchLocationActivity
import com.cytadex.dordenex.LineServiceAlertDigest
import com.cytadex.transit.LocationDescriptor
import com.cytadex.web.WebViewActivity
import com.telmezo.cytadex.protocol.payments.MVPaymentTOSConfirmationRequest
import crashshield.FacebookReflection
import dialogs.DialogFactory
import favorites.FavoritesManager
import listrefresh.ListRefresher
import mapresources.StaticResourcesIds
import app.crypto.adapters.MotActivationFragment
import activation.MotFareSelectionFragment
import activation.MotQrCodeSuggestionsFragment
import payment.EmailVerificationRequest
import payment.TosConfirmationRequest
import paymentrequests.TosConfirmationResponse
import app.resources.StringIds
import paymenttos.PaymentTosFragment
import profiles.ProfilesSelectionFragment
import app.request.RequestBase
import sdkcore.AutoLogSettings
import sdkcore.BikeStationDialog
import stationselection.StationSelectionDialog
import app.util3.Preconditions2

/**
 * Shared click listener; [kind] selects which action is performed on [target].
 */
class ClickDispatchListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Each kind value casts target to the one type its branch expects, so a target of another
        // type makes the cast throw ClassCastException when the view is clicked.
        when (kind) {
            // Resending the code reuses the request's cacheKey as the id handed to sendRequest,
            // with forceRefresh switched on for this send and results going to the fragment's own
            // requestListener.
            0 -> { val f = target as SearchResult
                   f.trackEvent(AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).putString(AnalyticsAttributeKey.TYPE, "resend_code").build())
                   val req = EmailVerificationRequest(f.requireRequestContext(), f.email, f.token)
                   val requestId = req.cacheKey
                   val options = f.createRequestOptions()
                   options.forceRefresh = true
                   f.sendRequest(requestId, req, options, f.requestListener) }
            1 -> { val a = target as LineScheduleActivity
                   a.trackClick("choose_stop_clicked")
                   // When favorites is null the click is only tracked and no stop picker opens;
                   // the null check and the !! read the property twice.
                   if (a.favorites != null) {
                       val favorites: FavoritesManager = a.favorites!!
                       // The picker opens on the current stop and direction from favorites, for
                       // this activity's line.
                       StationSelectionDialog.newInstance(v.context, favorites.stop, a.line, favorites.direction)
                           .show(a.supportFragmentManager, "SELECTION_STATION_FRAGMENT")
                   } }
            2 -> { val a = target as GetStartedFirstTimeUseActivity
                   a.trackEvent(AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).putString(AnalyticsAttributeKey.TYPE, "get_started_clicked").build())
                   // Privacy settings are saved before either branch, so they persist whether or
                   // not the consent dialog appears.
                   PrivacySettings.get(a).save()
                   // With the consent flag on, a dialog is shown instead of moving on;
                   // continueToApp runs only in the else branch, so the dialog path does not
                   // continue from here.
                   if (AppSettings.getInstance().appsFlyerDataSharingConsent) {
                       a.trackEvent(AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN).putString(AnalyticsAttributeKey.TYPE, "appsflyer_consent").build())
                       // The privacy and cookie link strings fill the message's format arguments,
                       // and the result is parsed as HTML in compact mode.
                       val message = Html.fromHtml(a.getString(StringResourceIds.appsflyer_data_sharing_message, a.getString(StringResourceIds.appsflyer_data_sharing_privacy_link), a.getString(StringResourceIds.appsflyer_data_sharing_cookie_link)),
                           Html.FROM_HTML_MODE_COMPACT)
                       val builder = DialogFactory.ConfirmationDialogBuilder(a)
                       builder.setDialogId("apps_flyer_data_sharing_consent")
                       builder.setTitle(StringResourceIds.appsflyer_data_sharing_title)
                       builder.putCharSequence(message, "message")
                       // This flag is written straight into the builder's argument bundle rather
                       // than through a builder setter.
                       builder.arguments.putBoolean("isMessageLinkify", true)
                       builder.setPositiveButton(StringResourceIds.appsflyer_data_sharing_accept)
                       builder.setNegativeButton(StringResourceIds.appsflyer_data_sharing_refuse)
                       a.showDialog(builder.build())
                   } else a.continueToApp() }
            3 -> { val a = target as TodOrderActivity
                   a.trackEvent(AnalyticsEvent.Builder(AnalyticsEventKey.EDIT_ORIGIN_CLICKED).putString(AnalyticsAttributeKey.SOURCE, "tod_ride_order_upper_message").build())
                   // The search result returns to this activity under request code 4333, which its
                   // result handling has to match.
                   a.startActivityForResult(SearchLocationActivity.createIntent(a, AppSearchLocationCallback(0, 0, false, true, true, false), "tod_ride_order", SearchLocationActivity::class.java), 4333) }
            4 -> { val f = target as BikeStationDialog
                   // A class-level check gates the whole branch: when it reports BikeStationDialog
                   // disabled, neither logging nor click forwarding happens.
                   if (!FacebookReflection.isDisabled(BikeStationDialog::class.java)) {
                       try {
                           val context = f.context
                           // Errors from the logging block are handled per instance, so a logging
                           // failure still lets the click be forwarded below.
                           if (!FacebookReflection.isDisabled(f)) {
                               try {
                                   val logger = j_2(context, null)
                                   val eventName = f.eventName
                                   // The logger is called only while AutoLogSettings is enabled,
                                   // with the dialog's eventName.
                                   if (AutoLogSettings.isEnabled()) logger.f(null, eventName)
                               } catch (e: Throwable) {
                                   FacebookReflection.handleFailure(f, e)
                               }
                           }
                           // clickListener wins when set; otherwise fallbackClickListener gets the
                           // click, and when both are null nothing is forwarded.
                           val c = f.clickListener; if (c != null) c.onClick(v) else f.fallbackClickListener?.onClick(v)
                       } catch (e: Throwable) {
                           // Failures while forwarding the click are handled at class level,
                           // unlike the per-instance handling above.
                           FacebookReflection.handleFailure(BikeStationDialog::class.java, e)
                       }
                   } }
            // Kinds 5, 12 and 13 only delegate to the target with no tracking.
            5 -> { (target as ActionHandler).execute() }
            6 -> { val f = target as MotActivationFragment
                   val intent = HomeActivity.createStartIntent(f.requireActivity(), null, HomeTab.UNIFIED_WALLET, 0)
                   // The home screen opens on the unified wallet tab with SUPPRESS_ONBOARDING set
                   // to true.
                   intent.putExtra("SUPPRESS_ONBOARDING", true)
                   f.startActivity(intent) }
            7 -> { val f = target as ProfilesSelectionFragment
                   val item = v as ListItemView
                   val profile = item.tag as PaymentProfile
                   // Checking an unchecked row first clears every row in the same container, the
                   // clicked one included, and drops their ids, so at most one profile per
                   // container stays selected.
                   if (!item.checkedState) {
                       // The container is chosen by the profile's isBusiness flag, so selections
                       // in the other container survive.
                       val container = if (profile.isBusiness) f.businessProfilesContainer else f.regularProfilesContainer
                       for (i in 0 until container.childCount) {
                           val other = container.getChildAt(i) as ListItemView
                           val otherProfile = other.tag as PaymentProfile
                           other.setChecked(false)
                           f.selectedProfileIds.remove(otherProfile.id)
                       }
                       // Ids picked in the other container still count toward the limit: with
                       // maxSelectionCount 1 and a regular profile selected, clicking a business
                       // profile clears the empty business selection, leaves size at 1, and the
                       // row stays unchecked.
                       item.setChecked(f.selectedProfileIds.size < f.maxSelectionCount)
                   } else item.setChecked(false)
                   val checked = item.checkedState
                   // The id set follows the row's final checked state, which may be false even
                   // after a click on an unchecked row.
                   if (checked) f.selectedProfileIds.add(profile.id) else f.selectedProfileIds.remove(profile.id)
                   f.trackEvent(AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                       .putString(AnalyticsAttributeKey.TYPE, "profile_clicked")
                       .putId(AnalyticsAttributeKey.ID, profile.id)
                       .putBoolean(AnalyticsAttributeKey.IS_CHECKED, checked).build())
                   f.updateSelectionState()
                   // Confirm stays disabled until at least one profile id is selected.
                   f.confirmButton.isEnabled = f.selectedProfileIds.size > 0 }
            8 -> { val f = target as ServiceAlertDigestsChooserDialog
                   // A view with no digest tag makes the click do nothing, without dismissing the
                   // dialog.
                   val digest = v.tag as LineServiceAlertDigest?
                   if (digest != null) { val ctx = v.context
                       val feeds = ctx.getSystemService("twitter_service_alerts_feeds") as TwitterServiceAlertFeeds?
                       val alertIds = digest.alertIds
                       val lineId = digest.line.id
                       // The feeds service may be absent and the line may have no id; either way
                       // the line counts as having no Twitter feed.
                       val hasTwitterFeed = feeds != null && lineId != null && feeds.feeds.containsKey(lineId)
                       val actionType: String
                       // Example: a line with an id and two alerts, or one alert plus a Twitter
                       // feed, opens the line reports list; a single alert with no feed opens its
                       // details; no alerts with no feed opens nothing and sends a null ACTION.
                       if (lineId != null && (alertIds.size > 1 || hasTwitterFeed)) {
                           f.startActivity(LinesReportsListActivity.newIntent(ctx, null, null, lineId))
                           actionType = "line_service_alerts"
                       } else if (alertIds.isNotEmpty()) {
                           // This branch is also taken when lineId is null, so the details screen
                           // may get a null line id.
                           f.startActivity(ServiceAlertDetailsActivity.newIntent(ctx, lineId, alertIds.first()))
                           actionType = "service_alert_details"
                       } else actionType = ""
                       // The event goes out for every non-null digest, even when no screen was
                       // opened.
                       recordEventInFragment(f, AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                           .putString(AnalyticsAttributeKey.TYPE, "service_alert_clicked")
                           .putNullableString(AnalyticsAttributeKey.ACTION, if (actionType.isEmpty()) null else actionType)
                           .putString(AnalyticsAttributeKey.SERVICE_ALERT_TYPE, AnalyticsUtils.toAnalyticsType(digest.category.type))
                           .putBoolean(AnalyticsAttributeKey.TWITTER_SHOWN, hasTwitterFeed).build())
                       // The dialog is dismissed after any navigation and the event, only for
                       // clicks that carried a digest.
                       f.dismiss() } }
            9 -> { val f = target as ServiceAlertFragment
                   val holder = v.tag as ServiceAlertViewHolder
                   // Details open by alert id alone, with no line id.
                   f.startActivity(ServiceAlertDetailsActivity.newIntent(f.hostActivity, null, holder.alertId)) }
            10 -> { val a = target as MotPaymentAccountActivity
                   val pricing = a.getString(StringIds.payment_mot_services_pricing)
                   val pricingLink = a.getString(StringIds.payment_mot_services_pricing_link)
                   // The pricing link is tracked as the URI and then opened in a web view titled
                   // with the pricing string.
                   a.trackEvent(AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).putString(AnalyticsAttributeKey.TYPE, "payment_account_pricing_clicked").putString(AnalyticsAttributeKey.URI, pricingLink).build())
                   a.startActivity(WebViewActivity.newIntent(a, pricingLink, pricing)) }
            11 -> { val f = target as MotQrCodeSuggestionsFragment
                   f.trackEvent(AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).putString(AnalyticsAttributeKey.TYPE, "mot_suggestions_manual_route_selection_clicked").build())
                   (f.hostActivity as MotQrCodeActivationActivity).showFragment(MotFareSelectionFragment(), "trip", true) }
            12 -> { (target as ListRefresher).refresh() }
            13 -> { val listener = target as PaymentAccountPaymentMethodsFragment.ClickListener
                    // The refresh runs on the fragment held by the listener target, not on target
                    // itself.
                    PaymentAccountPaymentMethodsFragment.refreshPaymentMethods(listener.fragment) }
            14 -> { val f = target as PaymentTosFragment
                    f.trackEvent(AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).putString(AnalyticsAttributeKey.TYPE, "terms_of_use").build())
                    // prepareForRequest runs before the request context is read and the request is
                    // built.
                    f.prepareForRequest()
                    val ctx = f.requireRequestContext()
                    val paymentContext = f.paymentAccount.paymentContext
                    val tosVersion = f.settings.tosVersion
                    val req: RequestBase = TosConfirmationRequest(ctx, StringIds.server_path_app_server_secured_url, StringIds.api_path_payment_tos_accepted, true, TosConfirmationResponse::class.java)
                    // paymentContext is checked only after the request object exists but before it
                    // goes into the payload.
                    Preconditions2.checkNotNullWithMessage(paymentContext, "paymentContext")
                    // The payload pairs the account's payment context with the tosVersion from the
                    // fragment's settings.
                    req.payload = MVPaymentTOSConfirmationRequest(paymentContext, tosVersion)
                    val options = f.createRequestOptions()
                    options.forceRefresh = true
                    // The fixed id "tos_accepted" is used instead of a cache key, again with
                    // forceRefresh set.
                    f.sendRequest("tos_accepted", req, options, f.requestListener) }
            15 -> { val a = target as MotAccountCreationWelcomeActivity
                    a.trackEvent(AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).putString(AnalyticsAttributeKey.TYPE, "account_creation_intro_continue_clicked").build())
                    val event = TrackingEvent.MOT_ACCOUNT_CREATION_WELCOME
                    // The welcome counter lives in the events_tracker_store preferences, keyed by
                    // the tracking event's prefsKey and starting from 0.
                    val prefs = a.getSharedPreferences("events_tracker_store", 0)
                    val count = prefs.getInt(event.prefsKey, 0)
                    // The read, increment and asynchronous write are separate steps, so a missing
                    // key becomes 1 after the first click.
                    prefs.edit().putInt(event.prefsKey, count + 1).apply()
                    a.startActivity(PaymentRegistrationActivity.newIntent(a, PaymentRegistrationType.PURCHASE, "IsraelMot"))
                    // Finishing after starting registration keeps the welcome screen off the back
                    // stack.
                    a.finish() }
            16 -> { val a = target as MapLocationPickerActivity
                    // The event comes from the activity's own analyticsBuilder, so its contents
                    // are set elsewhere.
                    a.trackEvent(a.analyticsBuilder.build())
                    // A view with no tag gives a null descriptor, which is still returned below as
                    // a RESULT_OK extra.
                    val descriptor = a.selectedLocationView.tag as LocationDescriptor?
                    if (descriptor != null && descriptor.label == null) descriptor.label = a.getString(StaticResourcesIds.map_tapped_location)
                    val data = Intent(); data.putExtra("descriptor", descriptor)
                    // The caller gets RESULT_OK and the descriptor under the "descriptor" key; a
                    // descriptor without a label gets the tapped-location string first.
                    a.setResult(Activity.RESULT_OK, data)
                    a.finish() }
            else -> { val a = target as NotifyDriverLineSelectionActivity
                      a.finish() }
        }
    }
}
