package com.cytadex.app.carpool;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.cytadex.app.AttrIds;
import com.cytadex.app.StringResourceIds;
import com.cytadex.view.PriceView;

import app.util3.StringUtils2;

/**
 * Carpool specific implementation of a {@link PriceView}.
 */
public class CarpoolRidePriceView extends PriceView {

    /**
     * Styles are applied after the base constructor, so they override whatever it set up.
     */
    public CarpoolRidePriceView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        initStyles();
    }

    /**
     * Same order as the two-argument constructor: base setup first, then the carpool styles.
     */
    public CarpoolRidePriceView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyles();
    }

    /** Applies the carpool free text and the text appearance and color of both price texts. */
    public final void initStyles() {
        setFreeText(StringResourceIds.carpool_free_ride);
        StringUtils2.setTextAppearanceAndColor(secondaryTextView, AttrIds.textAppearanceFootnote, AttrIds.colorOnSurfaceEmphasisLow);
        // The primary price is emphasized and the secondary one is a low-emphasis footnote.
        StringUtils2.setTextAppearanceAndColor(primaryTextView, AttrIds.textAppearanceBodyStrong, AttrIds.colorTertiary);
    }
}
