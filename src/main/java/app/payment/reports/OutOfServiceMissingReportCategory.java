/*
 * Serves two labeled report categories from one class: variant 0 is a line out-of-service report
 * on a line, and any other variant is a stop missing-line report on a stop. Each method switches
 * on the variant the same way, so category type, entity type, label, icon and title always belong
 * together. Neither variant has a report view.
 */
package app.payment.reports;

import androidx.annotation.NonNull;

import com.cytadex.app.R;
import com.cytadex.app.reports.service.ReportEntityType;
import com.cytadex.metro.ReportCategoryType;

/** Report category for a line out of service or a stop missing a line. */
public final class OutOfServiceMissingReportCategory implements LabeledReportCategory {

    /** 0 for line out of service, any other value for stop missing line. */
    public final int variant;

    /**
     * Not validated: 0 selects out of service, and any other number, such as 1 or -1, selects
     * missing line.
     */
    public OutOfServiceMissingReportCategory(int variant) {
        this.variant = variant;
    }

    @Override
    public boolean matches(@NonNull ReportCategoryType categoryType) {
        // An instance matches only the one type its getCategoryType returns.
        switch (variant) {
            case 0:
                return ReportCategoryType.LINE_OUT_OF_SERVICE.equals(categoryType);
            default:
                return ReportCategoryType.STOP_MISSING_LINE.equals(categoryType);
        }
    }

    @NonNull
    @Override
    public ReportCategoryType getCategoryType() {
        switch (variant) {
            case 0:
                return ReportCategoryType.LINE_OUT_OF_SERVICE;
            default:
                return ReportCategoryType.STOP_MISSING_LINE;
        }
    }

    @NonNull
    @Override
    public ReportEntityType getType() {
        switch (variant) {
            case 0:
                return ReportEntityType.LINE;
            default:
                return ReportEntityType.STOP;
        }
    }

    @Override
    public int getLabelResId() {
        // The line variant gives the out-of-service label and any other variant gives the
        // missing-line label, following the same split as getTitleResId.
        switch (variant) {
            case 0:
                return R.string.line_out_of_service_label;
            default:
                return R.string.stop_missing_line_label;
        }
    }

    @Override
    public int getIconResId() {
        switch (variant) {
            case 0:
                return R.drawable.img_report_line_out_of_service;
            default:
                return R.drawable.img_report_missing_line;
        }
    }

    @Override
    public int getTitleResId() {
        switch (variant) {
            case 0:
                return R.string.line_out_of_service_title;
            default:
                return R.string.stop_missing_line_title;
        }
    }
}
