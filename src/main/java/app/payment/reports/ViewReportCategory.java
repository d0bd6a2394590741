package app.payment.reports;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.CytadexBaseComponentActivity;

import reportviews.AbstractReportView.ReportSendListener;

/** A report category that creates its own report view. */
public interface ViewReportCategory extends ReportCategory {

    /**
     * Drawable resource ID of this category's widget icon. Every implementation shown returns a
     * wdg_ic_ drawable here, which is separate from the img_report_ drawable in getIconResId.
     */
    int getWidgetIconResId();

    /**
     * @param context The context used to resolve the label.
     * @param optionIndex The index of the option.
     * @return The label for the option at the specified index, or {@code null} if there is none.
     */
    @Nullable
    String getOptionLabel(@NonNull Context context, int optionIndex);

    /**
     * Creates a new report view.
     *
     * @param activity The activity to which the report view belongs.
     * @param listener The report send listener.
     * @return The created view.
     */
    @NonNull
    View createView(@NonNull CytadexBaseComponentActivity activity, @NonNull ReportSendListener listener);
}
