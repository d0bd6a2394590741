/*
 * Image request typed to UserNotificationsResponse; it passes the request context, URI and
 * response class to ImageRequest and adds no behaviour of its own.
 */
package app.notifications;

import android.net.Uri;

import androidx.annotation.NonNull;

import app.request.ImageRequest;

import com.cytadex.request.RequestContext;

public final class UserNotificationsRequest extends ImageRequest<UserNotificationsResponse> {
    public UserNotificationsRequest(@NonNull RequestContext requestContext,
                                    @NonNull Uri requestUri,
                                    @NonNull Class<UserNotificationsResponse> responseClass) {
        super(requestContext, requestUri, responseClass);
    }
}
