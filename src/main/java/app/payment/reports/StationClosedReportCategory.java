/*
 * Describes the station-closed report, a fixed stop-level labeled category with a label, icon and
 * title and no report view.
 */
package app.payment.reports;

import androidx.annotation.NonNull;

import com.cytadex.app.R;
import com.cytadex.app.reports.service.ReportEntityType;
import com.cytadex.metro.ReportCategoryType;

public final class StationClosedReportCategory implements LabeledReportCategory {

    @Override
    public boolean matches(@NonNull ReportCategoryType categoryType) {
        // Matches only STOP_STATION_CLOSED, and getType returns STOP, so this category applies to
        // stops rather than lines.
        return ReportCategoryType.STOP_STATION_CLOSED.equals(categoryType);
    }

    @NonNull
    @Override
    public ReportCategoryType getCategoryType() {
        return ReportCategoryType.STOP_STATION_CLOSED;
    }

    @NonNull
    @Override
    public ReportEntityType getType() {
        return ReportEntityType.STOP;
    }

    @Override
    public int getLabelResId() {
        return R.string.stop_station_closed_label;
    }

    @Override
    public int getIconResId() {
        return R.drawable.img_report_station_closed;
    }

    @Override
    public int getTitleResId() {
        return R.string.stop_station_closed_title;
    }
}
