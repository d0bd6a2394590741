/*
 * Describes the line cleanliness report, a fixed line-level options category. It reuses the
 * cleanliness title, icon and widget icon that the stop variant of
 * CrowdednessCleanlinessReportCategory also uses, but has its own line options array. Its view is
 * an OptionsReportView built from that array, and labels come from the inherited getOptionLabel.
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

public final class LineCleanlinessReportCategory extends OptionsReportCategory {

    @Override
    public boolean matches(@NonNull ReportCategoryType categoryType) {
        return ReportCategoryType.LINE_CLEANLINESS.equals(categoryType);
    }

    @NonNull
    @Override
    public ReportCategoryType getCategoryType() {
        return ReportCategoryType.LINE_CLEANLINESS;
    }

    @NonNull
    @Override
    public ReportEntityType getType() {
        return ReportEntityType.LINE;
    }

    @Override
    public int getIconResId() {
        return R.drawable.img_report_cleanliness;
    }

    @Override
    public int getWidgetIconResId() {
        return R.drawable.wdg_ic_report_cleanliness;
    }

    @Override
    public int getTitleResId() {
        return R.string.cleanliness_title;
    }

    @NonNull
    @Override
    public View createView(@NonNull CytadexBaseComponentActivity activity, @NonNull ReportSendListener listener) {
        // The options array passed here is the one getOptionsArrayResId returns; keep them equal
        // so getOptionLabel resolves indices against the same list this view is given.
        return new OptionsReportView(
                activity,
                R.string.cleanliness_title,
                R.array.line_cleanliness_options_array,
                R.array.report_line_cleanliness,
                R.string.line_cleanliness_hint,
                listener);
    }

    @Override
    public int getOptionsArrayResId() {
        return R.array.line_cleanliness_options_array;
    }
}
