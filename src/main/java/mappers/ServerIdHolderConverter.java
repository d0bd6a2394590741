package mappers;

import com.cytadex.core.common.util.Converter;
import com.cytadex.network.model.ServerId;

/**
 * Converts a server id number (an Integer) into its {@link ServerId}; 11 is the one kind its users
 * pass.
 */
public final class ServerIdHolderConverter implements Converter<Object, ServerId, RuntimeException> {

    public final int kind;

    public ServerIdHolderConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public ServerId convert(Object value) {
        return new ServerId((Integer) value);
    }
}
