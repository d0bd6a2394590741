/*
 * Shows QuareLin items grouped into sections. A section with a name gets an inflated header; a
 * section whose name is empty gets a bare Space instead. getSectionViewType picks the type from
 * the section name, isSectionViewType tells the base adapter which types are headers,
 * onCreateSectionViewHolder builds either the Space or the header view, and
 * onBindSectionViewHolder skips Space holders. The header icon and subtitle are shared by all
 * sections, while each header's title is its section name; items show their own icon, title and
 * subtitle and report taps to the listener.
 */
package quarelin;

import app.clicks.SelectionCallback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.commons.utils.UiUtils;
import com.cytadex.core.model.image.Image;
import com.cytadex.ticketing.purchase.filter.QuareLin;

import ticketholder.SparseViewHolder;

import sectionedlist.SectionedAdapter;

import app.util3.StringUtils2;
import app.image.glide2.ImageLoader;
import app.resources9.Layouts;
import app.resources9.ViewIds;

public final class QuareLinSelectionAdapter extends SectionedAdapter<QuareLin> {

	/**
	 * Must differ from 0, the type for a named header; isSectionViewType depends on both values to
	 * tell section headers apart from items.
	 */
	private static final int SPACE_ITEM_VIEW_TYPE = 10;

	public final Image icon;

	public final String subtitle;

	public final SelectionCallback<QuareLin> listener;

	public QuareLinSelectionAdapter(
			@Nullable Image icon, @Nullable String subtitle, @NonNull SelectionCallback<QuareLin> listener) {
		this.icon = icon;
		this.subtitle = subtitle;
		this.listener = listener;
	}

	@Override
	public final int getSectionViewType(int groupPosition) {
		// A name that StringUtils2.isEmpty treats as empty gives type 10. For example, a section
		// named "" shows its items under a Space with no title.
		if (StringUtils2.isEmpty(getSection(groupPosition).getName())) {
			return SPACE_ITEM_VIEW_TYPE;
		}

		return 0;
	}

	@Override
	public final boolean isSectionViewType(int viewType) {
		// Any other view type is treated as an item, so a new header type would also have to be
		// added here.
		return (viewType == SPACE_ITEM_VIEW_TYPE) || (viewType == 0);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
		View itemView =
				LayoutInflater.from(parent.getContext()).inflate(Layouts.purchase_ticket_filter_card_item, parent, false);

		return new SparseViewHolder(itemView);
	}

	@Override
	public final void onBindItemViewHolder(
			RecyclerView.ViewHolder viewHolder, @IntRange(from = 0L) int groupPosition, @IntRange(from = 0L) int childPosition) {
		SparseViewHolder holder = (SparseViewHolder) viewHolder;

		QuareLin item = getSection(groupPosition).getItem(childPosition);

		View itemView = holder.itemView;
		ImageLoader.setImage((ImageView) itemView.findViewById(ViewIds.icon), item.icon);
		UiUtils.applyText((TextView) itemView.findViewById(ViewIds.title), item.title);
		UiUtils.applyText((TextView) itemView.findViewById(ViewIds.subtitle), item.subtitle);

		// As in the indicator adapter, the lambda captures the item bound now, and each rebind
		// replaces the listener.
		itemView.setOnClickListener(view -> listener.onSelected(item));
	}

	@Override
	public final RecyclerView.ViewHolder onCreateSectionViewHolder(ViewGroup parent, int viewType) {
		if (viewType == SPACE_ITEM_VIEW_TYPE) {
			// A Space has no child views, which is why onBindSectionViewHolder returns early for
			// this type instead of calling findView.
			return new SparseViewHolder(new Space(parent.getContext()));
		}

		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(Layouts.purchase_ticket_selection_cards_header, parent, false);

		return new SparseViewHolder(itemView);
	}

	@Override
	public final void onBindSectionViewHolder(RecyclerView.ViewHolder viewHolder, @IntRange(from = 0L) int groupPosition) {
		SparseViewHolder holder = (SparseViewHolder) viewHolder;
		// Checks the holder's own view type instead of recomputing it from groupPosition, because
		// a Space holder has no icon, title or subtitle views to fill.
		if (holder.getItemViewType() == SPACE_ITEM_VIEW_TYPE) {
			return;
		}

		QuareLinGroup<QuareLin> group = getSection(groupPosition);
		ImageLoader.setImage((ImageView) holder.findView(ViewIds.icon), icon);
		((TextView) holder.findView(ViewIds.title)).setText(group.getName());
		UiUtils.applyText((TextView) holder.findView(ViewIds.subtitle), subtitle);
	}
}
