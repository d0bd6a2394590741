/*
 * Request task that reports a received dynamic link and its timestamp to the server. The
 * constructor stores both values, and createMessage wraps them in a deep link installation record
 * inside a server message envelope.
 */
package app.dynamiclink;

import androidx.annotation.NonNull;

import com.cytadex.dynamiclink.DynamicLinkActivity;
import com.telmezo.cytadex.protocol.kinesis.MVDeepLinkInstallation;
import com.telmezo.cytadex.protocol.kinesis.MVServerMessage;

import org.apache.thrift.TBase;

import app.util3.Preconditions2;

import app.request.BaseRequestTask;

/**
 * Builds a deep link installation message for the server.
 */
public final class DynamicLinkInstallation extends BaseRequestTask {

    /**
     * The received dynamic link.
     */
    @NonNull
    public final String dynamicLink;

    /**
     * The timestamp sent with the link.
     */
    public final long timestamp;

    public DynamicLinkInstallation(@NonNull DynamicLinkActivity activity, @NonNull String dynamicLink, long timestamp) {
        super(activity);
        Preconditions2.checkNotNullWithMessage(dynamicLink, "dynamicLink");
        this.dynamicLink = dynamicLink;
        this.timestamp = timestamp;
    }

    @Override
    public final TBase createMessage() {
        // Both fields go into the protocol object as they are, link first and then timestamp.
        MVDeepLinkInstallation deepLinkInstallation = new MVDeepLinkInstallation(dynamicLink, timestamp);
        return MVServerMessage.deepLinkInstallation(deepLinkInstallation);
    }
}
