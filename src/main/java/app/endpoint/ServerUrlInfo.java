/*
 * Holds one server's id, name and URL together with its update time, plus access and refresh times
 * that stay mutable so callers can update them in place.
 */
package app.endpoint;

import androidx.annotation.NonNull;

import com.cytadex.network.model.ServerId;

import app.util3.Preconditions2;

public final class ServerUrlInfo {

    @NonNull
    public final ServerId serverId;

    @NonNull
    public final String name;

    @NonNull
    public final String url;
    public final long updateTime;

    public long lastAccessTime;

    public long lastRefreshTime;

    public ServerUrlInfo(@NonNull ServerId serverId, @NonNull String name, @NonNull String url, long updateTime, long lastAccessTime, long lastRefreshTime) {
        this.serverId = serverId;
        // name and url go through Preconditions2 before they are assigned; serverId is stored
        // without such a check.
        Preconditions2.checkNotNullWithMessage(name, "name");
        this.name = name;
        Preconditions2.checkNotNullWithMessage(url, "url");
        this.url = url;
        this.updateTime = updateTime;
        this.lastAccessTime = lastAccessTime;
        this.lastRefreshTime = lastRefreshTime;
    }
}
