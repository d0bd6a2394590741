package com.cytadex.itinerary.model;

import androidx.annotation.NonNull;

import com.cytadex.util.ColorScheme;

/**
 * The CO2 emission of an itinerary and the color it is shown in.
 */
public class EmissionLevel {

    /** Grams of CO2. */
    public final int co2;
    @NonNull
    public final ColorScheme color;

    public EmissionLevel(int co2, @NonNull ColorScheme color) {
        this.co2 = co2;
        this.color = color;
    }
}
