package com.cytadex.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.design.view.list.ListItemView;
import com.cytadex.l10n.LineFormatter;
import com.cytadex.transit.TransitLine;

import presentation.LineMap;

/** A list row of a transit line: the line's title, and its next times in a schedule view at its end. */
public class TransitLineListItemView extends ListItemView {

    @NonNull
    private final ScheduleView scheduleView;

    public TransitLineListItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scheduleView = new ScheduleView(context, null);
        setAccessoryView(scheduleView);
    }

    @NonNull
    public ScheduleView getScheduleView() {
        return scheduleView;
    }

    /** Shows the line as the line map presents it; the subtitle is cleared for the caller to fill. */
    public void update(@NonNull LineMap<LineFormatter.Field, TransitLine> lines, @NonNull TransitLine line) {
        setTitle(lines.format(LineFormatter.Field.TITLE, line));
        setSubtitle((CharSequence) null);
    }
}
