/*
 * Shows one trip-addition option as a single list row holding the currently chosen item. On view
 * creation it reads the option from the arguments and picks an item: the one saved in state, else
 * the one whose id equals the option's footer, else the first item. selectItem fills the row and
 * installs a click listener for that item. createResult reports the option's id and analytic key
 * with the chosen item's id, and the choice is saved across recreation.
 */
package app.ticketing.addition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources9.ViewIds;
import app.resources9.Layouts;
import app.ticketing.base.TripAdditionFragment;

import com.cytadex.app.ads.reward.MultiActionClickListener;
import com.cytadex.design.view.list.ListItemView;
import com.cytadex.ticketing.purchase.itinerary.additions.TripAddition;
import com.cytadex.ticketing.purchase.itinerary.additions.TripAdditionResult;
import com.cytadex.ticketing.purchase.itinerary.additions.option.TripAdditionOption;
import com.cytadex.ticketing.purchase.itinerary.additions.option.TripAdditionOptionItem;
import com.cytadex.ticketing.purchase.itinerary.additions.option.TripAdditionOptionResult;
import com.cytadex.util.ColorScheme;

import java.util.Iterator;
import java.util.List;

import collections.CollectionUtils;

public class TripAdditionOptionFragment extends TripAdditionFragment {
    public ListItemView itemView;
    public TripAdditionOption option;
    public TripAdditionOptionItem selectedItem;

    @Override
    @NonNull
    public final TripAdditionResult createResult() {
        TripAddition tripAddition = this.option;
        // Requires onViewCreated to have run, since option and selectedItem are set there.
        return new TripAdditionOptionResult(tripAddition.id, tripAddition.analyticKey, this.selectedItem.id);
    }

    @Override
    @NonNull
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(Layouts.trip_addition_option_action_sheet_fragment, viewGroup, false);
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putParcelable("selectedItem", this.selectedItem);
    }


    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.itemView = (ListItemView) view.findViewById(ViewIds.list_item);
        TripAdditionOption tripAdditionOption = (TripAdditionOption) getRequiredArguments().getParcelable("tripAddition");
        this.option = tripAdditionOption;
        List<TripAdditionOptionItem> list = tripAdditionOption.items;
        // Without saved state the field value is reused, which keeps the choice when only the view
        // is recreated. On first creation the field is still null.
        TripAdditionOptionItem fromBundle = bundle != null ? (TripAdditionOptionItem) bundle.getParcelable("selectedItem") : this.selectedItem;
        if (fromBundle == null) {
            if (list != null) {
                Iterator<TripAdditionOptionItem> it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    TripAdditionOptionItem next = it.next();
                    // The footer is compared with item ids, and the first equal id wins.
                    if (next.id.equals(this.option.footer)) {
                        fromBundle = next;
                        break;
                    }
                }
            }
        }
        // Example: items A, B, C with footer B and no saved item selects B. With footer Z, nothing
        // matches and A, the first item, is selected.
        selectItem(fromBundle == null ? CollectionUtils.first(list) : fromBundle);
    }

    /**
     * Rebuilds the row for the given item and stores it as the selection that createResult reports
     * and state saving keeps. A new click listener is set each time so that it refers to the
     * current item.
     */
    public final void selectItem(@NonNull final TripAdditionOptionItem tripAdditionOptionItem) {
        this.selectedItem = tripAdditionOptionItem;
        this.itemView.setTitle(tripAdditionOptionItem.title);
        this.itemView.setSubtitle(tripAdditionOptionItem.subtitle);
        this.itemView.setIcon(tripAdditionOptionItem.image);
        ColorScheme colorScheme = tripAdditionOptionItem.colorScheme;
        // Tint is applied only when the item has a color scheme; otherwise no tint call is made.
        if (colorScheme != null) {
            this.itemView.setIconTintTheme(colorScheme.getColorAttrId());
        }
        this.itemView.setOnClickListener(new MultiActionClickListener(13, this, tripAdditionOptionItem));

    }
}
