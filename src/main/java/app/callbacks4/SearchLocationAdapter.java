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
    /**
     * The activity receives every click that passes the tag check below.
     */
    @NonNull
    public final SearchLocationActivity activity;
    /**
     * One listener is shared by every row and accessory. It reads the request, action and adapter
     * position from the view's tags. It does nothing unless all three are set, so a view tagged
     * with a null action is inert.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            SearchRequest tag = (SearchRequest) view.getTag(ViewIds.view_tag_param1);
            SearchAction searchAction = (SearchAction) view.getTag(ViewIds.view_tag_param2);
            Integer num = (Integer) view.getTag(ViewIds.view_tag_param3);
            if (!(tag == null || searchAction == null || num == null)) {
                SearchLocationAdapter.this.activity.onSearchItemClicked(tag, searchAction, num, view);
            }
        }
    };

    @Override
    public final boolean isSectionItemViewType(int i2) {
        // Type 11 counts as an item, so the section's extra view occupies an item slot rather than
        // a header slot.
        return i2 == 11 || super.isSectionItemViewType(i2);
    }

    @Override
    public final boolean isSectionHeaderViewType(int i2) {
        return i2 == 10 || i2 == 0;
    }

    public SearchLocationAdapter(@NonNull SearchLocationActivity searchLocationActivity) {
        this.activity = searchLocationActivity;
    }

    @Override
    public final int getSectionItemViewType(int i2, int i4) {
        SearchResultSection searchResultSection = (SearchResultSection) getSection(i2);
        View view = searchResultSection.headerView;
        // The extra view sits at index items.size(), the slot right after the last result. Without
        // a header view the index is compared with -1, which no position matches. Example: 3
        // results plus a header view gives index 3 type 11.
        return (view == null ? -1 : searchResultSection.items.size()) == i4 ? 11 : super.getSectionItemViewType(i2, i4);
    }

    @Override
    public final int getSectionHeaderViewType(int i2) {
        // A section with an empty title gets type 10 and is drawn as a blank Space.
        return StringUtils2.isEmpty(((SearchResultSection) getSection(i2)).title) ? 10 : 0;
    }

    @Override
    public final void onBindSectionItemViewHolder(RecyclerView.ViewHolder viewHolder, int i2, int i4) {
        SparseViewHolder sparseViewHolder = (SparseViewHolder) viewHolder;
        // Type 11 rows skip this block and are bound after it.
        if (sparseViewHolder.getItemViewType() != 11) {
            Context context = sparseViewHolder.itemView.getContext();
            SearchResultSection searchResultSection = (SearchResultSection) getSection(i2);
            SearchRequest searchRequest = (SearchRequest) searchResultSection.items.get(i4);
            // Adapter position of the item: section start, its header, then the item index.
            int intValue = this.sectionOffsets.get(i2).intValue() + 1 + i4;
            View view = sparseViewHolder.itemView;
            view.setTag(ViewIds.view_tag_param1, searchRequest);
            // Tapping the row itself always uses DEFAULT. The accessory below carries the
            // request's own action.
            view.setTag(ViewIds.view_tag_param2, SearchAction.DEFAULT);
            view.setTag(ViewIds.view_tag_param3, Integer.valueOf(intValue));
            view.setOnClickListener(this.clickListener);
            ImageView imageView = (ImageView) sparseViewHolder.findView(ViewIds.image);
            Image image = searchRequest.image;
            CharSequence charSequence = searchRequest.title;
            SearchAction searchAction = searchRequest.action;
            List<ExtraListItem> list = searchRequest.subtitles;
            if (image != null) {
                imageView.setVisibility(View.VISIBLE);
                ImageLoader.loadImageForView(imageView, searchRequest.image).into(imageView);
            } else {
                imageView.setVisibility(View.GONE);
            }
            TextView textView = (TextView) sparseViewHolder.findView(ViewIds.distance);
            int i5 = searchRequest.distance;
            // Zero or negative distances hide the label. Providers pass -1 when no distance is
            // known.
            if (i5 > 0) {
                int d = (int) DistanceUtils.toDisplayUnits(context, i5);
                textView.setText(DistanceUtils.formatDistance(context, (MetroContext) context.getSystemService("metro_context"), d));
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
            TextView textView2 = (TextView) sparseViewHolder.findView(ViewIds.title);
            UiUtils.setText(textView2, charSequence);
            ImagesOrTextsView imagesOrTextsView = (ImagesOrTextsView) sparseViewHolder.findView(ViewIds.subtitle);
            if (!CollectionUtils.isEmpty(list)) {
                imagesOrTextsView.setItems(list);
                imagesOrTextsView.setVisibility(View.VISIBLE);
            } else {
                imagesOrTextsView.setVisibility(View.GONE);
            }
            AccessibilityHelper.setContentDescriptionFrom(view, charSequence, ListItemTexts.join(list));
            ImageView imageView2 = (ImageView) sparseViewHolder.findView(ViewIds.accessory);
            imageView2.setTag(ViewIds.view_tag_param1, searchRequest);
            imageView2.setTag(ViewIds.view_tag_param2, searchAction);
            imageView2.setTag(ViewIds.view_tag_param3, Integer.valueOf(intValue));
            imageView2.setOnClickListener(this.clickListener);
            // With no action, the accessory is hidden. Its null action tag also makes the shared
            // listener ignore it.
            if (searchAction != null) {
                UiUtils.setImageResource(imageView2, searchAction.drawableResId);
                imageView2.setContentDescription(imageView2.getResources().getString(searchAction.accessibilityResId));
                return;
            }
            imageView2.setVisibility(View.GONE);
            return;
        }
        View view2 = ((SearchResultSection) getSection(i2)).headerView;
        FrameLayout frameLayout = (FrameLayout) sparseViewHolder.itemView;
        // Clearing the frame keeps a recycled frame from still showing another section's view.
        if (view2 == null) {
            frameLayout.removeAllViews();
            return;
        }
        // A View can have only one parent, and addView throws if it already has one, so it is
        // detached first. If it is already in this frame, nothing is re-added.
        ViewParent parent = view2.getParent();
        if (frameLayout != parent) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view2);
            }
            frameLayout.removeAllViews();
            frameLayout.addView(view2, UiUtils.defaultLayoutParams());
        }
    }

    @Override
    public final void onBindSectionHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        SparseViewHolder sparseViewHolder = (SparseViewHolder) viewHolder;
        // Type 10 is a plain Space with nothing to bind.
        if (sparseViewHolder.getItemViewType() != 10) {
            SearchResultSection searchResultSection = (SearchResultSection) getSection(i2);
            ListItemView listItemView = (ListItemView) sparseViewHolder.itemView;
            listItemView.setTitle(searchResultSection.title);
            ImmutablePair<Integer, View.OnClickListener> immutablePair = searchResultSection.accessoryAction;
            // first is passed to setAccessoryView and second handles its clicks. With no pair the
            // accessory is cleared, so recycled headers drop another section's accessory.
            if (immutablePair != null) {
                listItemView.setAccessoryView(((Integer) immutablePair.first).intValue());
                View accessoryView = listItemView.getAccessoryView();
                accessoryView.setOnClickListener((View.OnClickListener) immutablePair.second);
                accessoryView.setContentDescription(accessoryView.getContext().getString(StringResources.voice_over_options));
                return;
            }
            listItemView.setAccessoryView((View) null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateSectionItemViewHolder(ViewGroup viewGroup, int i2) {
        View view;
        // Type 11 gets an empty FrameLayout that is filled with the section's view at bind time.
        if (i2 != 11) {
            LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            int i4 = LayoutIds.search_location_list_item;
            view = from.inflate(i4, viewGroup, false);
        } else {
            Context context = viewGroup.getContext();
            view = new FrameLayout(context);
            view.setLayoutParams(UiUtils.defaultLayoutParams());
        }
        return new SparseViewHolder(view);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateSectionHeaderViewHolder(ViewGroup viewGroup, int i2) {
        View view;
        if (i2 == 10) {
            view = new Space(viewGroup.getContext());
        } else {
            ListItemView listItemView = new ListItemView(viewGroup.getContext(), null, AttrIds.listItemSectionHeaderSmallVariantStyle);
            view = listItemView;
            // The header accessory ignores horizontal padding.
            listItemView.setAccessoryIgnoreHorizontalPadding(true);
        }
        view.setLayoutParams(UiUtils.defaultLayoutParams());
        return new SparseViewHolder(view);
    }
}
