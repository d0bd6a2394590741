/*
 * Binds a single error message row that shows an optional title and subtitle and, when a retry
 * action is given, a retry button.
 */
package ticketholder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.f_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.design.view.AlertMessageView;

import adapters.ItemAdapterBase;
import clickhandlers.ClickDispatcher;
import app.resources4.LayoutIds;
import app.resources4.StringResources;

public final class ErrorStateAdapter extends ItemAdapterBase {

    @NonNull
    public final LifecycleOwner lifecycleOwner;

    @Nullable
    public final String title;

    @Nullable
    public final String subtitle;

    @Nullable
    public final f_2 retryAction;

    public ErrorStateAdapter(@NonNull LifecycleOwner lifecycleOwner,
                             @Nullable String title,
                             @Nullable String subtitle,
                             @Nullable f_2 retryAction) {
        // The layout passed here needs an AlertMessageView as its root, because binding casts
        // itemView to that type.
        super(LayoutIds.general_error_view);
        this.lifecycleOwner = lifecycleOwner;
        this.title = title;
        this.subtitle = subtitle;
        this.retryAction = retryAction;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int index) {
        AlertMessageView view = (AlertMessageView) vh.itemView;
        // A null title or subtitle is skipped, so the view keeps whatever text the layout or an
        // earlier bind set.
        if (title != null) {
            view.setTitle(title);
        }
        if (subtitle != null) {
            view.setSubtitle(subtitle);
        }
        if (retryAction != null) {
            view.setNegativeButton(StringResources.retry_connect);
            view.setNegativeButtonClickListener(new ClickDispatcher(this, 18));
        } else {
            // With no retry action, null is passed for the button text instead of the retry
            // string.
            view.setNegativeButton(null);
        }
    }
}
