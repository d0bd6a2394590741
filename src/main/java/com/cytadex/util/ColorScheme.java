/*
 * Maps each color role the server names to a theme attribute id. CODER encodes the constants for
 * the binary serialization. getColorAttrId returns the attribute, which callers resolve against
 * the current theme to get an actual color.
 */
package com.cytadex.util;

import androidx.annotation.AttrRes;

import app.resources4.AttrIds;
import serialization.EnumCoder;

/**
 * A color of the theme by its role, as the server names it; each maps to its theme attribute.
 */
public enum ColorScheme {
    PRIMARY(AttrIds.colorPrimary),
    SECONDARY(AttrIds.colorSecondary),
    TERTIARY(AttrIds.colorTertiary),
    GOOD(AttrIds.colorGood),
    PROBLEM(AttrIds.colorProblem),
    CRITICAL(AttrIds.colorCritical),
    INFO(AttrIds.colorInfo),
    SURFACE(AttrIds.colorSurface),
    ON_SURFACE(AttrIds.colorOnSurface),
    ON_SURFACE_EMPHASIS_HIGH(AttrIds.colorOnSurfaceEmphasisHigh),
    ON_SURFACE_EMPHASIS_MEDIUM(AttrIds.colorOnSurfaceEmphasisMedium),
    ON_SURFACE_EMPHASIS_LOW(AttrIds.colorOnSurfaceEmphasisLow),
    SURFACE_GOOD(AttrIds.colorSurfaceGood),
    SURFACE_PROBLEM(AttrIds.colorSurfaceProblem),
    SURFACE_CRITICAL(AttrIds.colorSurfaceCritical),
    SURFACE_INFO(AttrIds.colorSurfaceInfo);

    /**
     * The coder is built over values(), so it covers every constant.
     */
    public static final EnumCoder<ColorScheme> CODER = new EnumCoder<>(ColorScheme.class, values());

    /**
     * This holds an attribute reference, not a color value; it only yields a color once resolved
     * against a theme.
     */
    @AttrRes
    private final int colorAttrId;

    ColorScheme(@AttrRes int colorAttrId) {
        this.colorAttrId = colorAttrId;
    }

    @AttrRes
    public int getColorAttrId() {
        return colorAttrId;
    }
}
