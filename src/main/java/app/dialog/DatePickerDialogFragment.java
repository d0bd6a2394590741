/*
 * Shows a date picker inside a fragment, seeded from the fragment arguments and limited, when
 * asked, so that days before or after today cannot be picked. onViewCreated reads the arguments,
 * sets the picker's date and wires the confirm and cancel buttons to click listeners on this
 * fragment. Only after that does it apply the date limits.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;

import app.clicks.ClickDispatcher;
import app.clicks.ViewClickListener;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;

import com.cytadex.CytadexActivity;
import com.cytadex.CytadexFragment;

import java.util.Calendar;

public class DatePickerDialogFragment extends CytadexFragment<CytadexActivity> {
    /**
     * These are argument keys. Both flags default to true when absent, so by default no limit is
     * set.
     */
    private static final String ARG_ALLOW_HISTORY = "allowHistory";
    private static final String ARG_ALLOW_FUTURE = "allowFuture";

    public DatePicker datePicker;

    public DatePickerDialogFragment() {
        super(CytadexActivity.class);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.spinner_date_picker_dialog_fragment, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getMandatoryArguments();

        // get the date data from the arguments
        int year = args.getInt("year", 0);
        // Month is passed straight to DatePicker.updateDate, which counts months from 0, so
        // January is 0. Missing keys fall back to 0.
        int month = args.getInt("month", 0);
        int day = args.getInt("dayOfMonth", 0);
        boolean allowHistory = args.getBoolean(ARG_ALLOW_HISTORY, true);
        boolean allowFuture = args.getBoolean(ARG_ALLOW_FUTURE, true);

        datePicker = view.findViewById(ViewIds.date_picker);

        // init the datePicker's date
        datePicker.updateDate(year, month, day);

        view.findViewById(ViewIds.confirm_button).setOnClickListener(new ClickDispatcher(this, 19));

        view.findViewById(ViewIds.cancel_button).setOnClickListener(new ViewClickListener(this, 19));

        // Limits are computed only when at least one direction is disallowed. With both flags
        // false, min and max are the same instant, so only today can be chosen.
        if (!allowHistory || !allowFuture) {
            // Time fields are zeroed so the bound is today's local midnight and covers the whole
            // current day, not just from the current clock time.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            if (!allowHistory)
                datePicker.setMinDate(calendar.getTimeInMillis());
            if (!allowFuture)
                datePicker.setMaxDate(calendar.getTimeInMillis());
        }
    }

    /**
     * Callback shape for reporting a picked date; month uses the same 0-based numbering as
     * DatePicker.
     */
    public interface OnDateSetListener {
        void onDateSet(@NonNull DatePicker datePicker, int year, int month, int day);
    }
}
