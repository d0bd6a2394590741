/*
 * Shows a trip-addition option as a headline above a vertical list in which one item can be
 * checked. The option comes from the arguments. The adapter is built once, with the item whose id
 * equals the footer preselected, or with none. IndicatorAdapter keeps the checked position:
 * IndicatorClickListener updates it, onSaveInstanceState saves it and onViewCreated restores it.
 * createResult reports the option's id and analytic key with the checked item's id, or null when
 * nothing is checked.
 */
package app.ticketing.addition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ticketholder.SparseViewHolder;
import app.resources4.ViewIds;
import app.resources9.Layouts;
import app.ticketing.base.TripAdditionFragment;

import com.cytadex.design.view.list.ListItemView;
import com.cytadex.ticketing.purchase.itinerary.additions.TripAddition;
import com.cytadex.ticketing.purchase.itinerary.additions.TripAdditionResult;
import com.cytadex.ticketing.purchase.itinerary.additions.option.TripAdditionOption;
import com.cytadex.ticketing.purchase.itinerary.additions.option.TripAdditionOptionItem;
import com.cytadex.ticketing.purchase.itinerary.additions.option.TripAdditionOptionResult;
import com.cytadex.util.ColorScheme;

import java.util.List;

import app.util3.Preconditions2;

public class TripAdditionOptionIndicatorsFragment extends TripAdditionFragment {
    public TripAdditionOption option;
    public IndicatorAdapter adapter;

    @Override
    @NonNull
    public final TripAdditionResult createResult() {
        String str = null;
        IndicatorAdapter indicatorAdapter = this.adapter;
        // -1 marks no selection and yields a null item id in the result.
        TripAdditionOptionItem item = indicatorAdapter.selectedPosition != -1 ? indicatorAdapter.items.get(indicatorAdapter.selectedPosition) : null;
        TripAddition tripAddition = this.option;
        if (item != null) {
            str = item.id;
        }
        return new TripAdditionOptionResult(tripAddition.id, tripAddition.analyticKey, str);
    }

    @Override
    @NonNull
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(Layouts.trip_addition_option_indicatiors_fragment, viewGroup, false);
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The adapter must exist here, which holds once onViewCreated has run.
        bundle.putInt("selectedPosition", this.adapter.selectedPosition);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.option = (TripAdditionOption) getRequiredArguments().getParcelable("tripAddition");
        ListItemView listItemView = (ListItemView) view.findViewById(app.resources9.ViewIds.headline);
        listItemView.setTitle(this.option.title);
        listItemView.setSubtitle(this.option.description);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(ViewIds.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter survives view recreation within the same fragment instance, so its selection
        // is kept and not reset to the footer item.
        if (this.adapter == null) {
            TripAdditionOption tripAdditionOption = this.option;
            List<TripAdditionOptionItem> list = tripAdditionOption.items;
            String str = tripAdditionOption.footer;
            int selected = -1;
            // Linear search of the items for the footer id. Example: ids X, Y, Z with footer Z
            // give selected 2. A missing footer or no match leaves -1.
            if (str != null) {
                int size = list.size();
                int index = 0;
                while (true) {
                    if (index >= size) {
                        break;
                    } else if (list.get(index).id.equals(str)) {
                        selected = index;
                        break;
                    } else {
                        index++;
                    }
                }
            }
            this.adapter = new IndicatorAdapter(list, selected);
        }
        if (bundle != null) {
            IndicatorAdapter indicatorAdapter = this.adapter;
            // A saved position overrides the computed one; when the key is absent, the current
            // value is kept as the default.
            indicatorAdapter.selectedPosition = bundle.getInt("selectedPosition", indicatorAdapter.selectedPosition);
        }
        recyclerView.setAdapter(this.adapter);
    }

    /**
     * Binds items to checkable rows. selectedPosition is shared mutable state that
     * IndicatorClickListener writes, with -1 meaning none.
     */
    public static final class IndicatorAdapter extends RecyclerView.Adapter {
        @NonNull
        public final List<TripAdditionOptionItem> items;
        public int selectedPosition;

        public IndicatorAdapter(@NonNull List<TripAdditionOptionItem> list, int selectedPosition) {
            // The item list must not be null, and the list is kept as given rather than copied
            // here.
            Preconditions2.checkNotNullWithMessage(list, "items");
            this.items = list;
            this.selectedPosition = selectedPosition;
        }


        @Override
        public final int getItemCount() {
            return this.items.size();
        }

        @Override
        @NonNull
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new SparseViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(Layouts.trip_addition_option_indicators_list_item, viewGroup, false));
        }


        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            holder = (SparseViewHolder) holder;
            TripAdditionOptionItem item = this.items.get(position);
            ListItemView listItemView = (ListItemView) holder.itemView;
            // A row shows checked only when its position equals selectedPosition.
            listItemView.setChecked(this.selectedPosition == position);
            listItemView.setTitle(item.title);
            listItemView.setSubtitle(item.subtitle);
            listItemView.setIcon(item.image);
            ColorScheme colorScheme = item.colorScheme;
            if (colorScheme != null) {
                listItemView.setIconTintTheme(colorScheme.getColorAttrId());
            }
            // The listener captures the bind position. It is replaced on every bind because
            // holders are reused for other positions.
            listItemView.setOnClickListener(new IndicatorClickListener(IndicatorAdapter.this, position));
        }

    }
}
