package com.cytadex.design.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The plain list row: text views for title and subtitle, an image view for the icon. */
public class ListItemView extends AbstractListItemView<TextView, TextView, ImageView> {

    public ListItemView(@NonNull Context context) {
        this(context, null);
    }

    public ListItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ListItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @NonNull
    @Override
    protected ImageView createIconView(@NonNull Context context) {
        return new ImageView(context);
    }

    @NonNull
    @Override
    protected TextView createTitleView(@NonNull Context context) {
        return new TextView(context);
    }

    @NonNull
    @Override
    protected TextView createSubtitleView(@NonNull Context context) {
        return new TextView(context);
    }
}
