/*
 * Base adapter for a sectioned RecyclerView whose sections are AttributionSections. Subclasses
 * create and bind item rows, while this class binds section headers and an optional trailing
 * footer image. getChildViewType marks the footer position, onCreateChildViewHolder inflates the
 * matching view, and onBindChildViewHolder fills it, tagging each item row with its item and
 * attaching the shared click listener. Headers show the agency icon and name, a filters summary
 * with a change-filters control, and an optional styled balance.
 */
package ticketing.purchase.attribution;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.commons.utils.UiUtils;
import com.cytadex.commons.view.FormatTextView;
import com.cytadex.core.model.image.Image;

import ticketholder.SparseViewHolder;

import adapters.SectionedAdapter;
import app.clicks.DispatchingClickListener;
import app.image.glide2.ImageLoader;
import app.clicks3.SwitchClickListener;
import app.resources9.AttributeIds;
import app.resources9.Layouts;
import app.resources9.ViewIds;
import app.resources9.WalletTicketHelper;
import app.util3.StringUtils2;

/**
 * An adapter for showing attribution list.
 *
 */
public abstract class AttributionAdapter<T> extends SectionedAdapter {

    /**
     * Child view type codes; isChildViewType claims both, while section headers get their holders
     * from onCreateSectionViewHolder instead.
     */
    private static final int ITEM = 1;
    private static final int FOOTER = 2;

    /**
     * One instance per adapter, attached to every bound item row.
     */
    public final SwitchClickListener itemClickListener = new SwitchClickListener(this, 16);

    /**
     * Shared by the change-filters view of every section header.
     */
    public final DispatchingClickListener changeFiltersListener = new DispatchingClickListener(this, 17);

    @Override
    public boolean isChildViewType(int viewType) {
        return viewType == ITEM || viewType == FOOTER;
    }

    @Override
    public int getChildViewType(int groupPosition, int childPosition) {
        // Every section must be an AttributionSection or this cast fails. Example: 3 items with a
        // footerImage give a count of 4, so child 3 is FOOTER and 0 to 2 are ITEM; with no
        // footerImage every child is ITEM.
        AttributionSection attr = (AttributionSection) getSection(groupPosition);
        //noinspection ConstantConditions
        return attr.footerImage != null && childPosition == attr.getItemCount() - 1 ? FOOTER : ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateChildViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case ITEM:
                view = createItemView(parent);
                break;
            case FOOTER:
                // The footer uses a fixed layout holding the image_view bound later, not the
                // subclass's item view.
                view = LayoutInflater.from(parent.getContext())
                        .inflate(Layouts.purchase_ticket_attribution_list_item, parent, false);
                break;
            default:
                throw new IllegalStateException("Unsupported view type: " + viewType);
        }
        // Both view types are wrapped in SparseViewHolder, which onBindChildViewHolder casts back
        // to.
        return new SparseViewHolder(view);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateSectionViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(Layouts.purchase_ticket_selection_header, parent, false);
        return new SparseViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(@NonNull RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        SparseViewHolder vh = (SparseViewHolder) holder;
        int viewType = vh.getItemViewType();
        switch (viewType) {
            case ITEM:
                //noinspection unchecked
                T item = (T) getSection(groupPosition).items.get(childPosition);
                // childPosition indexes items directly, which holds because the footer, when
                // present, sits one past the last item.
                vh.itemView.setTag(item);
                vh.itemView.setOnClickListener(itemClickListener);
                bindItem(vh, item);
                break;

            case FOOTER:
                // A FOOTER child exists only when footerImage is non-null, so the image loaded
                // here is set.
                AttributionSection section = (AttributionSection) getSection(groupPosition);
                ImageView imageView = (ImageView) vh.findView(ViewIds.image_view);
                ImageLoader.loadImageForView(imageView, section.footerImage).o(0).h(0).M(imageView);
                break;

            default:
                throw new IllegalStateException("Unsupported view type: " + viewType);
        }
    }

    @Override
    public void onBindSectionViewHolder(@NonNull RecyclerView.ViewHolder holder, int groupPosition) {
        SparseViewHolder vh = (SparseViewHolder) holder;

        //noinspection unchecked
        AttributionSection<T> section = (AttributionSection<T>) getSection(groupPosition);

        // bind agency icon
        Image agencyIcon = section.headerImage;
        ImageLoader.setImage((ImageView) vh.findView(ViewIds.agency_icon), agencyIcon);

        // bind agency name
        TextView agencyNameView = (TextView) vh.findView(ViewIds.agency_name);
        UiUtils.setTextOrGone(agencyNameView, section.name);

        // bind filters summary
        TextView filtersView = (TextView) vh.findView(ViewIds.applied_filters);
        UiUtils.setTextOrGone(filtersView, WalletTicketHelper.buildFiltersSummary(section.filters));

        // bind change filters
        View changeFiltersView = vh.findView(ViewIds.change_filters);
        changeFiltersView.setOnClickListener(changeFiltersListener);
        // Must follow the summary binding: the change-filters control copies the summary's
        // visibility, so it is hidden whenever the summary is.
        changeFiltersView.setVisibility(filtersView.getVisibility());

        // bind balance
        FormatTextView balanceView = (FormatTextView) vh.findView(ViewIds.balance_view);
        // A null balance hides the view; otherwise the amount's text is styled over its full
        // length and passed to the FormatTextView as its spanned arguments.
        if (section.balance != null) {
            SpannableStringBuilder balance = new SpannableStringBuilder(section.balance.toString());
            TextAppearanceSpan textAppearanceSpan = StringUtils2.createTextAppearanceSpan(balanceView.getContext(),
                    AttributeIds.textAppearanceBodySmallStrong, AttributeIds.colorOnSurface);
            balance.setSpan(textAppearanceSpan, 0, balance.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            balanceView.setSpannedArguments(balance);
            balanceView.setVisibility(View.VISIBLE);
        } else {
            balanceView.setVisibility(View.GONE);
        }
    }

    /**
     * Supplies ITEM views; the result is wrapped in a SparseViewHolder before bindItem receives
     * it.
     */
    @NonNull
    public abstract View createItemView(@NonNull ViewGroup parent);

    /**
     * Bind the view with the data.
     */
    public abstract void bindItem(@NonNull SparseViewHolder holder, @NonNull T item);

    public abstract void bindHeader(@NonNull T item);

    public abstract void onFiltersChanged();
}
