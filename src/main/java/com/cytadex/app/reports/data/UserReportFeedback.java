package com.cytadex.app.reports.data;

/** The user's own vote on a report (the server's MVReportUserFeedback: None, Like, Notlike). */
public enum UserReportFeedback {
    NONE,
    LIKE,
    DISLIKE
}
