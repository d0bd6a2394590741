/*
 * Serves two report categories from one class, chosen by the variant passed to the constructor:
 * variant 0 is line crowdedness and every other value is stop cleanliness. Every method switches
 * on the variant in the same way, so the category type, entity type, icons, title and options of
 * one instance always describe a single report. Option labels come from the inherited
 * OptionsReportCategory lookup, which reads the array returned by getOptionsArrayResId.
 */
package app.payment.reports;

import android.view.View;

import androidx.annotation.NonNull;

import com.cytadex.CytadexBaseComponentActivity;
import com.cytadex.app.R;
import com.cytadex.app.reports.service.OptionsReportView;
import com.cytadex.app.reports.service.ReportEntityType;
import com.cytadex.metro.ReportCategoryType;

import reportviews.AbstractReportView.ReportSendListener;

/** Report category for line crowdedness or stop cleanliness. */
public final class CrowdednessCleanlinessReportCategory extends OptionsReportCategory {

    /** 0 for line crowdedness, any other value for stop cleanliness. */
    public final int variant;

    /**
     * The value is stored with no check; variant 1, 2 or -1 all give the stop cleanliness
     * category, and only 0 selects crowdedness.
     */
    public CrowdednessCleanlinessReportCategory(int variant) {
        this.variant = variant;
    }

    @Override
    public boolean matches(@NonNull ReportCategoryType categoryType) {
        // An instance matches exactly the one type that getCategoryType returns for the same
        // variant.
        switch (variant) {
            case 0:
                return ReportCategoryType.LINE_CROWDEDNESS.equals(categoryType);
            default:
                return ReportCategoryType.STOP_CLEANLINESS.equals(categoryType);
        }
    }

    @NonNull
    @Override
    public ReportCategoryType getCategoryType() {
        switch (variant) {
            case 0:
                return ReportCategoryType.LINE_CROWDEDNESS;
            default:
                return ReportCategoryType.STOP_CLEANLINESS;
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
                return R.drawable.img_report_crowdedness;
            default:
                return R.drawable.img_report_cleanliness;
        }
    }

    @Override
    public int getWidgetIconResId() {
        switch (variant) {
            case 0:
                return R.drawable.wdg_ic_report_crowdedness;
            default:
                return R.drawable.wdg_ic_report_cleanliness;
        }
    }

    @Override
    public int getTitleResId() {
        switch (variant) {
            case 0:
                return R.string.crowdedness_title;
            default:
                return R.string.cleanliness_title;
        }
    }

    @NonNull
    @Override
    public View createView(@NonNull CytadexBaseComponentActivity activity, @NonNull ReportSendListener listener) {
        // Each branch gives the view the same options array that getOptionsArrayResId returns for
        // that variant; keep the two in step, because getOptionLabel resolves indices against the
        // latter.
        switch (variant) {
            case 0:
                return new OptionsReportView(
                        activity,
                        R.string.crowdedness_title,
                        R.array.line_crowdedness_options_array,
                        R.array.report_line_crowdedness,
                        R.string.line_crowdedness_hint,
                        listener);
            default:
                return new OptionsReportView(
                        activity,
                        R.string.cleanliness_title,
                        R.array.stop_cleanliness_options_array,
                        R.array.report_station_cleanliness,
                        R.string.stop_cleanliness_hint,
                        listener);
        }
    }

    @Override
    public int getOptionsArrayResId() {
        // Variant 0 gives the crowdedness options and any other variant the cleanliness options,
        // the same array each branch of createView passes.
        switch (variant) {
            case 0:
                return R.array.line_crowdedness_options_array;
            default:
                return R.array.stop_cleanliness_options_array;
        }
    }
}
