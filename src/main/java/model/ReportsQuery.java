package model;

import com.cytadex.app.reports.service.ReportEntityType;
import com.cytadex.network.model.ServerId;

/** Which reports a reports list asks for: those of one line or stop, filtered or all. */
public final class ReportsQuery {
    public ServerId entityId;
    public ReportEntityType entityType;
    public String filter;
    public boolean showAll;
}
