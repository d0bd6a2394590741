/*
 * Holds a preference row's title, image, boolean value, subtitle and click callback, and on invoke
 * redraws that row by passing them unchanged to TripPlanPreferencesScreenKt.PreferenceItem with
 * the given composer.
 */
package com.cytadex.feature.tripplan.preferences;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import images.ImageModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restarts a preference item composable with its captured arguments.
public final class PreferenceItemLambda implements Function2 {
    public final String subtitle;
    public final String title;
    public final boolean value;
    public final ImageModel valueImage;
    public final Function0 onClick;

    /**
     * The trailing flags argument is not stored, so every instance behaves the same whatever flags
     * it was built with.
     */
    public PreferenceItemLambda(String title, ImageModel imageModel, boolean value, String subtitle, Function0 onClick, int flags) {
        this.title = title;
        this.valueImage = imageModel;
        this.value = value;
        this.subtitle = subtitle;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changed mask comes from RecomposeScopeImplKt.a(1), a fixed value that does not
        // depend on the caller's changedArg.
        TripPlanPreferencesScreenKt.PreferenceItem(this.title, this.valueImage, this.value, this.subtitle, this.onClick, (Composer) composerArg, RecomposeScopeImplKt.a(1));
        return Unit.a;
    }
}
