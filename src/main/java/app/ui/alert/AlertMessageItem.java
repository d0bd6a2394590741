package app.ui.alert;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.resources10.LayoutIds;
import app.ui.recycler.ItemAdapterBase;

import com.cytadex.design.view.AlertMessageView;

/**
 * A recycler item that display an {@link com.cytadex.design.view.AlertMessageView} widget.
 */
public final class AlertMessageItem extends ItemAdapterBase {

    public final Drawable image;

    public final CharSequence title;

    public final CharSequence subtitle;

    /**
     * Create an alert message item.
     */
    public AlertMessageItem(Drawable image, CharSequence title, CharSequence subtitle) {
        // The layout's root view must be an AlertMessageView, because holder.itemView is cast to
        // it when creating and binding.
        super(LayoutIds.recyler_alert_message_view);
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AlertMessageView alertMessageView = (AlertMessageView) holder.itemView;
        alertMessageView.setImage(image);
        alertMessageView.setTitle(title);
        alertMessageView.setSubtitle(subtitle);
        // Both buttons are reset on every bind, so state from a recycled view does not carry over
        // to this item.
        alertMessageView.setPositiveButton(null);
        alertMessageView.setNegativeButton(null);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, position);
        AlertMessageView alertMessageView = (AlertMessageView) holder.itemView;
        // Listeners are attached once per created holder, not on every bind. Both buttons get
        // identical listener arguments, so dispatch cannot tell them apart. (The dispatcher's click
        // type 20 has no action.)
        alertMessageView.setPositiveButtonClickListener(v -> { });
        alertMessageView.setNegativeButtonClickListener(v -> { });
        return holder;
    }
}
