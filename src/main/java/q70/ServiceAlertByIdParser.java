/*
 * Converts a single service alert reply into a ServiceAlert, or into null when the reply carries
 * none.
 */
package q70;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.dordenex.ServiceAlert;
import com.telmezo.cytadex.protocol.dordeNex.MVGetServiceAlertByIdResponse;

import app.request.ThriftRequest;

import java.io.IOException;

import p70.ServiceStatusConverter;

/**
 * The parser for {@link ServiceAlertByIdRequest}.
 */
public class ServiceAlertByIdParser extends ThriftRequest<ServiceAlertByIdRequest, ServiceAlertByIdParser, MVGetServiceAlertByIdResponse> {

    public ServiceAlert serviceAlert;

    public ServiceAlertByIdParser() {
        super(MVGetServiceAlertByIdResponse.class);
    }

    @Override
    public final void onResponse(ServiceAlertByIdRequest request, MVGetServiceAlertByIdResponse response) throws IOException, BadResponseException, ServerException {
        // Checking isSetServiceAlert first means an absent alert yields null instead of being
        // passed to the converter, so callers must handle a null field.
        this.serviceAlert = response.isSetServiceAlert() ? ServiceStatusConverter.toServiceAlert(response.serviceAlert) : null;
    }
}
