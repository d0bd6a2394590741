package app.reports.model;

import com.cytadex.app.reports.data.UserReportFeedback;
import com.telmezo.cytadex.protocol.Reports4_0.MVUserReport;

/**
 * A report as the reports list shows it: what it says, its author, its vote counts and the user's
 * own vote, which a like or dislike on the list changes in place.
 */
public final class ReportItem {

    public String reportId;
    public String text;
    public String userNickName;
    public int likesCount;
    public int dislikesCount;
    public UserReportFeedback userFeedback;

    /** The server's report; its feedback maps as the server names it (Notlike is a dislike). */
    public ReportItem(MVUserReport report) {
        reportId = report.getReportId();
        text = report.getCreationData().getText();
        userNickName = report.getUserNickName();
        likesCount = report.getLikesCount();
        dislikesCount = report.getDislikeCount();
        switch (report.getUserFeedback()) {
            case Like:
                userFeedback = UserReportFeedback.LIKE;
                break;
            case Notlike:
                userFeedback = UserReportFeedback.DISLIKE;
                break;
            default:
                userFeedback = UserReportFeedback.NONE;
        }
    }
}
