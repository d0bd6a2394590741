/*
 * Routes a click to one of many screens. Each ClickHandler pairs a target object with an integer
 * kind, and onClick picks the branch for that kind, casts the target to the type that branch
 * expects and runs its action. Most branches first record a BUTTON_CLICK analytics event built
 * with AnalyticsEventBuilder, then navigate, dismiss a dialog, post a result or start an
 * animation. Several branches also read data from the clicked view's tag, so the view must carry a
 * tag of the type that branch casts to. The kind is fixed at construction, so one instance serves
 * one kind of button.
 */
package app.clicks

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsEvent.AnalyticsEventBuilder
import app.analytics2.AnalyticsUtils
import app.clicks6.BirthDateFragment
import app.callbacks.MiscHelpers
import app.callbacks.SwitchingCallback
import app.dialogs.DialogFactory
import app.filters.FilterFragment
import app.linedetails.LineDetailFragment
import app.clicks8.FenteTixOnboardingStep
import app.onboarding.PhoneInputFragment
import app.payment.certificate.CertificateTextInputFragment
import app.paymentactions.PaymentActionRequest
import app.callbacks3.MultiplexedCallback
import app.tod.subscriptionutil.describeRecurrence
import app.tod.subscriptionutil.getWeeklyDayNumbers
import collections.CollectionUtils
import app.viewproperties.ReportBarProperties
import com.facebook.login.DeviceAuthDialog
import com.google.android.material.textfield.d_2
import com.belsavik.justride.sdk.ui.features.universalticket.details.TicketDetailsFragment
import com.belsavik.justride.sdk.ui.features.universalticket.main.activationdisclaimer.ActivationDisclaimerDialogFragment
import com.cytadex.CytadexActivity
import com.cytadex.CytadexFragment2
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.StringResourceIds
import com.cytadex.app.actions.notifications.TripNotificationReplaceConsentDialog
import com.cytadex.app.gcm.popup.rate.RateUsBottomSheetDialogFragment
import com.cytadex.app.home.dashboard.FavoriteStationsSectionFragment
import com.cytadex.app.home.homepage2.transitstopdialog.TransitStopBottomSheetDialog
import com.cytadex.app.intro.login.FirstTimeLoginActivity
import com.cytadex.app.intro.onboarding.UserOnboardingActivity
import com.cytadex.app.linedetail.ui.LineDetailController
import com.cytadex.app.reports.service.ReportBarAnimatorListener
import com.cytadex.app.reports.service.ReportBarView
import com.cytadex.app.search.AppSearchLocationCallback
import com.cytadex.app.shop.WebShopMenuItemFragment
import com.cytadex.app.stopdetail.StopDetailActivity
import com.cytadex.app.suggestedroutes.SuggestedRoutesResultsFragment
import com.cytadex.app.suggestedroutes.TripPlanOptionsActivity
import com.cytadex.app.suggestedroutes.TripPlanWalkingPrefActivity
import com.cytadex.app.tod.TodDialogFragment
import com.cytadex.app.tod.model.TodDaysOfWeek
import com.cytadex.app.tod.shuttle.booking.subscriptionenroll.TodShuttleBookingSubscriptionEnrollDialogFragment
import com.cytadex.app.tod.shuttle.model.TodWeeklySubscriptionEnroll
import com.cytadex.app.tripplanner.EditDestinationFragment
import com.cytadex.app.tripplanner.TripPlanOptionsDialog
import com.cytadex.app.tripplanner.TripPlanOptionsResult
import com.cytadex.app.useraccount.manager.favorites.FavoriteLocation
import com.cytadex.extension.recordEventInFragment
import com.cytadex.inputfields.TextInputFieldView
import com.cytadex.location.LocationHelper
import com.cytadex.map.MapBottomSheetDialog
import com.cytadex.fentetix.purchase.step.filter.FenteTixFilterFragment
import com.cytadex.fentetix.purchase.step.filter.FenteTixFilterSelectionStepResult
import com.cytadex.payment.account.actions.HtmlStepFragment
import com.cytadex.payment.webshop.getWebShopUrl
import com.cytadex.search.FavoriteSearchLocationActivity
import com.cytadex.search.SearchLocationActivity
import com.cytadex.ticketing.purchase.PurchaseTicketActivity
import com.cytadex.ticketing.ticket.ReconnectHost
import com.cytadex.transit.LocationDescriptor
import favorites.FavoritesSearchProvider
import java.time.DayOfWeek
import java.util.Collections
import payment.BirthDateRequest
import ticketholder.SparseViewHolder

/**
 * Holds no state beyond the two constructor values. target is the object the chosen branch acts
 * on, and kind selects the branch in onClick. A target of the wrong type for its kind makes that
 * branch's cast throw when the view is clicked.
 */
class ClickHandler(
    val target: Any?,
    val kind: Int,
) : View.OnClickListener {

    /**
     * Builds a kind 26 handler whose target is the given context; branch 26 acts only when that
     * context is a SearchLocationActivity.
     */
    constructor(provider: FavoritesSearchProvider, context: Context) : this(context, 26)

    /**
     * Kinds 0 to 28 each have their own branch. Any other value, negative ones included, falls to
     * the else branch, which expects a CertificateTextInputFragment.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> { // ProfilesAdapter
                // The clicked row view must carry its SparseViewHolder as its tag, and the
                // position is read from that holder at click time.
                val holder = view.tag as SparseViewHolder
                val position = holder.adapterPosition
                // A position of -1 means the holder has no row, so the click is dropped before
                // profiles is indexed.
                if (position == -1) return
                val profilesAdapter = target as ProfilesAdapter
                val profile = profilesAdapter.profiles[position]
                // Without a listener nothing is recorded or opened. A listener of any type other
                // than PaymentAccountSelectProfileFragment fails the cast below.
                val listener = profilesAdapter.listener ?: return
                val fragment = listener as PaymentAccountSelectProfileFragment
                val analyticsBuilder = AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                analyticsBuilder.putString(AnalyticsAttributeKey.TYPE, "profile_clicked")
                analyticsBuilder.putValue(AnalyticsAttributeKey.ID, profile.id)
                // The contact id may be null, hence the nullable put.
                analyticsBuilder.putNullableString(AnalyticsAttributeKey.CONTACT_ID, fragment.contactId)
                fragment.recordEvent(analyticsBuilder.build())
                val addProfileActivity = fragment.addProfileActivity
                // A profile with no fields needs no further input, so the activity finishes with
                // it and an empty list at once. Otherwise ProfileFragment is shown with the
                // profile passed under the "profile" argument key.
                if (CollectionUtils.isEmpty(profile.fields)) {
                    addProfileActivity.finishWithProfile(profile, Collections.EMPTY_LIST)
                } else {
                    val args = Bundle()
                    args.putParcelable("profile", profile)
                    val profileFragment = ProfileFragment()
                    profileFragment.arguments = args
                    addProfileActivity.replaceFragment(profileFragment, true)
                }
            }
            1 -> { // DeviceAuthDialog
                (target as DeviceAuthDialog).y1()
            }
            2 -> { // Clear text button
                val layout = target as d_2
                val editText = layout.i
                // When the value read from the layout is null, neither the clear nor the call that
                // follows it runs.
                if (editText != null) {
                    editText.text?.clear()
                    layout.p()
                }
            }
            3 -> { // TicketDetailsFragment
                TicketDetailsFragment.v1(target as TicketDetailsFragment, view)
            }
            4 -> { // ActivationDisclaimerDialogFragment
                ActivationDisclaimerDialogFragment.x1(target as ActivationDisclaimerDialogFragment, view)
            }
            5 -> { // TripNotificationReplaceConsentDialog
                val fragment: DialogFragment = target as TripNotificationReplaceConsentDialog
                val builder = AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "replace_line_declined")
                fragment.recordEventInFragment(builder.build())
                fragment.dismiss()
            }
            6 -> { // RateUsBottomSheetDialogFragment
                RateUsBottomSheetDialogFragment.onFeedbackButtonClick(target as RateUsBottomSheetDialogFragment, view)
            }
            7 -> { // FavoriteStationsSectionFragment
                val fragment = target as FavoriteStationsSectionFragment
                // The tapped station view must carry its FavoriteLocation as its tag, and that
                // location must be a LocationDescriptor, since both casts are unchecked.
                val favoriteLocation = view.tag as FavoriteLocation
                val location = favoriteLocation.location as LocationDescriptor
                val analyticsBuilder = AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                analyticsBuilder.putString(AnalyticsAttributeKey.TYPE, "location_stop_view")
                analyticsBuilder.putNullableString(AnalyticsAttributeKey.SELECTED_CAPTION, location.caption)
                analyticsBuilder.putString(AnalyticsAttributeKey.SELECTED_TYPE, AnalyticsUtils.getTypeName(location.type))
                analyticsBuilder.putServerId(AnalyticsAttributeKey.SELECTED_ID, location.serverId)
                fragment.recordEvent(analyticsBuilder.build())
                // Only the server id is passed to the stop detail intent; the three other
                // arguments are left null.
                val intent = StopDetailActivity.createIntent(fragment.requireContext(), location.serverId, null, null, null)
                fragment.startActivity(intent)
            }
            8 -> { // TransitStopBottomSheetDialog
                (target as TransitStopBottomSheetDialog).dismissAllowingStateLoss()
            }
            9 -> { // WebShopMenuItemFragment
                val fragment = target as WebShopMenuItemFragment
                // Each click requests the web shop URL anew and observes the returned object with
                // the view lifecycle owner, so the callback is tied to the fragment's view and
                // repeated clicks each add their own observer.
                val viewModel = fragment.viewModel.value
                val target = getWebShopUrl(viewModel.getApplication<Application>(), viewModel.viewModelScope)
                target.observe(fragment.viewLifecycleOwner) { fragment.onWebShopUrlLoaded(it) }
            }
            10 -> { // TripPlanOptionsActivity
                val activity = target as TripPlanOptionsActivity
                val builder = AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "trip_plan_walk_options_clicked")
                activity.recordEvent(builder.build())
                val intent = Intent(activity, TripPlanWalkingPrefActivity::class.java)
                // The walking preferences screen is launched through the activity's resultHandler,
                // so its result goes to the callback that launcher was registered with.
                activity.resultHandler.launch(intent)
            }
            11 -> { // SuggestedRoutesResultsFragment
                val fragment: CytadexFragment2 = target as SuggestedRoutesResultsFragment
                // Registers a SwitchingCallback of kind 12 for results keyed by TripPlanFilterKey.
                // Branch 15 posts a TripPlanOptionsResult under the same key class.
                fragment.setResultListener(TripPlanOptionsDialog.TripPlanFilterKey::class.java, SwitchingCallback(fragment, 12))
            }
            12 -> { // TodDialogFragment
                val fragment = target as TodDialogFragment
                AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).run {
                    putString(AnalyticsAttributeKey.TYPE, "tod_ride_center_clicked")
                    fragment.recordEvent(build())
                }
                // The wallet screen is started by class name rather than by a class reference,
                // resolved against the clicked view's context.
                fragment.startActivity(Intent().setClassName(view.context, "com.cytadex.app.home.wallet.WalletActivity2"))
            }
            13 -> { // TodShuttleBookingSubscriptionEnrollDialogFragment
                val fragment = target as TodShuttleBookingSubscriptionEnrollDialogFragment
                // With no selection state there is nothing to compare. The return also skips the
                // dismiss at the end, so the dialog stays open.
                val state = (fragment.viewModel.value).selectionState.value ?: return
                val enroll = state.subscriptionEnroll
                // Only a weekly enroll has a day set. Any other enroll type, or no enroll, counts
                // as an empty previous selection, so picking any day then differs from it.
                val previousSelection = if (enroll is TodWeeklySubscriptionEnroll) enroll.selectedDays.days else emptySet<DayOfWeek>()
                val selection = fragment.daysOfWeekPickerView.selectedDays
                // Unchanged days skip the analytics and activity updates and go straight to the
                // dismiss.
                if (previousSelection != selection) {
                    // A missing proposal also returns before the dismiss.
                    val proposal = state.tripOrder.subscriptionInfo.proposal ?: return
                    val newEnroll = TodWeeklySubscriptionEnroll(proposal.id, TodDaysOfWeek(selection))
                    AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).run {
                        putString(AnalyticsAttributeKey.TYPE, "tod_shuttle_recurring_set_submit")
                        putCollection(AnalyticsAttributeKey.SELECTED_DAYS, getWeeklyDayNumbers(newEnroll))
                        fragment.recordEvent(build())
                    }
                    val activity = fragment.requireCytadexActivity()
                    // The new enroll is stored on the host activity and its recurrence row is
                    // refreshed from it: the subtitle comes from describeRecurrence and the
                    // accessory label from the day numbers.
                    activity.pendingEnroll = newEnroll
                    activity.recurrenceView.setSubtitle(describeRecurrence(activity, newEnroll))
                    val dayNumbers = getWeeklyDayNumbers(newEnroll)
                    // A null or empty day-number list selects action_set, and a list with any
                    // entries selects action_change.
                    activity.recurrenceView.setAccessoryText(
                        if (dayNumbers != null && !dayNumbers.isEmpty()) {
                            StringResourceIds.action_change
                        } else {
                            StringResourceIds.action_set
                        }
                    )
                }
                // Reached both after a changed selection has been applied and when nothing
                // changed.
                fragment.dismissAllowingStateLoss()
            }
            14 -> { // EditDestinationFragment
                val fragment = target as EditDestinationFragment
                val builder = AnalyticsEventBuilder(AnalyticsEventKey.EDIT_ORIGIN_CLICKED)
                builder.putBoolean(AnalyticsAttributeKey.IS_IN_REFINE_MODE, fragment.isInRefineMode)
                fragment.recordEvent(builder.build())
                // The search screen is started for a result with request code 7788, so the
                // fragment's result handling must check for that code.
                fragment.startActivityForResult(fragment.createSearchIntent(fragment.requireContext()), 7788)
            }
            15 -> { // TripPlanOptionsDialog
                val dialog = target as TripPlanOptionsDialog
                val builder = AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "save_clicked")
                dialog.recordEvent(builder.build())
                // Posts the chosen filters under the TripPlanFilterKey class, the key branch 11
                // listens on, then closes the dialog.
                dialog.postResult(
                    TripPlanOptionsDialog.TripPlanFilterKey::class.java,
                    TripPlanOptionsResult(dialog.getSelectedFilters()),
                )
                dialog.dismiss()
            }
            16 -> { // TextInputFieldView
                (target as TextInputFieldView).datePickerBuilder.build().show()
            }
            17 -> { // HtmlStepFragment
                val fragment = target as HtmlStepFragment
                AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).run {
                    putString(AnalyticsAttributeKey.TYPE, "submit_clicked")
                    putString(AnalyticsAttributeKey.SELECTED_CAPTION, fragment.getHtmlStep().caption)
                    putString(AnalyticsAttributeKey.SELECTED_TYPE, fragment.getHtmlStep().type)
                    fragment.recordEvent(build())
                }
                // The request is built from the current HTML step's id, type and data. The step is
                // read again for each value rather than held in a local.
                fragment.submitStepResult(PaymentActionRequest(fragment.getHtmlStep().id, fragment.getHtmlStep().type, fragment.getHtmlStep().data))
            }
            18 -> { // ReconnectHost
                val fragment = target as ReconnectHost
                val builder = AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "purchase_clicked")
                fragment.recordEvent(builder.build())
                // Opens the ticket purchase screen with both optional arguments null.
                fragment.startActivity(PurchaseTicketActivity.createIntent(view.context, null, null))
            }
            19 -> { // MapBottomSheetDialog
                (target as MapBottomSheetDialog).dismissAllowingStateLoss()
            }
            20 -> { // FenteTixFilterFragment
                val fragment = target as FenteTixFilterFragment
                val adapter = fragment.adapter
                val position = adapter.selectedPosition
                // A selected position of -1 means no filter is chosen. The return then drops the
                // click with no event and no result.
                val filter = if (position != -1) adapter.filters[position] else null
                filter ?: return
                val filterId = filter.id
                val builder = AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "continue_clicked")
                builder.putString(AnalyticsAttributeKey.SELECTED_ID, filterId)
                builder.putString(AnalyticsAttributeKey.SELECTED_CAPTION, filter.caption)
                val step = fragment.selectionStep
                builder.putString(AnalyticsAttributeKey.SELECTED_TYPE, step.selectionType)
                fragment.recordEvent(builder.build())
                // The result pairs the step's id and key with the chosen filter id. It is built
                // before the confirmation check so both paths carry the same value.
                val stepResult = FenteTixFilterSelectionStepResult(step.stepId, step.stepKey, filterId)
                val confirmation = filter.confirmation
                // A filter with a confirmation shows a dialog whose texts come from that
                // confirmation and whose arguments carry the result under "result"; the result is
                // not delivered from here in that case. Without a confirmation, the result is
                // delivered at once.
                if (confirmation != null) {
                    val builder1 = DialogFactory.ConfirmationDialogBuilder(view.context)
                    builder1.setDialogId("filter_confirmation")
                    builder1.setAnalyticsName(confirmation.analyticsName)
                    builder1.setText(confirmation.title, "title")
                    builder1.setText(confirmation.message, "message")
                    builder1.setText(confirmation.positiveButton, "positiveButton")
                    builder1.setText(confirmation.negativeButton, "negativeButton")
                    builder1.args.putParcelable("result", stepResult)
                    builder1.create().show(fragment.childFragmentManager, "filter_confirmation")
                } else {
                    fragment.finishWithResult(stepResult)
                }
            }
            21 -> { // CytadexActivity
                val activity = target as CytadexActivity
                // Recreating the activity makes the framework tear down and rebuild it through its
                // normal lifecycle.
                activity.recreate()
            }
            22 -> { // BirthDateFragment
                val fragment = target as BirthDateFragment
                // While pendingRequest holds a value, further clicks are ignored, so only one
                // birth date request is sent at a time.
                if (fragment.pendingRequest == null) {
                    val builder = AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                    builder.putString(AnalyticsAttributeKey.TYPE, "birth_date")
                    fragment.recordEvent(builder.build())
                    // The chosen date is written into the request object and the UI is refreshed
                    // before sending, so the screen shows the new date while the request runs.
                    fragment.getRequest().birthDate = fragment.birthDate
                    fragment.updateUi()
                    // The request carries the account id and the birth date in milliseconds, taken
                    // from the fragment's birthDate.
                    val target = BirthDateRequest(fragment.getAccountId(), fragment.birthDate.timeInMillis)
                    val keyBuilder = StringBuilder()
                    // The request key is the class name written by appendClassName with "_",
                    // followed by the request's requestId, so requests with different ids get
                    // different keys.
                    MiscHelpers.appendClassName(BirthDateRequest::class.java, keyBuilder, "_")
                    val key = keyBuilder.append(target.requestId).toString()
                    val options = fragment.createRequestOptions()
                    // forceRefresh is turned on only for this send, on fresh options from
                    // createRequestOptions.
                    options.forceRefresh = true
                    // Storing the returned handle in pendingRequest is what arms the guard above.
                    fragment.pendingRequest = fragment.sendRequest(key, target, options, fragment.callback)
                }
            }
            23 -> { // FilterFragment
                (target as FilterFragment).applyFilter(true)
            }
            24 -> { // LineDetailFragment
                val fragment = target as LineDetailFragment
                (fragment.listener as LineDetailController?)?.refresh()
            }
            25 -> { // ReportBarView
                val view1 = target as ReportBarView
                val container = view1.container
                // Each item view carries its index as an Int tag. A tap on the item that is
                // already selected changes nothing.
                val newIndex = view.tag as Int
                val oldIndex = view1.selectedIndex
                if (oldIndex != newIndex) {
                    // A running transition is ended first, which jumps it to its final values, so
                    // the new transition starts from settled scales and height.
                    view1.animatorSet?.let { it.end(); view1.animatorSet = null }
                    // Item n sits at child 2n of the container, so index 0 reads child 0 and index
                    // 3 reads child 6.
                    val oldView = container.getChildAt(oldIndex * 2)
                    val newView = container.getChildAt(newIndex * 2)
                    val shrink1 = ObjectAnimator.ofFloat(oldView, View.SCALE_X, 0f).apply { interpolator = AccelerateInterpolator() }
                    val shrink2 = ObjectAnimator.ofFloat(oldView, View.SCALE_Y, 0f).apply { interpolator = AccelerateInterpolator() }
                    val resize = ObjectAnimator.ofInt(view1.indicator, ReportBarProperties.HEIGHT, view1.indicatorHeights[newIndex]).apply { interpolator = LinearInterpolator() }
                    val grow1 = ObjectAnimator.ofFloat(newView, View.SCALE_X, 1f).apply { interpolator = DecelerateInterpolator() }
                    val grow2 = ObjectAnimator.ofFloat(newView, View.SCALE_Y, 1f).apply { interpolator = DecelerateInterpolator() }
                    AnimatorSet().also { set ->
                        view1.animatorSet = set
                        // The old item shrinks on both axes together, then the indicator changes
                        // to the new item's height, then the new item grows on both axes together.
                        set.play(shrink1).with(shrink2).before(resize)
                        set.play(resize).before(grow1)
                        set.play(grow1).with(grow2)
                        // The set's duration is applied to each child animator, so each of the
                        // three stages lasts 100 ms and the whole run takes about 300 ms.
                        set.duration = 100L
                        set.addListener(ReportBarAnimatorListener(view1))
                        // selectedIndex is updated before start, so a tap that arrives during the
                        // animation compares against the new index and ends this set.
                        view1.selectedIndex = newIndex
                        set.start()
                    }
                }
            }
            26 -> { // Context
                val context = target as Context?
                if (context !is SearchLocationActivity) return
                val activity = context
                val builder = AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "add_custom_clicked")
                activity.recordEvent(builder.build())
                // Configures the search with the new-favorite label and the empty-history string,
                // plus four flags whose meaning is defined by AppSearchLocationCallback.
                val searchLocationCallback = AppSearchLocationCallback(
                    StringResourceIds.new_favorite_label,
                    StringResourceIds.empty_location_search_history,
                    true, true, false, false
                )
                // The intent is built with FavoriteSearchLocationActivity as its class argument
                // and a fixed section name as its source string.
                val intent = SearchLocationActivity.createIntent(
                    context,
                    searchLocationCallback,
                    "search_result_favorites_section",
                    FavoriteSearchLocationActivity::class.java
                )
                // Started for a result under request code 1783.
                activity.startActivityForResult(intent, 1783)
            }
            27 -> { // PhoneInputFragment
                val fragment = target as PhoneInputFragment
                // The country code comes from the view's tag. A null tag or a null host ends the
                // click.
                val countryCode = view.tag as String? ?: return
                val activity = fragment.hostActivity as FirstTimeLoginActivity? ?: return
                val helper = LocationHelper.get(activity)
                // With location permission granted, the phone choice goes ahead at once. Otherwise
                // permission is requested, and a MultiplexedCallback of kind 12 holding the
                // country code is passed along to receive the answer.
                if (helper.hasLocationPermissions()) {
                    activity.onPhoneSelected(countryCode)
                } else {
                    helper.requestLocationPermissions(activity, MultiplexedCallback(countryCode, 12, activity))
                }
            }
            28 -> { // FenteTixOnboardingStep
                val fragment = target as FenteTixOnboardingStep
                val builder = AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "micro_mobility_preferences_dismiss_clicked")
                // The event is recorded before onboarding is finished on the host, which must be a
                // UserOnboardingActivity.
                fragment.recordEvent(builder.build())
                (fragment.hostActivity as UserOnboardingActivity).finishOnboarding()
            }
            else -> { // CertificateTextInputFragment
                (target as CertificateTextInputFragment).dismissAllowingStateLoss()
            }
        }
    }
}
