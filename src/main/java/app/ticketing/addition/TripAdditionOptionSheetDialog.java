/*
 * Presents a trip-addition option's items in a bottom sheet so the user can pick one, and marks
 * the currently selected item. The option and selected item come from mandatory arguments, and an
 * option with no items closes the sheet at once. Each start reports a content-shown analytics
 * event. OptionAdapter binds each item to a row whose click listener carries that item, and shows
 * the accessory view only on the item equal to the selection. The cancel button gets its own
 * listener.
 */
package app.ticketing.addition;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics2.AnalyticsEvent;
import app.clicks.DispatchingClickListener;
import collections.CollectionUtils;
import app.decoration.TicketDividerDecoration;
import app.listeners2.ClickDispatchListener;
import ticketholder.SparseViewHolder;
import app.resources9.DrawableIds;
import app.resources9.Layouts;
import app.resources9.ViewIds;
import app.util3.Preconditions2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cytadex.CytadexActivity;
import com.cytadex.CytadexDialogFragment;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.design.view.list.ListItemView;
import com.cytadex.ticketing.purchase.itinerary.additions.option.TripAdditionOption;
import com.cytadex.ticketing.purchase.itinerary.additions.option.TripAdditionOptionItem;
import com.cytadex.util.ColorScheme;

import java.util.List;

public class TripAdditionOptionSheetDialog extends CytadexDialogFragment<CytadexActivity> {
    public TripAdditionOptionSheetDialog() {
        super(CytadexActivity.class);
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle bundle) {
        // Returning a BottomSheetDialog makes the fragment's view appear as a bottom sheet.
        return new BottomSheetDialog(requireContext());
    }

    @Override
    @NonNull
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(Layouts.trip_addtion_option_action_sheet_dialog, viewGroup, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reported on every start, so returning to the sheet counts as another impression.
        AnalyticsEvent.Builder analyticsEventBuilder = new AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN);
        analyticsEventBuilder.with(AnalyticsAttributeKey.TYPE, "trip_addition_option_action_sheet_impression");
        reportEvent(analyticsEventBuilder.build());
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);

        Bundle bundle2 = getMandatoryArguments();
        final TripAdditionOption option = (TripAdditionOption) bundle2.getParcelable("tripAddition");
        // This item must be present whenever items exist, because OptionAdapter's constructor
        // rejects a null selection.
        final TripAdditionOptionItem fromBundle = (TripAdditionOptionItem) bundle2.getParcelable("selectedItem");
        final List<TripAdditionOptionItem> items = option.items;
        // dismissAllowingStateLoss lets the close go through even after state has been saved, and
        // the return skips all view setup.
        if (CollectionUtils.isEmpty(items)) {
            dismissAllowingStateLoss();
            return;
        }
        ListItemView listItemView = (ListItemView) view.findViewById(ViewIds.headline);
        listItemView.setTitle(option.title);
        listItemView.setSubtitle(option.description);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(app.resources.ViewIds.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.addItemDecoration(new TicketDividerDecoration(requireContext(), DrawableIds.divider_horizontal));
        // A fresh adapter is made on each view creation, so the marked item always comes from the
        // arguments.
        recyclerView.setAdapter(new OptionAdapter(items, fromBundle));
        ((Button) view.findViewById(ViewIds.cancel)).setOnClickListener(new DispatchingClickListener(this, 28));

    }

    /**
     * Inner class, so each adapter holds a reference to its dialog. The selection it marks is
     * fixed when it is constructed.
     */
    public final class OptionAdapter extends RecyclerView.Adapter {

        @NonNull
        public final List<TripAdditionOptionItem> items;
        @NonNull
        public final TripAdditionOptionItem selectedItem;

        public OptionAdapter(@NonNull List<TripAdditionOptionItem> list, @NonNull TripAdditionOptionItem tripAdditionOptionItem) {
            Preconditions2.checkNotNullWithMessage(list, "items");
            this.items = list;
            Preconditions2.checkNotNullWithMessage(tripAdditionOptionItem, "selectedItem");
            this.selectedItem = tripAdditionOptionItem;
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }

        @Override
        @NonNull
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new SparseViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(Layouts.trip_addition_option_action_sheet_list_item, viewGroup, false));
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            holder = (SparseViewHolder) holder;
            final TripAdditionOptionItem item = this.items.get(position);
            ListItemView listItemView = (ListItemView) holder.itemView;
            // The listener carries the adapter and the bound item, so a tap can act on the item in
            // that row.
            listItemView.setOnClickListener(new ClickDispatchListener(11, OptionAdapter.this, item));
            listItemView.setTitle(item.title);
            listItemView.setSubtitle(item.subtitle);
            listItemView.setIcon(item.image);
            ColorScheme colorScheme = item.colorScheme;
            if (colorScheme != null) {
                listItemView.setIconTintTheme(colorScheme.getColorAttrId());
            }
            // The marked row is found with equals, so a parceled copy of the selected item matches
            // only if the item class compares by value.
            listItemView.getAccessoryView().setVisibility(item.equals(this.selectedItem) ? View.VISIBLE : View.GONE);

        }
    }
}
