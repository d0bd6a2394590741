/*
 * A vertical LinearLayout that inflates its itinerary layout into itself and keeps a reference to
 * the container for transit leg views.
 */
package com.cytadex.app.itinerary.nogroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.cytadex.app.LayoutIds;
import com.cytadex.app.ViewIds;

public class NoGroupItineraryView extends LinearLayout {
    public interface Callbacks {
    }

    public Callbacks listener;

    public boolean expanded;

    public final ViewGroup legsContainer;

    public NoGroupItineraryView(@NonNull Context context, AttributeSet attrs) {
        // The two-argument form is the one used when the view is inflated from XML; it passes 0 as
        // the default style.
        this(context, attrs, 0);
    }

    public NoGroupItineraryView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setOrientation(LinearLayout.VERTICAL);
        // attachToRoot true makes the inflated content children of this view, so findViewById on
        // the next line can find transitLegs.
        LayoutInflater.from(context).inflate(LayoutIds.itinerary_ng_itinerary_layout, this, true);
        legsContainer = findViewById(ViewIds.transitLegs);
    }
}
