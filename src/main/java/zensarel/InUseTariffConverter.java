/*
 * Maps each InUseTariff given to convert to its contract serial number via
 * ZensarelTicketsProtocol; any other argument type throws ClassCastException.
 */
package zensarel;

import com.cytadex.ticketing.providers.zensarel.ZensarelTicketsProtocol;

import eu.zensarel.sdkticketing.nam.domain.entities.tariff.InUseTariff;

import collections.CaptureFilter;

public final class InUseTariffConverter implements CaptureFilter {
    @Override
    public final Object convert(final Object o) {
        return ZensarelTicketsProtocol.getContractSerialNumber((InUseTariff) o);
    }
}
