package com.cytadex.app.home.dashboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cytadex.CytadexActivity;
import com.cytadex.CytadexFragment2;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.LayoutIds;
import com.cytadex.app.StringResourceIds;
import com.cytadex.app.ViewIds;
import com.cytadex.app.tracking.TrackingEvent;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.design.view.list.ListItemView;

import java.util.Collections;
import java.util.Set;

import app.analytics2.AnalyticsEvent;
import app.preferences.AppPreferences;
import app.util3.ActivityLauncher;
import config.AppConfiguration;
import app.converters.ConfigKeys;

/**
 * This view is part of the entire dashboard view in home screen
 */
public class CommunitySectionFragment extends CytadexFragment2<CytadexActivity> {

    /**
     * Assigned in onCreateView and null before it; initPresenter and onResume use it only after
     * that.
     */
    public ListItemView header;

    public ListItemView item;

    /**
     * Records the click and opens the community page (the left-out SwitchClickListener's case 4,
     * written here). That case also reads an isCommunityLinkEnabled flag that no source holds; the
     * item shows, and can be tapped, only while the section is enabled.
     */
    public final View.OnClickListener itemClickListener = view -> {
        AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK);
        builder.putString(AnalyticsAttributeKey.TYPE, "community_clicked");
        submit(builder.build());
        Context ctx = view.getContext();
        ActivityLauncher.startActivity(ctx, ActivityLauncher.createViewIntent(Uri.parse(ctx.getString(StringResourceIds.community_homescreen_promo_link))));
    };

    public CommunitySectionFragment() {
        super(CytadexActivity.class);
    }

    /**
     * The key must match the part that initPresenter reads through
     * appDataParts.get("CONFIGURATION").
     */
    @NonNull
    @Override
    public final Set<String> getConfigurationKeys() {
        return Collections.singleton("CONFIGURATION");
    }

    /**
     * Both views start GONE, so every early return below leaves the section hidden.
     */
    @Override
    public final void initPresenter(@NonNull View view) {
        super.initPresenter(view);
        //set initial view state;
        UiUtils.setVisibility(View.GONE, header, item);

        // The section shows only while the stored display count is below getMaxOccurrences(), and
        // each display adds one. With a maximum of 3 it shows on the first three view creations
        // and stays hidden from the fourth.
        TrackingEvent event = TrackingEvent.COMMUNITY_DASHBOARD_SECTION_DISPLAYED;

        //just hide fragment
        if (!((AppConfiguration) appDataParts.get("CONFIGURATION")).get(ConfigKeys.COMMUNITY_SECTION_ENABLED).booleanValue()
                || (AppPreferences.getSharedPreferences(getContext()).getInt(event.getPrefsKey(), 0) >= event.getMaxOccurrences())) {
            return;
        }

        Context context = getContext();
        if (AppPreferences.getSharedPreferences(context).getInt(event.getPrefsKey(), 0) >= event.getMaxOccurrences()) {
            return;
        }

        UiUtils.setVisibility(View.VISIBLE, header, item);

        item.setOnClickListener(itemClickListener);

        // Count this display towards the maximum number of displays
        SharedPreferences preferences = AppPreferences.getSharedPreferences(context);
        // The count defaults to 0 when the key was never written. apply() saves asynchronously.
        int count = preferences.getInt(event.getPrefsKey(), 0);
        preferences.edit().putInt(event.getPrefsKey(), count + 1).apply();
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container here; the fragment manager adds it.
        View view = inflater.inflate(LayoutIds.community_section_fragment, container, false);

        header = (ListItemView) view.findViewById(ViewIds.header);
        item = (ListItemView) view.findViewById(ViewIds.item);

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Because initPresenter leaves the header GONE when disabled or capped, the event fires
        // only for a displayed section, and again on every resume.
        if ((header != null) && (header.getVisibility() == View.VISIBLE)) {
            submit(new AnalyticsEvent(AnalyticsEventKey.COMMUNITY_SECTION_SHOWN));
        }
    }
}
