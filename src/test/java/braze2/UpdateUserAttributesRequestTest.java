package braze2;

import static org.junit.Assert.assertEquals;

import com.cytadex.app.braze.model.BrazeUpdateUserAttributesReason;
import com.cytadex.core.network.LoopbackServer;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.braze.MVUpdateUserAttributesRequest;
import com.telmezo.cytadex.protocol.kinesis.MVBrazeUpdateUserAttributesReason;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import braze.BrazeUpdateUserAttributes;

/**
 * The Braze recovery's last step: the new unique id goes to the secured app server with the old one
 * as the old alias, answered by the test's own HTTP server on the loopback address.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateUserAttributesRequestTest {

    @Rule
    public final LoopbackServer server = new LoopbackServer().pointing("secureApp", "/");

    @Test
    public void sendsTheNewIdWithTheOldOneAsOldAlias() throws Exception {
        new UpdateUserAttributesRequest(new RequestContext(RuntimeEnvironment.getApplication(), null, null),
                new BrazeUpdateUserAttributes(BrazeUpdateUserAttributesReason.BRAZE_UNIQUE_ID_CHANGED, "new-id", "old-id"))
                .execute();

        MVUpdateUserAttributesRequest sent = server.sent(new MVUpdateUserAttributesRequest());
        assertEquals(MVBrazeUpdateUserAttributesReason.BRAZE_UNIQUE_ID_CHANGED, sent.attributes.reason);
        assertEquals("new-id", sent.attributes.brazeAliasUniqueId);
        assertEquals("old-id", sent.attributes.oldBrazeAliasUniqueId);
    }
}
