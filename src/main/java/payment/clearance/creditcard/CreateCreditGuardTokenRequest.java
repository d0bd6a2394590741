/*
 * Posts a form-encoded body holding an interaction value and a session id to a given URL, and
 * reads the reply as a CreateCreditGuardTokenResponse.
 */
package payment.clearance.creditcard;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.cytadex.commons.request.Request2;
import com.cytadex.commons.request.RequestHeaders;
import com.cytadex.payment.clearance.creditguard.CreateCreditGuardTokenResponse;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

public final class CreateCreditGuardTokenRequest extends Request2<CreateCreditGuardTokenRequest, CreateCreditGuardTokenResponse> {

    @NonNull
    public final String sessionId;
    @NonNull
    public final String interactionId;

    public CreateCreditGuardTokenRequest(@NonNull Context context, @NonNull String url, @NonNull String sessionId,
        @NonNull String interactionId) {
        super(context, Uri.parse(url), true, CreateCreditGuardTokenResponse.class);
        this.sessionId = sessionId;
        this.interactionId = interactionId;
    }

    @Override
    public final void addRequestHeaders(@NonNull RequestHeaders headers) {
        super.addRequestHeaders(headers);
        headers.add("Content-Type", "application/x-www-form-urlencoded");
        headers.add("Accept", "text/html;charset=UTF-8");
        headers.add("Accept-Encoding", "gzip, deflate, br");
    }

    @Override
    public final void writeBody(HttpURLConnection httpConnection, BufferedOutputStream outputStream) throws IOException {
        // Values are concatenated as given: interactionId "a" and sessionId "b" give
        // "int_in=a&sessionId=b". The token callable passes its filled form template as
        // interactionId.
        String formData = "int_in=" + interactionId + "&" + "sessionId=" + sessionId;
        OutputStreamWriter writer = new OutputStreamWriter(outputStream, StandardCharsets.UTF_8);
        writer.write(formData);
        // The writer encodes into its own buffer, so flushing is needed for the bytes to reach the
        // connection's stream.
        writer.flush();
    }
}
