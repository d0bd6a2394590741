/*
 * Captures a text value, a trip time and a highlight flag, and on each invocation passes them with
 * the given composer to TripTimeComposables.TripTimeContent.
 */
package app.drawables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import com.cytadex.domain.arrivals.TripTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes the trip time composable with the captured arguments.
public final class TripTimeContentLambda implements Function2 {
    public final androidx.compose.ui.text.b_2.b_3 text;
    public final TripTime tripTime;
    public final boolean highlighted;

    public TripTimeContentLambda(androidx.compose.ui.text.b_2.b_3 text, TripTime tripTime, boolean highlighted, int state) {
        this.text = text;
        this.tripTime = tripTime;
        this.highlighted = highlighted;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Flags come from t2_2.a with a fixed argument, not from the incoming changed value.
        int changedFlags = t2_2.a(9);
        TripTimeComposables.TripTimeContent(text, tripTime, highlighted, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
