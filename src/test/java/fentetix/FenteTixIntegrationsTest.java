/*
 * Converts a FenteTixIntegrationItem to its protocol form and back through FenteTixIntegrations,
 * and checks that a protocol item offering no flows converts to null.
 */
package fentetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import app.core.model.AppDeepLink2;

import com.cytadex.data.tripplan.model.FenteTixIntegrationItem;
import com.telmezo.cytadex.protocol.fentetix.MVFenteTixIntegrationFlow;
import com.telmezo.cytadex.protocol.tripplanner.MVFenteTixIntegrationItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** A micro-mobility item of a trip plan leg, to the protocol and back. */
@RunWith(RobolectricTestRunner.class)
public class FenteTixIntegrationsTest {

    @Test
    public void itemKeepsItsFlowsAndDeepLinkBothWays() {
        FenteTixIntegrationItem item = new FenteTixIntegrationItem("bikes", "b-42",
                Arrays.asList(FenteTixIntegrationItem.FlowType.RESERVE, FenteTixIntegrationItem.FlowType.UNLOCK),
                new AppDeepLink2(Uri.parse("bikes://item/b-42"), "com.example.bikes"));

        // Flows map one for one in their order, and the deep link's Uri is written as its text
        // into androidDeepLink.
        MVFenteTixIntegrationItem protocolItem = FenteTixIntegrations.toProtocolItem(item);

        assertEquals(Arrays.asList(MVFenteTixIntegrationFlow.RESERVE, MVFenteTixIntegrationFlow.UNLOCK), protocolItem.flows);
        assertEquals("bikes://item/b-42", protocolItem.deepLink.androidDeepLink);
        // Converting back yields an item equal to the original, so nothing is lost either way.
        assertEquals(item, FenteTixIntegrations.toIntegrationItem(protocolItem));
    }

    @Test
    public void itemWithoutFlowsIsDropped() {
        // Same name and id as above but an empty flows list.
        MVFenteTixIntegrationItem protocolItem = new MVFenteTixIntegrationItem("bikes", "b-42", Collections.emptyList());

        // Such an item is dropped rather than kept without flows.
        assertNull(FenteTixIntegrations.toIntegrationItem(protocolItem));
    }
}
