package com.cytadex.app.home.dashboard;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cytadex.CytadexActivity;
import com.cytadex.CytadexFragment2;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.LayoutIds;
import com.cytadex.app.ViewIds;
import com.cytadex.app.tracking.TrackingEvent;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.design.view.list.ListItemView;

import java.util.Collections;
import java.util.Set;

import app.analytics2.AnalyticsEvent;
import config.AppConfiguration;
import app.clicks3.SwitchClickListener;
import components.ComponentContextWrapper;
import app.converters.ConfigKeys;
import tracking.TrackingPreferences;

/**
 * This view is part of the entire dashboard view in home screen
 */
public class CommunitySectionFragment extends CytadexFragment2<CytadexActivity> {

    /**
     * Assigned in onCreateView and null before it; onViewCreated and onResume use it only after
     * that.
     */
    public ListItemView header;

    public ListItemView item;

    public final SwitchClickListener itemClickListener = new SwitchClickListener(this, 4);

    public CommunitySectionFragment() {
        super(CytadexActivity.class);
    }

    /**
     * The key must match the part that onViewCreated reads through
     * appDataParts.getPart("CONFIGURATION").
     */
    @NonNull
    @Override
    public final Set<String> getFeatureConfigKeys() {
        return Collections.singleton("CONFIGURATION");
    }

    /**
     * Both views start GONE, so every early return below leaves the section hidden.
     */
    @Override
    public final void onViewCreated(@NonNull View view) {
        //set initial view state;
        UiUtils.setVisibility(View.GONE, header, item);

        // The section shows only while the stored display count is below getMaxOccurrences(), and
        // each display adds one. With a maximum of 3 it shows on the first three view creations
        // and stays hidden from the fourth.
        TrackingEvent event = TrackingEvent.COMMUNITY_DASHBOARD_SECTION_DISPLAYED;

        //just hide fragment
        if (!((AppConfiguration) appDataParts.getPart("CONFIGURATION")).get(ConfigKeys.COMMUNITY_SECTION_ENABLED).booleanValue()
                || (TrackingPreferences.getPreferences(getContext()).getInt(event.getPrefsKey(), 0) >= event.getMaxOccurrences())) {
            return;
        }

        ComponentContextWrapper context = (ComponentContextWrapper) getContext();
        if (TrackingPreferences.getPreferences(context).getInt(event.getPrefsKey(), 0) >= event.getMaxOccurrences()) {
            return;
        }

        UiUtils.setVisibility(View.VISIBLE, header, item);

        item.setOnClickListener(itemClickListener);

        // Count this display towards the maximum number of displays
        SharedPreferences preferences = TrackingPreferences.getPreferences(context);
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
        // Because onViewCreated leaves the header GONE when disabled or capped, the event fires
        // only for a displayed section, and again on every resume.
        if ((header != null) && (header.getVisibility() == View.VISIBLE)) {
            submit(new AnalyticsEvent(AnalyticsEventKey.COMMUNITY_SECTION_SHOWN));
        }
    }
}
