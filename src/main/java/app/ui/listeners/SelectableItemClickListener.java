/*
 * A click listener with two cases, chosen by kind. In the first it toggles walking instructions on
 * a walk leg view. In the second it toggles a row in an item selection list: it flips the
 * ListItemView, records the view's checked state by position in the adapter's checkedStates, and
 * enables the fragment's confirm button only while at least one recorded state is true. It then
 * refreshes the adapter.
 */
package app.ui.listeners;

import android.util.SparseBooleanArray;
import android.view.View;

import com.cytadex.app.itinerary2.view.leg.walk.ItineraryWalkLegView;
import com.cytadex.design.view.list.ListItemView;
import com.cytadex.itinerary.model.leg.Leg;

import itemselection.ItemSelectionFragment;

/**
 * A {@link View.OnClickListener} that holds a generic value.
 */
public final class SelectableItemClickListener implements View.OnClickListener {

    // 0: walk leg click, otherwise: list item selection click
    public final int kind;
    public final int position;
    public final Object target;
    /**
     * Holds a Leg or a ListItemView, depending on kind, and is cast back in onClick.
     */
    public final Object item;


    public SelectableItemClickListener(ItineraryWalkLegView target, int position, Leg item) {
        kind = 0;
        this.target = target;
        this.position = position;
        this.item = item;
    }

    public SelectableItemClickListener(ItemSelectionFragment.ItemSelectionAdapter target, ListItemView item, int position) {
        kind = 1;
        this.target = target;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                ItineraryWalkLegView walkLegView = (ItineraryWalkLegView) target;
                Leg walkLeg = (Leg) item;
                walkLegView.toggleInstructions(position, walkLeg);
                return;
            }
            default: {
                ItemSelectionFragment.ItemSelectionAdapter itemSelectionAdapter = (ItemSelectionFragment.ItemSelectionAdapter) target;
                ListItemView currentListItemView = (ListItemView) item;
                currentListItemView.toggle();
                final SparseBooleanArray checkedStates = itemSelectionAdapter.checkedStates;
                // The state is read after toggle, so checkedStates matches the view. Unchecked
                // positions stay as false entries instead of being removed, which is why the loop
                // below tests values rather than size.
                checkedStates.put(position, currentListItemView.checked);
                final ItemSelectionFragment fragment = itemSelectionAdapter.fragment;
                boolean ifItemChecked = false;
                // Stops at the first true entry. For example, entries {0:false, 3:true} enable
                // confirm, {0:false} disables it, and an empty array also disables it.
                for (int i = 0; i < checkedStates.size(); i++) {
                    if (checkedStates.valueAt(i)) {
                        ifItemChecked = true;
                        break;
                    }
                }
                if (ifItemChecked) fragment.confirmButton.setEnabled(true);
                else fragment.confirmButton.setEnabled(false);
                // Redraws the rows so their checked state matches checkedStates.
                itemSelectionAdapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
