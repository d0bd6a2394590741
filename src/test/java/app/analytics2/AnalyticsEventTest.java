/*
 * Builds one event with each of the builder's typed put methods and checks the string each
 * attribute ends up as.
 */
package app.analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;

import org.junit.Test;

import java.util.Arrays;

public class AnalyticsEventTest {

    @Test
    public void builderKeepsLastValueSkipsOptionalNullsAndJoinsCollections() {
        // TYPE is put twice, so the later putString wins; putOptionalString with null adds no ID;
        // the boolean becomes "true"; and the list 1, 2 is joined with a comma and no spaces into
        // "1,2".
        AnalyticsEvent event = new AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                .put(AnalyticsAttributeKey.TYPE, "first")
                .putString(AnalyticsAttributeKey.TYPE, "second")
                .putOptionalString(AnalyticsAttributeKey.ID, null)
                .putBoolean(AnalyticsAttributeKey.SUCCESS, true)
                .putCollection(AnalyticsAttributeKey.TICKET_ID_LIST, Arrays.asList(1, 2))
                .build();
        assertEquals(AnalyticsEventKey.BUTTON_CLICK, event.eventKey);
        assertEquals("second", event.attributes.get(AnalyticsAttributeKey.TYPE));
        assertFalse(event.attributes.containsKey(AnalyticsAttributeKey.ID));
        assertEquals("true", event.attributes.get(AnalyticsAttributeKey.SUCCESS));
        assertEquals("1,2", event.attributes.get(AnalyticsAttributeKey.TICKET_ID_LIST));
    }
}
