/*
 * Describes the line route-change report, a fixed line-level labeled category with a label, icon
 * and title and no report view of its own.
 */
package app.payment.reports;

import androidx.annotation.NonNull;

import com.cytadex.app.R;
import com.cytadex.app.reports.service.ReportEntityType;
import com.cytadex.metro.ReportCategoryType;

public final class RouteChangeReportCategory implements LabeledReportCategory {

    @Override
    public boolean matches(@NonNull ReportCategoryType categoryType) {
        // Accepts only LINE_ROUTE_CHANGE, the same type getCategoryType returns, so matching by
        // type and asking the instance agree.
        return ReportCategoryType.LINE_ROUTE_CHANGE.equals(categoryType);
    }

    @NonNull
    @Override
    public ReportCategoryType getCategoryType() {
        return ReportCategoryType.LINE_ROUTE_CHANGE;
    }

    @NonNull
    @Override
    public ReportEntityType getType() {
        return ReportEntityType.LINE;
    }

    @Override
    public int getLabelResId() {
        return R.string.line_route_change_label;
    }

    @Override
    public int getIconResId() {
        return R.drawable.img_report_route_change;
    }

    @Override
    public int getTitleResId() {
        return R.string.line_route_change_title;
    }
}
