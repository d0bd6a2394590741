package app.request;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.cytadex.commons.request.Request2;
import com.cytadex.commons.request.Response2;
import com.cytadex.request.RequestContext;

/**
 * A GET of one address (a CDN resource or a server's path), whose answer a new RS reads.
 */
public class ImageRequest<RS extends Response2> extends Request2<ImageRequest<RS>, RS> {

    @NonNull
    private final Uri uri;

    public ImageRequest(@NonNull RequestContext requestContext, @NonNull Uri uri, @NonNull Class responseClass) {
        super(requestContext.context, responseClass);
        this.uri = uri;
    }

    @NonNull
    @Override
    protected String getUrl() {
        return uri.toString();
    }
}
