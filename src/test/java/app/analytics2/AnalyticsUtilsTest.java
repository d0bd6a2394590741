/*
 * Checks the helpers that turn leg types, ticket statuses, amounts and dialog buttons into fixed
 * attribute strings, including their fallbacks.
 */
package app.analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;

import com.cytadex.util.CurrencyAmount;
import com.cytadex.ticketing.ticket.Ticket;

import org.junit.Test;

import java.math.BigDecimal;

public class AnalyticsUtilsTest {

    @Test
    public void valuesBecomeLanguageFreeAttributeStrings() {
        assertEquals("walk_step", AnalyticsUtils.legTypeToString(1));
        assertEquals("transit_line_step", AnalyticsUtils.legTypeName(2));
        assertEquals("car_step", AnalyticsUtils.legTypeToString(18));
        // A code without a name, 13 here and 99 beyond the listed ones, falls back to
        // unknown_step.
        assertEquals("unknown_step", AnalyticsUtils.legTypeToString(13));
        assertEquals("unknown_step", AnalyticsUtils.legTypeToString(99));

        assertEquals("valid_auto_managed", AnalyticsUtils.toAnalyticsValue(Ticket.Status.VALID_AUTO_MANAGED));
        // A null alert gives null rather than a default string.
        assertNull(AnalyticsUtils.getServiceAlertType(null));

        // The amount keeps its scale, so 12.50 gives "12.50", and the currency code is left out.
        assertEquals("12.50", AnalyticsUtils.formatAmount(new CurrencyAmount("EUR", new BigDecimal("12.50"))));
        assertEquals("negative", AnalyticsUtils.dialogActionType(DialogInterface.BUTTON_NEGATIVE));
        // 7 is none of the dialog button constants, so it falls back to "unknown".
        assertEquals("unknown", AnalyticsUtils.dialogActionType(7));
    }
}
