/*
 * Describes the line-missing report, a fixed line-level labeled category with a not-found label
 * and title and no report view.
 */
package app.payment.reports;

import androidx.annotation.NonNull;

import com.cytadex.app.R;
import com.cytadex.app.reports.service.ReportEntityType;
import com.cytadex.metro.ReportCategoryType;

public final class LineMissingReportCategory implements LabeledReportCategory {

    @Override
    public boolean matches(@NonNull ReportCategoryType categoryType) {
        return ReportCategoryType.LINE_MISSING.equals(categoryType);
    }

    @NonNull
    @Override
    public ReportCategoryType getCategoryType() {
        return ReportCategoryType.LINE_MISSING;
    }

    @NonNull
    @Override
    public ReportEntityType getType() {
        return ReportEntityType.LINE;
    }

    @Override
    public int getLabelResId() {
        return R.string.line_not_found_label;
    }

    @Override
    public int getIconResId() {
        // Returns 0 instead of a drawable; 0 is never a valid Android resource ID, so any caller
        // that loads this icon has to treat 0 as no icon.
        return 0;
    }

    @Override
    public int getTitleResId() {
        return R.string.line_not_found_title;
    }
}
