/*
 * Identifies an Auth Tab session by a callback PendingIntent, a session binder, or both, and the
 * constructor rejects a token with neither. Equality and hashing use the callback whenever one is
 * present, and fall back to the session's binder only when both tokens lack a callback.
 */
package customtabs;

import android.app.PendingIntent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import b.b_2;

/**
 * Holder class for the session identifiers of an Auth Tab session: a session binder, a callback, or both.
 */
public final class AuthTabSessionToken {

    public final b_2 session;

    public final PendingIntent callback;

    public AuthTabSessionToken(@Nullable b_2 session,
                               @Nullable PendingIntent callback) {
        if (session == null && callback == null) {
            throw new IllegalStateException("AuthTabSessionToken must have either a session id or a callback (or both).");
        }
        this.session = session;
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof AuthTabSessionToken)) {
            return false;
        }
        AuthTabSessionToken other = (AuthTabSessionToken) o;
        // Tokens differ when only one has a callback, so a callback-only token never equals a
        // session-only one.
        if ((this.callback == null) != (other.callback == null)) {
            return false;
        }
        if (this.callback != null) {
            return this.callback.equals(other.callback);
        }
        // Both callbacks are null here, so by the constructor's rule both sessions are non-null.
        if (this.session == null) {
            throw new IllegalStateException("AuthTabSessionToken must have valid binder or pending session");
        }
        IBinder binder = this.session.asBinder();
        if (other.session == null) {
            throw new IllegalStateException("AuthTabSessionToken must have valid binder or pending session");
        }
        return binder.equals(other.session.asBinder());
    }

    /**
     * Mirrors equals by using the callback's hash when there is one and the binder's otherwise, so
     * equal tokens hash alike.
     */
    @Override
    public final int hashCode() {
        if (this.callback != null) {
            return this.callback.hashCode();
        }
        if (this.session == null) {
            throw new IllegalStateException("AuthTabSessionToken must have valid binder or pending session");
        }
        return this.session.asBinder().hashCode();
    }
}
