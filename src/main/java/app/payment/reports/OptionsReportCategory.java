/*
 * Base for options categories: subclasses name a string array, and getOptionLabel maps an index
 * into it.
 */
package app.payment.reports;

import android.content.Context;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A report category that has multiple options. */
public abstract class OptionsReportCategory implements ViewReportCategory {

    @ArrayRes
    public abstract int getOptionsArrayResId();

    @Nullable
    @Override
    public final String getOptionLabel(@NonNull Context context, int optionIndex) {
        String[] options = context.getResources().getStringArray(getOptionsArrayResId());
        // Out-of-range indices give null: with three entries, index 2 returns the third entry,
        // while index 3 or -1 returns null.
        return optionIndex >= 0 && optionIndex < options.length ? options[optionIndex] : null;
    }
}
