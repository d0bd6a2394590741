package converters;

import com.cytadex.core.common.util.Converter;

import app.request.AppDeepLinkConverter;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBActivationFailedContact;

/**
 * The activation answers' converters, chosen by index: 3 turns a failed contact of the answer into
 * the app's {@link com.cytadex.app.mot.model.MotActivationFailedContact}.
 */
public final class IndexedConverter implements Converter<Object, Object, RuntimeException> {

    public final int index;

    public IndexedConverter(int index) {
        this.index = index;
    }

    @Override
    public Object convert(Object in) {
        switch (index) {
            case 3:
                return AppDeepLinkConverter.toFailedContact((MVPTBActivationFailedContact) in);
            default:
                throw new IllegalStateException("Unknown converter " + index);
        }
    }
}
