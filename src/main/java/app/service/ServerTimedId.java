package app.service;

import com.cytadex.network.model.ServerId;

import session.MetroSession;

/**
 * A {@link MetroSession} for a server id.
 */
public final class ServerTimedId extends MetroSession {

    /**
     * Passes the server id and the timestamp to MetroSession unchanged.
     */
    public ServerTimedId(ServerId id, long timestamp) {
        super(id, timestamp);
    }
}
