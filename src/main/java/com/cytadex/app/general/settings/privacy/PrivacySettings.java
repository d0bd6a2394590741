/*
 * Keeps one process-wide handle on a private preferences file and hands out editors over it.
 * getInstance builds that handle once, under a class lock. Each edit call returns a new Editor
 * whose setters chain, and its save applies the whole batch.
 */
package com.cytadex.app.general.settings.privacy;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * The user's privacy choices, kept in the app's own preferences: whether ads may be personalized.
 * Only what the ads preferences screen sets is here.
 */
public final class PrivacySettings {

    private static final String PREFERENCES_NAME = "privacy_settings";
    private static final String KEY_PERSONALIZED_ADS = "personalized_ads";

    /**
     * Volatile, so a thread that reads a non-null value outside the lock also sees a fully built
     * object. It is set once and never cleared.
     */
    private static volatile PrivacySettings instance;

    @NonNull
    private final SharedPreferences preferences;

    private PrivacySettings(@NonNull Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    @NonNull
    public static PrivacySettings getInstance(@NonNull Context context) {
        // Double-checked locking: the field is read into a local, then read again under the lock,
        // so two threads that both pass the first check still build only one instance.
        PrivacySettings settings = instance;
        if (settings == null) {
            synchronized (PrivacySettings.class) {
                settings = instance;
                if (settings == null) {
                    // Keeps the application context rather than the caller's, so the singleton
                    // does not hold on to an Activity.
                    settings = new PrivacySettings(context.getApplicationContext());
                    instance = settings;
                }
            }
        }
        return settings;
    }

    @NonNull
    public Editor edit() {
        // Each call starts its own batch; nothing written through the returned Editor is stored
        // until its save runs.
        return new Editor(preferences.edit());
    }

    /** Collects changes; nothing is stored until {@link #save()}. */
    public static final class Editor {

        @NonNull
        private final SharedPreferences.Editor editor;

        Editor(@NonNull SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        @NonNull
        public Editor setPersonalizedAds(boolean personalizedAds) {
            editor.putBoolean(KEY_PERSONALIZED_ADS, personalizedAds);
            return this;
        }

        public void save() {
            // apply updates the in-memory values at once and writes to disk in the background,
            // reporting no success or failure.
            editor.apply();
        }
    }
}
