/*
 * Dispatches each observed value by the integer kind to one of five branches, each of which casts
 * the shared target to a different screen or helper type. Kind 0 reacts to a selected payment
 * gateway, kind 1 to a contacts load result, kind 2 to booking pickup information, and kind 3
 * passes the value on to a function object. Any other kind re-issues a payment request with a new
 * amount. The only state is the two constructor fields. The kind must match the target's type,
 * since the casts are unchecked.
 */
package app.listeners2

import android.view.View
import androidx.lifecycle.Observer
import app.analytics2.AnalyticsEvent
import collections.ListTransformer
import crash.CrashReporter
import app.dispatch2.DispatchFunction2
import app.dispatch3.MultiConverter
import app.dispatch3.ObjectConverter
import app.errors.ErrorUi
import logging.Logger
import app.payment.confirmation.PaymentRequester
import app.recycler.URecyclerAdapter
import app.recycler.URecyclerAdapterBase
import app.resources.AttrIds
import app.resources.DrawableIds
import app.resources.StringIds
import app.resources.ViewIds
import app.tod.ProgressFragment
import app.ui.compose2.ContactComparator
import app.util3.AttributeUtils
import app.util3.LoadResult
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.DrawableResources2
import com.cytadex.app.StringResourceIds
import com.cytadex.app.ViewResourceIds
import com.cytadex.app.tod.bookingflow.model.TodBookingPickupInformation
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.commons.utils.UiUtils
import com.cytadex.map.MapFragment
import com.cytadex.payment.confirmation.options.PaymentOptions
import com.cytadex.payment.contacts.ContactsLoadResult
import com.cytadex.payment.contacts.PaymentAccountContactDetailsActivity
import com.cytadex.payment.contacts.model.PaymentAccountContactStatus
import com.cytadex.payment.gateway.PaymentGateway
import com.cytadex.payment.gateway.PaymentGatewayFragment
import com.cytadex.payment.gateway.PaymentGatewayInfo
import com.cytadex.payment.registration.PaymentRegistrationActivity
import com.cytadex.payment.registration.PaymentRegistrationType
import com.cytadex.transit.LocationDescriptor
import com.cytadex.util.CurrencyAmount

/**
 * Observer that forwards changed values to one of several handlers, selected by [kind].
 */
class PaymentStateObserver(
    val target: Any,
    val kind: Int,
) : Observer<Any?> {
    /**
     * The target and value are cast with as. A target of the wrong type for its kind throws
     * ClassCastException. In kind 1 the value cast is non-nullable, so a null emission also throws
     * there.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            // Kind 0 reports a PAYMENT_DATA_UPDATED analytics event first and only then updates
            // the views. The event is sent even when the view update takes the fallback path.
            0 -> {
                val fragment = target as PaymentGatewayFragment
                val gateway = value as PaymentGateway?
                val instructions = fragment.viewModel.currentInstructions()
                val registrationInstructions = instructions?.registrationInstructions
                val paymentOptions = instructions?.gateways
                val availablePaymentOptions = fragment.viewModel.availablePaymentOptions.d()

                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.PAYMENT_DATA_UPDATED)
                // MISSING_STEPS is true whenever registration instructions exist, whether or not a
                // gateway is selected.
                builder.putBoolean(AnalyticsAttributeKey.MISSING_STEPS, registrationInstructions != null)
                builder.putCharSequence(
                    AnalyticsAttributeKey.PAYMENT_OPTIONS,
                    ListTransformer.join(paymentOptions, null, MultiConverter(12)),
                )
                builder.putCharSequence(
                    AnalyticsAttributeKey.AVAILABLE_PAYMENT_OPTIONS,
                    ListTransformer.join(availablePaymentOptions, null, ObjectConverter(18)),
                )
                // With no selected gateway, or a gateway without a type, the SELECTED_ID attribute
                // is given a null string.
                builder.putNullableString(AnalyticsAttributeKey.SELECTED_ID, gateway?.type?.analyticsName)
                fragment.reportEvent(builder.build())

                // The gateway renders itself into the item view only when no registration steps
                // are pending and a gateway is selected. For example, a null gateway with no
                // instructions still goes to the else branch.
                if (registrationInstructions == null && gateway != null) {
                    gateway.accept(fragment, fragment.paymentGatewayItemView)
                } else {
                    // In the fallback, the purchase button is refreshed before the host is looked
                    // up. The gateway row is shown as a generic payment method entry only when a
                    // host requires terms.
                    fragment.updatePurchaseButton()
                    // The host is looked up in the target fragment, then the parent fragment, then the activity.
                    val targetFragment = fragment.targetFragment
                    val host: PaymentGatewayFragment.PaymentGatewayHost? =
                        if (targetFragment is PaymentGatewayFragment.PaymentGatewayHost) {
                            targetFragment
                        } else {
                            val parentFragment = fragment.parentFragment
                            if (parentFragment is PaymentGatewayFragment.PaymentGatewayHost) {
                                parentFragment
                            } else {
                                val activity = fragment.activity
                                if (activity is PaymentGatewayFragment.PaymentGatewayHost) {
                                    activity
                                } else {
                                    Logger.warn(
                                        fragment.logTag(),
                                        "Unknown fragment host (%s)",
                                        PaymentGatewayFragment.PaymentGatewayHost::class.java.name,
                                    )
                                    // With no host found, a warning naming the expected interface
                                    // is logged. The null host then leads to the views being
                                    // hidden below.
                                    null
                                }
                            }
                        }
                    // Comparing with == true treats a null host the same as a host that does not
                    // require terms, so both hide the row and its divider.
                    if (host?.isTermsRequired() == true) {
                        fragment.paymentGatewayItemView.setIcon(DrawableIds.ic_credit_card_24)
                        val itemView = fragment.paymentGatewayItemView
                        // The icon tint is the data of the colorOnSurface theme attribute,
                        // resolved against the item view's own context.
                        itemView.setIconTint(
                            AttributeUtils.resolveAttribute(
                                itemView.context,
                                AttrIds.colorOnSurface,
                            ).data
                        )
                        fragment.paymentGatewayItemView.setTitle(StringIds.purchase_ticket_confirmation_payment_method)
                        UiUtils.setViewsVisibility(
                            View.VISIBLE,
                            fragment.paymentGatewayItemView,
                            fragment.paymentMethodDivider,
                        )
                    } else {
                        UiUtils.setViewsVisibility(
                            View.GONE,
                            fragment.paymentGatewayItemView,
                            fragment.paymentMethodDivider,
                        )
                    }
                }
            }

            // Kind 1 makes the header visible before looking at the result. Only the
            // empty-contacts case hides it again.
            1 -> {
                val activity = target as PaymentAccountContactDetailsActivity
                val result = value as ContactsLoadResult
                activity.headerViewGroup.visibility = View.VISIBLE
                when (result) {
                    is ContactsLoadResult.Success -> {
                        val accountContacts = result.accountContacts
                        val builder = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
                        builder.putString(AnalyticsAttributeKey.TYPE, "contacts_list_impression")
                        builder.putString(
                            AnalyticsAttributeKey.PAYMENT_CONTEXT,
                            activity.paymentSettings.paymentContext,
                        )
                        val contacts = accountContacts.contacts
                        val addContactSettings = accountContacts.addContactSettings
                        // The total and the approved count are reported separately. For example, 5
                        // contacts of which 3 have status ACTIVE give NUMBER_OF_RESULTS 5 and
                        // NUM_OF_APPROVED 3.
                        builder.putInt(AnalyticsAttributeKey.NUMBER_OF_RESULTS, contacts.size)
                        builder.putInt(
                            AnalyticsAttributeKey.NUM_OF_APPROVED,
                            contacts.filter { it.status == PaymentAccountContactStatus.ACTIVE }.size,
                        )
                        builder.putBoolean(AnalyticsAttributeKey.BUTTON_ENABLED, addContactSettings != null)
                        activity.submitEvent(builder.build())
                        // The add-contact settings, possibly null, are stored as a view tag on the
                        // button. The button is enabled only when those settings are non-null.
                        activity.addContactButton.setTag(ViewIds.view_tag_param1, addContactSettings)
                        activity.addContactButton.isEnabled = addContactSettings != null
                        // The empty-state layout is used only when there are no contacts and no
                        // picker selection. With a picker selection, ContactsAdapter is used even
                        // for an empty list.
                        if (contacts.isEmpty() && !activity.hasPickerSelection()) {
                            activity.recyclerView.adapter =
                                URecyclerAdapter(intArrayOf(activity.paymentSettings.contactScreenEmptyLayoutResId))
                            activity.headerViewGroup.visibility = View.GONE
                        } else {
                            // sortedWith returns a new sorted list, so accountContacts.contacts
                            // itself keeps its order.
                            val sortedContacts = contacts.sortedWith(ContactComparator(2))
                            activity.recyclerView.adapter = activity.ContactsAdapter(
                                sortedContacts,
                                activity.paymentSettings.pickerSettings,
                                accountContacts.addContactSettings,
                                activity.paymentSettings.contactIconResId,
                            )
                        }
                    }
                    is ContactsLoadResult.MissingAccount -> {
                        val instructions = result.instructions
                        // registrationStarted is set on the view model before the registration
                        // activity is launched through the activity's result launcher.
                        activity.viewModel.registrationStarted = true
                        val launcher = activity.activityResultLauncher
                        val intent = PaymentRegistrationActivity.createStartIntent(
                            activity,
                            PaymentRegistrationType.REGISTRATION,
                            instructions,
                        )
                        launcher.launch(intent)
                    }
                    is ContactsLoadResult.NotSupported -> {
                        // For NotSupported the add button is hidden. The list shows either an
                        // empty ContactsAdapter with no add settings, or an error adapter built
                        // from a fixed IllegalStateException.
                        activity.addContactButton.visibility = View.GONE
                        if (activity.hasPickerSelection()) {
                            activity.recyclerView.adapter = activity.ContactsAdapter(
                                emptyList(),
                                activity.paymentSettings.pickerSettings,
                                null,
                                activity.paymentSettings.contactIconResId,
                            )
                        } else {
                            activity.recyclerView.adapter = ErrorUi.createErrorAdapter(
                                activity.recyclerView.context,
                                IllegalStateException("Contacts are not supported"),
                            )
                        }
                    }
                    is ContactsLoadResult.Error -> {
                        // Errors are reported with the exception message, which may be null, and
                        // with SOURCE set to the impression type used on success.
                        val exception = result.exception
                        val builder = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
                        builder.putString(AnalyticsAttributeKey.TYPE, "error")
                        builder.putNullableString(AnalyticsAttributeKey.ERROR_MESSAGE, exception.message)
                        builder.putString(AnalyticsAttributeKey.SOURCE, "contacts_list_impression")
                        activity.submitEvent(builder.build())
                        // When the current adapter is not a URecyclerAdapterBase, the list is left
                        // as it is and only a message is shown. This includes the case where no
                        // adapter is set, since null fails the is-check.
                        if (activity.recyclerView.adapter !is URecyclerAdapterBase) {
                            activity.showErrorMessage(
                                ErrorUi.createErrorMessage(activity.recyclerView.context, null, exception)
                            )
                        } else if (activity.hasPickerSelection()) {
                            activity.recyclerView.adapter = activity.ContactsAdapter(
                                emptyList(),
                                activity.paymentSettings.pickerSettings,
                                null,
                                activity.paymentSettings.contactIconResId,
                            )
                            activity.showErrorMessage(
                                ErrorUi.createErrorMessage(activity.recyclerView.context, null, exception)
                            )
                        } else {
                            // Without a picker selection, the whole list is replaced by an error
                            // adapter for the exception, and no separate message is shown.
                            activity.recyclerView.adapter = ErrorUi.createErrorAdapter(
                                activity.recyclerView.context,
                                exception,
                            )
                        }
                    }
                }
            }

            // Kind 2 ignores a null result. A failed result, or a successful one with null data,
            // falls through to the error dialog at the end.
            2 -> {
                val stepFragment = target as ProgressFragment
                val result = value as LoadResult<TodBookingPickupInformation>?
                if (result != null) {
                    if (result.success) {
                        val information = result.data
                        if (information != null) {
                            val controller = stepFragment.mapController()
                            val zoneShapes = information.zoneShapes
                            val map = controller.mapFragment
                            // Map items are cleared before the zone polygons are added, one per
                            // zone shape, all drawn with the controller's zone style.
                            map.clearMapItems()
                            for (shape in zoneShapes) {
                                map.addPolygon(shape.polygon, controller.zoneStyle)
                            }
                            controller.showLocations(
                                DrawableResources2.img_tod_map_pickup_stop_24,
                                information.pickupStops,
                            )
                            // The pickup stops are drawn and the selected pickup is applied before
                            // the origin is checked, so this happens even when the method returns
                            // early below.
                            stepFragment.selectPickup(information.selectedPickup)
                            val model = stepFragment.bookingViewModel()
                            val originResult = model.originResult.d()
                            // If an origin has already loaded successfully with data, the method
                            // stops here. No hint is shown and no current-location fallback is
                            // attempted.
                            if (originResult != null && originResult.success && originResult.data != null) {
                                return
                            }
                            stepFragment.hintBanner().show(StringResourceIds.tod_order_map_selection_origin_hint)
                            // Fall back to the user's current location as the initial origin.
                            val mapFragment = stepFragment.containerFragment
                                .findChildFragment(ViewResourceIds.map_fragment) as MapFragment
                            val location = mapFragment.getLocationSource().d()
                            // With no location available, an error is logged and a bug is
                            // reported, and the origin stays unset. The hint banner shown just
                            // above remains visible.
                            if (location == null) {
                                Logger.error(
                                    "TodBookingOrderOriginStepFragment",
                                    "validateInitialLocation() - Failed to retrieve user location",
                                )
                                CrashReporter.getInstance().report(
                                    ApplicationBugException("validateInitialLocation() - Failed to retrieve user location")
                                )
                                return
                            }
                            val latitude = location.latitude
                            val longitude = location.longitude
                            val name = mapFragment.requireContext().getString(StringResourceIds.current_location)
                            // The descriptor is a COORDINATE from an EXTERNAL source, labelled
                            // with the current_location string. Its point is converted with
                            // LatLonE6.fromDegrees from the location's degrees, and every other
                            // field is null.
                            val descriptor = LocationDescriptor(
                                LocationDescriptor.LocationType.COORDINATE,
                                LocationDescriptor.SourceType.EXTERNAL,
                                null,
                                null,
                                name,
                                null,
                                LatLonE6.fromDegrees(latitude, longitude),
                                null,
                                null,
                                null,
                            )
                            // The flag marking use of the current location is set before the
                            // origin itself is set.
                            model.usingCurrentLocation.k(true)
                            model.origin.k(descriptor)
                            return
                        }
                    }
                    // The error dialog uses a fixed fragment tag and the result's error, which may
                    // be null for a success carrying null data.
                    stepFragment.showErrorDialog("request_error_dialog_fragment", result.error)
                }
            }
            // Kind 3 hands the value, unchanged and possibly null, to the function object.
            3 -> {
                (target as DispatchFunction2).invoke(value)
            }
            else -> {
                // Every other kind value, including negative ones, is treated as a
                // PaymentRequester. The newly emitted amount is combined with the requester's
                // current gateway info, payment options and selected id. Each of these is cast as
                // nullable, so nulls are passed to request as they are.
                val requester = target as PaymentRequester
                val amount = value as CurrencyAmount?
                requester.request(
                    requester.gatewayInfo.d() as PaymentGatewayInfo?,
                    requester.paymentOptions.d() as PaymentOptions?,
                    amount,
                    requester.selectedId.d() as String?,
                )
            }
        }
    }
}
