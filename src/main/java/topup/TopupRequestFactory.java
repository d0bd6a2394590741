/*
 * Request task whose request is a server message wrapping a new, empty top-up user request.
 */
package topup;

import android.content.Context;

import com.telmezo.cytadex.protocol.kinesis.MVServerMessage;
import com.telmezo.cytadex.protocol.transitcardalert.MVTCATopupUserRequest;

import org.apache.thrift.TBase;

import task.BaseRequestTask;

/**
 * Creates the server message for a top-up user request.
 */
public final class TopupRequestFactory extends BaseRequestTask {

    public TopupRequestFactory(Context context) {
        super(context);
    }

    @Override
    public final TBase createRequest() {
        // A new request object is built and wrapped on every call, so each caller gets its own
        // message.
        return MVServerMessage.wrap(new MVTCATopupUserRequest());
    }
}
