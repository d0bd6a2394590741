package app.dialog;

import androidx.annotation.NonNull;

import app.mot.activation.ActivationMapper;
import app.resources4.MetroContext;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.core.common.util.Converter;
import com.cytadex.metroentities.MetroEntityIndex;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBActivation;

/**
 * The activation answers' decoding steps, chosen by kind: 3 turns an activation of an answer's
 * group into the app's activation ({@code O} is the caller's output type), with the group's price reference and the answer's entities.
 */
public final class ActivationDecodeFunction<O> implements Converter<Object, O, BadResponseException> {

    @NonNull
    public final Object first;
    @NonNull
    public final Object second;
    @NonNull
    public final Object third;
    public final int kind;

    public ActivationDecodeFunction(@NonNull Object first, @NonNull Object second, @NonNull Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public O convert(Object in) throws BadResponseException {
        switch (kind) {
            case 3:
                return (O) ActivationMapper.toActivation((MVPTBActivation) in, (MetroContext) first, (String) second, (MetroEntityIndex) third);
            default:
                throw new IllegalStateException("Unknown decoding kind " + kind);
        }
    }
}
