/*
 * Base for categories whose report is a single-choice list: subclasses name a string array,
 * getOptionLabel maps an index into it, and the static createSingleChoiceView builds a list view
 * over an array passed in.
 */
package app.payment.reports;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.cytadex.app.R;

import reportviews.AbstractReportView.ReportSendListener;
import reportviews.SingleChoiceOptionClickListener;
import reportviews.SingleChoiceReportView;

/** A report category which uses a single choice report view. */
public abstract class SingleChoiceReportCategory implements ViewReportCategory {

    @ArrayRes
    public abstract int getOptionsArrayResId();

    @Nullable
    @Override
    public final String getOptionLabel(@NonNull Context context, int optionIndex) {
        String[] options = context.getResources().getStringArray(getOptionsArrayResId());
        return optionIndex >= 0 && optionIndex < options.length ? options[optionIndex] : null;
    }

    @NonNull
    public static SingleChoiceReportView createSingleChoiceView(
            @NonNull Context context,
            @StringRes int titleResId,
            @ArrayRes int optionsArrayResId,
            @StringRes int hintResId,
            @NonNull ReportSendListener listener) {

        SingleChoiceReportView reportView = new SingleChoiceReportView(context, titleResId, hintResId, listener);
        // -1 is below every valid option index, so getOptionLabel returns null for it.
        reportView.selectedIndex = -1;

        // The layout must be inflated into the content container before the options list is looked
        // up below, or findViewById finds nothing.
        LayoutInflater.from(context).inflate(R.layout.single_selection_report_layout, reportView.content, true);

        String[] optionsArray = reportView.getResources().getStringArray(optionsArrayResId);
        ListView optionsListView = reportView.content.findViewById(R.id.options);
        // Each string in the array becomes one list row using the single-choice item layout, and
        // the click listener is handed the report view itself.
        optionsListView.setAdapter(new ArrayAdapter<>(reportView.getContext(), R.layout.report_single_choise_list_item, optionsArray));
        optionsListView.setOnItemClickListener(new SingleChoiceOptionClickListener(reportView));

        return reportView;
    }
}
