/*
 * Decodes a commercial details reply as MVCommercialData and copies its title and commercial text
 * into a fresh InstallReferrerListener stored in content.
 */
package app.referrer;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.telmezo.cytadex.protocol.mapitems.MVCommercialData;

import app.request.ApiRequest;
import app.request.ThriftRequest;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.apache.thrift.TBase;

public class CommercialDetailsResponse extends ThriftRequest {
    public InstallReferrerListener content;

    public CommercialDetailsResponse() {
        // Tells ThriftRequest to decode the body as MVCommercialData, which is why handleResponse
        // can cast tBase to it.
        super(MVCommercialData.class);
    }

    @Override
    public final void handleResponse(ApiRequest apiRequest, HttpURLConnection httpURLConnection, TBase tBase) throws IOException, BadResponseException, ServerException {
        MVCommercialData commercialData = (MVCommercialData) tBase;
        InstallReferrerListener commercialContent = new InstallReferrerListener();
        // app carries the title and client the commercial HTML.
        // CommercialDialogRequestListener reads both fields in that sense.
        commercialContent.app = commercialData.title;
        commercialContent.client = commercialData.commercialText;
        // content stays null until a response is handled and is replaced, not merged, on each
        // call.
        this.content = commercialContent;
    }
}
