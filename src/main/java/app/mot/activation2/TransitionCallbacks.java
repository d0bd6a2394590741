/*
 * Groups small callbacks used with tasks and transitions. apply reduces a list of booleans to
 * whether any of them is true. then turns a fare result pair into a task that succeeds with the
 * suggestion or is canceled, and appendToBuilder formats a number followed by a suffix.
 */
package app.mot.activation2;

import androidx.transition.Transition;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

import fares.MotQrCodeFareSuggestion;
import app.util3.ImmutablePair;

public final class TransitionCallbacks implements SuccessContinuation, s.a_2, Transition.g_2 {

    @Override
    public void a(Transition.f_2 listener, Transition transition, boolean isReversed) {
        listener.e(transition);
    }

    @Override
    public Object apply(Object results) {
        List<Boolean> list = (List)results;
        return list.contains(true);
    }

    @Override
    public Task then(Object o) {
        ImmutablePair<?, MotQrCodeFareSuggestion> result = (ImmutablePair)o;
        MotQrCodeFareSuggestion fareSuggestion = result.second;
        // Without a suggestion the returned task is canceled rather than failed, so continuations
        // chained on it see a cancellation, not an exception.
        return fareSuggestion != null ? Tasks.forResult(fareSuggestion) : Tasks.forCanceled();
    }

    /**
     * Appends to the caller's builder and returns its whole content, including earlier text; 12
     * and "dp" on an empty builder give "12dp".
     */
    public static String appendToBuilder(int mask, String maskDimension, StringBuilder builder) {
        builder.append(mask);
        builder.append(maskDimension);
        return builder.toString();
    }
}
