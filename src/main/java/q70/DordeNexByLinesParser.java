/*
 * Turns a reply for alerts by line into an unmodifiable list of per-line digests.
 */
package q70;

import androidx.annotation.NonNull;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.dordenex.LineServiceAlertDigest;
import com.telmezo.cytadex.protocol.dordeNex.MVGetDordeNexByLinesResponse;

import app.request.ThriftRequest;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import p70.ServiceStatusConverter;

/**
 * The parser for {@link DordeNexByLinesRequest}.
 */
public class DordeNexByLinesParser extends ThriftRequest<DordeNexByLinesRequest, DordeNexByLinesParser, MVGetDordeNexByLinesResponse> {

    /**
     * Starts as an empty list, so a parser whose onResponse never runs still reads as having no
     * digests instead of null.
     */
    @NonNull
    public List<LineServiceAlertDigest> lineAlertDigests = Collections.emptyList();

    public DordeNexByLinesParser() {
        super(MVGetDordeNexByLinesResponse.class);
    }

    @Override
    public final void onResponse(DordeNexByLinesRequest request, MVGetDordeNexByLinesResponse response) throws IOException, BadResponseException, ServerException {
        // Replaces the empty default with the converted digests from the reply, wrapped read-only.
        lineAlertDigests = Collections.unmodifiableList(ServiceStatusConverter.toLineDigests(response.alertsDigest));
    }
}
