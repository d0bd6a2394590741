package com.cytadex.design.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cytadex.core.model.image.Image;
import com.cytadex.core.model.image.ResourceImage;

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

    /**
     * How the accessory is laid out. The row lays its accessory out one way for every mode so far:
     * the mode is kept, and nothing reads it yet (interim).
     */
    public int accessoryLayoutMode;

    public void setAccessoryLayoutMode(int mode) {
        accessoryLayoutMode = mode;
    }

    /**
     * Shows a resource image as the icon; other images wait for the image pipeline and show no
     * icon (interim).
     */
    public void setIcon(@Nullable Image image) {
        setIcon(image instanceof ResourceImage ? ((ResourceImage) image).getResourceId() : 0);
    }

    /** A small drawable drawn over the icon's top start corner, e.g. an alert badge; 0 removes it. */
    public void setIconTopStartDecorationDrawable(@DrawableRes int drawable) {
        iconView.setForeground(drawable == 0 ? null : ContextCompat.getDrawable(getContext(), drawable));
        iconView.setForegroundGravity(Gravity.TOP | Gravity.START);
    }
}
