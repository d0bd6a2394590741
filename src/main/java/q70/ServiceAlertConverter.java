package q70;

import com.cytadex.core.common.util.Converter;
import com.cytadex.dordenex.ServiceAlert;
import com.telmezo.cytadex.protocol.dordeNex.MVServiceAlertDetails;

import p70.ServiceStatusConverter;

/**
 * The alert lists of the service alert answers, item by item.
 */
final class ServiceAlertConverter {

    static final Converter<MVServiceAlertDetails, ServiceAlert, RuntimeException> ALERT_CONVERTER = ServiceStatusConverter::toServiceAlert;

    /** The same conversion, under the name the by-id answer uses. */
    static final Converter<MVServiceAlertDetails, ServiceAlert, RuntimeException> TRANSFORMER = ALERT_CONVERTER;

    private ServiceAlertConverter() {
    }
}
