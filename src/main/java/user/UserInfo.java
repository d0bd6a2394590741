package user;

import androidx.annotation.NonNull;

import com.cytadex.network.model.ServerId;

/**
 * The signed-in app user as the older parts of the app read it: the user id, the user's
 * percentage bucket (used to split users into groups), the user's metro and the app version the
 * user was created with.
 */
public final class UserInfo {

    @NonNull
    public final String id;

    public final int bucket;

    @NonNull
    public final ServerId metro;

    @NonNull
    public final String appVersion;

    public UserInfo(@NonNull String id, int bucket, @NonNull ServerId metro, @NonNull String appVersion) {
        this.id = id;
        this.bucket = bucket;
        this.metro = metro;
        this.appVersion = appVersion;
    }
}
