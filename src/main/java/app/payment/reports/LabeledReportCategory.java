package app.payment.reports;

import androidx.annotation.StringRes;

/** A report category that has a label. */
public interface LabeledReportCategory extends ReportCategory {
    /** @return The label string resource ID. */
    @StringRes
    int getLabelResId();
}
