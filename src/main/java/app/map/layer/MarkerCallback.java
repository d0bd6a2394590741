/*
 * Routes one callback to one of two behaviours chosen by kind, casting the stored holder fragment
 * and the incoming value to what that behaviour needs. Kind 0 treats the holder as a map fragment.
 * When the fragment's flag is set, it asks the location helper to check location settings and
 * passes the result to the fragment's own listener. Any other kind treats the holder as a
 * tokenization fragment and, on a successful tokenize status, loads the tokenization URL and
 * attaches follow-up handlers.
 */
package app.map.layer;

import android.content.Context;
import android.net.Uri;

import app.callbacks.SwitchingCallback;
import app.resources4.BaseFragment;
import app.util.CallbackDispatcher;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.cytadex.CytadexExecutors;
import com.cytadex.commons.utils.Callback;
import com.cytadex.location.LocationHelper;
import com.cytadex.map.MapFragment;
import com.cytadex.payment.clearance.tokenization.TokenizeStatus;

import tokenization.TokenizationFragment;

/**
 * Callback whose behaviour is selected by {@code kind}.
 */
public final class MarkerCallback implements Callback {

    public final int kind;
    public final BaseFragment holder;

    public MarkerCallback(BaseFragment holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void invoke(Object value) {
        switch (kind) {
            case 0: {
                MapFragment fragment = (MapFragment) holder;
                Void v = (Void) value;

                if (fragment.shouldRequestLocationSettings) {
                    Context context = fragment.requireContext();
                    Task request = LocationHelper.get(context).requestLocationSettings();
                    OnSuccessListener onSuccessListener = fragment.locationSettingsListener;
                    request.addOnSuccessListener(onSuccessListener);
                }
                break;
            }
            default: {
                TokenizationFragment card = (TokenizationFragment) holder;
                TokenizeStatus status = (TokenizeStatus) value;

                // Requiring isAdded keeps requireActivity below from throwing on a detached
                // fragment. Success is handled on the computation executor, failure on the
                // activity.
                if (card.isAdded() && status == TokenizeStatus.SUCCESS) {
                    Uri tokenizationUrl = Uri.parse(card.tokenizationData.url);
                    card.loadUri(tokenizationUrl)
                            .addOnSuccessListener(CytadexExecutors.COMPUTATION, new CallbackDispatcher(card, 11))
                            .addOnFailureListener(card.requireActivity(), new SwitchingCallback(card, 29));
                }
                break;
            }
        }
    }
}
