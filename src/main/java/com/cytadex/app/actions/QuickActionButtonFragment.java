/*
 * Base fragment for one quick-action button and its progress spinner. Starting the fragment calls
 * refresh(), which loads the app-data parts named by getAppDataKeys() on the computation executor
 * and then hands the result to dispatching continuations and listeners, first on the main thread
 * and then tied to the activity. Subclasses supply the views through bindView and bindButton and
 * react through the button hooks. showLoading and hideLoading share an AtomicBoolean and two
 * progress-bar tags, so they must alternate: the first saves the icon and text colors and the
 * second restores them.
 */
package com.cytadex.app.actions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.CytadexBaseComponentActivity;
import com.cytadex.CytadexExecutors;
import com.cytadex.app.AttrIds;
import com.cytadex.app.StyleableIds;
import com.cytadex.app.ViewIds;
import com.cytadex.commons.appdata.AppDataManagerExtKt;
import com.cytadex.commons.appdata.AppDataParts;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.extension.ContextExtKt;

import drawables.EmptyDrawable;
import app.resources4.SimpleFragment;
import helpers.DispatchingFailureListener;
import app.dispatch5.DispatchingOnClickListener;
import tasks.DispatchingSuccessContinuation;
import tasks.DispatchingSuccessListener;
import app.util3.AttributeUtils;
import app.util3.ButtonIconUtils;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class QuickActionButtonFragment extends SimpleFragment {
    /**
     * Ten button ids in numbered order, listed the same way as the progress ids below.
     */
    public static final int[] buttonIds = {
        ViewIds.button1,
        ViewIds.button2,
        ViewIds.button3,
        ViewIds.button4,
        ViewIds.button5,
        ViewIds.button6,
        ViewIds.button7,
        ViewIds.button8,
        ViewIds.button9,
        ViewIds.button10,
    };
    public static final int[] progressIds = {
        ViewIds.progress1,
        ViewIds.progress2,
        ViewIds.progress3,
        ViewIds.progress4,
        ViewIds.progress5,
        ViewIds.progress6,
        ViewIds.progress7,
        ViewIds.progress8,
        ViewIds.progress9,
        ViewIds.progress10,
    };

    @NonNull
    public final DispatchingOnClickListener clickListener = new DispatchingOnClickListener(this, 4);

    @NonNull
    public AppDataParts appData = new AppDataParts(Collections.emptyMap());

    /**
     * onStop hides the button only while this is true, then clears it.
     */
    public boolean bound;
    /**
     * Null until a subclass sets it. The loading and activation methods return early on null, but
     * showButton and hideButton dereference it directly.
     */
    public ButtonHolder state;

    @Override
    public final void onStart() {
        super.onStart();
        refresh();
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (!bound) {
            return;
        }
        hideButton();
        bound = false;
    }

    public final void refresh() {
        CytadexBaseComponentActivity activity = getCytadexActivity();
        // Nothing is loaded while the fragment is detached or not started.
        if (activity == null || !started) {
            return;
        }

        // Tasks listeners registered with an activity are removed when that activity stops, so a
        // late result does not reach a stopped screen.
        AppDataManagerExtKt.getPartsAsync(ContextExtKt.getAppDataManager(activity), CytadexExecutors.COMPUTATION, getAppDataKeys())
            .onSuccessTask(CytadexExecutors.MAIN_THREAD, new DispatchingSuccessContinuation(this, 8))
            .addOnSuccessListener(activity, new DispatchingSuccessListener(2, this, activity))
            .addOnFailureListener(activity, new DispatchingFailureListener(this, 13));
    }

    public void showButton() {
        state.button.setOnClickListener(clickListener);
        state.button.setVisibility(View.VISIBLE);
    }

    public void hideButton() {
        state.button.setOnClickListener(null);
        // Clearing the listener first means a hidden button cannot still fire a click, and the
        // spinner is hidden together with it.
        UiUtils.setVisibility(View.GONE, state.button, state.progressBar);
    }

    public void onButtonActivationChanged(@NonNull Button button) {
    }

    public void onButtonReady(@NonNull Button button) {
    }

    /**
     * Subclasses override this to ask for data; the default empty set requests none.
     */
    @NonNull
    public Set<String> getAppDataKeys() {
        return Collections.emptySet();
    }

    @NonNull
    public Task<Boolean> checkAppData(@NonNull AppDataParts appDataParts) throws Exception {
        return Tasks.forResult(true);
    }

    public abstract void bindView(@NonNull View view);

    public abstract void bindButton(@NonNull Button button);

    public final void setButtonActivated(boolean activated) {
        if (state == null) {
            return;
        }
        Button button = state.button;
        button.setActivated(activated);
        onButtonActivationChanged(button);
    }

    public final void showLoading() {
        ButtonHolder state = this.state;
        if (state == null) {
            return;
        }

        Button button = state.button;
        ContentLoadingProgressBar progressBar = state.progressBar;
        // Only the first call after a hide takes this branch. A second showLoading would otherwise
        // save the placeholder icon and transparent colors over the real ones.
        if (state.loading.compareAndSet(false, true)) {
            // The spinner takes the text colors before they are made transparent below, so it
            // matches the button's text.
            progressBar.setIndeterminateTintList(button.getTextColors());
            // The original icon and text colors are kept on the progress bar and restored by hideLoading()
            Drawable icon = ButtonIconUtils.getIcon(button);
            progressBar.setTag(ViewIds.view_tag_param1, icon);
            if (icon != null) {
                // A placeholder with the icon's intrinsic width and height takes its place.
                ButtonIconUtils.setIcon(button, new EmptyDrawable(icon.getIntrinsicWidth(), icon.getIntrinsicHeight()), 2);
            }
            // The colors have to be saved before the next line clears them, or hideLoading would
            // restore transparent text.
            progressBar.setTag(ViewIds.view_tag_param2, button.getTextColors());
            button.setTextColor(Color.TRANSPARENT);
            // Posting runs show() on the progress bar's message queue rather than inside this
            // call.
            progressBar.post(progressBar::show);
        }
    }

    public final void hideLoading() {
        ButtonHolder state = this.state;
        if (state == null) {
            return;
        }
        Button button = state.button;
        ContentLoadingProgressBar progressBar = state.progressBar;
        // This does nothing unless showLoading ran first. The saved icon may be null if the button
        // had none.
        if (state.loading.compareAndSet(true, false)) {
            ButtonIconUtils.setIcon(button, (Drawable) progressBar.getTag(ViewIds.view_tag_param1), 2);
            Object tag = progressBar.getTag(ViewIds.view_tag_param2);
            button.setTextColor((ColorStateList) tag);
            progressBar.post(progressBar::hide);
        }
    }

    /**
     * Returns a pair of {iconPadding, minWidth} in pixels from the QuickActions attributes under
     * the given default style, with 0 for either one the style leaves unset. The TypedArray is
     * recycled even when a read throws.
     */
    public static int[] readPaddings(Context context, int defStyleAttr) {
        TypedArray a = UiUtils.obtainStyledAttributes(context, null, StyleableIds.QuickActions, defStyleAttr);
        try {
            return
                new int[]{
                    a.getDimensionPixelSize(StyleableIds.QuickActions_iconPadding, 0),
                    a.getDimensionPixelSize(StyleableIds.QuickActions_minWidth, 0)
                };
        } finally {
            a.recycle();
        }
    }

    public static final class ButtonHolder {
        @NonNull
        public final Button button;
        @NonNull
        public final ContentLoadingProgressBar progressBar;
        @NonNull
        public final int[] paddings;
        @NonNull
        public final int[] iconOnlyPaddings;
        @NonNull
        public final AtomicBoolean loading = new AtomicBoolean(false);

        public ButtonHolder(@NonNull Button button, @NonNull ContentLoadingProgressBar progressBar) {
            this.button = button;
            this.progressBar = progressBar;
            AttributeUtils.resolveColor(progressBar.getContext(), AttrIds.colorPrimary);
            // Each holder builds its own two arrays, and ButtonPaddingWatcher relies on telling
            // them apart by reference.
            paddings = readPaddings(button.getContext(), AttrIds.roundedButtonMediumStyle);
            iconOnlyPaddings = readPaddings(button.getContext(), AttrIds.buttonMediumIconOnlyStyle);
        }
    }
}
