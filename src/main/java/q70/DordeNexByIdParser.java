/*
 * Turns a reply for service alerts by id into a read-only list of converted alerts, kept in a
 * public field for the caller.
 */
package q70;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.dordenex.ServiceAlert;
import com.telmezo.cytadex.protocol.dordeNex.MVGetDordeNexByIdResponse;

import app.request.ThriftRequest;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import collections.ListTransformer;

/**
 * The parser for {@link DordeNexByIdRequest}.
 */
public class DordeNexByIdParser extends ThriftRequest<DordeNexByIdRequest, DordeNexByIdParser, MVGetDordeNexByIdResponse> {

    /**
     * Stays null until onResponse has run.
     */
    public List<ServiceAlert> dordeNex;

    public DordeNexByIdParser() {
        super(MVGetDordeNexByIdResponse.class);
    }

    @Override
    public final void onResponse(DordeNexByIdRequest request, MVGetDordeNexByIdResponse response) throws IOException, BadResponseException, ServerException {
        // Each item of the reply's alerts is converted, and the result is wrapped so callers
        // cannot change it.
        this.dordeNex = Collections.unmodifiableList(ListTransformer.transform(response.dordeNex, null, ServiceAlertConverter.TRANSFORMER));
    }
}
