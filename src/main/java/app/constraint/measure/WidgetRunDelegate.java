/*
 * Thin subclass of a_2 that adds no members and passes the given WidgetRun straight to its
 * constructor.
 */
package app.constraint.measure;

import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

public final class WidgetRunDelegate extends androidx.constraintlayout.core.widgets.analyzer.a_2 {

    public WidgetRunDelegate(WidgetRun widgetRun) {
        super(widgetRun);
    }
}
