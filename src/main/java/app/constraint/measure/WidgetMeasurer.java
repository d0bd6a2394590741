/*
 * Measures single constraint widgets through a caller-supplied callback and drives a layout pass
 * of a d_2 object. measure fills the one shared MeasureResult from the widget's behaviours and
 * current sizes, then hands it to MeasureCallback.measureWidget, then copies the callback's
 * outputs back onto the widget. layoutContainer sizes the given d_2 while holding e0 and f0 at
 * zero, then starts a pass on the stored container. collectMatchConstraintWidgets rebuilds the
 * widgets list from a d_2's children. Because result is one reused instance, calls to measure must
 * not overlap.
 */
package app.constraint.measure;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour;
import androidx.constraintlayout.core.widgets.d_2;

import java.util.ArrayList;

public final class WidgetMeasurer {

    public final d_2 container;

    public final ArrayList<ConstraintWidget> widgets = new ArrayList<>();

    public final MeasureResult result = new MeasureResult();

    public WidgetMeasurer(d_2 container) {
        this.container = container;
    }

    /**
     * Returns the measured flag the callback leaves in result; it starts false, so a callback that
     * never sets it yields false. Example: a horizontal MATCH_CONSTRAINT, a Z of 2 and u[0] equal
     * to 4 make the callback see FIXED horizontally, while the same widget with u[0] of 0 still
     * shows MATCH_CONSTRAINT.
     */
    public final boolean measure(int pass, ConstraintWidget widget, MeasureCallback callback) {
        DimensionBehaviour[] measuredBehaviors = widget.V;
        int[] usedDimensions = widget.u;

        DimensionBehaviour horizontalBehavior = measuredBehaviors[0];
        DimensionBehaviour verticalBehavior = measuredBehaviors[1];
        MeasureResult result = this.result;
        result.horizontalBehavior = horizontalBehavior;
        result.verticalBehavior = verticalBehavior;
        result.horizontalSize = widget.s();
        result.verticalSize = widget.m();
        result.measured = false;
        result.pass = pass;

        boolean horizontalMatchConstraints = (result.horizontalBehavior == DimensionBehaviour.MATCH_CONSTRAINT);
        boolean verticalMatchConstraints = (result.verticalBehavior == DimensionBehaviour.MATCH_CONSTRAINT);
        boolean horizontalUseRatio = horizontalMatchConstraints && widget.Z > 0;
        boolean verticalUseRatio = verticalMatchConstraints && widget.Z > 0;
        if (horizontalUseRatio && usedDimensions[0] == 4) {
            result.horizontalBehavior = DimensionBehaviour.FIXED;
        }
        if (verticalUseRatio && usedDimensions[1] == 4) {
            result.verticalBehavior = DimensionBehaviour.FIXED;
        }

        callback.measureWidget(widget, result);

        // The callback's width, height and baseline outputs go back to the widget through T, O, F
        // and K, and pass is cleared to 0 before returning.
        widget.T(result.resultWidth);
        widget.O(result.resultHeight);
        widget.F = result.hasBaseline;
        widget.K(result.baseline);

        result.pass = 0;
        return result.measured;
    }

    /**
     * e0 and f0 are saved and zeroed around the T and O calls, then restored with negatives
     * clamped to 0, so a saved e0 of -5 comes back as 0. The pass number and X() go to
     * this.container, not to the parameter.
     */
    public final void layoutContainer(d_2 container, int pass, int width, int height) {
        int sizeBeforeLayoutWidth = container.e0;
        int sizeBeforeLayoutHeight = container.f0;
        container.e0 = 0;
        container.f0 = 0;

        container.T(width);
        container.O(height);
        if (sizeBeforeLayoutWidth < 0) {
            container.e0 = 0;
        } else {
            container.e0 = sizeBeforeLayoutWidth;
        }

        if (sizeBeforeLayoutHeight < 0) {
            container.f0 = 0;
        } else {
            container.f0 = sizeBeforeLayoutHeight;
        }

        this.container.y0 = pass;
        this.container.X();
    }

    /**
     * Rebuilds widgets in v0's order, keeping a child when either axis is MATCH_CONSTRAINT; the
     * list is cleared first, so entries from earlier runs do not carry over.
     */
    public final void collectMatchConstraintWidgets(d_2 container) {
        ArrayList<ConstraintWidget> dependencyOrder = widgets;
        dependencyOrder.clear();

        for (int i = 0, count = container.v0.size(); i < count; i++) {
            ConstraintWidget widget = container.v0.get(i);
            DimensionBehaviour[] behaviors = widget.V;
            DimensionBehaviour horizontal = behaviors[0];
            DimensionBehaviour vertical = behaviors[1];

            if (horizontal == DimensionBehaviour.MATCH_CONSTRAINT || vertical == DimensionBehaviour.MATCH_CONSTRAINT) {
                dependencyOrder.add(widget);
            }
        }

        container.x0.b = true;
    }

    /**
     * The first four fields and pass are inputs filled by measure; the rest are read back after
     * the callback returns.
     */
    public static final class MeasureResult {

        public DimensionBehaviour horizontalBehavior;

        public DimensionBehaviour verticalBehavior;

        public int horizontalSize;

        public int verticalSize;

        public int resultWidth;

        public int resultHeight;

        public int baseline;

        public boolean hasBaseline;

        public boolean measured;

        public int pass;
    }

    public interface MeasureCallback {

        void measureWidget(ConstraintWidget widget, MeasureResult result);

        void finishMeasure();
    }
}
