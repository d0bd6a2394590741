package q70;

import com.cytadex.core.common.util.Converter;
import com.cytadex.network.model.ServerId;

/**
 * Ids as the request structs carry them.
 */
final class ServerIdConverters {

    /** A server id as its int. */
    static final Converter<ServerId, Integer, RuntimeException> SERVER_ID_CONVERTER = id -> id.value;

    private ServerIdConverters() {
    }
}
