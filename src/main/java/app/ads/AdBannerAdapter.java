package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.app.R;
import com.cytadex.lib.ads.AdSource;
import com.cytadex.app.ads.CytadexAdView;

import app.util3.Preconditions2;
import ticketholder.SparseViewHolder;

/**
 * A {@link RecyclerView.Adapter} that can be used for adding a single {@link com.cytadex.app.ads.CytadexAdView}
 * in a {@link RecyclerView}.
 */
public final class AdBannerAdapter extends RecyclerView.Adapter {

    @NonNull
    public final AdSource adSource;

    public AdBannerAdapter(@NonNull AdSource adSource) {
        Preconditions2.checkNotNullWithMessage(adSource, "adSource");
        this.adSource = adSource;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_inline_banner_container, parent, false);
        return new SparseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast relies on the root of ads_inline_banner_container being a CytadexAdView; any
        // other root throws ClassCastException here.
        CytadexAdView adView = (CytadexAdView) holder.itemView;
        adView.setAdSource(adSource);
    }

    @Override
    public int getItemCount() {
        // Always exactly one item: the single banner.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // One fixed type for the banner. Since ConcatAdapter shares view types here, it must
        // differ from the data adapters' types.
        return R.id.ad_view_banner_view_type;
    }
}
