/*
 * Narrows a list of MOT activations to the one whose id matches an origin transit stop. It works
 * as a success continuation and wraps the outcome in a completed task.
 */
package app.mot;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.app.mot.model.MotActivation;
import com.cytadex.network.model.ServerId;

import java.util.Collections;
import java.util.List;

public final class MotActivationFilter implements SuccessContinuation {
    public final ServerId originTransitStopId;

    public MotActivationFilter(ServerId originTransitStopId) {
        this.originTransitStopId = originTransitStopId;
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    @NonNull
    public final Task then(Object obj) throws Exception {
        final List activations = (List) obj;
        // A null list throws, which fails the continued task instead of producing a result.
        if (activations == null) {
            throw new IllegalStateException("MOT activation may not be null!");
        }
        final ServerId serverId = this.originTransitStopId;
        if (serverId == null) {
            return Tasks.forResult(activations);
        }
        // First activation whose id matches, if any
        MotActivation activation = null;
        for (Object item : activations) {
            if (serverId.equals(((MotActivation) item).id)) {
                activation = (MotActivation) item;
                break;
            }
        }
        // With ids [1, 2] and origin 2 the result is [item 2]; with origin 3 nothing matches, so
        // the whole list is returned unchanged.
        return Tasks.forResult(activation != null ? Collections.singletonList(activation) : activations);
    }
}
