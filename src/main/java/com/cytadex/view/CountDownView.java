/*
 * A text view that shows the time left on an Android CountDownTimer that ticks every second. start
 * cancels any running timer and builds a new one; each tick turns milliseconds into whole seconds
 * and hands them to setDuration, and the finish clears the timer field before calling the caller's
 * callback. The showFormattedTime attribute chooses between unit strings and DateUtils
 * elapsed-time text.
 */
package com.cytadex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.cytadex.commons.utils.UiUtils;
import com.cytadex.commons.view.FormatTextView;

import java.util.concurrent.TimeUnit;

import app.resources4.StringResources;
import resources.StyleableIds;

public class CountDownView extends FormatTextView {

    public final boolean showFormattedTime;
    public CountDownTimer countDownTimer = null;

    public interface FinishCallback {
        void onFinish();
    }

    public CountDownView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Read once here and kept in a final field, defaulting to false, so the display style
        // cannot change after inflation.
        TypedArray a = UiUtils.obtainStyledAttributes(context, attrs, StyleableIds.CountDownView, defStyle);
        try {
            showFormattedTime = a.getBoolean(StyleableIds.CountDownView_showFormattedTime, false);
        } finally {
            a.recycle();
        }
    }

    public static void updateDuration(CountDownView countDownView, long duration) {
        countDownView.setDuration(duration);
    }

    private void setDuration(long duration) {
        String formattedTime;
        if (showFormattedTime) {
            // Input is in seconds. For example, 93,784 s splits into 1 day, 2 h, 3 min and 4 s and
            // uses the days string; 3,725 s has no days and gives 1 h, 2 min and 5 s.
            long days = TimeUnit.SECONDS.toDays(duration);
            duration -= TimeUnit.DAYS.toSeconds(days);
            long hours = TimeUnit.SECONDS.toHours(duration);
            long minutes = TimeUnit.SECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(hours);
            long seconds = duration - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(minutes);


            if (days == 0) {
                formattedTime = getContext().getString(StringResources.units_hours_minuts_seconds_abv, hours, minutes, seconds);
            } else {
                formattedTime = getContext().getString(StringResources.units_days_hours_minuts_seconds_abv, days, hours, minutes, seconds);
            }
        } else {
            // Without unit strings, 3,725 s is shown as "1:02:05".
            formattedTime = DateUtils.formatElapsedTime(duration);
        }

        // With a format set, the time is passed in as its argument instead of replacing the whole
        // text.
        if (getFormat() != null) {
            setArguments(formattedTime);
        } else {
            setText(formattedTime);
        }
    }

    public final void start(long durationMillis, final FinishCallback callback) {
        cancel();
        countDownTimer = new CountDownTimer(durationMillis, DateUtils.SECOND_IN_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Truncates, so a tick at 59,900 ms left shows 59 seconds.
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                updateDuration(CountDownView.this, seconds);
            }

            @Override
            public void onFinish() {
                // Cleared before the callback runs, so a callback that calls start again finds no
                // timer to cancel.
                countDownTimer = null;
                callback.onFinish();
            }
        };
        countDownTimer.start();
    }

    public final void cancel() {
        // Nothing to cancel when no timer has been started or the last one has finished.
        if (countDownTimer == null) {
            return;
        }
        countDownTimer.cancel();
    }
}
