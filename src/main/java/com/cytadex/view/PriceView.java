/*
 * Shows a price as up to three text views in a row: a struck-through full price, the price, then a
 * label. The constructor builds and adds the views in that order, so the full price comes first.
 * setPrice then fills each view, or passes null to it when its value does not apply.
 */
package com.cytadex.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.commons.utils.UiUtils;
import com.cytadex.util.CurrencyAmount;

/**
 * A price: the amount to pay, the full price it is discounted from (struck through) when the two
 * differ, and an optional label. Nothing is shown for a missing amount.
 */
public class PriceView extends LinearLayout {

    @NonNull
    public final TextView primaryTextView;
    @NonNull
    public final TextView secondaryTextView;
    @NonNull
    public final TextView labelTextView;

    public PriceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        secondaryTextView = new TextView(context);
        // OR-ing the flag keeps the paint flags the view already has.
        secondaryTextView.setPaintFlags(secondaryTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        primaryTextView = new TextView(context);
        labelTextView = new TextView(context);
        addView(secondaryTextView);
        addView(primaryTextView);
        addView(labelTextView);
    }

    /**
     * For example, price 8.00 with full price 10.00 shows both, while a full price equal to the
     * price is not repeated.
     */
    public void setPrice(@Nullable CurrencyAmount price, @Nullable CurrencyAmount fullPrice, @Nullable String label) {
        UiUtils.setTextOrGone(primaryTextView, price != null ? price.toString() : null);
        UiUtils.setTextOrGone(secondaryTextView, fullPrice != null && !fullPrice.equals(price) ? fullPrice.toString() : null);
        UiUtils.setTextOrGone(labelTextView, label);
    }
}
