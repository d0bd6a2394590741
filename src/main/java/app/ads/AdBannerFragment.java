/*
 * Shows a banner ad whose source arrives in the fragment arguments. onCreate reads the serialized
 * AdSource under the key "adSource" into a field, onCreateView builds the banner view in code, and
 * onViewCreated hands that field to the view, so onCreate must have run first.
 */
package app.ads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.cytadex.app.AttrIds;
import com.cytadex.lib.ads.AdSource;
import com.cytadex.app.ads.CytadexBannerAdView;

public class AdBannerFragment extends Fragment {
    public AdSource adSource;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws if the fragment was created without arguments. A bundle without
        // this key leaves adSource null.
        adSource = (AdSource) requireArguments().getSerializable("adSource");
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Built in code rather than inflated. onViewCreated casts the view back to
        // CytadexBannerAdView.
        return new CytadexBannerAdView(layoutInflater.getContext(), null, AttrIds.cytadexBannerAdStyle);
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((CytadexBannerAdView) view).setAdSource(adSource);
    }
}
