/*
 * A vertical layout that inflates its content from a layout resource into itself. It exposes the
 * origin and destination text views found in that content.
 */
package com.cytadex.app.itinerary.view.leg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.app.ViewIds;
import com.cytadex.app.LayoutIds;

public class PathwayWalkLegExtraView extends LinearLayout {

    @NonNull
    public final TextView originView;

    @NonNull
    public final TextView destinationView;

    public PathwayWalkLegExtraView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    {
        setOrientation(LinearLayout.VERTICAL);
    }

    public PathwayWalkLegExtraView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Must run before the lookups, because the two text views come from this inflated content.
        View.inflate(context, LayoutIds.pathway_walk_leg_extra_view, this);
        originView = (TextView) findViewById(ViewIds.origin);
        destinationView = (TextView) findViewById(ViewIds.destination);
    }
}
