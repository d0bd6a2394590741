package com.cytadex.app.reports.service;

/** What a user report is about: a line or a stop. */
public enum ReportEntityType {
    LINE,
    STOP
}
