/*
 * Shows location search results as a sectioned RecyclerView list, one SearchResultSection per
 * section. Each section gets a header row, its result rows, and optionally its extra view as a
 * final row. The view type methods decide which kind each row is, and the create and bind methods
 * build and fill the matching views. Result rows store their SearchRequest, action and adapter
 * position as view tags, and the shared clickListener reads them back to report the click to the
 * activity. The tagged position is derived from the superclass's sectionOffsets and assumes one
 * header row per section.
 */
package app.callbacks4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.accessibility.AccessibilityHelper;
import app.image.glide2.ImageLoader;
import app.resources4.AttrIds;
import app.resources4.LayoutIds;
import app.resources4.MetroContext;
import app.resources4.StringResources;
import app.resources4.ViewIds;
import app.util3.ImmutablePair;
import app.util3.StringUtils2;

import com.cytadex.commons.utils.UiUtils;
import com.cytadex.design.view.ImagesOrTextsView;
import com.cytadex.design.view.list.ListItemView;
import com.cytadex.core.model.image.Image;
import com.cytadex.search.SearchAction;
import com.cytadex.search.SearchLocationActivity;
import com.cytadex.util.DistanceUtils;

import collections.CollectionUtils;
import listitems.ExtraListItem;
import sections.SectionedAdapter;
import texts.ListItemTexts;
import ticketholder.SparseViewHolder;

import java.util.List;

/**
 * View types: 0 is a titled section header, 10 an untitled one (empty space),
 * 11 the section's extra view placed after its items.
 */
final public class SearchLocationAdapter extends SectionedAdapter {
    @NonNull
    public final SearchLocationActivity activity;
    /**
     * Both the row and its accessory button use this listener, and the tags tell them apart: the
     * row carries SearchAction.DEFAULT and the accessory carries the item's own action. A view
     * missing any tag is ignored.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            SearchRequest request = (SearchRequest) view.getTag(ViewIds.view_tag_param1);
            SearchAction searchAction = (SearchAction) view.getTag(ViewIds.view_tag_param2);
            Integer adapterPosition = (Integer) view.getTag(ViewIds.view_tag_param3);
            if (!(request == null || searchAction == null || adapterPosition == null)) {
                SearchLocationAdapter.this.activity.onSearchItemClicked(request, searchAction, adapterPosition, view);
            }
        }
    };

    @Override
    public final boolean isSectionItemViewType(int viewType) {
        // Type 11 is unknown to the superclass, so it is added here to keep the extra view counted
        // as an item.
        return viewType == 11 || super.isSectionItemViewType(viewType);
    }

    @Override
    public final boolean isSectionHeaderViewType(int viewType) {
        return viewType == 10 || viewType == 0;
    }

    public SearchLocationAdapter(@NonNull SearchLocationActivity searchLocationActivity) {
        this.activity = searchLocationActivity;
    }

    @Override
    public final int getSectionItemViewType(int sectionIndex, int index) {
        SearchResultSection searchResultSection = (SearchResultSection) getSection(sectionIndex);
        View view = searchResultSection.headerView;
        // With no extra view the comparison is against -1 and never matches. Otherwise the index
        // just past the results is the extra view, e.g. 3 items give indices 0 to 2 as results and
        // 3 as type 11.
        return (view == null ? -1 : searchResultSection.items.size()) == index ? 11 : super.getSectionItemViewType(sectionIndex, index);
    }

    @Override
    public final int getSectionHeaderViewType(int sectionIndex) {
        // A null or empty title selects the blank header type.
        return StringUtils2.isEmpty(((SearchResultSection) getSection(sectionIndex)).title) ? 10 : 0;
    }

    @Override
    public final void onBindSectionItemViewHolder(RecyclerView.ViewHolder viewHolder, int sectionIndex, int index) {
        SparseViewHolder sparseViewHolder = (SparseViewHolder) viewHolder;
        // Everything up to the return below handles result rows; type 11 skips to the extra-view
        // code further down.
        if (sparseViewHolder.getItemViewType() != 11) {
            Context context = sparseViewHolder.itemView.getContext();
            SearchResultSection searchResultSection = (SearchResultSection) getSection(sectionIndex);
            SearchRequest searchRequest = (SearchRequest) searchResultSection.items.get(index);
            // Adapter position of the item: section start, its header, then the item index.
            int adapterPosition = this.sectionOffsets.get(sectionIndex).intValue() + 1 + index;
            View view = sparseViewHolder.itemView;
            view.setTag(ViewIds.view_tag_param1, searchRequest);
            view.setTag(ViewIds.view_tag_param2, SearchAction.DEFAULT);
            view.setTag(ViewIds.view_tag_param3, Integer.valueOf(adapterPosition));
            view.setOnClickListener(this.clickListener);
            ImageView imageView = (ImageView) sparseViewHolder.findView(ViewIds.image);
            Image image = searchRequest.image;
            CharSequence title = searchRequest.title;
            SearchAction searchAction = searchRequest.action;
            List<ExtraListItem> subtitles = searchRequest.subtitles;
            // Visibility is set in both branches because holders are recycled and may carry the
            // previous row's state.
            if (image != null) {
                imageView.setVisibility(View.VISIBLE);
                ImageLoader.loadImageForView(imageView, searchRequest.image).into(imageView);
            } else {
                imageView.setVisibility(View.GONE);
            }
            TextView distanceView = (TextView) sparseViewHolder.findView(ViewIds.distance);
            int distance = searchRequest.distance;
            // Only positive distances are shown, so the -1 used for unknown distances and a zero
            // distance both hide the view.
            if (distance > 0) {
                int d = (int) DistanceUtils.toDisplayUnits(context, distance);
                distanceView.setText(DistanceUtils.formatDistance(context, (MetroContext) context.getSystemService("metro_context"), d));
                distanceView.setVisibility(View.VISIBLE);
            } else {
                distanceView.setVisibility(View.GONE);
            }
            TextView titleView = (TextView) sparseViewHolder.findView(ViewIds.title);
            UiUtils.setText(titleView, title);
            ImagesOrTextsView imagesOrTextsView = (ImagesOrTextsView) sparseViewHolder.findView(ViewIds.subtitle);
            if (!CollectionUtils.isEmpty(subtitles)) {
                imagesOrTextsView.setItems(subtitles);
                imagesOrTextsView.setVisibility(View.VISIBLE);
            } else {
                imagesOrTextsView.setVisibility(View.GONE);
            }
            // The content description combines the title with the joined subtitle texts.
            AccessibilityHelper.setContentDescriptionFrom(view, title, ListItemTexts.join(subtitles));
            ImageView accessoryView = (ImageView) sparseViewHolder.findView(ViewIds.accessory);
            accessoryView.setTag(ViewIds.view_tag_param1, searchRequest);
            accessoryView.setTag(ViewIds.view_tag_param2, searchAction);
            accessoryView.setTag(ViewIds.view_tag_param3, Integer.valueOf(adapterPosition));
            accessoryView.setOnClickListener(this.clickListener);
            // The accessory gets the item's action, its icon and its spoken label; with no action
            // it is hidden.
            if (searchAction != null) {
                UiUtils.setImageResource(accessoryView, searchAction.drawableResId);
                accessoryView.setContentDescription(accessoryView.getResources().getString(searchAction.accessibilityResId));
                return;
            }
            accessoryView.setVisibility(View.GONE);
            return;
        }
        // Type 11 rows host the section's extra view inside their FrameLayout.
        View headerView = ((SearchResultSection) getSection(sectionIndex)).headerView;
        FrameLayout frameLayout = (FrameLayout) sparseViewHolder.itemView;
        if (headerView == null) {
            // With no extra view, the recycled frame is emptied so it does not show another
            // section's view.
            frameLayout.removeAllViews();
            return;
        }
        ViewParent parent = headerView.getParent();
        // If the view is already hosted here there is nothing to do. Otherwise it is first
        // detached from its old parent, since a view can belong to only one parent and addView
        // would throw.
        if (frameLayout != parent) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(headerView);
            }
            frameLayout.removeAllViews();
            frameLayout.addView(headerView, UiUtils.defaultLayoutParams());
        }
    }

    @Override
    public final void onBindSectionHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int sectionIndex) {
        SparseViewHolder sparseViewHolder = (SparseViewHolder) viewHolder;
        // The blank type-10 header is a plain Space with nothing to bind.
        if (sparseViewHolder.getItemViewType() != 10) {
            SearchResultSection searchResultSection = (SearchResultSection) getSection(sectionIndex);
            ListItemView listItemView = (ListItemView) sparseViewHolder.itemView;
            listItemView.setTitle(searchResultSection.title);
            ImmutablePair<Integer, View.OnClickListener> immutablePair = searchResultSection.accessoryAction;
            if (immutablePair != null) {
                // The pair's first value sets the accessory, and its second becomes the click
                // handler.
                listItemView.setAccessoryView(immutablePair.first);
                View accessoryView = listItemView.getAccessoryView();
                accessoryView.setOnClickListener(immutablePair.second);
                accessoryView.setContentDescription(accessoryView.getContext().getString(StringResources.voice_over_options));
                return;
            }
            // Cleared so a recycled header does not keep another section's accessory.
            listItemView.setAccessoryView((View) null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateSectionItemViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        if (viewType != 11) {
            LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            // attachToRoot is false because the RecyclerView attaches the row itself.
            view = from.inflate(LayoutIds.search_location_list_item, viewGroup, false);
        } else {
            Context context = viewGroup.getContext();
            // An empty frame; the extra view is added into it at bind time.
            view = new FrameLayout(context);
            view.setLayoutParams(UiUtils.defaultLayoutParams());
        }
        return new SparseViewHolder(view);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateSectionHeaderViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        if (viewType == 10) {
            // Untitled sections get an empty Space as their header.
            view = new Space(viewGroup.getContext());
        } else {
            // Titled headers use the small section-header style, and their accessory is allowed to
            // ignore horizontal padding.
            ListItemView listItemView = new ListItemView(viewGroup.getContext(), null, AttrIds.listItemSectionHeaderSmallVariantStyle);
            view = listItemView;
            listItemView.setAccessoryIgnoreHorizontalPadding(true);
        }
        view.setLayoutParams(UiUtils.defaultLayoutParams());
        return new SparseViewHolder(view);
    }
}
