/*
 * A compound view shows the next departure time from a Schedule, with up to two more "peek" times
 * beside it, and refreshes itself as each wall-clock minute passes. Setters change the schedule,
 * base time, peek mode or formatter and then call refresh. refresh builds a DisplaySnapshot of up
 * to three times with distinct minute offsets, formats it into the text views and the content
 * description, and notifies the listener. While the view is active it is registered with a
 * RefreshCoordinator, whose RefreshHandler posts a message at each minute boundary that refreshes
 * every registered view with autoFlip set. Registration goes through setActive on the main thread,
 * and refresh does nothing beyond clearing displayState while the view is inactive.
 */
package com.cytadex.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.accessibility.AccessibilityHelper;
import app.resources4.AttrIds;
import app.resources4.LayoutIds;
import app.resources4.StringResources;
import app.resources4.StyleableIds;
import app.resources4.ViewIds;
import app.util3.AttributeUtils;
import app.util3.Preconditions2;

import com.cytadex.commons.utils.UiUtils;
import com.cytadex.transit.Schedule;
import com.cytadex.util.time.MinutesSpanFormatter.SpanSystem;
import com.cytadex.util.time.Time;
import com.cytadex.util.time.TimeFormatter;
import com.cytadex.util.time.TimeFormatter.TimeText;
import com.cytadex.util.time.TimeFormatter.TimeType;
import com.cytadex.util.time.TimeFormats;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import collections.SnapshotLinkedSet;
import collections.BaseCollection;
import collections.CollectionUtils;

public class ScheduleView
    extends ConstraintLayout {

  /**
   * Mode value that lets refresh show the later times in the peek views; any other value shows
   * only the next time.
   */
  private static final int PEEK_TIMES_MODE_NEXT_BUS = 1;
  /**
   * One minute; the tick delays are computed so that refreshes land on whole-minute boundaries of
   * the system clock.
   */
  private static final long BUS_TIME_FLIP_INTERVAL_MILLIS = 60000L;
  /**
   * Reuse this to save garbage collection!
   */
  @NonNull
  public static final HashSet<Long> seenTimeKeys = new HashSet<>(3);
  @NonNull
  public final TextView dayView;
  @NonNull
  public final AnimationDrawableTextView timeView;
  @NonNull
  public final TextView timeUnitsView;
  @NonNull
  public final TextView peekView;
  @NonNull
  public final TextView peekUnitsView;
  /**
   * Compared only against PEEK_TIMES_MODE_NEXT_BUS in refresh.
   */
  public int peekTimesMode;
  /**
   * Only views with this set are refreshed on a tick, and only they keep the coordinator's minute
   * timer scheduled.
   */
  public boolean autoFlip;
  @NonNull
  public TimeFormatter timeFormatter;
  /**
   * When null, refresh takes schedule.getTimes(); otherwise it takes
   * schedule.getTimesFrom(baseTime).
   */
  public Time baseTime = null;
  @NonNull
  public Schedule schedule = Schedule.EMPTY;
  /**
   * Null until the first refresh while active, and reset to null at the start of every refresh.
   */
  public DisplaySnapshot displayState = null;
  /**
   * setActive dereferences this without a null check, so a coordinator must be set or created
   * before the view becomes active.
   */
  public RefreshCoordinator coordinator = null;
  public Listener listener = null;
  /**
   * True while the view is registered with its coordinator through setActive, not merely attached
   * to a window.
   */
  public boolean attached = false;

  public ScheduleView(@NonNull Context context, AttributeSet attrs) {
    this(context, attrs, AttrIds.scheduleViewStyle);
  }

  public ScheduleView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(LayoutIds.schedule_view, this, true);

    dayView = findViewById(ViewIds.day);
    timeView = findViewById(ViewIds.main_time);
    timeUnitsView = findViewById(ViewIds.main_time_units);
    peekView = findViewById(ViewIds.peek_times);
    peekUnitsView = findViewById(ViewIds.peek_times_units);

    // Reads the styleable attributes; the finally block recycles the TypedArray even if applying a
    // value throws.
    TypedArray array = UiUtils.obtainStyledAttributes(context, attrs, StyleableIds.ScheduleView, defStyleAttr);
    try {
      int timeTextAppearance = array.
          getResourceId(StyleableIds.ScheduleView_timeTextAppearance, -1);
      // A resource id of -1 means the attribute was not given, so the layout's default appearance
      // is kept.
      if (timeTextAppearance != -1) {
        setTimeTextAppearance(timeTextAppearance);
      }

      ColorStateList timeTextColor =
          AttributeUtils.getColorStateList(context, array, StyleableIds.ScheduleView_timeTextColor);
      if (timeTextColor != null) {
        setTimeTextColor(timeTextColor);
      }

      int peekTimeTextAppearance = array.
          getResourceId(StyleableIds.ScheduleView_peekTimeTextAppearance, -1);
      if (peekTimeTextAppearance != -1) {
        setPeekTextAppearance(peekTimeTextAppearance);
      }

      ColorStateList peekTimeTextColor =
          AttributeUtils.getColorStateList(context, array, StyleableIds.ScheduleView_peekTimeTextColor);

      if (peekTimeTextColor != null) {
        setPeekTextColor(peekTimeTextColor);
      }

      peekTimesMode = array.getInt(StyleableIds.ScheduleView_peekTimes, PEEK_TIMES_MODE_NEXT_BUS);

      autoFlip = array.getBoolean(StyleableIds.ScheduleView_autoFlip, true);

      SpanSystem spanSystem;
      // Maps the attribute ordinal to a span system: 0 gives PASSIVE, 1 gives ACTIVE, and any
      // other value, such as 2, gives REGULAR.
      int spanSystemOrdinal = array.getInt(StyleableIds.ScheduleView_spanSystem, 0);
      switch (spanSystemOrdinal) {
        case 0:
          spanSystem = SpanSystem.PASSIVE;
          break;
        case 1:
          spanSystem = SpanSystem.ACTIVE;
          break;
        default:
          spanSystem = SpanSystem.REGULAR;
          break;
      }
      timeFormatter = new TimeFormatter(spanSystem);
    } finally {
      array.recycle();
    }

    // attached is still false at this point, so this call only clears displayState; the real
    // content is built once setActive registers the view.
    if (!isInEditMode()) {
      refresh();
    }

    // Starts with an empty description; refresh replaces it with the spoken form of the displayed
    // times.
    setContentDescription("");
  }

  @Nullable
  public String getDisplayType() {
    // Returns null when there is no snapshot or it holds no times. An averageUpdateDelay of -1 means
    // no statistical value, so the time counts as static.
    if (displayState != null && displayState.nextTime != null) {
      if (displayState.nextTime.isRealTime()) {
        return "real_time";
      } else if (displayState.nextTime.averageUpdateDelay != -1L) {
        return "statistical";
      } else {
        return "static";
      }
    }
    return null;
  }

  public void setTimeTextColor(@ColorInt int color) {
    timeView.setTextColor(color);
  }

  public int getPeekTimesMode() {
    return peekTimesMode;
  }

  @NonNull
  public Schedule getSchedule() {
    return schedule;
  }

  public void setPeekTextColor(@ColorInt int color) {
    peekView.setTextColor(color);
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();

    if (coordinator == null) {
      coordinator = new RefreshCoordinator();
    }
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    setActive(false);
  }

  @Override
  public final void onVisibilityAggregated(boolean isVisible) {
    super.onVisibilityAggregated(isVisible);

    setActive(isVisible);
  }

  @Override
  public final void onWindowVisibilityChanged(int visibility) {
    super.onWindowVisibilityChanged(visibility);

    setActive(visibility == VISIBLE && isShown());
  }

  /**
   * Rescheduling lets the coordinator start or cancel its timer to match the new flag, which
   * matters only if this view is registered.
   */
  public void setAutoFlip(boolean autoFlip) {
    this.autoFlip = autoFlip;

    RefreshCoordinator c = coordinator;
    if (c != null) {
      c.scheduleNextTick();
    }
  }

  public void setBaseTime(Time baseTime) {
    this.baseTime = baseTime;
    refresh();
  }

  /**
   * When active, the view moves from the old coordinator to the new one, and both reschedule. The
   * old one can then drop its timer, and the new one starts its timer if needed. When inactive,
   * the coordinator is only stored, and setActive registers the view later.
   */
  public void setCoordinator(@NonNull RefreshCoordinator newCoordinator) {
    RefreshCoordinator oldCoordinator = coordinator;
    if (attached && oldCoordinator != null) {
      Preconditions2.assertOnMainThread(1);
      oldCoordinator.views.remove(this);
      oldCoordinator.scheduleNextTick();
    }

    Preconditions2.checkNotNull(newCoordinator, "newCoordinator");

    coordinator = newCoordinator;
    if (attached) {
      Preconditions2.assertOnMainThread(1);
      newCoordinator.views.add(this);
      newCoordinator.scheduleNextTick();
    }
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public void setPeekTextAppearance(@StyleRes int resId) {
    peekView.setTextAppearance(resId);
  }

  public void setPeekTextColor(@NonNull ColorStateList colorStateList) {
    peekView.setTextColor(colorStateList);
  }

  public void setPeekTextColorRes(@ColorRes int resId) {
    ColorStateList colorStateList = ContextCompat.getColorStateList(getContext(), resId);
    if (colorStateList != null) {
      setPeekTextColor(colorStateList);
    }
  }

  public void setPeekTextThemeColor(@AttrRes int attrId) {
    ColorStateList colorStateList = AttributeUtils.getColorStateListFromAttr(getContext(), attrId);
    if (colorStateList != null) {
      setPeekTextColor(colorStateList);
    }
  }

  public void setPeekTimesMode(int peekTimesMode) {
    this.peekTimesMode = peekTimesMode;
    refresh();
  }

  public void setSchedule(@NonNull Schedule schedule) {
    Preconditions2.checkNotNull(schedule, "schedule");

    this.schedule = schedule;
    refresh();
  }

  public void setSpanSystem(@NonNull SpanSystem spanSystem) {
    timeFormatter = new TimeFormatter(spanSystem);
    refresh();
  }

  /**
   * A null time becomes the empty schedule; any other time becomes a one-time schedule, and both
   * paths refresh.
   */
  public void setTime(Time time) {
    setSchedule(time == null ? Schedule.EMPTY : Schedule.ofTime(time));
  }

  public void setTimeTextAppearance(@StyleRes int resId) {
    timeView.setTextAppearance(resId);
  }

  public void setTimeTextColor(@NonNull ColorStateList colorStateList) {
    timeView.setTextColor(colorStateList);
  }

  public void setTimeTextColorRes(@ColorRes int resId) {
    ColorStateList colorStateList = ContextCompat.getColorStateList(getContext(), resId);
    if (colorStateList != null) {
      setTimeTextColor(colorStateList);
    }
  }

  public void setTimeTextThemeColor(@AttrRes int attrId) {
    ColorStateList colorStateList = AttributeUtils.getColorStateListFromAttr(getContext(), attrId);
    if (colorStateList != null) {
      setTimeTextColor(colorStateList);
    }
  }

  /**
   * Wraps the formatted time in a localized phrase for NOW, RELATIVE and ABSOLUTE types; any other
   * type is appended as its raw text.
   */
  public final void appendAccessibleTime(
      @NonNull StringBuilder descriptionBuilder,
      @NonNull TimeText timeText
  ) {
    Context context = getContext();
    TimeType timeType = timeText.timeType;
    CharSequence timeCharSequence = timeText.text;

    if (timeType == TimeType.NOW) {
      AccessibilityHelper.appendIfNotEmpty(descriptionBuilder,
          context.getString(StringResources.time_display_voiceover_arrives, timeCharSequence));
    }
    else if (timeType == TimeType.RELATIVE) {
      AccessibilityHelper.appendIfNotEmpty(descriptionBuilder,
          context.getString(StringResources.time_display_voiceover_arrives_in, timeCharSequence));
    }
    else if (timeType == TimeType.ABSOLUTE) {
      AccessibilityHelper.appendIfNotEmpty(descriptionBuilder,
          context.getString(StringResources.time_display_voiceover_arrives_at, timeCharSequence));
    }
    else {
      AccessibilityHelper.appendIfNotEmpty(descriptionBuilder, timeCharSequence);
    }
  }

  /**
   * Sets both fields before a single refresh, rather than the two refreshes that setSchedule
   * followed by setBaseTime would cause.
   */
  public final void applySchedule(@NonNull Schedule schedule, Time baseTime) {
    Preconditions2.checkNotNull(schedule, "schedule");

    this.schedule = schedule;
    this.baseTime = baseTime;
    refresh();
  }

  /**
   * On activation the view registers and schedules the tick, then sets attached before refreshing,
   * because refresh returns early while attached is false. Deactivation does not refresh, so the
   * last text stays on screen.
   */
  public final void setActive(boolean active) {
    if (attached == active) {
      return;
    }

    if (active) {
      RefreshCoordinator c = coordinator;
      Preconditions2.assertOnMainThread(1);
      c.views.add(this);
      c.scheduleNextTick();
      attached = true;
      refresh();
    } else {
      RefreshCoordinator c = coordinator;
      Preconditions2.assertOnMainThread(1);
      c.views.remove(this);
      c.scheduleNextTick();
      attached = false;
    }
  }

  public final void refresh() {
    displayState = null;

    if (!attached) {
      return;
    }

    // One timestamp is used for both the de-duplication and the formatting, so every time is
    // measured against the same instant.
    long timeMillis = System.currentTimeMillis();
    List<Time> times;
    Time bt = baseTime;
    if (bt == null) {
      times = schedule.getTimes();
    } else {
      times = schedule.getTimesFrom(bt);
    }

    List<Time> filteredTimes = Collections.emptyList();
    // Keeps the first time for each distinct minute offset, at most three. If minutesBetween gives
    // 5, 5, 7 and 9 for four times, the second time is skipped and the result holds the first,
    // third and fourth.
    if (!CollectionUtils.isEmpty(times)) {
      filteredTimes = new ArrayList<>(3);
      seenTimeKeys.clear();
      for (Time time : times) {
        long minutesDiff = TimeFormats.minutesBetween(timeMillis, time.getTimeMillis());
        if (seenTimeKeys.contains(minutesDiff)) {
          continue;
        }
        filteredTimes.add(time);
        seenTimeKeys.add(minutesDiff);

        if (filteredTimes.size() == 3) {
          break;
        }
      }
    }

    DisplaySnapshot newSnapshot;
    if (filteredTimes.isEmpty()) {
      newSnapshot = new DisplaySnapshot(timeMillis, Collections.emptyList());
    } else {
      Time nextTime = filteredTimes.get(0);

      List<Time> timesToShow;
      // Peek times are shown only in next-bus mode, when the next time has no extraInfo and falls
      // within the next day; otherwise the snapshot holds just the next time.
      if (peekTimesMode == PEEK_TIMES_MODE_NEXT_BUS
          && nextTime.extraInfo == null && TimeFormats.isWithinNextDay(nextTime.getTimeMillis())) {
        timesToShow = filteredTimes;
      } else {
        timesToShow = Collections.singletonList(nextTime);
      }
      newSnapshot = new DisplaySnapshot(timeMillis, timesToShow);
    }

    displayState = newSnapshot;

    StringBuilder descriptionBuilder = new StringBuilder();

    DisplaySnapshot snapshot = displayState;
    Context context = getContext();
    // The main display is built from the snapshot's first time, formatted against the snapshot
    // timestamp.
    TimeText timeText =
        timeFormatter.buildTimeText(snapshot.timestamp, context, snapshot.nextTime);

    Drawable icon = timeText.icon;
    AnimationDrawableTextView timeView = this.timeView;
    timeView.setStartAnimatingDrawable(icon);

    CharSequence label = timeText.label;
    UiUtils.setTextOrGone(dayView, label);

    CharSequence timeValue = timeText.text;
    // setTextOrVisibility is called with GONE for the main time.
    UiUtils.setTextOrVisibility(timeView, timeValue, GONE);

    CharSequence timeUnit = timeText.units;
    UiUtils.setTextOrGone(timeUnitsView, timeUnit);

    appendAccessibleTime(descriptionBuilder, timeText);
    AccessibilityHelper.appendIfNotEmpty(descriptionBuilder, timeUnit);
    AccessibilityHelper.appendIfNotEmpty(descriptionBuilder, timeText.description);

    snapshot = displayState;
    // peekTimes holds the snapshot times after the first, so at most two here.
    boolean noPeekTimes = snapshot.peekTimes.isEmpty();
    TextView peekTimesView = peekView;
    TextView peekUnitView = peekUnitsView;
    if (noPeekTimes) {
      peekTimesView.setVisibility(GONE);
      peekUnitView.setVisibility(GONE);
    } else {
      TimeFormatter timeFormatter = this.timeFormatter;
      Context peekContext = getContext();
      long peekTimestamp = snapshot.timestamp;
      List<Time> peekTimes = snapshot.peekTimes;
      TimeText peekText =
          timeFormatter.buildMultiTimeText(peekContext, peekTimestamp, peekTimes);

      CharSequence peekTimesValue = peekText.text;
      CharSequence peekTimeUnits = peekText.units;

      UiUtils.setTextOrGone(peekTimesView, peekTimesValue);
      UiUtils.setTextOrGone(peekUnitView, peekTimeUnits);

      appendAccessibleTime(descriptionBuilder, peekText);
      AccessibilityHelper.appendIfNotEmpty(descriptionBuilder, peekTimeUnits);
    }

    // The description collects the main time and its units and description, then the peek times
    // and their units, in that order.
    setContentDescription(descriptionBuilder);

    // The listener is called on every active refresh, including minute ticks, even when the
    // displayed text has not changed.
    if (listener != null) {
      listener.onDisplayChanged(displayState);
    }
  }

  public interface Listener {

    void onDisplayChanged(@NonNull DisplaySnapshot displayState);
  }

  /**
   * Holds its coordinator weakly, so a pending message does not keep it alive; once the
   * coordinator is collected, the message is ignored and the loop ends.
   */
  public static final class RefreshHandler
      extends Handler {

    private static final int MSG_REFRESH_ALL_TIMES = 6;

    @NonNull
    public final WeakReference<RefreshCoordinator> coordinatorRef;

    public RefreshHandler(@NonNull RefreshCoordinator coordinator) {
      coordinatorRef = new WeakReference<>(coordinator);
    }

    @Override
    public final void handleMessage(Message msg) {
      RefreshCoordinator coordinator = coordinatorRef.get();
      if (coordinator == null) {
        return;
      }

      switch (msg.what) {
        case MSG_REFRESH_ALL_TIMES:
          Iterator<ScheduleView> iterator = coordinator.views.iterator();
          while (true) {
            // Walks the coordinator's view set by taking each element from the cursor's
            // nextElement field and then clearing that field.
            BaseCollection.Itr cursor = (BaseCollection.Itr) iterator;
            if (!cursor.hasNext()) {
              break;
            }
            Object element = cursor.nextElement;
            cursor.nextElement = null;
            ScheduleView view = (ScheduleView) element;
            if (view.autoFlip) {
              view.refresh();
            }
          }
          // Delay to the next whole minute: if the current milliseconds mod 60000 is 15000, the
          // delay is 45000; exactly on a boundary it is a full 60000.
          long delay = BUS_TIME_FLIP_INTERVAL_MILLIS - (System.currentTimeMillis() % BUS_TIME_FLIP_INTERVAL_MILLIS);
          // Reposts unconditionally, so the loop continues until scheduleNextTick removes the
          // message because no auto-flipping view is registered.
          coordinator.handler.sendEmptyMessageDelayed(MSG_REFRESH_ALL_TIMES, delay);
          coordinator.onRefresh();
          break;
        default:
          super.handleMessage(msg);
          break;
      }
    }


  }

  /**
   * A single coordinator can serve many views, so all of them share one minute timer and one
   * handler.
   */
  public static class RefreshCoordinator {

    public final RefreshHandler handler = new RefreshHandler(this);
    public final SnapshotLinkedSet<ScheduleView> views = new SnapshotLinkedSet<>();

    /**
     * Inheritors should override this method to be notified on refresh.
     */
    public void onRefresh() {
    }

    /**
     * If any registered view has autoFlip set, the method ensures exactly one tick message is
     * pending, without posting a duplicate, and returns at the first such view. Otherwise it
     * removes any pending tick, which also happens when the set is empty.
     */
    public final void scheduleNextTick() {
      RefreshHandler handler = this.handler;
      SnapshotLinkedSet<ScheduleView> views = this.views;
      if (views != null) {
        Iterator<ScheduleView> iterator = views.iterator();
        while (true) {
          BaseCollection.Itr cursor = (BaseCollection.Itr) iterator;
          if (!cursor.hasNext()) {
            break;
          }
          Object element = cursor.nextElement;
          cursor.nextElement = null;
          if (((ScheduleView) element).autoFlip) {
            if (!handler.hasMessages(RefreshHandler.MSG_REFRESH_ALL_TIMES)) {
              long delay =
                  BUS_TIME_FLIP_INTERVAL_MILLIS - (System.currentTimeMillis() % BUS_TIME_FLIP_INTERVAL_MILLIS);
              handler.sendEmptyMessageDelayed(RefreshHandler.MSG_REFRESH_ALL_TIMES, delay);
            }
            return;
          }
        }
      }

      handler.removeMessages(RefreshHandler.MSG_REFRESH_ALL_TIMES);
    }
  }

  /**
   * An immutable view of one refresh: times is wrapped unmodifiable, nextTime is its first element
   * or null when empty, and peekTimes is the rest. For example, [a, b, c] gives nextTime a and
   * peekTimes [b, c], while [a] gives an empty peekTimes.
   */
  public static final class DisplaySnapshot {

    public final long timestamp;
    @NonNull
    public final List<Time> times;
    public final Time nextTime;
    @NonNull
    public final List<Time> peekTimes;

    public DisplaySnapshot(long timestamp, @NonNull List<Time> times) {
      this.timestamp = timestamp;

      Preconditions2.checkNotNull(times, "times");
      this.times = Collections.unmodifiableList(times);

      this.nextTime = !this.times.isEmpty() ? this.times.get(0) : null;
      this.peekTimes = this.times.size() > 1 ? this.times.subList(1, times.size()) : Collections.emptyList();
    }
  }
}
