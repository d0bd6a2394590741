package auth.token;

import androidx.annotation.NonNull;

import app.request.ApiRequest;
import app.resources4.StringResources;

import com.cytadex.request.RequestContext;

/**
 * Asks the app's secured server for a Firebase custom token of the context's user; the answer is
 * read by {@link CustomTokenResponseHandler}.
 */
final class CustomTokenRequest extends ApiRequest<CustomTokenRequest, CustomTokenResponseHandler> {

    CustomTokenRequest(@NonNull RequestContext context) {
        super(context, StringResources.api_path_firebase_custom_token, true, CustomTokenResponseHandler.class);
    }
}
