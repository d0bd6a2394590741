/*
 * Routes each value emitted to an androidx Observer to one of six handlers picked by the integer
 * kind given at construction. Each handler casts target to the screen or view model it updates and
 * casts the value to the type that screen expects. Kind 0 fills a help-center list, 1 renders a
 * payment contact's profiles or reacts to a failed contacts load, 2 stacks booking-step fragments
 * for an order, 3 forwards a location to a view model, 4 shows chosen extras, and any other kind
 * requests a payment. Kind and target must be paired correctly, since each Kotlin as cast throws
 * ClassCastException on a mismatch.
 */
package app.help.sections

import androidx.fragment.app.d0_2
import androidx.lifecycle.Observer
import app.analytics2.AnalyticsEvent
import app.callbacks.ClickHandler
import collections.CollectionUtils
import app.converter.ProfileCertificateHelper
import app.debug.DebugLog
import app.listitems.ExtraListItem
import logging.Logger
import app.payment.confirmation.PaymentRequester
import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.ViewIds
import app.tod.ProgressFragment
import app.tod.TodBookingFragment
import app.tod.TodOrderFragment
import app.ui.clicks2.SeparatorConstants
import app.util3.ButtonIconUtils
import app.util3.LoadResult
import app.util3.StringUtils2
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.DrawableResources2
import com.cytadex.app.StringResourceIds
import com.cytadex.app.home.dashboard.DashboardCallback2
import com.cytadex.app.tod.bookingflow.TodBookingOrderActivity
import com.cytadex.app.tod.bookingflow.TodBookingOrderViewModel
import com.cytadex.app.tod.order.TodOrderActivity
import com.cytadex.commons.utils.UiUtils
import com.cytadex.design.view.list.ListItemView
import com.cytadex.core.model.image.ResourceImage
import com.cytadex.payment.account.model.PaymentAccountProfile
import com.cytadex.payment.contacts.ContactsLoadResult
import com.cytadex.payment.contacts.PaymentAccountContactAdditionalInfoActivity
import com.cytadex.payment.contacts.model.ContactAdditionalInformationType
import com.cytadex.payment.contacts.model.PaymentAccountContact
import com.cytadex.payment.gateway.PaymentGateway
import com.cytadex.payment.registration.PaymentRegistrationActivity
import com.cytadex.payment.registration.PaymentRegistrationType
import com.cytadex.payment.registration.steps.profile.certificate.PaymentCertificateStatus
import com.cytadex.transit.LocationDescriptor
import helpcenter.HelpCenterGroup

/** Observer whose handling of a changed value depends on [kind]; [target] is the object it updates. */
class DispatchingObserver(val target: Any?, val kind: Int) : Observer<Any?> {

  /**
   * Only the branch for kind runs on each call, and the value is cast inside that branch, so the
   * same observer class can serve unrelated screens.
   */
  override fun onChanged(data: Any?) {
    when (kind) {
      0 -> {
        val f = target as HelpCenterSectionFragment
        run {
          data as LoadResult<*>
          val adapter = f.adapter
          // A failed load is treated like a missing group, so both cases fall through to the empty
          // adapter below.
          val group = if (data.success) data.data as HelpCenterGroup? else null
          if (group == null) {
            // Returning here leaves the title and toolbar as they were, because they are only set
            // once a group exists.
            f.recyclerView.t0(f.emptyAdapter)
            return
          }
          val title = group.name
          val sections = group.sections
          f.title = title
          f.toolbar.setTitle(title)
          // The capacity of two matches the most entries this code can add: one for sections, then
          // one for items, in that order.
          val entries = ArrayList<SectionListItems.Entry>(2)
          val items = group.items
          val subtitle = group.subtitle
          if (!CollectionUtils.isEmpty(sections)) {
            // The sections entry gets type 10 when the subtitle has text and 11 otherwise, and the
            // subtitle travels with it; the items entry always uses 12 with no subtitle.
            val type = if (StringUtils2.hasText(subtitle)) 10 else 11
            entries.add(SectionListItems.Entry(type, sections, subtitle))
          }
          if (!CollectionUtils.isEmpty(items)) {
            entries.add(SectionListItems.Entry(12, items, null as String?))
          }
          adapter.setEntries(entries as List<SectionListItems.Entry>)
          // The adapter is only attached when it is not already the current one, so repeated
          // emissions update the same adapter in place.
          if (f.recyclerView.getAdapter() !== adapter) {
            f.recyclerView.t0(adapter)
          }
          return
        }
      }
      1 -> {
        val activity = target as PaymentAccountContactAdditionalInfoActivity
        run {
          data as ContactsLoadResult
          when (data) {
            is ContactsLoadResult.Success -> {
              val card = data.contacts
              val cards = card.contacts
              var match: PaymentAccountContact? = null
              // A linear search that keeps the first contact whose id equals the activity's
              // contactId; later duplicates are ignored.
              for (next in cards) {
                if ((next as PaymentAccountContact).id == activity.contactId) {
                  match = next
                  break
                }
              }
              val contact = match
              // With no match, the error is logged and shown, and nothing on the screen is bound.
              if (contact == null) {
                Logger.d("PaymentAccountContactAdditionalInfoActivity", "Contact not found")
                activity.showError(IllegalStateException("Contact not found"))
                return
              }
              val personalInfo = contact.personalInfo
              activity.trackEvent(AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
                .append(AnalyticsAttributeKey.TYPE, "contact_info_impression")
                .append(AnalyticsAttributeKey.PAYMENT_CONTEXT, activity.paymentSettings.paymentContext)
                .append(AnalyticsAttributeKey.CONTACT_ID, contact.id)
                .build())
              val actionBar = activity.getSupportActionBar()
              if (actionBar != null) {
                actionBar.y(activity.getString(StringIds.multi_additional_passenger_screen_header, personalInfo.displayName))
              }
              val contactName = activity.findViewById<TextView>(ViewIds.contact_name)
              contactName.setText(personalInfo.displayName)
              val additionalInfoSettings = card.addContactSettings
              val contactProfilesSectionView = activity.findViewById<LinearLayout>(ViewIds.contact_profiles_section)
              // The profiles section is shown only when the settings exist and their additional
              // info types include PROFILE; a null at either level counts as false, hides the
              // section and skips the second impression event.
              if (!(additionalInfoSettings?.additionalInfoType?.contains(ContactAdditionalInformationType.PROFILE) ?: false)) {
                contactProfilesSectionView.setVisibility(8)
                return
              }
              val contactProfileHeaderView = activity.findViewById<ListItemView>(ViewIds.contact_profiles_header)
              contactProfileHeaderView.setTitle(activity.getString(StringIds.multi_additional_passenger_header, personalInfo.displayName))
              val profilesContainer = activity.findViewById<LinearLayout>(ViewIds.contact_profiles)
              val additionalInfo = contact.additionalInfo
              // A contact without additional info is shown as having zero profiles rather than
              // failing.
              val profiles = if (additionalInfo != null) additionalInfo.profiles else emptyList()
              // Children are inflated to match the profile count before the loop, so getChildAt(i)
              // finds a ListItemView for each index; with three profiles, indices 0, 1 and 2 are
              // bound.
              UiUtils.inflateChildren(profilesContainer, LayoutIds.payment_account_profile_item, 0, profiles.size)
              val size = profiles.size
              for (i in 0..size - 1) {
                val view = profilesContainer.getChildAt(i) as ListItemView
                ProfileCertificateHelper.bindProfileItem(activity, view, profiles[i] as PaymentAccountProfile, DashboardCallback2(activity, 1))
              }
              val addProfileButton = activity.findViewById<Button>(ViewIds.add_profile_button)
              addProfileButton.setOnClickListener(ClickHandler(activity, 19))
              activity.trackEvent(AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
                .append(AnalyticsAttributeKey.TYPE, "profiles_list_impression")
                .append(AnalyticsAttributeKey.PAYMENT_CONTEXT, activity.paymentSettings.paymentContext)
                .append(AnalyticsAttributeKey.NUMBER_OF_RESULTS, profiles.size)
                .append(AnalyticsAttributeKey.NUM_OF_APPROVED,
                  profiles.filter { (it as PaymentAccountProfile).certificateStatus == PaymentCertificateStatus.APPROVED }.size)
                .build())
              // The section becomes visible only after every profile view and the button are
              // bound.
              contactProfilesSectionView.setVisibility(0)
            }
            is ContactsLoadResult.MissingAccount -> {
              val instructions = data.instructions
              // The flag is set before the registration intent is launched through the activity's
              // launcher.
              activity.viewModel.registrationStarted = true
              val launcher = activity.contactPickerLauncher
              val intent = PaymentRegistrationActivity.createStartIntent(activity, PaymentRegistrationType.REGISTRATION, instructions)
              launcher.launch(intent)
            }
            is ContactsLoadResult.NotSupported -> {
              activity.showError(IllegalStateException("Contacts are not supported"))
            }
            is ContactsLoadResult.Error -> {
              activity.showError(data.exception)
            }
          }
          return
        }
      }
      2 -> {
        val activity = target as TodBookingOrderActivity
        run {
          data as TodBookingOrderViewModel.OrderInformation?
          var transaction: d0_2? = null
          // A null order leaves the fragments untouched.
          data?.let { v ->
            val location = v.location
            val fm = activity.getSupportFragmentManager()
            // This adjustment runs only when there is no location and fm.J() is positive, and it
            // comes before the tag checks below.
            if (fm.J() > 0 && location == null) {
              fm.Y(fm.I(0).getId())
            }
            // Tags include the order id, so order 7 uses origin_step_7, drop_off_step_7 and
            // confirmation_step_7, and each step is added only if no fragment with its tag exists
            // yet.
            val originStepTag = "origin_step_" + v.orderId
            if (activity.findFragmentByTag(originStepTag) == null) {
              // The first step passes false and no transaction; later steps pass true and the
              // transaction returned so far, so all added steps share one chain.
              transaction = activity.replaceBookingFragment(ProgressFragment(), originStepTag, false, null)
            }
            val dropOffStepTag = "drop_off_step_" + v.orderId
            if (location != null && activity.findFragmentByTag(dropOffStepTag) == null) {
              transaction = activity.replaceBookingFragment(TodBookingFragment(), dropOffStepTag, true, transaction)
            }
            val confirmationStepTag = "confirmation_step_" + v.orderId
            // The confirmation step needs both a location and a confirmation, so it is never added
            // without the drop-off step's condition also holding.
            if (location != null && v.confirmation != null && activity.findFragmentByTag(confirmationStepTag) == null) {
              val fragment = TodOrderFragment()
              transaction = activity.replaceBookingFragment(fragment, confirmationStepTag, true, transaction)
            }
            // Runs only when at least one step was added in this call.
            transaction?.e()
          }
          return
        }
      }
      3 -> {
        val model = target as TodBookingOrderViewModel
        run {
          data as LocationDescriptor?
          model.updateLocation(model.locationState.value(), data)
          return
        }
      }
      4 -> {
        val activity = target as TodOrderActivity
        run {
          data as List<*>?
          activity.prepareSubtitle()
          if (data == null) {
            DebugLog.log("TodOrderActivity", "Extras are not available")
            // Visibility 8 is View.GONE, hiding the extras row when no extras list is available.
            activity.extrasView.setVisibility(8)
            return
          }
          val items = ArrayList<Any?>()
          val userIcon = ResourceImage(DrawableResources2.ic_user_16_surface_inverse_emphasis_medium)
          items.add(ExtraListItem(userIcon, null))
          items.add(ExtraListItem("x1", null))
          // A separator and the extras follow only when the list has entries; for two extras the
          // row holds five items, and for none it holds just the two leading items.
          if (!data.isEmpty()) {
            items.add(SeparatorConstants.separator)
            items.addAll(data)
          }
          activity.extrasView.setSubtitleItems(items)
          val button = activity.extrasView.getAccessoryView() as Button
          // An empty list turns the accessory button into an add action, and a non-empty one into
          // an edit action, each with a matching icon.
          if (data.isEmpty()) {
            DebugLog.log("TodOrderActivity", "No extras selected")
            button.setText(StringResourceIds.action_add)
            ButtonIconUtils.setIconFromResId(button, DrawableResources2.ic_add_16, 2)
          } else {
            button.setText(StringResourceIds.action_edit)
            ButtonIconUtils.setIconFromResId(button, DrawableResources2.ic_edit_16, 2)
          }
          // Visibility 0 is View.VISIBLE, shown only after the items and the button are set.
          activity.extrasView.setVisibility(0)
          return
        }
      }
      else -> {
        // Any kind other than 0 to 4 reaches this branch.
        val requester = target as PaymentRequester
        run {
          data as List<*>?
          requester.requestPayment(data, requester.gateway.value() as PaymentGateway?)
          return
        }
      }
    }
  }
}
