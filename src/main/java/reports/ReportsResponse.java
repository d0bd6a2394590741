/*
 * Reads the server's user reports answer into the public reports list. The base is used with raw
 * types, so onResponse casts the answer itself.
 */
package reports;

import com.telmezo.cytadex.protocol.Reports4_0.MVGetUserReportsResponse;
import com.telmezo.cytadex.protocol.Reports4_0.MVUserReport;

import org.apache.thrift.TBase;

import java.util.ArrayList;
import java.util.List;

import app.request.ApiRequest;
import app.request.ThriftRequest;

/** The reports of the asked line or stop, as the server orders them. */
public final class ReportsResponse extends ThriftRequest {

    /**
     * Starts empty and stays empty when the answer has no reports set.
     */
    public List<MVUserReport> reports = new ArrayList<>();

    public ReportsResponse() {
        super(MVGetUserReportsResponse.class);
    }

    @Override
    public final void onResponse(ApiRequest request, TBase response) {
        // An answer of any other type throws ClassCastException here.
        MVGetUserReportsResponse answer = (MVGetUserReportsResponse) response;
        if (answer.isSetReports()) {
            reports = answer.getReports();
        }
    }
}
