/*
 * Serves two single-choice report categories from one class: variant 0 is a line incident report
 * on a line, and any other variant is a stop facility-condition report on a stop. Every method
 * switches on the variant the same way, so category type, entity type, icons, title and options
 * stay consistent. The view is built by the shared createSingleChoiceView helper, and labels are
 * resolved by the inherited getOptionLabel against getOptionsArrayResId.
 */
package app.payment.reports;

import android.view.View;

import androidx.annotation.NonNull;

import com.cytadex.CytadexBaseComponentActivity;
import com.cytadex.app.R;
import com.cytadex.app.reports.service.ReportEntityType;
import com.cytadex.metro.ReportCategoryType;

import reportviews.AbstractReportView.ReportSendListener;

/** Report category for a line incident or stop facility condition report. */
public final class IncidentFacilityReportCategory extends SingleChoiceReportCategory {

    /** 0 for line incident, any other value for stop facility condition. */
    public final int variant;

    /**
     * Stored as given with no range check; 0 selects the incident variant, while 1 or -3 both
     * select facility condition.
     */
    public IncidentFacilityReportCategory(int variant) {
        this.variant = variant;
    }

    @Override
    public boolean matches(@NonNull ReportCategoryType categoryType) {
        // Matches only the single type that getCategoryType returns for the same variant.
        switch (variant) {
            case 0:
                return ReportCategoryType.LINE_INCIDENT.equals(categoryType);
            default:
                return ReportCategoryType.STOP_FACILITY_CONDITION.equals(categoryType);
        }
    }

    @NonNull
    @Override
    public ReportCategoryType getCategoryType() {
        switch (variant) {
            case 0:
                return ReportCategoryType.LINE_INCIDENT;
            default:
                return ReportCategoryType.STOP_FACILITY_CONDITION;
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
    public int getIconResId() {
        switch (variant) {
            case 0:
                return R.drawable.img_report_incident;
            default:
                return R.drawable.img_report_facility_condition;
        }
    }

    @Override
    public int getWidgetIconResId() {
        switch (variant) {
            case 0:
                return R.drawable.wdg_ic_report_incident;
            default:
                return R.drawable.wdg_ic_report_facility_condition;
        }
    }

    @Override
    public int getTitleResId() {
        switch (variant) {
            case 0:
                return R.string.incident_title;
            default:
                return R.string.stop_facility_condition_title;
        }
    }

    @NonNull
    @Override
    public View createView(@NonNull CytadexBaseComponentActivity activity, @NonNull ReportSendListener listener) {
        // Each branch passes the options array that getOptionsArrayResId returns for that variant,
        // so the list shown and the labels from getOptionLabel come from one array; change both
        // together.
        switch (variant) {
            case 0:
                return createSingleChoiceView(
                        activity,
                        R.string.incident_title,
                        R.array.line_incident_options_array,
                        R.string.line_incident_hint,
                        listener);
            default:
                return createSingleChoiceView(
                        activity,
                        R.string.stop_facility_condition_title,
                        R.array.stop_facility_condition_options_array,
                        R.string.stop_facility_condition_hint,
                        listener);
        }
    }

    @Override
    public int getOptionsArrayResId() {
        switch (variant) {
            case 0:
                return R.array.line_incident_options_array;
            default:
                return R.array.stop_facility_condition_options_array;
        }
    }
}
