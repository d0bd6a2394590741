/*
 * Describes the line didn't-stop report, a line-level category whose view takes free text instead
 * of a list of options. createView builds a free-text report view, inflates the free-text layout
 * into its content area and sets the label in that layout. getOptionLabel has no options to
 * resolve and returns null for every index.
 */
package app.payment.reports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.CytadexBaseComponentActivity;
import com.cytadex.app.R;
import com.cytadex.app.reports.service.ReportEntityType;
import com.cytadex.metro.ReportCategoryType;

import reportviews.AbstractReportView.ReportSendListener;
import reportviews.ContentReportView;
import reportviews.FreeTextReportView;

public final class LineDidntStopReportCategory implements ViewReportCategory {

    @Override
    public boolean matches(@NonNull ReportCategoryType categoryType) {
        return ReportCategoryType.LINE_LINE_DIDNT_STOP.equals(categoryType);
    }

    @NonNull
    @Override
    public ReportCategoryType getCategoryType() {
        return ReportCategoryType.LINE_LINE_DIDNT_STOP;
    }

    @NonNull
    @Override
    public ReportEntityType getType() {
        return ReportEntityType.LINE;
    }

    @Nullable
    @Override
    public String getOptionLabel(@NonNull Context context, int optionIndex) {
        return null;
    }

    @Override
    public int getIconResId() {
        return R.drawable.img_report_line_not_stop;
    }

    @Override
    public int getWidgetIconResId() {
        return R.drawable.wdg_ic_report_line_not_stop;
    }

    @Override
    public int getTitleResId() {
        return R.string.line_didnt_stop_title;
    }

    @NonNull
    @Override
    public View createView(@NonNull CytadexBaseComponentActivity activity, @NonNull ReportSendListener listener) {
        final int titleResId = R.string.line_didnt_stop_title;
        final int labelResId = R.string.line_didnt_stop_label;
        final int hintResId = R.string.line_didnt_stop_hint;
        // The view is held as a ContentReportView because only its content container is used
        // below.
        ContentReportView didntStopView = new FreeTextReportView(activity, titleResId, hintResId, listener);

        // The layout must be attached to the content container before the label lookup on the next
        // line; otherwise findViewById returns null and setText fails.
        LayoutInflater.from(activity).inflate(R.layout.free_text_report_layout, didntStopView.content, true);
        ((TextView) didntStopView.content.findViewById(R.id.free_text_report_label)).setText(labelResId);

        return didntStopView;
    }
}
