/*
 * Drives a bottom sheet whose header switches between a drag handle and a toolbar. onCreateView
 * inflates the frame and puts the subclass content into a NestedScrollView. onActivityCreated then
 * gets the BottomSheetBehavior from the parent view, installs the scroll listener, runs the
 * subclass hook, sets the navigation icon and registers sheetCallback as the only callback. State
 * changes and slides call animateShow or animateHide, which lazily build two AnimatorSets that
 * grow or shrink the app bar and cross-fade handle and toolbar.
 */
package app.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;

import app.anim.ReportBarProperties;
import app.animation.SheetInterpolator;
import app.callbacks.ClickHandler;
import logging.Logger;
import app.resources3.AttrIds;
import app.resources4.DrawableIds;
import app.resources4.LayoutIds;
import app.resources4.NotificationThemes;
import app.resources4.ViewIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cytadex.CytadexActivity;
import com.cytadex.CytadexFragment;

import java.util.ArrayList;

/**
 * A bottom sheet dialog with a scrollable content view and a toolbar that replaces the sheet handle
 * as the sheet is expanded.
 * <p>
 * The navigation icon is a close icon that hides the sheet when the sheet is hideable, otherwise an
 * arrow down icon that collapses it. Override {@link #setupNavigationIcon(Toolbar, BottomSheetBehavior)}
 * to change that.
 * </p>
 */
public abstract class ToolBarBottomSheetDialog<A extends CytadexActivity> extends CytadexFragment<A> {

    /**
     * These views are assigned in onCreateView and stay null before it; the animators and
     * listeners below read them without checks.
     */
    public Toolbar toolbar;
    public View handle;
    public AppBarLayout appBar;
    public NestedScrollView scrollView;

    /**
     * Built on first use by prepareAnimators and not rebuilt afterwards.
     */
    public AnimatorSet showAnimator;
    public AnimatorSet hideAnimator;

    /**
     * Set in onActivityCreated. scrollListener skips its pending-state logic while this is null.
     */
    public BottomSheetBehavior<?> behavior;

    @NonNull
    public final Rect visibleRect = new Rect();

    @SuppressWarnings("unchecked")
    public ToolBarBottomSheetDialog() {
        // The double cast turns CytadexActivity.class into Class<A>; the cast is unchecked, hence
        // the suppression.
        super((Class<A>) (Class) CytadexActivity.class);
        // The style is set in the constructor so that getTheme returns this theme when
        // onCreateDialog builds the BottomSheetDialog.
        setStyle(DialogFragment.STYLE_NORMAL,
                NotificationThemes.ThemeOverlay_Cytadex_BottomSheetDialog_TopRoundedCorners_NoDim);
    }
    /**
     * Lifts the app bar while the content is scrolled and applies a pending sheet state once the
     * requested scroll position is reached.
     */
    @NonNull
    public final NestedScrollView.OnScrollChangeListener scrollListener = (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
        Logger.d("ToolBarBottomSheetDialog", "onNestedScrollChange: scrollY=%s", scrollY);

        // The app bar is lifted exactly while scrollY is above 0.
        appBar.setLiftedState(scrollY > 0, /* force = */true);
        Integer targetState = (Integer) v.getTag(ViewIds.view_tag_param1);
        Integer targetScrollY = (Integer) v.getTag(ViewIds.view_tag_param2);
        // A pending state needs both tags. It is applied only when scrollY equals the stored
        // target, and the tags are cleared first so it fires once. For example, with
        // (STATE_HIDDEN, 0) stored, intermediate scroll positions are ignored and the sheet hides
        // when scrollY reaches 0.
        if (behavior != null && targetState != null && targetScrollY != null) {
            if (targetScrollY == scrollY) {
                v.setTag(ViewIds.view_tag_param1, null);
                v.setTag(ViewIds.view_tag_param2, null);
                behavior.setState(targetState);
            }
        }
    };
    /**
     * This callback is used, in order to disable/enable visibility for {@link #toolbar} and {@link #handle}
     */
    @NonNull
    public final BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        // Two float sentinels drive onSlide. The negative one means slides are ignored, the
        // positive one means the next offset is recorded as a baseline, and any other value is
        // that baseline.
        private float lastSlideOffset = -2.1474836E9F;

        @Override
        public void onSlide(@NonNull View bottomSheet, final float slideOffset) {
            Logger.d("ToolBarBottomSheetDialog", "onSlide: %s", slideOffset);

            // Slides are ignored until c sets the positive sentinel during settling.
            if (lastSlideOffset == -2.1474836E9F)
                return;

            // The first slide after that is stored as the baseline and triggers no animation.
            if (lastSlideOffset == 2.1474836E9F) {
                lastSlideOffset = slideOffset;
                return;
            }

            // Each later slide is compared with the same baseline, which is never updated. With a
            // baseline of 0.4, an offset of 0.6 shows the toolbar and 0.3 hides it, while a
            // negative baseline always hides.
            if (lastSlideOffset >= 0 && slideOffset > lastSlideOffset) {
                animateShow();
            } else {
                animateHide();
            }
        }

        @Override
        public void c(int newState, @NonNull View bottomSheet) {
            Logger.d("ToolBarBottomSheetDialog", "onStateChanged: newState=%s", newState);

            lastSlideOffset = -2.1474836E9F;
            switch (newState) {
                case BottomSheetBehavior.STATE_SETTLING:
                    // Toolbar switching on settle, expand, collapse and half-expand happens only
                    // when the content can scroll in some direction.
                    if (canScrollVertically()) {
                        lastSlideOffset = 2.1474836E9F;
                    }
                    break;
                case BottomSheetBehavior.STATE_EXPANDED:
                    if (canScrollVertically()) {
                        animateShow();
                    }
                    break;
                case BottomSheetBehavior.STATE_COLLAPSED:
                case BottomSheetBehavior.STATE_HALF_EXPANDED:
                    if (canScrollVertically()) {
                        animateHide();
                    }
                    break;
                // A hidden sheet cancels the dialog, if the dialog still exists.
                case BottomSheetBehavior.STATE_HIDDEN:
                    Dialog dialog = getDialog();
                    if (dialog != null) {
                        dialog.cancel();
                    }
                    break;
            }
        }
    };
    /**
     * This hook is called from onActivityCreated after the behavior and scroll listener are set
     * and before the navigation icon is chosen. Overrides must call super.
     */
    @CallSuper
    public void onSheetViewCreated(@NonNull View view, @NonNull BottomSheetBehavior<?> behavior) {
        // Subclasses may override
    }
    private boolean canScrollVertically() {
        // True if the content can scroll down or up from its current position, which holds
        // whenever it is taller than the scroll view.
        return scrollView.canScrollVertically(1) || scrollView.canScrollVertically(-1);
    }
    private void animateShow() {
        prepareAnimators();
        // Starts only if the animation is not already running and the toolbar is not yet visible,
        // so repeated slide events do not restart it. The hide animation is cancelled first so the
        // two do not overlap.
        if (!showAnimator.isRunning() && toolbar.getVisibility() != View.VISIBLE) {
            hideAnimator.cancel();
            showAnimator.start();
        }
    }
    private void animateHide() {
        prepareAnimators();
        // Mirrors animateShow, but the guard is the handle's visibility instead of the toolbar's.
        if (!hideAnimator.isRunning() && handle.getVisibility() != View.VISIBLE) {
            showAnimator.cancel();
            hideAnimator.start();
        }
    }
    @CallSuper
    public void setupNavigationIcon(@NonNull Toolbar toolbar, @NonNull BottomSheetBehavior<?> behavior) {
        // Reads hideable before onActivityCreated calls setHideable(true), so the icon and click
        // action reflect the value left by the layout or by onSheetViewCreated.
        boolean isHideable = behavior.hideable;

        toolbar.setNavigationIcon(isHideable ? DrawableIds.ic_close_24_control_normal : DrawableIds.ic_arrow_down_24_control_normal);
        toolbar.setNavigationOnClickListener(new SheetToggleClickListener(this, isHideable, behavior));
    }
    /**
     * Builds each AnimatorSet once. The app bar's current height is taken as the collapsed height
     * and actionBarSize as the expanded one, and both are fixed from this first call.
     */
    public final void prepareAnimators() {
        if (showAnimator == null) {
            AppBarLayout appBar = this.appBar;
            Toolbar toolbar = this.toolbar;
            View handle = this.handle;
            int appBarHeight = appBar.getHeight();
            TypedArray a = appBar.getContext().obtainStyledAttributes(new int[]{AttrIds.actionBarSize});
            int actionBarHeight;
            try {
                actionBarHeight = a.getDimensionPixelSize(0, -1);
            } finally {
                a.recycle();
            }
            // If the theme has no actionBarSize, the expanded height is twice the current one; for
            // example, 56 px becomes 112 px.
            if (actionBarHeight == -1)
                actionBarHeight = 2 * appBarHeight;

            Animator a1 = ObjectAnimator.ofInt(appBar, ReportBarProperties.HEIGHT, appBarHeight, actionBarHeight);
            Animator a2 = ObjectAnimator.ofFloat(handle, View.ALPHA, 1f, 0f);
            Animator a3 = ObjectAnimator.ofFloat(toolbar, View.ALPHA, 0f, 1f);

            AnimatorSet animatorSet = new AnimatorSet();
            Interpolator interpolator = new SheetInterpolator();
            animatorSet.setInterpolator(interpolator);
            animatorSet.playTogether(a1, a3, a2);
            // Mode 0 makes the toolbar visible at the start and the handle INVISIBLE at the end,
            // so both are drawn while they fade.
            animatorSet.addListener(new VisibilityAnimatorListener(toolbar, 0, handle));
            showAnimator = animatorSet;
        }
        if (hideAnimator == null) {
            AppBarLayout appBar = this.appBar;
            Toolbar toolbar = this.toolbar;
            View handle = this.handle;
            int appBarHeight = appBar.getHeight();
            TypedArray a = appBar.getContext().obtainStyledAttributes(new int[]{AttrIds.actionBarSize});
            int actionBarHeight;
            try {
                actionBarHeight = a.getDimensionPixelSize(0, -1);
            } finally {
                a.recycle();
            }
            if (actionBarHeight == -1)
                actionBarHeight = 2 * appBarHeight;

            // This set is the exact reverse of the show set: it shrinks the app bar, fades the
            // handle in and fades the toolbar out.
            Animator a1 = ObjectAnimator.ofInt(appBar, ReportBarProperties.HEIGHT, actionBarHeight, appBarHeight);
            Animator a2 = ObjectAnimator.ofFloat(handle, View.ALPHA, 0f, 1f);
            Animator a3 = ObjectAnimator.ofFloat(toolbar, View.ALPHA, 1f, 0f);

            AnimatorSet animatorSet = new AnimatorSet();
            Interpolator interpolator = new SheetInterpolator();
            animatorSet.setInterpolator(interpolator);
            animatorSet.playTogether(a1, a2, a3);
            // Shows the handle when the animation starts and hides the toolbar when it ends.
            animatorSet.addListener(new SheetAnimatorListener(handle, toolbar));
            hideAnimator = animatorSet;
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View sheetView = getView();
        // Without a view there is no sheet parent to read the behavior from, so all setup below is
        // skipped.
        if (sheetView == null)
            return;

        // The fragment view's parent is the sheet container, and BottomSheetBehavior.from throws
        // if that container has no BottomSheetBehavior.
        behavior = BottomSheetBehavior.from((View) sheetView.getParent());

        // enable scroll listener
        scrollView.setOnScrollChangeListener(scrollListener);

        // Subclasses may override
        onSheetViewCreated(sheetView, behavior);

        setupNavigationIcon(toolbar, behavior);

        // This is set after the navigation icon has been chosen, so the icon may still only
        // collapse the sheet even though the sheet is now hideable.
        behavior.setHideable(true);
        // Existing callbacks on the behavior are dropped, leaving sheetCallback as the only entry
        // in this list.
        ArrayList<BottomSheetBehavior.BottomSheetCallback> sheetCallbacks = behavior.callbacks;
        sheetCallbacks.clear();
        if (sheetCallback != null) {
            sheetCallbacks.add(sheetCallback);
        }
        // The layout is being drawn and needs to update the map padding
        handle.getViewTreeObserver().addOnGlobalLayoutListener(new MapLayoutListener(this));
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Context ctx = requireContext();
        // Uses the theme set by setStyle in the constructor.
        return new BottomSheetDialog(ctx, getTheme());
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = (ViewGroup) inflater.inflate(LayoutIds.tool_bar_bottom_sheet_dialog, container, false);

        root.setOnClickListener(new ClickHandler(this, 24));
        root.setSoundEffectsEnabled(false);

        appBar = root.findViewById(ViewIds.app_bar);
        // The app bar is made liftable so that scrollListener's setLiftedState calls apply.
        // Drawable state is refreshed only when the flag actually changes.
        appBar.liftableOverride = true;
        if (!appBar.liftable) {
            appBar.liftable = true;
            appBar.refreshDrawableState();
        }
        // The toolbar and handle both live inside the app bar, and the animators swap between
        // them.
        toolbar = appBar.findViewById(ViewIds.tool_bar);
        handle = appBar.findViewById(ViewIds.handle);
        scrollView = root.findViewById(ViewIds.content);
        // A NestedScrollView takes a single direct child, so createContentView has to return one
        // root view.
        View contentView = createContentView(inflater, scrollView);
        scrollView.addView(contentView);
        return root;
    }

    /**
     * Create content view for the dialog.
     *
     * @param inflater A {@link LayoutInflater} which can be used to inflate a custom layout.
     * @param parent   Parent view of the content view.
     * @return A non-{@code null} content view.
     */
    @NonNull
    public abstract View createContentView(@NonNull LayoutInflater inflater, ViewGroup parent);
}
