/*
 * Describes the line platform-change report, a fixed line-level single-choice category. Its view
 * comes from the shared createSingleChoiceView helper with the platform-change title, options and
 * hint. Option labels are resolved by the inherited getOptionLabel against the array from
 * getOptionsArrayResId.
 */
package app.payment.reports;

import android.view.View;

import androidx.annotation.NonNull;

import com.cytadex.CytadexBaseComponentActivity;
import com.cytadex.app.R;
import com.cytadex.app.reports.service.ReportEntityType;
import com.cytadex.metro.ReportCategoryType;

import reportviews.AbstractReportView.ReportSendListener;

public final class PlatformChangeReportCategory extends SingleChoiceReportCategory {

    @Override
    public boolean matches(@NonNull ReportCategoryType categoryType) {
        return ReportCategoryType.LINE_PLATFORM_CHANGE.equals(categoryType);
    }

    @NonNull
    @Override
    public ReportCategoryType getCategoryType() {
        return ReportCategoryType.LINE_PLATFORM_CHANGE;
    }

    @NonNull
    @Override
    public ReportEntityType getType() {
        return ReportEntityType.LINE;
    }

    @Override
    public int getIconResId() {
        return R.drawable.img_report_platform_change;
    }

    @Override
    public int getWidgetIconResId() {
        return R.drawable.wdg_ic_report_platform_change;
    }

    @Override
    public int getTitleResId() {
        return R.string.line_platform_change_title;
    }

    @NonNull
    @Override
    public View createView(@NonNull CytadexBaseComponentActivity activity, @NonNull ReportSendListener listener) {
        // The options array passed here must equal the one getOptionsArrayResId returns, so the
        // list shown and the labels looked up by index come from one array.
        return createSingleChoiceView(
                activity,
                R.string.line_platform_change_title,
                R.array.line_platform_change_options_array,
                R.string.line_platform_change_hint,
                listener);
    }

    @Override
    public int getOptionsArrayResId() {
        return R.array.line_platform_change_options_array;
    }
}
