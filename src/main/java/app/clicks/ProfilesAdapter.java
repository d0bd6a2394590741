/*
 * Binds a list of payment profiles to list item views, showing each profile's name as the title
 * and its description as the subtitle. All rows share one click handler. Each row's view also
 * holds its view holder as a tag, so code that has only the view can get back to the holder.
 */
package app.clicks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.util3.Preconditions2;

import com.cytadex.design.view.list.ListItemView;
import com.cytadex.payment.registration.steps.profile.PaymentProfile;

import java.util.List;

import ticketholder.SparseViewHolder;

public final class ProfilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    public final List<PaymentProfile> profiles;
    @NonNull
    public final ClickHandler itemClickListener = new ClickHandler(this, 0);
    public final ProfileSelectionListener listener;

    public ProfilesAdapter(@NonNull List<PaymentProfile> profiles, ProfileSelectionListener listener) {
        // A null list fails here, at construction, rather than later during layout.
        Preconditions2.checkNotNullWithMessage(profiles, "profiles");
        this.profiles = profiles;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return profiles.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PaymentProfile profile = profiles.get(position);
        ListItemView listItemView = (ListItemView) holder.itemView;
        // The listener is set again on each bind because recycled views may come from any earlier
        // position.
        listItemView.setOnClickListener(itemClickListener);
        listItemView.setTitle(profile.name);
        listItemView.setSubtitle(profile.description);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.payment_account_add_profile_list_item, parent, false);
        RecyclerView.ViewHolder viewHolder = new SparseViewHolder(itemView);
        // View.OnClickListener receives only the view. Tagging the view with its holder lets a
        // click on it be mapped back to an adapter position.
        itemView.setTag(viewHolder);
        return viewHolder;
    }

    public interface ProfileSelectionListener {

    }

}
