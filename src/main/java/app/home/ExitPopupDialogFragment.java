/*
 * Shows the home screen's exit prompt as a bottom sheet that holds a banner ad. Once the view
 * exists, the ad configuration is fetched and processed on the computation executor. The result
 * then goes to a handler on the main thread together with the view and the banner. Each start logs
 * a content-shown event.
 */
package app.home;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.ads.AdManager;

import app.clicks.CallbackDispatcher;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cytadex.CytadexExecutors;
import com.cytadex.CytadexFragment;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.LayoutIds;
import com.cytadex.app.ViewIds;
import com.cytadex.lib.ads.AdSource;
import com.cytadex.app.ads.CytadexBannerAdView;
import com.cytadex.app.home.HomeActivity;
import com.cytadex.app.tod.TodCallbackHandler;

import app.analytics2.AnalyticsEvent;

public class ExitPopupDialogFragment extends CytadexFragment<HomeActivity> {
    public ExitPopupDialogFragment() {
        super(HomeActivity.class);
    }

    @Override
    @NonNull
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // A BottomSheetDialog replaces the default dialog window, so the inflated layout is
        // presented as a bottom sheet.
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext());
        return dialog;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.exit_popup_dialog_fragment, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN);
        // This is sent on every onStart, so a sheet that is still open when the screen returns
        // logs the event again.
        builder.putString(AnalyticsAttributeKey.TYPE, "exit_popup_dialog");
        submitEvent(builder.build());
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CytadexBannerAdView adView = view.findViewById(ViewIds.ad_view);
        AdManager manager = AdManager.getInstance();
        AdSource adSource = AdSource.EXIT_POPUP_BANNER;
        // The continuation runs off the main thread. The completion listener, which receives the
        // view and the banner, runs on the main thread, where views may be touched.
        manager.fetchConfiguration(false).continueWith(CytadexExecutors.COMPUTATION, new CallbackDispatcher(6, manager, adSource))
                .addOnCompleteListener(CytadexExecutors.MAIN_THREAD, new TodCallbackHandler(this, view, adView, 2));
    }
}
