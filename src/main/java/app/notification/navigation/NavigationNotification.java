/*
 * Builds a custom navigation notification from two RemoteViews layouts, an expanded one and a
 * collapsed one, wrapped around a builder from the navigation channel. Callers call bindHeader or
 * bindDetails to fill text, icons and colours, and set the public flags. Then they call build,
 * which reads those flags and the state left by bindHeader (hasSubtitle, iconStyle) to set
 * visibility, padding and the enabled state of the actions. build then hands the layouts to the
 * builder and returns the Notification. Most view changes loop over the views array, so they reach
 * both layouts; the badge and time go only to the collapsed layout, and the footer and stop action
 * only to the expanded one.
 */
package app.notification.navigation;

import android.app.Notification;
import android.content.Context;
import android.text.format.DateUtils;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.q_2;

import app.resources4.AttrIds;
import app.resources4.LayoutIds;
import app.resources4.NotificationThemes;
import app.resources4.ViewIds;
import app.util3.AttributeUtils;
import app.util3.CompatUtils;

import com.cytadex.CytadexApplication;
import com.cytadex.CytadexNotificationChannel;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.util.time.TimeFormats;

import java.text.SimpleDateFormat;

import navigationinfo.FooterInfo;
import navigationinfo.HeaderInfo;

import ui.animation.ThemedContext;

public final class NavigationNotification {
    @NonNull
    public final RemoteViews collapsedViews;
    @NonNull
    public final q_2 builder;
    @NonNull
    public final RemoteViews expandedViews;
    /**
     * When set, build uses this value directly as the divider's visibility instead of the value
     * taken from hasSubtitle. A value of 4 also narrows the divider's side padding from 4dp to
     * 1dp.
     */
    public Integer iconStyle;
    public boolean nextEnabled;
    public boolean prevEnabled;
    public boolean showTime;
    public boolean stopEnabled;
    public boolean hasSubtitle;
    /**
     * Holds expandedViews at index 0 and collapsedViews at index 1, so a loop over it updates both
     * layouts.
     */
    @NonNull
    public final RemoteViews[] views;
    @NonNull
    public final ThemedContext themedContext;

    public NavigationNotification(@NonNull Context context) {

        views = new RemoteViews[2];

        String packageName = context.getPackageName();

        // A dark-theme notification style is picked when the app is in dark theme. The themed
        // context is then used to build the builder and to resolve the fallback text colour in
        // bindHeader.
        int resId = UiUtils.isDarkTheme(context) ? NotificationThemes.CytadexDarkTheme : NotificationThemes.CytadexTheme;
        themedContext = new ThemedContext(context, resId);
        builder = CytadexNotificationChannel.NAVIGATION.build(themedContext);

        expandedViews = new RemoteViews(packageName, LayoutIds.navigation_notification_expanded);
        collapsedViews = new RemoteViews(packageName, LayoutIds.navigation_notification_collapsed);

        views[0] = expandedViews;
        views[1] = collapsedViews;
    }

    /**
     * Sets the icon, title and two subtitles in both layouts. Because setText skips null, a null
     * title or subtitle leaves the text from an earlier bind in place. hasSubtitle becomes true
     * only when subtitle2 is non-null, and build later reads that flag to decide whether subtitle
     * 2 and the divider are shown.
     */
    @NonNull
    public final void bindHeader(HeaderInfo headerInfo) {
        int icon = headerInfo.getIcon();
        int iconId = ViewIds.notification_icon;
        for (RemoteViews remoteViews : views) {
            remoteViews.setImageViewResource(iconId, icon);
        }
        CharSequence title = headerInfo.getTitle();
        RemoteViews[] remoteViewsArr = views;
        setText(ViewIds.notification_title, title, remoteViewsArr);
        int subtitleIcon = headerInfo.getSubtitleIcon();
        int subtitle1Id = ViewIds.notification_subtitle_1;
        // Subtitle 1 always has its start drawable cleared (resource 0). Only subtitle 2 carries
        // the header's subtitle icon.
        setCompoundDrawables(subtitle1Id, 0, remoteViewsArr);
        int subtitle2Id = ViewIds.notification_subtitle_2;
        setCompoundDrawables(subtitle2Id, subtitleIcon, remoteViewsArr);
        CharSequence subtitle1 = headerInfo.getSubtitle1();
        CharSequence subtitle2 = headerInfo.getSubtitle2();
        setText(subtitle1Id, subtitle1, remoteViewsArr);
        setText(subtitle2Id, subtitle2, remoteViewsArr);
        boolean hasSecondSubtitle = false;
        if (subtitle2 != null) {
            hasSecondSubtitle = true;
        }
        this.hasSubtitle = hasSecondSubtitle;
        this.iconStyle = headerInfo.getIconStyle();

        RemoteViews expanded = this.expandedViews;
        RemoteViews collapsed = this.collapsedViews;
        // An explicit text colour, or else the theme colour, is applied to both subtitles and to
        // the divider in both layouts, so the three always match.
        Integer textColor = headerInfo.getTextColor();
        if (textColor != null) {
            int textColorValue = textColor;
            RemoteViews[] remoteViewsArray2 = {expanded, collapsed};
            int textViewId = ViewIds.notification_subtitle_1;
            for (int i = 0; i < 2; i++) {
                RemoteViews remoteViews = remoteViewsArray2[i];
                remoteViews.setTextColor(textViewId, textColorValue);
            }
            RemoteViews[] remoteViewsArray3 = {expanded, collapsed};
            int textViewId2 = ViewIds.notification_subtitle_2;
            for (int i = 0; i < 2; i++) {
                RemoteViews remoteViews = remoteViewsArray3[i];
                remoteViews.setTextColor(textViewId2, textColorValue);
            }
            int subtitle3Id = ViewIds.notification_subtitle_divider;
            for (RemoteViews remoteViews : remoteViewsArr) {
                remoteViews.setTextColor(subtitle3Id, textColorValue);
            }
        } else {
            // Below SDK 21 a different theme attribute is resolved. Its data field is used
            // directly as the colour value.
            int attrId = CompatUtils.isSdkAtLeast(21) ? AttrIds.colorOnSurface : AttrIds.colorOnSurfaceEmphasisHigh;
            int colorResourceData = AttributeUtils.resolveAttribute2(this.themedContext, attrId).data;
            RemoteViews[] textColorArray2 = {expanded, collapsed};
            int textViewId = ViewIds.notification_subtitle_1;
            for (int i = 0; i < 2; i = i + 1) {
                RemoteViews remoteViews = textColorArray2[i];
                remoteViews.setTextColor(textViewId, colorResourceData);
            }
            int subtitle4Id = ViewIds.notification_subtitle_2;
            for (int i = 0; i < 2; i++) {
                RemoteViews remoteViews = textColorArray2[i];
                remoteViews.setTextColor(subtitle4Id, colorResourceData);
            }
            int subtitle5Id = ViewIds.notification_subtitle_divider;
            for (RemoteViews remoteViews : remoteViewsArr) {
                remoteViews.setTextColor(subtitle5Id, colorResourceData);
            }
        }
    }

    /**
     * FooterInfo is passed to bindHeader, so the header fields are bound first. The badge then
     * goes only to the collapsed layout and the footer only to the expanded one. Visibility 0 is
     * VISIBLE and 8 is GONE: a badge resource of 0 hides the badge, and a null footer hides the
     * footer, while its old text stays because setText ignores null.
     */
    @NonNull
    public final void bindDetails(FooterInfo eventHandler) {
        bindHeader(eventHandler);
        int badgeIcon = eventHandler.getBadgeIcon();
        RemoteViews[] remoteViewsArr = new RemoteViews[1];
        RemoteViews remoteViews = this.collapsedViews;
        remoteViewsArr[0] = remoteViews;
        int badgeId = ViewIds.notification_badge;
        remoteViews.setImageViewResource(badgeId, badgeIcon);
        setVisibility(ViewIds.notification_badge, badgeIcon != 0 ? 0 : 8, remoteViews);
        String footer = eventHandler.getFooter();
        int footerId = ViewIds.notification_footer;
        RemoteViews[] remoteViewsArr2 = new RemoteViews[1];
        RemoteViews expanded = this.expandedViews;
        remoteViewsArr2[0] = expanded;
        setText(footerId, footer, remoteViewsArr2);
        setVisibility(ViewIds.notification_footer, footer != null ? 0 : 8, expanded);
        int footerIcon = eventHandler.getFooterIcon();
        setCompoundDrawables(ViewIds.notification_footer, footerIcon, expanded);
    }

    /**
     * A null text is a no-op for every view, not a clear, so the earlier text stays.
     */
    public static void setText(int id, CharSequence text, RemoteViews... remoteViewsArr) {
        for (RemoteViews remoteView : remoteViewsArr) {
            if (text != null) {
                remoteView.setTextViewText(id, text);
            }
        }
    }

    /**
     * Sets only the start (or left) drawable and clears the other three sides; a resource of 0
     * clears the start drawable too. SDK 17 and up use relative drawables so RTL layouts put the
     * icon on the start side. SDK 16 uses absolute left. Below 16 nothing is changed.
     */
    public static void setCompoundDrawables(int id, int left, RemoteViews... remoteViewsArr) {
        int index = 0;
        if (CompatUtils.isSdkAtLeast(17)) {
            int length = remoteViewsArr.length;
            while (index < length) {
                remoteViewsArr[index].setTextViewCompoundDrawablesRelative(id, left, 0, 0, 0);
                index++;
            }
            return;
        }
        if (CompatUtils.isSdkAtLeast(16)) {
            int length2 = remoteViewsArr.length;
            while (index < length2) {
                remoteViewsArr[index].setTextViewCompoundDrawables(id, left, 0, 0, 0);
                index++;
            }
        }
    }

    public static void setVisibility(int id, int visibility, RemoteViews... remoteViewsArr) {
        for (RemoteViews remoteViews : remoteViewsArr) {
            remoteViews.setViewVisibility(id, visibility);
        }
    }

    /**
     * Call this after binding and after setting the flags, since it reads them all. For example,
     * with iconStyle null and hasSubtitle false, the divider and subtitle 2 both get 8 (GONE).
     * With iconStyle 0 and no subtitle, the divider is shown while subtitle 2 is hidden.
     */
    public final Notification build() {
        int subtitleVisibilty;
        if (this.hasSubtitle) {
            subtitleVisibilty = 0;
        } else {
            subtitleVisibilty = 8;
        }
        int dividerId = ViewIds.notification_subtitle_divider;
        Integer style = this.iconStyle;
        setVisibility(dividerId, style != null ? style.intValue() : subtitleVisibilty, this.views);

        Integer currentStyle = this.iconStyle;
        // Side padding is 4dp unless iconStyle is exactly 4, which gives 1dp. The padding is set
        // only on SDK 16 and up.
        int dividerPadding = (currentStyle == null || currentStyle.intValue() != 4) ? UiUtils.dpToPx(CytadexApplication.instance, 4.0f) : UiUtils.dpToPx(CytadexApplication.instance, 1.0f);
        int subitleDivider = ViewIds.notification_subtitle_divider;
        RemoteViews[] remoteViews = this.views;
        if (CompatUtils.isSdkAtLeast(16)) {
            for (RemoteViews remoteView2 : remoteViews) {
                remoteView2.setViewPadding(subitleDivider, dividerPadding, 0, dividerPadding, 0);
            }
        }
        int subtitle2 = ViewIds.notification_subtitle_2;
        setVisibility(subtitle2, subtitleVisibilty, this.views);

        int timeVisibility = 8;
        // Next and prev share one visibility: both are shown when either is enabled, and each then
        // gets its own setEnabled. For example, next true and prev false shows both, with prev
        // disabled.
        int actionVisibility = (!this.nextEnabled && !this.prevEnabled) ? 8 : 0;
        RemoteViews[] remoteViews3 = this.views;
        setVisibility(ViewIds.notification_action_next, actionVisibility, remoteViews3);
        setVisibility(ViewIds.notification_action_prev, actionVisibility, remoteViews3);
        int stopVisibility = this.stopEnabled ? 0 : 8;
        this.expandedViews.setViewVisibility(ViewIds.notification_action_stop, stopVisibility);
        boolean next = this.nextEnabled;
        int nextId = ViewIds.notification_action_next;
        for (RemoteViews remoteViews2 : remoteViews3) {
            remoteViews2.setBoolean(nextId, "setEnabled", next);
        }
        boolean prev = this.prevEnabled;
        int prevId = ViewIds.notification_action_prev;
        for (RemoteViews remoteViews4 : remoteViews3) {
            remoteViews4.setBoolean(prevId, "setEnabled", prev);
        }
        // The collapsed layout is always given to the builder. The expanded layout is given only
        // when at least one of next, prev or stop is enabled, so a notification without actions
        // has nothing expanded to open.
        this.builder.t = this.collapsedViews;
        if (this.nextEnabled || this.prevEnabled || this.stopEnabled) {
            this.builder.u = this.expandedViews;
        }

        // One timestamp drives both the shown time text and the notification's when value, so the
        // two agree.
        long currentTimeMillis = System.currentTimeMillis();
        RemoteViews collapsed = this.collapsedViews;
        if (this.showTime) {
            timeVisibility = 0;
        }
        setVisibility(ViewIds.notification_time, timeVisibility, collapsed);
        if (timeVisibility == 0) {
            SimpleDateFormat dateFormat = TimeFormats.dateFormat;
            // The time is written only into the collapsed layout and only when showTime is set.
            // Otherwise the time view is GONE and keeps whatever text it had.
            setText(ViewIds.notification_time, DateUtils.formatDateTime(this.themedContext, currentTimeMillis, 2561), collapsed);
        }
        this.builder.A.when = currentTimeMillis;
        return this.builder.a();
    }
}
