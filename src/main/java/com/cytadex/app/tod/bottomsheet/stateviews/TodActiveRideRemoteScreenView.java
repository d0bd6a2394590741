/*
 * Shows the remote-screen part of a ride's real-time info inside a scrolling bottom-sheet
 * container. The constructor inflates the layout and caches each section's view, and bindRide
 * fills those views on every update. When the info has no remote screen, bindRide hides every
 * section. The view tag records the last animation URL, so the animation is reloaded only when
 * that URL changes. List rows are resized to match the item count and then filled by position.
 */
package com.cytadex.app.tod.bottomsheet.stateviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.cytadex.app.LayoutIds;
import com.cytadex.app.ViewIds;
import com.cytadex.app.tod.AnimationHidingListener;
import com.cytadex.app.tod.TodRideUtils;
import com.cytadex.app.tod.model.TodRide;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.core.model.image.Image;

import java.util.ArrayList;

import app.image.glide2.ImageLoader;

import app.clicks3.SwitchClickListener;

import todrealtime.RealTimeInfo;
import todrealtime.RemoteScreenAction;
import todrealtime.RemoteScreenInfo;
import todrealtime.RemoteScreenListItem;

import app.util3.AttributeUtils;
import utils.ObjectUtils;

import collections.CollectionUtils;

import bottomsheet.BottomSheetContent;

/**
 * A bottom sheet view that shows a remote screen for active ride.
 */
public class TodActiveRideRemoteScreenView extends NestedScrollView implements BottomSheetContent {

    /**
     * Set to 0 in the static block. It serves as the default style attribute, as the bottom
     * padding when a footer exists, and as the first list index.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ImageView divider;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView imageSubtitle;
    @NonNull
    public final TextView listItemsTitle;
    @NonNull
    public final LinearLayout listItemsContainer;
    @NonNull
    public final TextView actionInstructions;
    @NonNull
    public final Button actionButton;

    static {
        DEFAULT_VALUE = 0;
    }

    public TodActiveRideRemoteScreenView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, DEFAULT_VALUE);
    }

    public TodActiveRideRemoteScreenView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Makes the scroll view stretch its child to fill the viewport when the content is shorter
        // than the sheet.
        setFillViewport(true);
        // Inflating with attachToRoot true adds the layout under this view, and the findViewById
        // calls below depend on this happening first.
        LayoutInflater.from(context).inflate(LayoutIds.tod_active_ride_remote_screen_view, this, true);
        title = (TextView) findViewById(ViewIds.title);
        subtitle = (TextView) findViewById(ViewIds.subtitle);
        divider = (ImageView) findViewById(ViewIds.divider);
        animationView = (LottieAnimationView) findViewById(ViewIds.image);
        imageSubtitle = (TextView) findViewById(ViewIds.image_subtitle);
        listItemsTitle = (TextView) findViewById(ViewIds.list_items_title);
        listItemsContainer = (LinearLayout) findViewById(ViewIds.list_items_container);
        actionInstructions = (TextView) findViewById(ViewIds.action_instructions);
        actionButton = (Button) findViewById(ViewIds.tod_autonomous_ride_action_button);
        // The action button gets its listener once here. Later binds only change the button's
        // state through TodRideUtils.
        actionButton.setOnClickListener(new SwitchClickListener(this, 1));

        post(new androidx.appcompat.app.f_2(this, 7));
    }

    @Override
    public int getPeekHeight() {
        return -1;
    }

    @Override
    public void setSlideOffset(float offset) {
    }

    @NonNull
    @Override
    public final View asView() {
        return this;
    }

    @Override
    public final void bindRide(@NonNull TodRide ride, RealTimeInfo info) {
        Context context = getContext();
        int value = (int) UiUtils.dpToPixels(context, 42f);
        // The bottom padding is 0 when the info has a footer and 42dp otherwise. On a density of
        // 2.0, for example, 42dp becomes 84 px, and the same 84 px is used when info itself is
        // null.
        setPadding(0, 0, 0, info != null && info.footer != null ? DEFAULT_VALUE : value);

        RemoteScreenInfo remoteScreenInfo = info != null ? info.remoteScreen : null;
        if (remoteScreenInfo == null) {
            // All nine section views are hidden at once. The else branch shows only the sections
            // whose data is present.
            UiUtils.setVisibility(View.GONE, title, subtitle, divider, animationView, imageSubtitle, listItemsTitle, listItemsContainer, actionButton, actionInstructions);
        } else {
            String titleText = remoteScreenInfo.title;
            UiUtils.setTextOrHide(title, titleText);
            String subtitleText = remoteScreenInfo.subtitle;
            UiUtils.setTextOrHide(subtitle, subtitleText);
            // The divider stays visible if either the title or the subtitle is non-null, and is
            // hidden only when both are missing.
            boolean hideDivider = titleText == null && subtitleText == null;
            divider.setVisibility(hideDivider ? View.GONE : View.VISIBLE);
            String animationUrl = remoteScreenInfo.animationUrl;
            // The tag holds the URL that was last loaded, so binding again with the same URL
            // leaves the running animation untouched.
            boolean reUpload = !ObjectUtils.safeEquals((String) animationView.getTag(), animationUrl);
            if (reUpload) {
                animationView.setTag(animationUrl);
                // The animation plays once, with no repeats. The failure listener is attached
                // before the load starts, so a failed URL load reaches it.
                animationView.setRepeatCount(0);
                animationView.setFailureListener(new AnimationHidingListener(animationView));
                animationView.setAnimationFromUrl(animationUrl);
                animationView.setVisibility(View.VISIBLE);
                animationView.f();
            }
            UiUtils.setTextOrHide(imageSubtitle, remoteScreenInfo.imageSubtitle);
            UiUtils.setTextOrHide(listItemsTitle, remoteScreenInfo.listItemsTitle);
            ArrayList<RemoteScreenListItem> listItems = remoteScreenInfo.listItems;
            if (CollectionUtils.isEmpty(listItems)) {
                // Leftover rows from an earlier bind are removed, so an empty list leaves no stale
                // children.
                listItemsContainer.removeAllViews();
                listItemsContainer.setVisibility(View.GONE);
            } else {
                int count = listItems.size();
                // Brings the container to exactly count rows built from the row layout. The loop
                // below casts each child to TextView, so the root of that row layout must be a
                // TextView.
                UiUtils.ensureChildCount(listItemsContainer, LayoutIds.tod_ride_remote_screen_list_item_spec, DEFAULT_VALUE, count);
                for (int i = DEFAULT_VALUE; i < count; ++i) {
                    TextView listItem = (TextView) listItemsContainer.getChildAt(i);
                    RemoteScreenListItem listItemInfo = listItems.get(i);
                    UiUtils.setTextOrHide(listItem, listItemInfo.text);
                    // Each row resolves its color from a theme attribute through the item's color.
                    // This goes through the row's own context, so it follows that row's theme.
                    @AttrRes int colorAttrId = listItemInfo.color.getColorAttrId();
                    listItem.setTextColor(AttributeUtils.getColorStateListFromAttr(listItem.getContext(), colorAttrId));
                    Image image = listItemInfo.image;
                    ImageLoader.setTextImage(listItem, UiUtils.Edge.LEFT, image);
                    // A row without an image is centered. A row with an image is aligned to the
                    // start, beside the image on the left edge.
                    listItem.setTextAlignment(image == null ? View.TEXT_ALIGNMENT_CENTER : View.TEXT_ALIGNMENT_TEXT_START);
                    listItem.setGravity(image == null ? Gravity.CENTER : Gravity.START);
                }
                listItemsContainer.setVisibility(View.VISIBLE);
            }
            RemoteScreenAction action = remoteScreenInfo.action;
            // With no action, the button and instructions keep whatever state an earlier bind left
            // them in.
            if (action != null) {
                TodRideUtils.bindButtonState(actionButton, actionInstructions, action);
            }
        }
    }
}
