/*
 * Base for the per-mode notification items: it holds the context, leg, navigable, optional
 * progress event, navigator and docks cache, and implements FooterInfo by delegating text and
 * icons to subclass hooks such as buildTitle, formatDistance, formatTime, getStateIcon and
 * getLiveIndicatorIcon. Styling comes from two accuracy tests on the navigator's accuracy string,
 * and the presence of a progress event decides whether the item is shown as active. All fields are
 * final and set once in the constructor, so each item describes one snapshot of navigation state.
 */
package app.navigation.notification2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.app.AttrIds;
import com.cytadex.app.StringResourceIds;
import com.cytadex.app.DrawableResources2;
import app.converters2.AbstractItineraryUpdater;
import app.util3.AttributeUtils;
import app.util3.Preconditions2;
import com.cytadex.itinerary.model.leg.Leg;
import com.cytadex.navigation.Navigable;
import com.cytadex.navigation.NavigationListener;
import com.cytadex.navigation.event.NavigationProgressEvent;

import footer.FooterInfo;

public abstract class LegNotificationItem<T extends Leg> implements FooterInfo {
    @NonNull
    public final Context context;

    @NonNull
    public final T leg;

    @NonNull
    public final Navigable navigable;

    public final NavigationProgressEvent event;

    public final NavigationListener<?> navigator;

    public final AbstractItineraryUpdater.ItineraryCache docksProvider;

    public LegNotificationItem(@NonNull Context context, @NonNull Navigable navigable,
                                  @NonNull T leg,
                                  NavigationProgressEvent event,
                                  NavigationListener<?> navigator,
                                  AbstractItineraryUpdater.ItineraryCache docksProvider) {
        // Context, navigable and leg are checked before assignment; event, navigator and
        // docksProvider are stored as given, and the methods test them for null.
        Preconditions2.checkNotNullWithMessage(context, "context");
        this.context = context;
        Preconditions2.checkNotNullWithMessage(navigable, "navigable");
        this.navigable = navigable;
        Preconditions2.checkNotNullWithMessage(leg, "leg");
        this.leg = leg;
        this.event = event;
        this.navigator = navigator;
        this.docksProvider = docksProvider;
    }

    public abstract int getStateIcon(boolean isActive);

    @Override
    public final int getDefaultStatusIcon() {
        return DrawableResources2.ic_battery_16_green;
    }

    @Override
    public Integer getBackgroundColor() {
        return null;
    }

    @Override
    public final Integer getTextColor() {
        // isAccurate is tested first, so it wins when both tests hold. With an accurate navigator
        // but no event, neither holds and the colour is null.
        if (isAccurate()) {
            return AttributeUtils.resolveAttribute(context, AttrIds.colorGood).data;
        } else if (isInaccurate()) {
            return AttributeUtils.resolveAttribute(context, AttrIds.colorOnSurfaceEmphasisHigh).data;
        } else {
            return null;
        }
    }

    @Override
    public int getLiveIndicator() {
        return getLiveIndicatorIcon();
    }

    @Override
    public CharSequence getSubtitle() {
        return formatTime(leg, event);
    }
    @Override
    public final int getStatusIcon() {
        if (isInaccurate()) {
            return DrawableResources2.ic_battery_16_green;
        } else {
            return 0;
        }
    }

    @Override
    public final int getIcon() {
        // A non-null progress event selects the active icon, so an item built before any progress
        // arrives shows the other state icon.
        return getStateIcon(event != null);
    }

    @Override
    public final CharSequence getTitle() {
        return buildTitle(leg);
    }

    @Override
    public final CharSequence getDistanceText() {
        return formatDistance(leg, event);
    }

    @Override
    public final String getBatteryText() {
        return isInaccurate() ? context.getString(StringResourceIds.tripplan_itinerary_notification_battery) : null;
    }

    public abstract String formatDistance(@NonNull Leg leg, NavigationProgressEvent event);

    public CharSequence formatTime(@NonNull T leg, NavigationProgressEvent event) {
        return null;
    }

    public int getLiveIndicatorIcon() {
        return 0;
    }

    public abstract CharSequence buildTitle(@NonNull Leg leg);

    public boolean isInaccurate() {
        // Unlike isAccurate, this ignores the event: a null navigator or any accuracy other than
        // "accurate" counts as inaccurate, and the status icon and battery text follow this
        // result.
        return (navigator == null || !"accurate".equals(navigator.accuracy));
    }

    public boolean isAccurate() {
        return (navigator != null && event != null && "accurate".equals(navigator.accuracy));
    }
}
