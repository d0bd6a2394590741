/*
 * Describes the line driver-rank report, a line-level category whose view is a star rating bar.
 * createView builds a rank report view, fills its content area with the rank layout and hooks the
 * rating bar to a change listener bound to that view. Labels are not read from an array:
 * getOptionLabel renders the index as a row of star characters.
 */
package app.payment.reports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.CytadexBaseComponentActivity;
import com.cytadex.app.R;
import com.cytadex.app.reports.service.ReportEntityType;
import com.cytadex.metro.ReportCategoryType;

import reportviews.AbstractReportView.ReportSendListener;
import reportviews.DriverRankChangeListener;
import reportviews.RankReportView;

public final class DriverRankReportCategory implements ViewReportCategory {

    @Override
    public boolean matches(@NonNull ReportCategoryType categoryType) {
        return ReportCategoryType.LINE_DRIVERS_RANK.equals(categoryType);
    }

    @NonNull
    @Override
    public ReportCategoryType getCategoryType() {
        return ReportCategoryType.LINE_DRIVERS_RANK;
    }

    @NonNull
    @Override
    public ReportEntityType getType() {
        return ReportEntityType.LINE;
    }

    @Nullable
    @Override
    public String getOptionLabel(@NonNull Context context, int optionIndex) {
        // The star string is appended once per index step, so index 3 gives three stars; 0 or any
        // negative index gives an empty string, never null.
        StringBuilder ranking = new StringBuilder();
        for (int i = 0; i < optionIndex; i++) {
            ranking.append(context.getString(R.string.unicode_black_star));
        }
        return ranking.toString();
    }

    @Override
    public int getIconResId() {
        return R.drawable.img_report_driver_rank;
    }

    @Override
    public int getWidgetIconResId() {
        return R.drawable.wdg_ic_report_driver_rank;
    }

    @Override
    public int getTitleResId() {
        return R.string.line_driver_rank_title;
    }

    @NonNull
    @Override
    public View createView(@NonNull CytadexBaseComponentActivity activity, @NonNull ReportSendListener listener) {
        final int titleResId = R.string.line_driver_rank_title;
        final int hintResId = R.string.line_driver_rank_hint;
        RankReportView rankView = new RankReportView(activity, titleResId, hintResId, listener);

        // The layout is attached into the view's content container, and this must come before the
        // lookup below; without it no rating bar is found and the null reference fails on the next
        // call.
        LayoutInflater.from(activity).inflate(R.layout.rank_selection_report_layout, rankView.content, true);
        final RatingBar driverRankView = rankView.content.findViewById(R.id.rank);
        driverRankView.setOnRatingBarChangeListener(new DriverRankChangeListener(rankView));

        return rankView;
    }
}
