/*
 * Shows a one-screen explanation whose message text is filled with the app's label, and the button
 * finishes the activity. In onReady the video view is picked only when the package name starts
 * with "cytadex". onResumeReady then points that view at a raw video resource and starts it each
 * time the screen comes back, and onPauseReady hides it if it is still playing.
 */
package com.cytadex.devices;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;

import com.cytadex.CytadexActivity;
import com.cytadex.CytadexApplication;
import com.cytadex.app.AppContextWrapper;
import com.cytadex.commons.view.FormatTextView;

import media.PreparedListener;
import app.resources4.DrawableIds;
import app.resources4.LayoutIds;
import resources.RawIds;
import app.resources4.ViewIds;
import util.ResourceUris;

/**
 * An activity that describes the Huawei protected app intro to the user.
 */
public final class HuaweiProtectedAppIntroActivity extends CytadexActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Stays null when the package prefix check fails; both the pause and resume hooks test for
     * null before using it.
     */
    public VideoView videoView;

    @Override
    public final void onPauseReady() {
        super.onPauseReady();
        final VideoView videoView = this.videoView;
        if (videoView != null && videoView.isPlaying()) {
            // Only the view is hidden here; playback is not stopped, and onResumeReady makes the
            // view visible again and sets its URI anew.
            videoView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onReady(Bundle savedInstanceState) {
        super.onReady(savedInstanceState);
        setContentViewWithWindowInsets(LayoutIds.huawei_settings_info_layout);
        setSupportActionBar(findViewById(ViewIds.tool_bar));

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeAsUpIndicator(DrawableIds.ic_close_24_control_normal);
        }

        Button gotItBtn = findViewById(ViewIds.button);
        gotItBtn.setOnClickListener(v -> finish());
        // labelRes is 0 when there is no label resource, so getString is skipped and the name
        // falls back to an empty string. That way setArguments never receives null.
        int appNameResId = getApplicationInfo().labelRes;
        String appName = appNameResId != 0 ? getString(appNameResId) : null;
        if (appName == null) {
            appName = "";
        }

        FormatTextView textView = findViewById(ViewIds.message);
        textView.setArguments(appName);

        // The intro video is only shown in the Cytadex branded apps
        AppContextWrapper application = AppContextWrapper.fromContext(this, CytadexApplication.class);
        videoView = application.environmentManager.packageName.startsWith("cytadex")
             ? findViewById(ViewIds.video_view)
             : null;
    }

    @Override
    public final void onResumeReady() {
        super.onResumeReady();
        if (videoView != null) {
            // The URI is built and set on every resume, so the video is loaded again each time the
            // screen returns.
            final Uri uri = ResourceUris.buildRawUri(getResources(), RawIds.mov_hauwei_protected);
            videoView.setVisibility(View.VISIBLE);
            videoView.setVideoURI(uri);
            PreparedListener preparedListener = new PreparedListener();
            videoView.setOnPreparedListener(preparedListener);
            videoView.start();
            // Places the video's surface above the window so the rest of the layout does not draw
            // over it.
            videoView.setZOrderOnTop(true);
        }
    }
}
