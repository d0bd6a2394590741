/*
 * Runs one of two deferred actions as a Kotlin Function0: kind 0 passes a timestamp and an h_2 to
 * a static helper, while kind 1 works directly on an OkHttp Http2Connection. For kind 1 the
 * counters m and l are compared and updated under the connection's lock. The connection is then
 * either closed with PROTOCOL_ERROR, returning -1, or x.j(1, 0, false) is called and the stored
 * timestamp is returned.
 */
package braze.tasks;

import com.braze.requests.framework.g_2;
import com.braze.requests.framework.h_2;

import java.io.IOException;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class Http2PingTask implements Function0 {

    public final long executionStartTimeMs;
    public final int kind;
    public final Object target;

    public Http2PingTask(long executionStartTimeMs, h_2 httpConnector) {
        this.kind = 0;
        this.executionStartTimeMs = executionStartTimeMs;
        this.target = httpConnector;
    }

    public Http2PingTask(Http2Connection connection, long executionStartTimeMs) {
        this.kind = 1;
        this.target = connection;
        this.executionStartTimeMs = executionStartTimeMs;
    }

    @Override
    public Object invoke() {

        switch (kind) {
            case 0:
                h_2 httpConnector = (h_2) this.target;
                return g_2.b(executionStartTimeMs, httpConnector);
            default:
                Http2Connection connection = (Http2Connection) this.target;
                long result = executionStartTimeMs;

                int isFailure;
                // Compare and increment happen under the connection's monitor, so no other code
                // locking it can see them apart.
                synchronized (connection) {
                    long acknowledged = connection.m;
                    long sent = connection.l;
                    // Example: m 3 and l 3 moves l to 4 and continues; m 3 and l 4 marks a
                    // failure.
                    if (acknowledged < sent) {
                        isFailure = 1;
                    } else {
                        connection.l = sent + 1L;
                        isFailure = 0;
                    }
                }
                if (isFailure != 0) {
                    ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                    connection.a(errorCode, errorCode, null);
                    result = -1L;
                } else {
                    try {
                        connection.x.j(1, 0, false);
                    } catch(IOException exception) {
                        ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                        connection.a(errorCode, errorCode, exception);
                    }

                }
                return result;
        }

    }
}
