package com.cytadex.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.app.R;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.core.model.image.ResourceImage;
import com.cytadex.design.view.ImagesOrTextsView;
import com.cytadex.design.view.list.ListItemView;
import com.cytadex.util.DistanceUtils;

import app.callbacks4.SearchRequest;
import app.callbacks4.SearchResultSection;
import app.resources4.MetroContext;
import sections.SectionedAdapter;
import texts.ListItemTexts;
import ticketholder.SparseViewHolder;

/**
 * Interim: the search screen's result list until app/callbacks4/SearchLocationAdapter comes into
 * the build (its image loading needs Glide, which is not served here). It binds the same rows the
 * same way: a titled header (or a blank one) per section, then the section's rows, each with its
 * image (bundled resources only), title, subtitle, distance and accessory action. A row tap picks
 * it (DEFAULT); the accessory runs the row's own action.
 */
public final class SearchResultsAdapter extends SectionedAdapter {
    private static final int BLANK_HEADER_VIEW_TYPE = 10;

    @NonNull
    public final SearchLocationActivity activity;

    public SearchResultsAdapter(@NonNull SearchLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isSectionHeaderViewType(int viewType) {
        return viewType == BLANK_HEADER_VIEW_TYPE || super.isSectionHeaderViewType(viewType);
    }

    @Override
    public int getSectionHeaderViewType(int sectionIndex) {
        String title = getSection(sectionIndex).title;
        return title == null || title.isEmpty() ? BLANK_HEADER_VIEW_TYPE : HEADER_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == BLANK_HEADER_VIEW_TYPE ? new Space(parent.getContext()) : new ListItemView(parent.getContext());
        view.setLayoutParams(UiUtils.defaultLayoutParams());
        return new SparseViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateSectionItemViewHolder(ViewGroup parent, int viewType) {
        return new SparseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_location_list_item, parent, false));
    }

    @Override
    public void onBindSectionHeaderViewHolder(RecyclerView.ViewHolder holder, int sectionIndex) {
        if (holder.itemView instanceof ListItemView) {
            ((ListItemView) holder.itemView).setTitle(getSection(sectionIndex).title);
        }
    }

    @Override
    public void onBindSectionItemViewHolder(RecyclerView.ViewHolder viewHolder, int sectionIndex, int index) {
        SparseViewHolder holder = (SparseViewHolder) viewHolder;
        Context context = holder.itemView.getContext();
        SearchRequest request = ((SearchResultSection) getSection(sectionIndex)).items.get(index);
        int position = sectionOffsets.get(sectionIndex) + 1 + index;
        holder.itemView.setOnClickListener(v -> activity.onSearchItemClicked(request, SearchAction.DEFAULT, position, v));

        ImageView image = holder.findView(R.id.image);
        if (request.image instanceof ResourceImage) {
            image.setImageResource(((ResourceImage) request.image).getResourceId());
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }
        TextView distance = holder.findView(R.id.distance);
        if (request.distance > 0) {
            int units = (int) DistanceUtils.toDisplayUnits(context, request.distance);
            distance.setText(DistanceUtils.formatDistance(context, MetroContext.get(context), units));
            distance.setVisibility(View.VISIBLE);
        } else {
            distance.setVisibility(View.GONE);
        }
        UiUtils.setText((TextView) holder.findView(R.id.title), request.title);
        ImagesOrTextsView subtitle = holder.findView(R.id.subtitle);
        if (request.subtitles != null && !request.subtitles.isEmpty()) {
            subtitle.setItems(request.subtitles);
            subtitle.setVisibility(View.VISIBLE);
        } else {
            subtitle.setVisibility(View.GONE);
        }
        holder.itemView.setContentDescription(request.title + " " + ListItemTexts.join(request.subtitles));
        ImageView accessory = holder.findView(R.id.accessory);
        SearchAction action = request.action;
        if (action != null) {
            accessory.setImageResource(action.drawableResId);
            accessory.setContentDescription(context.getString(action.accessibilityResId));
            accessory.setOnClickListener(v -> activity.onSearchItemClicked(request, action, position, v));
            accessory.setVisibility(View.VISIBLE);
        } else {
            accessory.setOnClickListener(null);
            accessory.setVisibility(View.GONE);
        }
    }
}
