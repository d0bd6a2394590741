/*
 * Shows a bottom sheet where the user sets a quantity for each ride extra. onViewCreated builds
 * one fixed row for the user's own seat and one row per extra taken from the activity-scoped view
 * model. Each extra row's starting quantity comes from saved state or from the view model's
 * current selection. The save button reads each row's tag id and stepper value, leaves out the
 * seat row, hands the list to the view model and dismisses. onSaveInstanceState gathers the rows
 * the same way, so unsaved stepper values survive recreation.
 */
package com.cytadex.app.tod.order.extras

import app.analytics2.AnalyticsEvent
import app.analytics2.LifecycleTrigger
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.get
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cytadex.CytadexFragment
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.DrawableResources2
import com.cytadex.app.LayoutIds
import com.cytadex.app.StringResourceIds
import com.cytadex.app.TripPlanPreferencesEvent
import com.cytadex.app.ViewIds
import com.cytadex.app.taxi.providers.TaxiOrderExtra
import com.cytadex.app.tod.order.TodOrderActivity
import com.cytadex.commons.utils.UiUtils
import com.cytadex.design.view.NumericStepperView
import com.cytadex.design.view.list.ListItemView
import app.ui.clicks2.TodOrderExtrasViewModel
import collections.CollectionUtils

class TodOrderExtrasSelectionDialogFragment : CytadexFragment<TodOrderActivity>(TodOrderActivity::class.java) {

    /**
     * Scoped to the host activity, so the same instance supplies taxiExtras and todExtras here and
     * keeps the selection after this dialog is gone.
     */
    private val viewModel: TodOrderExtrasViewModel by activityViewModels()

    /**
     * Set in onViewCreated; onSaveInstanceState also reads it, so it must not run before the view
     * exists.
     */
    private lateinit var containerView: LinearLayout

    override fun onCreateDialog(bundle: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), TripPlanPreferencesEvent.ThemeOverlay_Cytadex_BottomSheetDialog_TopRoundedCorners)

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View =
        inflater.inflate(LayoutIds.tod_order_extras_selection_fragment, group, false)

    /**
     * Stores the current, not yet saved, stepper values under "extra_items"; onViewCreated prefers
     * this list over the view model's selection.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList(
            "extra_items",
            CollectionUtils.toArrayList(
                containerView.children
                    .mapNotNull { child ->
                        val listItemView = child as ListItemView
                        // The tag is set on every row in onViewCreated; a row without a String tag
                        // would fail this cast.
                        val itemId = listItemView.getTag(ViewIds.view_tag_param1) as String
                        // The user's own seat is not an extra item
                        if (itemId == "user_tag") null
                        else TodOrderSelectedExtra(itemId, (listItemView.accessoryView as NumericStepperView).value)
                    }
                    .toList()
            )
        )
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        containerView = view.findViewById(ViewIds.container)

        val saveButton: Button = view.findViewById(ViewIds.save_button)
        saveButton.setOnClickListener { v ->
            val selectedItems = containerView.children
                .mapNotNull { child ->
                    val listItemView = child as ListItemView
                    val itemId = listItemView.getTag(ViewIds.view_tag_param1) as String
                    // This uses the same filter as onSaveInstanceState. The seat row is always 1
                    // and is never sent as an extra.
                    if (itemId == "user_tag") null
                    else TodOrderSelectedExtra(itemId, (listItemView.accessoryView as NumericStepperView).value)
                }
                .toList()

            // The selection is handed over before dismiss so the view model holds it once the
            // sheet closes.
            viewModel.setSelectedTodExtras(selectedItems)
            dismiss()
        }

        // Builds a content-shown event of type "ride_options_impression" and hands it to
        // LifecycleTrigger with RESUMED as the target state.
        val eventBuilder = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
        eventBuilder.with(AnalyticsAttributeKey.TYPE, "ride_options_impression")
        val analyticsEvent = eventBuilder.build()
        LifecycleTrigger.submitOnState(
            this,
            LifecycleTrigger.FragmentOwner(this),
            Lifecycle.State.RESUMED,
            analyticsEvent
        )

        // Saved state wins: after recreation, a stepper left at 2 but never saved comes back as 2,
        // even if the view model still holds 0. The view model is used only when there is no
        // bundle or no saved list.
        val lastSelectedExtraItems: List<TodOrderSelectedExtra>? = bundle
            ?.getParcelableArrayList<TodOrderSelectedExtra>("extra_items")
            ?: viewModel.todExtras.value

        // With no extras loaded there is nothing to choose, so the sheet closes at once. The
        // state-loss variant avoids throwing if state has already been saved.
        val extras: List<TaxiOrderExtra>? = viewModel.taxiExtras.value
        if (extras == null) {
            dismissAllowingStateLoss()
            return
        }

        // Rows are laid out so that index 0 is the seat and index i + 1 is extra i; for example, 3
        // extras give 4 rows.
        UiUtils.reset(containerView, LayoutIds.tod_order_extra_item, 0, extras.size + 1) // +1 for the user

        val userListItemView: ListItemView = containerView[0] as ListItemView
        userListItemView.setTag(ViewIds.view_tag_param1, "user_tag")
        userListItemView.setIcon(DrawableResources2.ic_user_24_surface_inverse_emphasis_medium)
        userListItemView.setTitle(StringResourceIds.tod_passenger_order_my_seat_title)
        userListItemView.setSubtitle(StringResourceIds.tod_passenger_order_my_seat_subtitle)

        // The seat stepper is locked at 1 so the user cannot change their own place.
        val stepperView = userListItemView.accessoryView as NumericStepperView
        stepperView.isEnabled = false
        stepperView.setValue(1, false)

        // If ids repeat, associateBy keeps the last entry. A null map makes every extra start at
        // 0.
        val lastSelectedExtraMap = lastSelectedExtraItems?.associateBy { it.id }

        extras.forEachIndexed { index, extra ->
            val existingSelectedItem = lastSelectedExtraMap?.get(extra.id)
            val offset = 1 // offset by one for user item
            val listItemView: ListItemView = containerView[index + offset] as ListItemView
            listItemView.setTag(ViewIds.view_tag_param1, extra.id)
            listItemView.setIcon(extra.icon)
            listItemView.setTitle(extra.title)
            listItemView.setSubtitle(extra.subtitle)

            val numericStepperView = listItemView.accessoryView as NumericStepperView
            // An extra absent from the earlier selection starts at 0. The range runs from 0 to
            // capacity, so capacity 2 allows 0, 1 or 2.
            val selectedQuantity = existingSelectedItem?.quantity ?: 0
            numericStepperView.setRange(0, extra.capacity)
            numericStepperView.setValue(selectedQuantity, false)
        }

        // On each layout change the collapsed height is set to the full root height, so the sheet
        // opens showing all rows.
        val rootView = containerView.rootView
        UiUtils.observeLayoutChanges(rootView) {
            (dialog as? BottomSheetDialog)?.behavior?.peekHeight = rootView.height
        }
    }

}
