/*
 * Watches shared preferences and, when the key for the IAB TCF consent string or the GPP string
 * changes, logs the key and calls j1_2.w; other keys are ignored.
 */
package com.cytadex.app.cmp.google;

import android.content.SharedPreferences;

import androidx.compose.ui.graphics.j1_2;

import logging.Logger;

public final class GoogleCmpPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A null key is ignored before hashCode could fail on it.
        if (key == null) {
            return;
        }
        switch (key.hashCode()) {
            case 1218895378 -> {
                if (key.equals("IABTCF_TCString")) {
                    Logger.debug("GoogleLormeVo", "onSharedPreferenceChanged: " + key);
                    j1_2.w();
                }
            }

            case 2023018157 -> {
                if (key.equals("IABGPP_HDR_GppString")) {
                    Logger.debug("GoogleLormeVo", "onSharedPreferenceChanged: " + key);
                    j1_2.w();
                }
            }
        }
    }
}
