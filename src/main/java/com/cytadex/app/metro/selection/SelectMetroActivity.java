/*
 * Ends the screen as soon as an area is picked, returning it with RESULT_OK under the
 * "selected_metro" extra, and narrows the required app data to the metro list alone.
 */
package com.cytadex.app.metro.selection;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.cytadex.metro.selection.MetroArea;

import java.util.HashSet;
import java.util.Set;

/**
 * Lets the user select a metro area and returns it as the activity result.
 */
public class SelectMetroActivity extends MetroListActivity {

    public static final int NO_SELECTED_METRO = 0;

    @Override
    public final void onMetroSelected(@NonNull MetroArea metroArea) {
        Intent result = new Intent();

        result.putExtra("selected_metro", metroArea);

        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    @NonNull
    public final Set<String> getRequiredAppDataParts() {
        @SuppressWarnings("unchecked")
        HashSet<String> requiredResources = (HashSet<String>) super.getRequiredAppDataParts();
        // Clearing drops every part requested up the class chain, including what MetroListActivity
        // adds, before the single metro part is added back.
        requiredResources.clear();
        requiredResources.add("SUPPORTED_METROS");

        return requiredResources;
    }
}
