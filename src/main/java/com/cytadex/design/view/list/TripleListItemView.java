package com.cytadex.design.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.core.model.image.Image;

import java.util.ArrayList;
import java.util.List;

/** A list row of three lines: a label above its title and subtitle. */
public class TripleListItemView extends ListItemView {

    @NonNull
    private final TextView labelView;

    public TripleListItemView(@NonNull Context context) {
        this(context, null);
    }

    public TripleListItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        labelView = new TextView(context);
        labelView.setVisibility(GONE);
        ((ViewGroup) titleView.getParent()).addView(labelView, 0);
    }

    /** The label line; null hides it. */
    public void setLabel(@Nullable CharSequence label) {
        labelView.setText(label);
        labelView.setVisibility(label == null ? GONE : VISIBLE);
    }

    /** The subtitle from a location's subtitle items: its texts, in order; images have no text. */
    public void setSubtitleItems(@Nullable List<?> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                if (item != null && !(item instanceof Image)) {
                    texts.add(item.toString());
                }
            }
        }
        setSubtitle(texts.isEmpty() ? null : String.join(" ", texts));
    }
}
