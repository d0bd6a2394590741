/*
 * Builds the about-and-contact screen. It asks the base activity to preload the acknowledgements,
 * then lays out the screen once ready: it wires the terms, privacy and acknowledgements rows and
 * shows a version label. getPreloadKeys has to supply "ACKNOWLEDGEMENTS" because onReady reads
 * that key from appData.
 */
package com.cytadex.app.general.aboutandcontact;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytadex.app.CytadexAppActivity;
import com.cytadex.app.home.dashboard.contentcardsection.ContentCardClickListener;

import config.AppConfig;
import links.LinkClickListener;
import views.AbstractClickListener;

import java.util.List;
import java.util.Set;

public class AboutAndContactActivity extends CytadexAppActivity {
    public static final int DEFAULT_VALUE = 0;

    @NonNull
    @Override
    public final Set<String> getPreloadKeys() {
        // The key is added to the superclass's set, so the base activity's own preload keys still
        // load.
        Set<String> k = super.getPreloadKeys();
        k.add("ACKNOWLEDGEMENTS");
        return k;
    }

    @Override
    public final void onReady(Bundle savedInstanceState) {
        super.onReady(savedInstanceState);
        setContentLayout(com.arriva.glimble.R.layout.about_and_contact_activity);

        setToolbar(com.arriva.glimble.R.id.tool_bar);

        findViewById(com.arriva.glimble.R.id.terms_of_use)
                .setOnClickListener(new com.belsavik.justride.sdk.ui.features.universalticket.b_2(this, 26));
        findViewById(com.arriva.glimble.R.id.privacy).setOnClickListener(new LinkClickListener(this, 0));

        // This is an unchecked cast of the data preloaded under the key above.
        List<Acknowledgment> acknowledgments = (List) appData.getData("ACKNOWLEDGEMENTS");

        View acknowledgmentsView = findViewById(com.arriva.glimble.R.id.partners_and_thanks);
        acknowledgmentsView.setOnClickListener(new ContentCardClickListener(10, this, acknowledgments));

        // The row is hidden when there are no acknowledgements. The list must not be null here,
        // since isEmpty is called on it.
        acknowledgmentsView.setVisibility(acknowledgments.isEmpty() ? View.GONE : View.VISIBLE);


        TextView cytadexVersionView = findViewById(com.arriva.glimble.R.id.cytadex_version);
        // The version text is a fixed string, not read from the package at run time.
        cytadexVersionView.setText("5.173.0.1734");
        if (!AppConfig.getInstance().isProduction())
            cytadexVersionView.setOnClickListener(new AbstractClickListener() {});
    }
}
