/*
 * Routes a Callback call to one of two targets chosen by kind. Kind 0 treats the target as an
 * InputFieldsInstructionsFragment and submits its fields. Any other kind refreshes the activity
 * that owns the given trip plan request listener. The target must have the type its kind expects,
 * or the cast throws ClassCastException.
 */
package app.payment.input;

import com.cytadex.app.carpool.CarpoolTripPlanActivity;
import com.cytadex.commons.utils.Callback;

public final class ResultDispatcher implements Callback {
    public final int kind;
    public final Object target;

    public ResultDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invoke(Object value) {
        switch (kind) {
            case 0 -> {
                InputFieldsInstructionsFragment fragment = (InputFieldsInstructionsFragment) target;
                fragment.submitFields();
            }

            default -> {
                CarpoolTripPlanActivity.TripPlanRequestListener listener = (CarpoolTripPlanActivity.TripPlanRequestListener) target;
                CarpoolTripPlanActivity activity = listener.this$0;
                activity.refresh();
            }
        }
    }
}
