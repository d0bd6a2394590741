/*
 * Describes the line late-delay report, a fixed line-level labeled category with a label, icon and
 * title but no report view or options. It matches only LINE_LATE_DELAY.
 */
package app.payment.reports;

import androidx.annotation.NonNull;

import com.cytadex.app.R;
import com.cytadex.app.reports.service.ReportEntityType;
import com.cytadex.metro.ReportCategoryType;

public final class LateDelayReportCategory implements LabeledReportCategory {

    @Override
    public boolean matches(@NonNull ReportCategoryType categoryType) {
        return ReportCategoryType.LINE_LATE_DELAY.equals(categoryType);
    }

    @NonNull
    @Override
    public ReportCategoryType getCategoryType() {
        return ReportCategoryType.LINE_LATE_DELAY;
    }

    @NonNull
    @Override
    public ReportEntityType getType() {
        return ReportEntityType.LINE;
    }

    @Override
    public int getLabelResId() {
        // The label and the title both use the schedule-incorrect strings rather than strings
        // named after delay.
        return R.string.line_schedule_incorrect_label;
    }

    @Override
    public int getIconResId() {
        return R.drawable.img_report_late;
    }

    @Override
    public int getTitleResId() {
        return R.string.line_schedule_incorrect_title;
    }
}
