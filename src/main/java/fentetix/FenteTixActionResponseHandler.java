/*
 * Turns a decoded fenteTix action reply into two public results: an optional deep-link action and
 * an optional toast text. handleResponse reads the result union only when the reply sets one. A
 * deep-link member yields a DeepLinkAction. An empty union raises BadResponseException, and any
 * other member raises an unchecked exception. Both fields are assigned only at the end, so a
 * thrown exception leaves the values from an earlier call in place.
 */
package fentetix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import app.core.model.AppDeepLink2;
import app.convert.ProtocolConvertersKt;
import com.telmezo.cytadex.protocol.fentetix.MVFenteTixActionResponse;
import com.telmezo.cytadex.protocol.fentetix.MVFenteTixActionResult;
import com.telmezo.cytadex.protocol.fentetix.MVFenteTixActionResultDeepLink;

import app.actions.DeepLinkAction;
import app.request.ApiRequest;
import app.request.ThriftRequest;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.apache.thrift.TBase;

public class FenteTixActionResponseHandler extends ThriftRequest {

    /**
     * Null when the reply has no result or the deep link cannot be converted.
     */
    @Nullable
    public DeepLinkAction action;

    /**
     * Copied as-is from the reply, so it is null whenever the reply carries no toast.
     */
    @Nullable
    public String toast;

    public FenteTixActionResponseHandler() {
        super(MVFenteTixActionResponse.class);
    }

    @Override
    public final void handleResponse(@NonNull ApiRequest request, @NonNull HttpURLConnection urlConnection, @NonNull TBase response) throws IOException, BadResponseException, ServerException {
        FenteTixActionRequest fenteTixActionRequest = (FenteTixActionRequest) request;
        MVFenteTixActionResponse fenteTixActionResponse = (MVFenteTixActionResponse) response;

        DeepLinkAction action = null;

        // Without a result the action stays null, yet the toast is still read below.
        if (fenteTixActionResponse.isSetResult()) {

            MVFenteTixActionResult actionResult = fenteTixActionResponse.result;

            // Response action
            if (!actionResult.isSet()) {
                // A result that is present but has no member set is treated as a malformed reply.
                throw new BadResponseException("No unlock action exist");
            }

            if (actionResult.getSetField() == MVFenteTixActionResult._Fields.DEEP_LINK) {
                AppDeepLink2 deepLink = ProtocolConvertersKt.toExternalAppData(((MVFenteTixActionResultDeepLink) actionResult.getFieldValue()).link);
                // A link that toExternalAppData cannot convert gives null, and no action is
                // created for it.
                if (deepLink != null) {
                    action = new DeepLinkAction(deepLink);
                }
            } else {
                // Both switch branches throw, so a result set to anything other than the deep-link
                // member always aborts parsing.
                MVFenteTixActionResult._Fields field = (MVFenteTixActionResult._Fields) actionResult.getSetField();
                switch (field.ordinal()) {
                    case 0:
                        throw new RuntimeException("Cannot get field 'deepLink' because union is currently set to deepLink");
                    default:
                        throw new IllegalArgumentException("Unknown field id " + field);
                }
            }
        }

        this.action = action;
        this.toast = fenteTixActionResponse.toast;
    }
}
