/*
 * Routes clicks from many screens through one View.OnClickListener: the integer kind chosen at
 * construction picks one branch of onClick, and that branch casts the stored target to the type it
 * expects and acts on it. The pair must match, because a target of the wrong type makes the cast
 * throw ClassCastException at click time, and any kind outside 0 to 28 falls to the last branch,
 * which expects a TaxiFragment. Most branches follow the same order: build and submit a
 * BUTTON_CLICK analytics event first, then do the UI work, such as opening an activity, showing a
 * dialog or dismissing the current screen. No state is kept between clicks apart from the two
 * constructor values.
 */
package app.click

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.view.View
import androidx.collection.a_2
import app.accessibility.AccessibilityHelper
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsUtils
import com.cytadex.payment.gateway.PaymentGatewayVisitor
import app.barcode.ScanCameraFragment
import app.compare.callbacks.ZoomEndMenuClickListener
import app.compare.callbacks.ZoomStartMenuClickListener
import config.AppConfiguration
import app.converters.ConfigKeys
import app.devices.DeviceIntents
import app.dialogs.DialogFactory
import app.dialogs.MonthPickerDialogFragment
import app.fragment.FragmentProvider
import app.help.sections.HelpCenterSectionFragment
import app.home.ExitPopupDialogFragment
import app.ids2.StringIds
import logging.Logger
import app.navigation.ui.ItineraryActionsDialogFragment
import app.aldetor.TaxiFragment
import app.scanner.ScannerStrings
import app.util3.ButtonIconUtils
import app.util3.CompatUtils
import app.util3.ResourceUris
import com.google.android.material.textfield.v_2
import com.belsavik.justride.sdk.ui.features.universalticket.UniversalTicketActivity
import com.belsavik.justride.sdk.ui.features.universalticket.main.MainTicketFragment
import com.belsavik.justride.sdk.ui.features.universalticket.regulations.TicketRegulationsFragment
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.DrawableResources2
import com.cytadex.app.LayoutIds
import com.cytadex.app.RawResources
import com.cytadex.app.StringResourceIds
import com.cytadex.app.actions.notifications.TripNotificationCancelActivity
import com.cytadex.app.cmp.cytadex.PrivacyPersonalizedAdsConsentActivity
import com.cytadex.app.compare.ItineraryCompareOnMapActivity
import com.cytadex.app.general.settings.privacy.PrivacySettings
import com.cytadex.app.home.dashboard.DashboardFragment2
import com.cytadex.app.itinerary2.ItineraryActivity2
import com.cytadex.app.mot.purchase.MotExitStationExplanationDialog
import com.cytadex.app.mot.purchase.MotStationActivationAbstractActivity
import com.cytadex.app.navigation.MultiLegNavActivity
import com.cytadex.app.search.AppSearchLocationCallback
import com.cytadex.app.suggestedroutes.DropDownDismissListener
import com.cytadex.app.suggestedroutes.SuggestedRoutesDelegationSearchLocationCallback
import com.cytadex.app.suggestedroutes.SuggestedRoutesFragment
import com.cytadex.app.suggestedroutes.TimeQuickActionAdapter
import com.cytadex.app.suggestedroutes.TimeQuickActionItemClickListener
import com.cytadex.app.suggestedroutes.TripPlannerSummaryFragment
import com.cytadex.app.tod.TodChoiceFragment
import com.cytadex.app.tod.pincode.TodAutonomousRidePinCodeDialogFragment
import com.cytadex.app.tracking.TrackingCondition
import com.cytadex.app.tripplanner.EditDestinationFragment
import com.cytadex.app.util.AppIntentUtils
import com.cytadex.devices.HuaweiProtectedAppIntroActivity
import com.cytadex.home.lines.search.SearchLineFragment
import com.cytadex.itinerary.ItineraryProtocolMapper
import com.cytadex.itinerary.model.leg.Leg
import com.cytadex.fentetix.external.CycleCenterReservationActivity
import com.cytadex.payment.gateway.PaymentGatewayDialogFragment
import com.cytadex.payment.gateway.PaymentGatewayFragment
import com.cytadex.payment.history.TransactionHistoryActivity
import com.cytadex.search.SearchLocationActivity
import com.cytadex.ticketing.ticket.ReconnectHost
import com.cytadex.ticketing.validation.TicketValidationActivity
import com.cytadex.ticketing.vouchers.AddManagementVoucherDialogFragment
import com.cytadex.view.PromotionBannerView
import com.cytadex.view.dialogs.DropDownListPopup
import com.vungle.ads.NativeAd
import java.util.Calendar
import java.util.Collections

/**
 * Shared click listener that runs the click handling selected by [kind] on [target].
 */
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {

    /**
     * Each branch ends with an explicit return, so exactly one handler runs per click and the when
     * never falls through.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val searchResult = target as SearchResult
                // The primary deep link is preferred; the fallback is read only when the primary
                // is null.
                var deepLink = searchResult.carpoolLeg.primaryDeepLink
                if (deepLink == null) {
                    deepLink = searchResult.carpoolLeg.fallbackDeepLink
                }
                // When both links are null nothing happens: no event is sent and nothing is
                // opened.
                if (deepLink != null) {
                    // The event is submitted before open() so the click is recorded even if
                    // opening the link moves the user away; its source comes from the carpool leg
                    // mapped through ItineraryProtocolMapper.
                    searchResult.submitEvent(v.let {
                        AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                            put(AnalyticsAttributeKey.TYPE, "download_app")
                            put(AnalyticsAttributeKey.SOURCE, ItineraryProtocolMapper.toMVCarPoolSource(searchResult.carpoolLeg.source).name)
                            putUri(AnalyticsAttributeKey.URI, deepLink.uri)
                        }.build()
                    })
                    deepLink.open(v.context)
                }
                return
            }
            1 -> {
                val helpCenterSectionFragment = (target as HelpCenterSectionFragment.Listener).owner
                // A click on a disabled section is ignored rather than forwarded to the callback.
                if (helpCenterSectionFragment.enabled) {
                    helpCenterSectionFragment.callback.onItemSelected(helpCenterSectionFragment.item)
                }
                return
            }
            2 -> {
                val scanCameraFragment = target as ScanCameraFragment
                // The view's activated flag is the flashlight state: a click flips it, so an
                // inactive view (false) becomes active (true) and enabled is true.
                val activated = v.isActivated
                val enabled = !activated
                v.isActivated = enabled
                // The announcement is chosen from the state before the flip, where !activated is
                // the same as the new enabled value, so turning it on announces the "on" string.
                AccessibilityHelper.announce(
                    v,
                    scanCameraFragment.getString(if (!activated) ScannerStrings.voiceover_flashlight_on else ScannerStrings.voiceover_flashlight_off)
                )
                val cameraController = scanCameraFragment.cameraController
                // The camera call is skipped when there is no controller or no camera control yet,
                // but the view state, announcement and analytics event still change, so the icon
                // can show "on" without a camera behind it.
                if (cameraController != null) {
                    val cameraControl = cameraController.session.camera.cameraControl
                    if (cameraControl != null) {
                        cameraControl.d(enabled)
                    }
                }
                // STATE carries the new state, so true means the click switched the flashlight on.
                scanCameraFragment.submit(AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                    put(AnalyticsAttributeKey.TYPE, "flashlight_clicked")
                    putBoolean(AnalyticsAttributeKey.STATE, enabled)
                }.build())
                return
            }
            3 -> {
                val cycleCenterReservationActivity = target as CycleCenterReservationActivity
                // The tag string identifies the end-time picker dialog among the activity's
                // fragments.
                cycleCenterReservationActivity.showTimePickerDialog("end_time_dialog_fragment_tag")
                return
            }
            4 -> {
                val huaweiProtectedAppIntroActivity = target as HuaweiProtectedAppIntroActivity
                // Tracking runs before the settings intent so the click is counted even when the
                // intent cannot be resolved.
                huaweiProtectedAppIntroActivity.trackClick("huawei_open_settings_clicked")
                try {
                    huaweiProtectedAppIntroActivity.startActivity(DeviceIntents.HUAWEI_PROTECTED_APPS)
                } catch (e2: ActivityNotFoundException) {
                    Logger.logException("HuaweiProtectedAppIntro", e2)
                }
                // finish() runs whether or not the settings screen opened.
                huaweiProtectedAppIntroActivity.finish()
                return
            }
            5 -> {
                val paymentGatewayDialogFragment = target as PaymentGatewayDialogFragment
                // The callback is notified before the dialog dismisses itself, so
                // PaymentGatewayFragment gets enableCountryAndCurrencyInput while the dialog is
                // still attached.
                paymentGatewayDialogFragment.notifyCallback(PaymentGatewayFragment::class.java, PaymentGatewayVisitor::enableCountryAndCurrencyInput)
                paymentGatewayDialogFragment.dismissAllowingStateLoss()
                return
            }
            6 -> {
                val promotionBannerView = target as PromotionBannerView
                // Storing the current time in milliseconds records when the banner was dismissed,
                // in the "promotion_banner_view" preferences file.
                promotionBannerView.dismissTimePreference.write(
                    promotionBannerView.context.getSharedPreferences("promotion_banner_view", 0),
                    System.currentTimeMillis()
                )
                promotionBannerView.hide()
                // The listener is optional; with none set, the banner just hides.
                promotionBannerView.listener?.onBannerDismissed()
                return
            }
            7 -> {
                val itineraryCompareOnMapActivity = target as ItineraryCompareOnMapActivity
                // The popup menu is anchored to the clicked view and holds two items, zoom to
                // start and zoom to end, each handled by its own listener class bound to the
                // activity.
                val popupMenu = CompatUtils.createViewHelper(itineraryCompareOnMapActivity, v, 8388613)
                val menu = popupMenu.menu
                menu.add(StringResourceIds.compare_on_map_zoom_start).setOnMenuItemClickListener(ZoomStartMenuClickListener(itineraryCompareOnMapActivity))
                menu.add(StringResourceIds.compare_on_map_zoom_end).setOnMenuItemClickListener(ZoomEndMenuClickListener(itineraryCompareOnMapActivity))
                popupMenu.show()
                return
            }
            8 -> {
                UniversalTicketActivity.M1(target as UniversalTicketActivity, v)
                return
            }
            9 -> {
                MainTicketFragment.z1(target as MainTicketFragment, v)
                return
            }
            10 -> {
                TicketRegulationsFragment.v1(target as TicketRegulationsFragment, v)
                return
            }
            11 -> {
                val tripNotificationCancelActivity = target as TripNotificationCancelActivity
                // The analytics event is sent before finish() while the activity is still alive.
                tripNotificationCancelActivity.sendClickEvent("trip_notification_cancellation_dismiss_clicked")
                tripNotificationCancelActivity.finish()
                return
            }
            12 -> {
                val privacyPersonalizedAdsConsentActivity = target as PrivacyPersonalizedAdsConsentActivity
                privacyPersonalizedAdsConsentActivity.reportEvent(v.let {
                    AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                        put(AnalyticsAttributeKey.TYPE, "accept_clicked")
                    }.build()
                })
                // Agreement is marked only when this screen requires it and the user has not
                // agreed yet; the reason string is set first so it is present when markAgreed
                // records the agreement.
                if (privacyPersonalizedAdsConsentActivity.requiresPrivacyAgreement && !PrivacySettings.getInstance(privacyPersonalizedAdsConsentActivity).hasAgreed()) {
                    privacyPersonalizedAdsConsentActivity.privacyAgreedReason = "PRIVACY_AGREED_BY_CTA_CLICK"
                    PrivacySettings.getInstance(privacyPersonalizedAdsConsentActivity).markAgreed()
                }
                // Personalized ads are turned on in every case, whatever the state of the privacy
                // agreement.
                val editor = PrivacySettings.getInstance(privacyPersonalizedAdsConsentActivity).edit()
                editor.setPersonalizedAds(true)
                editor.save()
                privacyPersonalizedAdsConsentActivity.finish()
                return
            }
            13 -> {
                val dashboardFragment2 = target as DashboardFragment2
                dashboardFragment2.submit(v.let {
                    AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                        put(AnalyticsAttributeKey.TYPE, "add_custom_clicked")
                    }.build()
                })
                // The callback sets the new-favorite label and the empty-history text shown in the
                // location search screen.
                val appSearchLocationCallback = AppSearchLocationCallback(StringResourceIds.new_favorite_label, StringResourceIds.empty_location_search_history, true, true, false, false)
                // The result comes back to the fragment with request code 1004, so its result
                // handling must check that same code to pick up the chosen favorite location.
                dashboardFragment2.startActivityForResult(SearchLocationActivity.createIntent(dashboardFragment2.requireContext(), appSearchLocationCallback, "dashboard_favorites_section", SearchLocationActivity::class.java), 1004)
                return
            }
            14 -> {
                val itineraryActivity2 = target as ItineraryActivity2
                v.performHapticFeedback(1)
                val analyticsReporter = itineraryActivity2.analyticsRecorder
                // The helper receives the builder with its TYPE, the SOURCE key with its value and
                // the activity's analytics recorder.
                v_2.g(AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                    put(AnalyticsAttributeKey.TYPE, "live_direction_button_type")
                }, AnalyticsAttributeKey.SOURCE, "itinerary_source_map_fab", "build(...)", analyticsReporter)
                val itinerary = itineraryActivity2.itinerary
                // The navigation dialog is shown only when an itinerary is loaded and the factory
                // returns a dialog; otherwise the click only gives haptic feedback and sends
                // analytics.
                if (itinerary != null) {
                    val dialog = ItineraryActionsDialogFragment.ItineraryNavigationDialogs.create(itineraryActivity2, itineraryActivity2.navigator, itinerary)
                    if (dialog != null) {
                        dialog.show(itineraryActivity2.supportFragmentManager, "itinerary_navigation_dialog_tag")
                    }
                }
                return
            }
            15 -> {
                val explanationDialog = target as MotExitStationExplanationDialog
                // The cancel event is submitted before dismissAllowingStateLoss, which avoids an
                // exception if the state was already saved.
                explanationDialog.submitEvent(v.let {
                    AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                        put(AnalyticsAttributeKey.TYPE, "mot_exit_station_explanation_cancel_clicked")
                    }.build()
                })
                explanationDialog.dismissAllowingStateLoss()
                return
            }
            16 -> {
                val motStationActivationAbstractActivity = target as MotStationActivationAbstractActivity
                // Shows the "no train nearby" dialog through the activity, identified by that key
                // string.
                motStationActivationAbstractActivity.showDialog("mot_station_location_no_train_nearby")
                return
            }
            17 -> {
                val multiLegNavActivity = target as MultiLegNavActivity
                // A selected step index of -1 means no step is selected; then nothing is tracked
                // and the map is not recentered.
                val stepIndex = multiLegNavActivity.selectedStepIndex
                if (stepIndex != -1) {
                    // Step indexes are converted to leg indexes because a leading start step has
                    // no leg in itinerary.legs.
                    val legIndex = multiLegNavActivity.toLegIndex(stepIndex)
                    val itinerary = multiLegNavActivity.itinerary
                    val str: String
                    // The step type is "start_step" when the activity has a start step and step 0
                    // is selected, or when no itinerary is loaded; otherwise it is the type name
                    // of the leg. For example, with a start step, step 0 gives "start_step" and
                    // step 2 gives the type of the leg that toLegIndex(2) points to.
                    if ((!multiLegNavActivity.hasStartStep() || stepIndex != 0) && itinerary != null) {
                        str = AnalyticsUtils.legTypeName((Collections.unmodifiableList(itinerary.legs)[legIndex] as Leg).type)
                    } else {
                        str = "start_step"
                    }
                    // Both the step type and the step index, as a string, go with the
                    // "active_ride_recenter_button_type" action.
                    val params = a_2<AnalyticsAttributeKey, String>(2)
                    params.put(AnalyticsAttributeKey.ITINERARY_STEP_TYPE, str)
                    params.put(AnalyticsAttributeKey.ITINERARY_STEP_INDEX, stepIndex.toString())
                    multiLegNavActivity.trackAction(params, "active_ride_recenter_button_type")
                    // Recentering happens after tracking, and only for a valid selected step.
                    multiLegNavActivity.recenter(true)
                }
                return
            }
            18 -> {
                val suggestedRoutesFragment = target as SuggestedRoutesFragment
                val context = suggestedRoutesFragment.requireContext()
                // The quick time options come from the app configuration and are cast to
                // List<String> without a check, so a config value of another type fails later,
                // when the list is used.
                val list = (suggestedRoutesFragment.appDataManager.getAppData("CONFIGURATION") as AppConfiguration).get(ConfigKeys.QUICK_TIME_OPTIONS) as List<String>
                val timeQuickActionAdapter = TimeQuickActionAdapter(context, LayoutIds.spinner_text_item_dropdown, LayoutIds.spinner_text_item_dropdown, list)
                val dropDownListPopup = DropDownListPopup(context)
                dropDownListPopup.setAdapter(timeQuickActionAdapter)
                dropDownListPopup.setModal(true)
                dropDownListPopup.setAnchorView(v)
                // Item clicks go to the fragment through the listener, which also gets the popup
                // so it can close it; closing is reported through DropDownDismissListener.
                dropDownListPopup.setOnItemClickListener(TimeQuickActionItemClickListener(suggestedRoutesFragment, dropDownListPopup))
                dropDownListPopup.setOnDismissListener(DropDownDismissListener(suggestedRoutesFragment))
                dropDownListPopup.show()
                // While the popup is open, the time button shows an upward arrow.
                ButtonIconUtils.setIconFromResId(suggestedRoutesFragment.timeButton, DrawableResources2.ic_arrow_up_16, 4)
                suggestedRoutesFragment.submit(AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.EDIT_TIME_CLICKED).apply {
                    // The event records whether the planner is in refine mode at the time of the
                    // click.
                    putFlag(AnalyticsAttributeKey.IS_IN_REFINE_MODE, suggestedRoutesFragment.isInRefineMode())
                }.build())
                return
            }
            19 -> {
                (target as TripPlannerSummaryFragment).trackRefineAction("action_clicked")
                return
            }
            20 -> {
                val todChoiceFragment = target as TodChoiceFragment
                // A click on an option that is already active changes nothing; otherwise every
                // option is cleared first, so exactly one stays active before onOptionSelected
                // runs.
                if (!v.isActivated) {
                    val iterator = todChoiceFragment.optionViews.iterator()
                    while (iterator.hasNext()) {
                        iterator.next().setActivated(false)
                    }
                    v.setActivated(true)
                    todChoiceFragment.onOptionSelected()
                }
                return
            }
            21 -> {
                (target as TodAutonomousRidePinCodeDialogFragment).dismissAllowingStateLoss()
                return
            }
            22 -> {
                val editDestinationFragment = target as EditDestinationFragment
                // The haptic feedback comes from the intermediate button, not from the clicked
                // view.
                editDestinationFragment.intermediateButton.performHapticFeedback(3)
                val drawable = editDestinationFragment.intermediateIcon.drawable
                // Only an AnimatedVectorDrawable can be stopped; any other drawable is left alone.
                if (drawable is AnimatedVectorDrawable) {
                    drawable.stop()
                }
                // Marking this condition records that the button was used; it is marked on every
                // click, whether an intermediate stop is being added or removed.
                TrackingCondition.SUPPRESS_INTERMEDIATE_ACTION_PULSE_ANIMATION.mark(editDestinationFragment.requireContext())
                // The same button toggles: with no intermediate stop it adds one, with one present
                // it removes it, each with its own analytics type.
                if (!editDestinationFragment.hasIntermediate()) {
                    editDestinationFragment.submit(AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                        put(AnalyticsAttributeKey.TYPE, "add_intermediate_clicked")
                    }.build())
                    editDestinationFragment.addIntermediate()
                } else {
                    editDestinationFragment.submit(AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                        put(AnalyticsAttributeKey.TYPE, "close_intermediate_clicked")
                    }.build())
                    editDestinationFragment.removeIntermediate()
                }
                return
            }
            23 -> {
                val reconnectHost = target as ReconnectHost
                // The view's tag must hold a FragmentProvider; without a tag the click is ignored
                // and no validation screen opens.
                if ((v.getTag() as FragmentProvider?) != null) {
                    reconnectHost.submit(AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                        put(AnalyticsAttributeKey.TYPE, "provider_validation_clicked")
                        put(AnalyticsAttributeKey.ID, null)
                    }.build())
                    // The validation intent is built from the view's context with all three extra
                    // arguments null.
                    reconnectHost.startActivity(TicketValidationActivity.createIntent(v.getContext(), null, null, null))
                }
                return
            }
            24 -> {
                (target as AddManagementVoucherDialogFragment).onApplyButtonClick()
                return
            }
            25 -> {
                NativeAd.a(target as NativeAd, v)
                return
            }
            26 -> {
                val transactionHistoryActivity = target as TransactionHistoryActivity
                transactionHistoryActivity.reportEvent(AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                    put(AnalyticsAttributeKey.TYPE, "transactions_month_change")
                }.build())
                // The picker bounds come from the current calendar and its start position from the
                // Calendar stored in the header tag, which must be set before this click or the
                // cast fails.
                val instance = Calendar.getInstance()
                val i5 = instance.get(1)
                val i6 = instance.get(2)
                val calendar = transactionHistoryActivity.header.tag as Calendar
                val i7 = calendar.get(1)
                val i8 = calendar.get(2)
                val bundle = Bundle()
                bundle.putString("tag", "date_picker_dialog")
                // Ten years back is the lower bound; for example, a current year value of 50 gives
                // minYear 40 and maxYear 50, and in the last year the current month is the latest
                // month allowed.
                bundle.putInt("minYear", i5 - 10)
                bundle.putInt("maxYear", i5)
                bundle.putInt("maxYearMaxMonth", i6)
                bundle.putInt("year", i7)
                bundle.putInt("month", i8)
                bundle.putInt("title", StringIds.set_month)
                bundle.putInt("positiveButton", StringIds.action_choose)
                bundle.putInt("negativeButton", StringIds.action_cancel)
                val monthPicker = MonthPickerDialogFragment()
                monthPicker.setArguments(bundle)
                // The same "date_picker_dialog" string is used for the fragment tag and in the
                // "tag" argument, so the result can be matched to this picker.
                monthPicker.show(transactionHistoryActivity.supportFragmentManager, "date_picker_dialog")
                return
            }
            27 -> {
                val exitPopupDialogFragment = target as ExitPopupDialogFragment
                // Dismissal is recorded before the dialog is removed.
                exitPopupDialogFragment.submitEvent(v.let {
                    AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                        put(AnalyticsAttributeKey.TYPE, "exit_popup_dialog_dismiss")
                    }.build()
                })
                exitPopupDialogFragment.dismissAllowingStateLoss()
                return
            }
            28 -> {
                val searchLineFragment = target as SearchLineFragment
                searchLineFragment.submit(AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                    put(AnalyticsAttributeKey.TYPE, "location_search_clicked")
                    put(AnalyticsAttributeKey.QUERY_STRING, searchLineFragment.query)
                }.build())
                // Without this flag the click is only tracked and no screen opens.
                if (searchLineFragment.opensLocationSearch) {
                    val context2 = v.getContext()
                    val arrayList2 = ArrayList<Intent>()
                    // The main activity intent comes first so it sits under location search in the
                    // new stack, and going back from search returns to it.
                    arrayList2.add(AppIntentUtils.createMainActivityIntent(context2))
                    arrayList2.add(SearchLocationActivity.createIntent(context2, SuggestedRoutesDelegationSearchLocationCallback(false), "search_line", SearchLocationActivity::class.java))
                    if (arrayList2.isEmpty()) {
                        throw IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities")
                    }
                    val intentArr = arrayList2.toTypedArray()
                    // Flags are added to a copy of the first intent, so the intent stored in the
                    // list itself stays unchanged.
                    intentArr[0] = Intent(intentArr[0]).addFlags(268484608)
                    context2.startActivities(intentArr, null)
                }
                return
            }
            else -> {
                // Every kind not matched above lands here, so the target must then be a
                // TaxiFragment.
                val taxiFragment = target as TaxiFragment
                taxiFragment.submit(AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply { put(AnalyticsAttributeKey.TYPE, "show_me_how_clicked") }.build())
                val confirmationDialogBuilder = DialogFactory.ConfirmationDialogBuilder(taxiFragment.requireContext())
                val uri = ResourceUris.getRawUri(taxiFragment.resources, RawResources.mov_favorite_station)
                val bundle2 = confirmationDialogBuilder.args
                // A null video URI removes any "video" entry from the dialog arguments, so the
                // dialog has no video instead of a stale one.
                if (uri == null) {
                    bundle2.remove("video")
                } else {
                    bundle2.putParcelable("video", uri)
                }
                confirmationDialogBuilder.setTitle(StringResourceIds.favorite_station_empty_state_popup_new_title)
                confirmationDialogBuilder.setMessage(StringResourceIds.favorite_station_empty_state_popup_new_message)
                // The message is laid out left-aligned rather than centered.
                bundle2.putBoolean("isMessageCentered", false)
                confirmationDialogBuilder.setPositiveButton(StringResourceIds.got_it)
                confirmationDialogBuilder.setCancelable(true)
                // The dialog is shown in the child fragment manager with no tag, so it is tied to
                // the fragment's lifetime.
                confirmationDialogBuilder.build().show(taxiFragment.childFragmentManager, null)
                return
            }
        }
    }
}
