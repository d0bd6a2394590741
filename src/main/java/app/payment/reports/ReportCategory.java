/*
 * Common contract for report categories: whether an instance handles a category type, which type
 * and entity it reports, and its icon and title resources.
 */
package app.payment.reports;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.cytadex.app.reports.service.ReportEntityType;
import com.cytadex.metro.ReportCategoryType;

public interface ReportCategory {
    boolean matches(ReportCategoryType categoryType);

    @NonNull
    ReportCategoryType getCategoryType();

    @NonNull
    ReportEntityType getType();

    @DrawableRes
    int getIconResId();

    @StringRes
    int getTitleResId();
}
