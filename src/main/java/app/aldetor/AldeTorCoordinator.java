/*
 * Ties a taxi screen's bottom sheet to the map, app bar, tab strip, pager and two floating
 * buttons. The constructor checks its views and installs listeners. Sheet layout and sheet
 * movement both set the map's bottom padding to the sheet's visible height. Sheet state changes
 * swap which of the app bar and tab strip is enabled, and page changes hand the current page to
 * the sheet behavior. sheetHidden and sheetExpanded hold the last applied states, so the listeners
 * react only to transitions; the constructor seeds them from the saved bundle or the sheet.
 */
package app.aldetor;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.k_2;
import androidx.core.view.k0_2;
import androidx.core.view.u0_2;

import app.clicks.ClickDispatcher;
import app.dispatch.MultiTaskRunnable;
import logging.Logger;
import app.runnables2.ActionRunnable;
import app.runnables2.TaskRunnable;
import app.util3.AttributeUtils;
import app.util3.Preconditions2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.cytadex.app.AttrIds;
import com.cytadex.app.DimenRes;
import com.cytadex.commons.view.behavior.MyBottomSheetBehavior;
import com.cytadex.commons.view.pager.ViewPager;
import com.cytadex.map.MapFragment;

public final class AldeTorCoordinator {

    @NonNull
    public final TaxiFragment fragment;
    @NonNull
    public final MapFragment mapFragment;
    @NonNull
    public final MyBottomSheetBehavior<?> bottomSheet;
    @NonNull
    public final View appBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final View showCardButton;

    /**
     * Both flags start false, so the constructor applies the starting states explicitly instead of
     * waiting for a state change.
     */
    public boolean sheetHidden;
    public boolean sheetExpanded;
    /**
     * Set to null in the constructor, so showTaxiButton and hideTaxiButton return early until some
     * other class assigns it; the first setCardButtonVisible call therefore affects only the card
     * button.
     */
    public View taxiButton;

    public AldeTorCoordinator(@NonNull TaxiFragment fragment, @NonNull MapFragment mapFragment, @NonNull View bottomSheetContainer,
            @NonNull AppBarLayout appBar, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull View showCardButton, Bundle savedInstanceState) {

        this.fragment = fragment;
        Preconditions2.checkNotNullWithMessage(mapFragment, "mapFragment");
        this.mapFragment = mapFragment;
        MyBottomSheetBehavior behavior = MyBottomSheetBehavior.from(bottomSheetContainer);
        Preconditions2.checkNotNullWithMessage(behavior, "behavior");
        this.bottomSheet = behavior;

        Preconditions2.checkNotNullWithMessage(appBar, "appBar");
        this.appBar = appBar;
        this.tabLayout = tabLayout;
        Preconditions2.checkNotNullWithMessage(viewPager, "viewPager");
        this.viewPager = viewPager;

        Preconditions2.checkNotNullWithMessage(showCardButton, "showCardButton");
        this.showCardButton = showCardButton;

        taxiButton = null;

        // The cast assumes the sheet container's parent is a View and throws otherwise. The
        // listener recomputes padding only when that parent's top or bottom moves.
        final View parent = (View) bottomSheetContainer.getParent();
        parent.addOnLayoutChangeListener(new AldeTorLayoutListener(this, parent, bottomSheetContainer));
        bottomSheet.setBottomSheetCallback(new BottomSheetBehavior.d_2() {
            @Override
            public void b(@NonNull View bottomSheet, float slideOffset) {


                final View parent = (View) bottomSheet.getParent();

                // Same arithmetic as AldeTorLayoutListener, so padding follows the sheet while
                // it slides as well as on layout.
                int containerHeight = parent.getHeight();
                int sheetTopPx = bottomSheet.getTop();
                int bottomSheetVisibleHeight = containerHeight - sheetTopPx;

                // Example: a container 1920 px high with the sheet top at 1400 px gives a bottom
                // map padding of 520 px.
                mapFragment.setMapPadding(0, 0, 0, bottomSheetVisibleHeight);

            }

            @Override
            public void c(int newState, @NonNull View bottomSheet) {
                Logger.log("AldeTorCoordinator", "onStateChanged: %s", MyBottomSheetBehavior.name(newState));

                boolean hidden = newState == BottomSheetBehavior.STATE_HIDDEN;
                // setCardButtonVisible both records the new hidden flag and runs the button
                // sequences, so it is called only when the hidden state actually flips.
                if (sheetHidden != hidden) {
                    setCardButtonVisible(hidden);
                }

                final boolean expanded = newState == BottomSheetBehavior.STATE_EXPANDED;
                if (sheetExpanded != expanded) {
                    sheetExpanded = expanded;
                    // The enabled state drives the elevation animators set up below. The enabled
                    // view rises to the elevation dimension over 150 ms and the disabled one drops
                    // to zero, so an expanded sheet moves the raised surface from the app bar to
                    // the tab strip. The return skips the collapsed branch.
                    if (expanded) {
                        appBar.setEnabled(false);
                        tabLayout.setEnabled(true);
                        return;
                    }
                    appBar.setEnabled(true);
                    tabLayout.setEnabled(false);
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnLogicalPageChangeListener() {
            @Override
            public void onPageChanged(int position) {
                Logger.log("AldeTorCoordinator", "onPageChanged: %s", position);
                // The page root at the new logical position goes to the sheet behavior as its
                // nested scrolling child, so the sheet follows whichever page is showing.
                final View pageRoot = (View) viewPager.getPageView(position);
                bottomSheet.setNestedScrollingChildView(pageRoot);
            }
        });

        showCardButton.setOnClickListener(new ClickDispatcher(this, 24));

        final Resources res = appBar.getResources();
        final float elevation = res.getDimension(DimenRes.elevation_2);
        setStateElevation(appBar, elevation);

        final int bgColor = AttributeUtils.resolveAttribute(tabLayout.getContext(), AttrIds.colorSurface).data;
        tabLayout.setBackgroundColor(bgColor);

        setStateElevation(tabLayout, elevation);

        // A saved bundle takes precedence over the behavior's current state. Without one, as on
        // first creation, the state is read from the sheet. The call runs even when hidden is
        // false, so the card button always gets an explicit starting sequence.
        final boolean hidden = savedInstanceState != null ? savedInstanceState.getBoolean("isHidden") : bottomSheet.getState() == MyBottomSheetBehavior.STATE_HIDDEN;
        setCardButtonVisible(hidden);

        boolean expanded = savedInstanceState != null ? savedInstanceState.getBoolean("isExpanded") : bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED;
        sheetExpanded = expanded;
        // This is the same pairing as in the state callback, applied once so the elevation
        // animators start from the right enabled state.
        if (expanded) {
            appBar.setEnabled(false);
            tabLayout.setEnabled(true);
        } else {
            appBar.setEnabled(true);
            tabLayout.setEnabled(false);
        }
    }

    public static void setStateElevation(@NonNull View appBar, float elevation) {
        final StateListAnimator animator = new StateListAnimator();
        // StateListAnimator uses the first entry whose state set matches, and the empty set
        // matches every state. The enabled entry must therefore stay first, or it would never
        // apply.
        animator.addState(new int[]{android.R.attr.state_enabled}, ObjectAnimator.ofFloat(appBar, "elevation", elevation).setDuration(150));
        animator.addState(new int[0], ObjectAnimator.ofFloat(appBar, "elevation", 0f).setDuration(150));
        appBar.setStateListAnimator(animator);
    }

    public void showTaxiButton() {
        if(taxiButton == null) return;

        Logger.log("AldeTorCoordinator", "animateTaxiButtonEnter");
        u0_2 animator = k0_2.b(taxiButton);
        animator.a(1f);
        animator.c(1f);
        animator.d(1f);
        animator.j(new k_2(this, 11));
    }

    public void hideTaxiButton() {
        if(taxiButton == null) return;

        Logger.log("AldeTorCoordinator", "animateTaxiButtonExit");
        u0_2 animator = k0_2.b(taxiButton);
        animator.a(0f);
        animator.c(0f);
        animator.d(0f);
        animator.i(new MultiTaskRunnable(this, 17));
    }

    /**
     * The parameter is the sheet's hidden flag, not the button's. A hidden sheet brings the card
     * button in (logged as its enter) and sends the taxi button through hideTaxiButton; a visible
     * sheet does the opposite. The flag is stored first, so sheetHidden updates even while
     * taxiButton is null.
     */
    public void setCardButtonVisible(boolean hidden) {
        sheetHidden = hidden;
        View view = showCardButton;
        if (hidden) {
            Logger.log("AldeTorCoordinator", "animateCardButtonEnter");
            u0_2 animator = k0_2.b(view);
            animator.a(1.0F);
            animator.c(1.0F);
            animator.d(1.0F);
            animator.j(new TaskRunnable(this, 14));
            hideTaxiButton();
        } else {
            Logger.log("AldeTorCoordinator", "animateCardButtonExit");
            u0_2 animator = k0_2.b(view);
            animator.a(0.0F);
            animator.c(0.0F);
            animator.d(0.0F);
            animator.i(new ActionRunnable(this, 16));
            showTaxiButton();
        }
    }
}
