/*
 * Reacts to a choice in a report's like/dislike radio group. It first updates the ReportItem's
 * counts and feedback and writes the new counts into the row's count views, and only then sends
 * the matching request for that report through the activity's request manager. The local counts
 * are not restored here if the request later fails. A checked id that is neither button changes
 * nothing.
 */
package app.reports.feedback;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;

import app.reports.model.ReportItem;
import app.request.RequestBase;

import com.cytadex.app.StringResourceIds;
import com.cytadex.app.ViewIds;
import com.cytadex.app.reports.data.UserReportFeedback;
import com.cytadex.app.reports.list.ReportsListActivity;
import com.cytadex.app.reports.requests.LikeReportRequest;
import com.cytadex.app.reports.requests.LikeReportResponse;
import com.cytadex.app.reports.requests.UnlikeReportRequest;
import com.cytadex.app.reports.requests.UnlikeReportResponse;
import com.cytadex.request.RequestOptions;
import com.telmezo.cytadex.protocol.Reports4_0.MVLikeReportRequest;
import com.telmezo.cytadex.protocol.Reports4_0.MVUnLikeReportRequest;

public final class FeedbackCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final ReportItem feedback;
    public final ReportsListActivity.ReportsListHolder holder;
    public final View view;

    public FeedbackCheckListener(ReportsListActivity.ReportsListHolder holder, ReportItem feedback, View view) {
        this.holder = holder;
        this.feedback = feedback;
        this.view = view;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onCheckedChanged(RadioGroup group, @IdRes int id) {
        // The activity is looked up before either branch because both branches need its request
        // manager.
        ReportsListActivity activity = holder.getActivity();
        if (id == ViewIds.likes_radio_button) {

            // userFeedback must be non-null here, since equals is called on it. Moving from a
            // dislike to a like takes one from the dislike count before adding the like.
            if (feedback.userFeedback.equals(UserReportFeedback.DISLIKE)) {
                // The guard keeps the count from going below zero when it is already 0.
                if (feedback.dislikesCount > 0) {
                    feedback.dislikesCount -= 1;
                }
                ReportsListActivity.ReportsListHolder.setViewText(ViewIds.dislikes_count, this.view, feedback.dislikesCount + "");
            }

            // For example, 10 likes and 4 dislikes with DISLIKE becomes 11 likes and 3 dislikes;
            // with no earlier dislike, only the like count changes.
            feedback.likesCount += 1;
            feedback.userFeedback = UserReportFeedback.LIKE;
            ReportsListActivity.ReportsListHolder.setViewText(ViewIds.likes_count, this.view, feedback.likesCount + "");

            String reportId = feedback.reportId;
            // The Thrift body carries only the report id, and the RequestBase wrapper carries the
            // API path and the response class.
            RequestBase request = new LikeReportRequest(activity.requestManager.getRequestContext(), StringResourceIds.api_path_like_user_report, true, LikeReportResponse.class);
            MVLikeReportRequest body = new MVLikeReportRequest();
            body.reportId = reportId;
            request.thriftRequest = body;
            RequestOptions options = new RequestOptions();
            // Caching is turned off so the vote is not answered from a cache.
            options.useCache = false;
            // Sent under the name "likeReportRequest". The callback's error hook queues a
            // refresh of this report.
            activity.requestManager.sendRequest("likeReportRequest", request, options, new LikeReportCallback(activity, reportId));

        } else if (id == ViewIds.dislikes_radio_button) {

            // This mirrors the like branch: a previous like is taken back, never below zero,
            // before the dislike is added.
            if (feedback.userFeedback.equals(UserReportFeedback.LIKE)) {
                if (feedback.likesCount > 0) {
                    feedback.likesCount -= 1;
                }
                ReportsListActivity.ReportsListHolder.setViewText(ViewIds.likes_count, this.view, feedback.likesCount + "");
            }

            // For example, 6 likes and 2 dislikes with LIKE becomes 5 likes and 3 dislikes.
            feedback.dislikesCount += 1;
            feedback.userFeedback = UserReportFeedback.DISLIKE;
            ReportsListActivity.ReportsListHolder.setViewText(ViewIds.dislikes_count, this.view, feedback.dislikesCount + "");

            String reportId = feedback.reportId;
            // Checking the dislike button sends the request built as UnlikeReportRequest, with the
            // un-like API path.
            RequestBase request = new UnlikeReportRequest(activity.requestManager.getRequestContext(), StringResourceIds.api_path_un_like_user_report, true, UnlikeReportResponse.class);
            MVUnLikeReportRequest body = new MVUnLikeReportRequest();
            body.reportId = reportId;
            request.thriftRequest = body;
            RequestOptions options = new RequestOptions();
            options.useCache = false;
            // Sent under the name "unLikeReportRequest". The callback's error hook queues a
            // refresh of this report.
            activity.requestManager.sendRequest("unLikeReportRequest", request, options, new UnlikeReportCallback(activity, reportId));
        }
    }
}
