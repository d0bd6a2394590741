/*
 * Shows QuareLin items in a sectioned RecyclerView list. Each section header shows an agency icon
 * and name, plus an optional header row; each item is a ListItemView showing the item's icon,
 * title and subtitle. The header values and the click listener come from the constructor and are
 * the same for every section, while the items come from the base adapter's sections through
 * getSection. Tapping an item passes that QuareLin to the listener.
 */
package quarelin;

import app.clicks.SelectionCallback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.commons.utils.UiUtils;
import com.cytadex.design.view.list.ListItemView;
import com.cytadex.core.model.image.Image;
import com.cytadex.ticketing.purchase.filter.QuareLin;

import ticketholder.SparseViewHolder;

import sectionedlist.SectionedAdapter;

import app.image.glide2.ImageLoader;
import app.resources9.Layouts;
import app.resources9.ViewIds;

public final class QuareLinIndicatorAdapter extends SectionedAdapter<QuareLin> {
	public final Image agencyIcon;

	public final String agencyName;

	public final Image headerIcon;

	public final String headerTitle;

	public final String headerSubtitle;

	public final SelectionCallback<QuareLin> listener;

	/**
	 * agencyName and listener are marked non-null. The three header values may be null, and the
	 * header row is hidden only when all three are null.
	 */
	public QuareLinIndicatorAdapter(
			@Nullable Image agencyIcon,
			@NonNull String agencyName,
			@Nullable Image headerIcon,
			@Nullable String headerTitle,
			@Nullable String headerSubtitle,
			@NonNull SelectionCallback<QuareLin> listener) {
		this.agencyIcon = agencyIcon;
		this.agencyName = agencyName;
		this.headerIcon = headerIcon;
		this.headerTitle = headerTitle;
		this.headerSubtitle = headerSubtitle;
		this.listener = listener;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(Layouts.purchase_ticket_filter_indicator_item, parent, false);

		// Both view types are wrapped in SparseViewHolder, so each bind method can cast the holder
		// back.
		return new SparseViewHolder(itemView);
	}

	@Override
	public final void onBindItemViewHolder(
			RecyclerView.ViewHolder viewHolder, @IntRange(from = 0L) int groupPosition, @IntRange(from = 0L) int childPosition) {
		SparseViewHolder holder = (SparseViewHolder) viewHolder;

		QuareLin item = getSection(groupPosition).getItem(childPosition);
		// The item layout's root is cast to ListItemView; if purchase_ticket_filter_indicator_item
		// had a different root view, binding would throw ClassCastException.
		ListItemView itemView = (ListItemView) holder.itemView;
		itemView.setIcon(item.icon);
		itemView.setTitle(item.title);
		itemView.setSubtitle(item.subtitle);

		// The lambda captures the item bound at this moment; a recycled holder gets a new listener
		// when it is bound again, so a tap reports the item currently shown.
		itemView.setOnClickListener(v -> listener.onSelected(item));
	}

	@Override
	public final RecyclerView.ViewHolder onCreateSectionViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(Layouts.purchase_ticket_filter_indicator_header, parent, false);

		return new SparseViewHolder(itemView);
	}

	@Override
	public final void onBindSectionViewHolder(RecyclerView.ViewHolder viewHolder, @IntRange(from = 0L) int groupPosition) {
		SparseViewHolder holder = (SparseViewHolder) viewHolder;

		// The agency icon and name are fixed for the whole adapter, so every section header shows
		// the same agency.
		ImageLoader.setImage((ImageView) holder.findView(ViewIds.agency_icon), agencyIcon);

		UiUtils.applyText((TextView) holder.findView(ViewIds.agency_name), agencyName);

		ListItemView header = (ListItemView) holder.findView(ViewIds.header);
		// If any one of the three values is non-null, the row is shown and all three are applied,
		// including any that are null.
		if ((headerIcon != null) || (headerTitle != null) || (headerSubtitle != null)) {
			header.setIcon(headerIcon);
			header.setTitle(headerTitle);
			header.setSubtitle(headerSubtitle);
			header.setVisibility(View.VISIBLE);
		} else {
			// GONE rather than INVISIBLE, so the empty row takes up no space in the header.
			header.setVisibility(View.GONE);
		}
	}
}
