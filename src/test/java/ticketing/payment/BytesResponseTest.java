/*
 * Checks that an ImageRequest typed to BytesResponse returns the loopback server's whole answer
 * body as its data array.
 */
package ticketing.payment;

import static org.junit.Assert.assertArrayEquals;

import android.net.Uri;

import com.cytadex.core.network.LoopbackServer;
import com.cytadex.request.RequestContext;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.request.ImageRequest;

/** A GET whose answer is kept as its raw bytes. */
@RunWith(RobolectricTestRunner.class)
public class BytesResponseTest {

    @Rule
    public final LoopbackServer server = new LoopbackServer();

    @Test
    public void keepsTheWholeBody() throws Exception {
        // The body counts 0 to 255 over and over as (byte) i wraps, so a lost or shifted byte
        // changes the compared array.
        byte[] body = new byte[20000];
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) i;
        }
        server.answer(body);

        BytesResponse response = new ImageRequest<BytesResponse>(new RequestContext(RuntimeEnvironment.getApplication(), null, null),
                Uri.parse(server.url("/receipt.pdf")), BytesResponse.class).execute();

        // assertArrayEquals compares content and length, so a short read fails too.
        assertArrayEquals(body, response.data);
    }
}
