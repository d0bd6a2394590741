/*
 * Builds the five parts once in the constructor, each hidden, then fills them from layout
 * attributes through the same public setters that callers use later. Every text setter ends in
 * show(), which hides its view on null or empty text. Every resource id overload turns 0 into null
 * first, so passing 0 clears and hides that part. Click listeners and inset padding are set on
 * their own and never change which parts are visible.
 */
package com.cytadex.design.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.cytadex.design.R;

/**
 * A centered message: an image, a title, a subtitle, and up to two buttons. A part with nothing to
 * show is gone.
 */
public class AlertMessageView extends LinearLayout {
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final Button positiveButton;
    @NonNull
    private final Button negativeButton;

    public AlertMessageView(@NonNull Context context) {
        this(context, null);
    }

    public AlertMessageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlertMessageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        titleView = new TextView(context);
        subtitleView = new TextView(context);
        positiveButton = new Button(context);
        negativeButton = new Button(context);
        titleView.setGravity(Gravity.CENTER);
        subtitleView.setGravity(Gravity.CENTER);
        // All five parts start gone, so a part appears only once a setter gives it content;
        // WRAP_CONTENT keeps each part at its own size inside the centered column.
        for (View view : new View[]{imageView, titleView, subtitleView, positiveButton, negativeButton}) {
            view.setVisibility(GONE);
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // A layout may give the image, texts and button labels.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AlertMessageView, defStyleAttr, 0);
        // An unset image attribute reads as 0 and an unset text as null, and both leave their part
        // hidden; recycle has to come after the last read.
        setImage(a.getResourceId(R.styleable.AlertMessageView_image, 0));
        setTitle(a.getText(R.styleable.AlertMessageView_title));
        setSubtitle(a.getText(R.styleable.AlertMessageView_subtitle));
        setPositiveButton(a.getText(R.styleable.AlertMessageView_positiveButtonText));
        setNegativeButton(a.getText(R.styleable.AlertMessageView_negativeButtonText));
        a.recycle();
    }

    public void setImage(@Nullable Drawable image) {
        imageView.setImageDrawable(image);
        // Visibility follows the drawable alone, so setImage(null) both clears and hides the
        // image.
        imageView.setVisibility(image == null ? GONE : VISIBLE);
    }

    public void setImage(@DrawableRes int image) {
        setImage(image == 0 ? null : ContextCompat.getDrawable(getContext(), image));
    }

    public void setTitle(@Nullable CharSequence title) {
        show(titleView, title);
    }

    public void setTitle(@StringRes int title) {
        setTitle(text(title));
    }

    public void setSubtitle(@Nullable CharSequence subtitle) {
        show(subtitleView, subtitle);
    }

    public void setSubtitle(@StringRes int subtitle) {
        setSubtitle(text(subtitle));
    }

    /** A null or empty text hides the button. */
    public void setPositiveButton(@Nullable CharSequence text) {
        show(positiveButton, text);
    }

    public void setPositiveButton(@StringRes int text) {
        setPositiveButton(text(text));
    }

    public void setNegativeButton(@Nullable CharSequence text) {
        show(negativeButton, text);
    }

    public void setNegativeButton(@StringRes int text) {
        setNegativeButton(text(text));
    }

    public void setPositiveButtonClickListener(@Nullable OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
    }

    public void setNegativeButtonClickListener(@Nullable OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
    }

    /** Pads the view by the system bars' insets; with includeTop false the top stays as it is. */
    public void applyPaddingInsets(boolean includeTop) {
        final int left = getPaddingLeft();
        final int top = getPaddingTop();
        final int right = getPaddingRight();
        final int bottom = getPaddingBottom();
        // The padding is captured once when this method runs, and each inset pass adds the current
        // insets to that base, so passes never pile up: with a left padding of 16 and a left inset
        // of 24 the view gets 40, and a later inset of 0 brings it back to 16.
        ViewCompat.setOnApplyWindowInsetsListener(this, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(left + insets.left, includeTop ? top + insets.top : top, right + insets.right, bottom + insets.bottom);
            // Returning the insets unconsumed lets the children still receive them.
            return windowInsets;
        });
    }

    @Nullable
    private CharSequence text(@StringRes int res) {
        // Resource id 0 stands for no text, which show() then hides.
        return res == 0 ? null : getContext().getText(res);
    }

    /**
     * Takes a TextView so that the buttons, which are TextViews, share the same hide-on-empty
     * rule.
     */
    private static void show(@NonNull TextView view, @Nullable CharSequence text) {
        view.setText(text);
        view.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }
}
