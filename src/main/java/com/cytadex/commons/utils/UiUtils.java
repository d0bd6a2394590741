/*
 * Static view helpers in which many names delegate to a few cores: dpToPixels(Resources, float),
 * setVisibility, setText(TextView, int), setTextOrVisibility, setTextResOrVisibility,
 * setImageResource, ensureChildCount and isNightUiMode. A change to a core therefore changes all
 * of its aliases at once. The text helpers hide a view whose text is empty or whose resource id is
 * 0, the visibility helpers skip null views, and ensureChildCount grows or trims a container's
 * rows to a target count. Nothing is stored between calls.
 */
package com.cytadex.commons.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.util.Collection;

/** View helpers: text that hides its view when empty, visibility of several views, dp to pixels, child rows. */
public final class UiUtils {

    /** A side of a view, e.g. where a compound drawable goes. */
    public enum Edge {
        /**
         * setCompoundDrawable maps LEFT, TOP and RIGHT to relative drawable slots 0, 1 and 2, so
         * in a right-to-left layout LEFT lands on the right.
         */
        LEFT,
        TOP,
        RIGHT
    }

    private UiUtils() {
    }

    /**
     * dpToPx, the Context dpToPixels, dipToPixels, toPixels and dpToPxFromResources all end in
     * dpToPixels(Resources, float).
     */
    public static float dpToPx(@NonNull Context context, float dp) {
        return dpToPixels(context.getResources(), dp);
    }

    public static float dpToPixels(@NonNull Context context, float dp) {
        return dpToPixels(context.getResources(), dp);
    }

    public static float dpToPixels(@NonNull Resources resources, float dp) {
        // DIP units are multiplied by the display density, so 16 dp at density 2.0 is 32.0 px; the
        // float is not rounded.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public static float dipToPixels(@NonNull Context context, float dp) {
        return dpToPixels(context.getResources(), dp);
    }

    public static float toPixels(@NonNull Resources resources, float dp) {
        return dpToPixels(resources, dp);
    }

    public static float dpToPxFromResources(@NonNull Resources resources, float dp) {
        return dpToPixels(resources, dp);
    }

    /** The pixel size, rounded, and at least 1 for a positive dp. */
    public static int dpToPixelSize(@NonNull Context context, float dp) {
        float px = dpToPixels(context.getResources(), dp);
        int size = Math.round(px);
        // At density 0.75, 0.5 dp is 0.375 px, which rounds to 0 and is raised to 1 so a thin line
        // does not vanish; 0 dp and negative dp keep their rounded value.
        return size == 0 && px > 0 ? 1 : size;
    }

    public static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            // Null entries are skipped, so optional views can be passed straight in.
            if (view != null) view.setVisibility(visibility);
        }
    }

    /** Runs the action once, after the view's next layout. */
    public static void runOnLayout(@NonNull View view, @NonNull Runnable action) {
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removing the listener before the action runs keeps it to one run, even if the
                // action causes another layout.
                v.removeOnLayoutChangeListener(this);
                action.run();
            }
        });
    }

    public static void setEnabled(@NonNull Collection<? extends View> views, boolean enabled) {
        for (View view : views) {
            // Unlike setVisibility, null elements are not skipped here.
            view.setEnabled(enabled);
        }
    }

    public static void setViewsVisibility(int visibility, View... views) {
        setVisibility(visibility, views);
    }

    public static void setViewsVisibility(int visibility, @NonNull Collection<? extends View> views) {
        // Converted to an array so the collection goes through the same null-skipping loop.
        setVisibility(visibility, views.toArray(new View[0]));
    }

    public static void setVisibilityOfAll(int visibility, View... views) {
        setVisibility(visibility, views);
    }

    public static void setVisibilityOfAll(int visibility, @NonNull Collection<? extends View> views) {
        setViewsVisibility(visibility, views);
    }

    /** Shows the alternate view exactly when the view is not visible. */
    public static void setAlternateVisibility(@NonNull View view, @NonNull View alternate) {
        // Only VISIBLE counts as shown: an INVISIBLE or GONE view makes the alternate VISIBLE, and
        // the alternate is never set to INVISIBLE.
        alternate.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public static void setText(@NonNull TextView view, @Nullable CharSequence text) {
        view.setText(text);
    }

    /** Resource id 0 clears the text. */
    public static void setText(@NonNull TextView view, @StringRes int textRes) {
        // 0 is not a valid resource id, so it is handled as "no text" rather than being passed to
        // TextView.setText(int).
        if (textRes == 0) {
            view.setText(null);
        } else {
            view.setText(textRes);
        }
    }

    public static void setTextRes(@NonNull TextView view, @StringRes int textRes) {
        setText(view, textRes);
    }

    public static void setTextResource(@NonNull TextView view, @StringRes int textRes) {
        setText(view, textRes);
    }

    /** Shows the text, or sets the view to emptyVisibility when the text is empty. */
    public static void setTextOrVisibility(@NonNull TextView view, @Nullable CharSequence text, int emptyVisibility) {
        view.setText(text);
        // TextUtils.isEmpty is true only for null or length 0, so " " still shows the view, unlike
        // isBlank.
        view.setVisibility(TextUtils.isEmpty(text) ? emptyVisibility : View.VISIBLE);
    }

    /** Shows the text, or sets the view to emptyVisibility when textRes is 0. */
    public static void setTextResOrVisibility(@NonNull TextView view, @StringRes int textRes, int emptyVisibility) {
        setText(view, textRes);
        // Only the id is tested, so a resource whose string is empty still leaves the view
        // VISIBLE.
        view.setVisibility(textRes == 0 ? emptyVisibility : View.VISIBLE);
    }

    public static void setTextOrGone(@NonNull TextView view, @Nullable CharSequence text) {
        // GONE frees the view's space; setTextOrHide(view, text), setTextAndVisibility, applyText
        // and bindText all end up here.
        setTextOrVisibility(view, text, View.GONE);
    }

    public static void setTextResOrGone(@NonNull TextView view, @StringRes int textRes) {
        setTextResOrVisibility(view, textRes, View.GONE);
    }

    public static void setTextOrHide(@NonNull TextView view, @Nullable CharSequence text) {
        setTextOrVisibility(view, text, View.GONE);
    }

    public static void setTextOrHide(@NonNull TextView view, @Nullable CharSequence text, int emptyVisibility) {
        setTextOrVisibility(view, text, emptyVisibility);
    }

    /**
     * Java picks the overload by static type, so an int argument lands in this resource-id
     * version, never in the CharSequence one.
     */
    public static void setTextOrHide(@NonNull TextView view, @StringRes int textRes) {
        setTextResOrVisibility(view, textRes, View.GONE);
    }

    public static void setTextAndVisibility(@NonNull TextView view, @Nullable CharSequence text) {
        setTextOrGone(view, text);
    }

    public static void applyText(@NonNull TextView view, @Nullable CharSequence text) {
        setTextOrGone(view, text);
    }

    public static void bindText(@NonNull TextView view, @Nullable CharSequence text) {
        setTextOrGone(view, text);
    }

    /** Sets the text and reads the same text as the content description. */
    public static void setTextWithContentDescription(@NonNull TextView view, @Nullable CharSequence text) {
        view.setText(text);
        // A null text clears both the text and the description.
        view.setContentDescription(text);
    }

    /** Shows the drawable, or hides the view when drawableRes is 0. */
    public static void setImageResource(@NonNull ImageView view, @DrawableRes int drawableRes) {
        // The drawable is cleared as well as hidden, so a reused view shown again later does not
        // keep its old image.
        if (drawableRes == 0) {
            view.setImageDrawable(null);
            view.setVisibility(View.GONE);
        } else {
            view.setImageResource(drawableRes);
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setImage(@NonNull ImageView view, @DrawableRes int drawableRes) {
        setImageResource(view, drawableRes);
    }

    @NonNull
    public static TypedArray obtainStyledAttributes(@NonNull Context context, @Nullable AttributeSet attrs, @NonNull int[] styleable, int defStyleAttr) {
        // defStyleRes is 0, so values come only from attrs, the style named by defStyleAttr and
        // the theme; the caller recycles the returned array.
        return context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0);
    }

    /**
     * Keeps the first start children and makes exactly count children follow them, inflating
     * layoutRes for missing ones and removing extra ones; existing rows are reused.
     */
    public static void ensureChildCount(@NonNull ViewGroup group, @LayoutRes int layoutRes, int start, int count) {
        // Only the total start + count matters: with start 2 and count 3 the target is 5, and
        // children before start are kept but not checked.
        int wanted = start + count;
        LayoutInflater inflater = LayoutInflater.from(group.getContext());
        while (group.getChildCount() < wanted) {
            // Inflated without attaching, then added at the end, so the layout's root attributes
            // become the new row's parameters and rows fill in after the existing ones.
            group.addView(inflater.inflate(layoutRes, group, false));
        }
        if (group.getChildCount() > wanted) {
            // Trims from the end: with 7 children and a target of 5, the children at indices 5 and
            // 6 are removed and the rest are kept for reuse.
            group.removeViews(wanted, group.getChildCount() - wanted);
        }
    }

    /**
     * ensureChildViews, inflateChildren, inflateChildViews, replaceViewsFromAdapter and reset all
     * just call ensureChildCount.
     */
    public static void ensureChildViews(@NonNull ViewGroup group, @LayoutRes int layoutRes, int start, int count) {
        ensureChildCount(group, layoutRes, start, count);
    }

    public static void inflateChildren(@NonNull ViewGroup group, @LayoutRes int layoutRes, int start, int count) {
        ensureChildCount(group, layoutRes, start, count);
    }

    public static void inflateChildViews(@NonNull ViewGroup group, @LayoutRes int layoutRes, int start, int count) {
        ensureChildCount(group, layoutRes, start, count);
    }

    public static void replaceViewsFromAdapter(@NonNull ViewGroup group, @LayoutRes int layoutRes, int start, int count) {
        ensureChildCount(group, layoutRes, start, count);
    }

    public static void reset(@NonNull ViewGroup group, @LayoutRes int layoutRes, int start, int count) {
        ensureChildCount(group, layoutRes, start, count);
    }

    /** Full width, height wrapping the content. */
    @NonNull
    public static ViewGroup.LayoutParams defaultLayoutParams() {
        // Plain ViewGroup.LayoutParams with no margins; defaultItemLayoutParams and
        // createListItemLayoutParams return a new one of these on each call.
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @NonNull
    public static ViewGroup.LayoutParams defaultItemLayoutParams() {
        return defaultLayoutParams();
    }

    @NonNull
    public static ViewGroup.LayoutParams createListItemLayoutParams() {
        return defaultLayoutParams();
    }

    public static void addGlobalLayoutListener(@NonNull View view, @NonNull ViewTreeObserver.OnGlobalLayoutListener listener) {
        // The listener stays registered and fires on every global layout until it is removed
        // through the tree observer, unlike runOnLayout.
        view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    public static boolean isBlank(@Nullable CharSequence text) {
        // trim drops characters up to the space character, so "  \n" counts as blank even though
        // TextUtils.isEmpty would call it non-empty.
        return text == null || text.toString().trim().isEmpty();
    }

    public static boolean isNightUiMode(@NonNull Context context) {
        // The mask keeps only the night bits; UI_MODE_NIGHT_UNDEFINED and NO both read as false,
        // and isNightMode, isDarkMode and isDarkTheme all return this result.
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isNightMode(@NonNull Context context) {
        return isNightUiMode(context);
    }

    public static boolean isDarkMode(@NonNull Context context) {
        return isNightUiMode(context);
    }

    public static boolean isDarkTheme(@NonNull Context context) {
        return isNightUiMode(context);
    }

    public static void showKeyboard(@NonNull View view) {
        // Focus is requested first because the soft input is shown for the view that holds focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(@NonNull View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so any view attached to the window can close the keyboard.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
