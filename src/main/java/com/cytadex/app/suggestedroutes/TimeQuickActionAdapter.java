/*
 * Binds each list row to a time quick action. The row view is treated as a TextView that shows the
 * action's text resource, and an accessibility description is built from that text plus the
 * action's description resource when the action has one.
 */
package com.cytadex.app.suggestedroutes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.accessibility.AccessibilityHelper;
import app.ui.adapters.ListAdapter;

import java.util.List;

public final class TimeQuickActionAdapter extends ListAdapter {
    @Override // app.ui.adapters.ListAdapter
    public final void bindView(@NonNull View view, Object obj, int i2, @NonNull ViewGroup viewGroup) {
        TextView textView = (TextView) view;
        TimeQuickAction timeQuickAction = (TimeQuickAction) obj;
        textView.setText(timeQuickAction.textResId);
        // A description resource id of 0 means the action has none, and the description is then
        // cleared so that no earlier description stays on the view.
        if (timeQuickAction.contentDescriptionResId != 0) {
            AccessibilityHelper.setContentDescriptionFrom(textView, textView.getText(), this.context.getString(timeQuickAction.contentDescriptionResId));
        } else {
            textView.setContentDescription(null);
        }
    }

    public TimeQuickActionAdapter(@NonNull Context context, int i2, int i4, @NonNull List<TimeQuickAction> list) {
        super(context, i2, i4, list);
    }
}
