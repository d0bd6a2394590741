/*
 * Lays out a horizontal row of three slots built in the constructor: an icon, a column holding the
 * title over the subtitle that takes all leftover width, and a frame that holds at most one
 * accessory view. Subclasses pick the concrete icon, title and subtitle views through three
 * factory methods. Every part starts gone, setters show or hide it by its content, and 0 resource
 * ids mean none. The checked flag feeds the drawable state, so drawables with a checked state
 * follow it, and the single listener hears only real changes.
 */
package com.cytadex.design.view.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 * A list row: an icon at the start, a title over a subtitle, and an accessory at the end (an
 * image, a text or any view). A part with nothing to show is gone. The row is checkable; listeners
 * hear each change of the checked state.
 */
public abstract class AbstractListItemView<T extends TextView, S extends TextView, I extends ImageView> extends LinearLayout implements Checkable {

    /** Hears the row's checked state change. */
    public interface OnCheckedChangeListener {
        /**
         * Gets the row itself and the new value, after the drawable state has been refreshed.
         */
        void onCheckedChanged(@NonNull AbstractListItemView view, boolean isChecked);
    }

    @NonNull
    protected final I iconView;
    @NonNull
    protected final T titleView;
    @NonNull
    protected final S subtitleView;
    @NonNull
    protected final FrameLayout accessoryContainer;
    @Nullable
    private View accessoryView;
    @Nullable
    private Drawable iconTopEndDecoration;
    @Nullable
    private Drawable iconStartDecoration;
    /**
     * Changed only through setChecked, which keeps this flag, the drawable state and the listener
     * in step.
     */
    private boolean checked;
    @Nullable
    private OnCheckedChangeListener onCheckedChangeListener;

    public AbstractListItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 16dp in pixels, rounded: at density 2 this is 32, giving 32px at the sides and 16px at
        // top and bottom, and the same value is the gap after the icon and before the accessory.
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
        setPadding(padding, padding / 2, padding, padding / 2);

        // The factory methods run inside this base constructor, before any field of the subclass
        // is initialised, so they must not rely on subclass state.
        iconView = createIconView(context);
        iconView.setVisibility(GONE);
        LayoutParams iconParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconParams.setMarginEnd(padding);
        addView(iconView, iconParams);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = createTitleView(context);
        subtitleView = createSubtitleView(context);
        titleView.setVisibility(GONE);
        subtitleView.setVisibility(GONE);
        texts.addView(titleView);
        texts.addView(subtitleView);
        // Width 0 with weight 1 gives the text column only the space that the icon and accessory
        // leave, so long texts cannot push the accessory off the row.
        addView(texts, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        accessoryContainer = new FrameLayout(context);
        accessoryContainer.setVisibility(GONE);
        LayoutParams accessoryParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        accessoryParams.setMarginStart(padding);
        addView(accessoryContainer, accessoryParams);

        // A layout's android:title is the title; its app:accessoryLayout inflates the accessory at once.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title, app.resources4.AttrIds.accessoryLayout}, defStyleAttr, defStyleRes);
        // Indexes 0 and 1 follow the order of the attribute array passed above; a missing title
        // reads as null and a missing layout as 0, and neither changes the row.
        CharSequence title = array.getText(0);
        int accessoryLayout = array.getResourceId(1, 0);
        array.recycle();
        if (title != null) setTitle(title);
        if (accessoryLayout != 0) setAccessoryView(accessoryLayout);
    }

    @NonNull
    protected abstract I createIconView(@NonNull Context context);

    @NonNull
    protected abstract T createTitleView(@NonNull Context context);

    @NonNull
    protected abstract S createSubtitleView(@NonNull Context context);

    @NonNull
    public T getTitleView() {
        return titleView;
    }

    @NonNull
    public S getSubtitleView() {
        return subtitleView;
    }

    @NonNull
    public I getIconView() {
        return iconView;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitle(@Nullable CharSequence title) {
        setText(titleView, title);
    }

    public void setTitle(@StringRes int title) {
        setTitle(title == 0 ? null : getContext().getText(title));
    }

    public CharSequence getSubtitle() {
        return subtitleView.getText();
    }

    public void setSubtitle(@Nullable CharSequence subtitle) {
        setText(subtitleView, subtitle);
    }

    public void setSubtitle(@StringRes int subtitle) {
        setSubtitle(subtitle == 0 ? null : getContext().getText(subtitle));
    }

    public void setTitleThemeTextAppearance(@AttrRes int attr) {
        titleView.setTextAppearance(resolveResourceId(attr));
    }

    public void setSubtitleThemeTextAppearance(@AttrRes int attr) {
        subtitleView.setTextAppearance(resolveResourceId(attr));
    }

    public void setTitleThemeTextColor(@AttrRes int attr) {
        ColorStateList color = resolveColor(attr);
        // A theme attribute with no color leaves the current color in place rather than clearing
        // it.
        if (color != null) titleView.setTextColor(color);
    }

    public void setSubtitleThemeTextColor(@AttrRes int attr) {
        ColorStateList color = resolveColor(attr);
        if (color != null) subtitleView.setTextColor(color);
    }

    public void setSubtitleTextColor(int color) {
        subtitleView.setTextColor(color);
    }

    @Nullable
    public Drawable getIcon() {
        return iconView.getDrawable();
    }

    public void setIcon(@Nullable Drawable icon) {
        iconView.setImageDrawable(icon);
        // Null both clears and hides the icon, and the end margin goes with it because a gone
        // child takes no space in the row.
        iconView.setVisibility(icon == null ? GONE : VISIBLE);
    }

    public void setIcon(@DrawableRes int icon) {
        setIcon(icon == 0 ? null : ContextCompat.getDrawable(getContext(), icon));
    }

    public void setIconTint(@Nullable ColorStateList tint) {
        iconView.setImageTintList(tint);
    }

    public void setIconTintTheme(@AttrRes int attr) {
        // 0 clears the tint, and a color the theme leaves unset also resolves to null and clears
        // it.
        setIconTint(attr == 0 ? null : resolveColor(attr));
    }

    /** A small drawable drawn over the icon's top end corner, e.g. a status badge; 0 removes it. */
    public void setIconTopEndDecorationDrawable(@DrawableRes int drawable) {
        iconTopEndDecoration = drawable == 0 ? null : ContextCompat.getDrawable(getContext(), drawable);
        updateIconDecorations();
    }

    /** A small drawable drawn over the icon's start side; 0 removes it. */
    public void setIconStartDecorationDrawable(@DrawableRes int drawable) {
        iconStartDecoration = drawable == 0 ? null : ContextCompat.getDrawable(getContext(), drawable);
        updateIconDecorations();
    }

    private void updateIconDecorations() {
        // With at most one decoration set, that one becomes the foreground at its own corner; with
        // none, this branch sets a null foreground and so removes any earlier decoration.
        if (iconTopEndDecoration == null || iconStartDecoration == null) {
            boolean topEnd = iconTopEndDecoration != null;
            iconView.setForeground(topEnd ? iconTopEndDecoration : iconStartDecoration);
            iconView.setForegroundGravity(topEnd ? Gravity.TOP | Gravity.END : Gravity.START | Gravity.CENTER_VERTICAL);
            return;
        }
        // With both set, one LayerDrawable holds them, and the top end badge is the later layer so
        // it draws over the start one.
        LayerDrawable layers = new LayerDrawable(new Drawable[]{iconStartDecoration, iconTopEndDecoration});
        layers.setLayerGravity(0, Gravity.START | Gravity.CENTER_VERTICAL);
        layers.setLayerGravity(1, Gravity.TOP | Gravity.END);
        iconView.setForeground(layers);
        // FILL stretches the layers over the whole icon, so the two layer gravities, not the
        // foreground gravity, place the decorations.
        iconView.setForegroundGravity(Gravity.FILL);
    }

    @Nullable
    public View getAccessoryView() {
        return accessoryView;
    }

    public void setAccessoryView(@Nullable View view) {
        // The container is emptied first so it holds at most one child; a view that already has
        // another parent makes addView throw.
        accessoryContainer.removeAllViews();
        accessoryView = view;
        if (view != null) accessoryContainer.addView(view);
        accessoryContainer.setVisibility(view == null ? GONE : VISIBLE);
    }

    /** Inflates the layout as the accessory; 0 removes the accessory. */
    public void setAccessoryView(@LayoutRes int layout) {
        // Inflating against the container with attachToRoot false gives the view frame layout
        // params from the XML without adding it, so the call below adds it exactly once.
        setAccessoryView(layout == 0 ? null : LayoutInflater.from(getContext()).inflate(layout, accessoryContainer, false));
    }

    public void setAccessoryDrawable(@Nullable Drawable drawable) {
        if (drawable == null) {
            setAccessoryView((View) null);
            return;
        }
        ImageView image = new ImageView(getContext());
        image.setImageDrawable(drawable);
        setAccessoryView(image);
    }

    public void setAccessoryDrawable(@DrawableRes int drawable) {
        setAccessoryDrawable(drawable == 0 ? null : ContextCompat.getDrawable(getContext(), drawable));
    }

    public void setAccessoryTintThemeColor(@AttrRes int attr) {
        // Only an image accessory is tinted; a text or other view is left as it is, and an unset
        // theme color clears the tint.
        if (accessoryView instanceof ImageView) {
            ((ImageView) accessoryView).setImageTintList(resolveColor(attr));
        }
    }

    public void setAccessoryText(@Nullable CharSequence text) {
        // Empty text removes the accessory rather than showing an empty label.
        if (text == null || text.length() == 0) {
            setAccessoryView((View) null);
            return;
        }
        TextView view = new TextView(getContext());
        view.setText(text);
        setAccessoryView(view);
    }

    public void setAccessoryText(@StringRes int text) {
        setAccessoryText(text == 0 ? null : getContext().getText(text));
    }

    /** Lets the accessory reach into the row's end padding. */
    public void setAccessoryIgnoreHorizontalPadding(boolean ignore) {
        LayoutParams params = (LayoutParams) accessoryContainer.getLayoutParams();
        // The negative end margin cancels the row's end padding as it is now: with 32px of padding
        // the margin is -32 and the accessory reaches the row's edge, but a later padding change
        // is not followed.
        params.setMarginEnd(ignore ? -getPaddingEnd() : 0);
        accessoryContainer.setLayoutParams(params);
    }

    public void setOnCheckedChangeListener(@Nullable OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same value returns early, so neither the drawable refresh nor the listener
        // runs.
        if (this.checked == checked) return;
        this.checked = checked;
        // Refreshing rebuilds the state through onCreateDrawableState before the listener is told.
        refreshDrawableState();
        if (onCheckedChangeListener != null) onCheckedChangeListener.onCheckedChanged(this, checked);
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is asked for so that state_checked fits when it is merged in.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) mergeDrawableStates(state, new int[]{android.R.attr.state_checked});
        return state;
    }

    private static void setText(@NonNull TextView view, @Nullable CharSequence text) {
        view.setText(text);
        view.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    private int resolveResourceId(int attr) {
        TypedValue value = new TypedValue();
        // Gives 0 when the theme does not define the attribute.
        return getContext().getTheme().resolveAttribute(attr, value, true) ? value.resourceId : 0;
    }

    @Nullable
    private ColorStateList resolveColor(int attr) {
        TypedArray a = getContext().obtainStyledAttributes(new int[]{attr});
        try {
            // Null when the attribute is unset; recycling in finally returns the array even if the
            // read throws.
            return a.getColorStateList(0);
        } finally {
            a.recycle();
        }
    }
}
