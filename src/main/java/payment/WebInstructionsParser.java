/*
 * Decodes the web instructions response into a url, the extra url parameters to attach and the
 * return-url instruction. A missing or empty url rejects the response with BadResponseException.
 * When url instructions are present, their two include flags decide which parameters
 * UrlParamsHelper adds, using the request's Android context. Otherwise urlParams is an empty map
 * that cannot be changed.
 */
package payment;

import android.content.Context;
import android.util.ArrayMap;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.payment.registration.steps.cc.WebInstruction;
import com.telmezo.cytadex.protocol.payments.MVGetWebInstructionsResponse;
import com.telmezo.cytadex.protocol.payments.MVUrlInstructions;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import org.apache.thrift.TBase;

import app.request.ApiRequest;
import app.request.ThriftRequest;
import resources.UrlParamsHelper;
import app.util3.StringUtils2;
import web.UrlInstructionsOptions;

public class WebInstructionsParser extends ThriftRequest
{
    public WebInstructionsParser()
    {
        super(MVGetWebInstructionsResponse.class);
    }

    public String url;

    public Map<String, String> urlParams;

    public WebInstruction webInstruction;

    @Override
    public final void onResponse(ApiRequest apiRequest, TBase response) throws IOException, BadResponseException, ServerException
    {
        WebInstructionsRequest request = (WebInstructionsRequest) apiRequest;
        MVGetWebInstructionsResponse rsp = (MVGetWebInstructionsResponse) response;

        this.url = rsp.url;

        // The message includes the url value, so it shows whether the url was null or empty.
        if (StringUtils2.isEmpty(url))
            throw new BadResponseException("Missing url: " + url);

        webInstruction = PaymentRegistrationDecoder.toWebInstruction(rsp.returnUrls);

        UrlInstructionsOptions options;
        if (rsp.isSetUrlInstructions())
        {
            MVUrlInstructions urlInstructions = rsp.urlInstructions;
            // Only the two include flags are taken from the url instructions.
            options = new UrlInstructionsOptions(urlInstructions.includeDeviceToken, urlInstructions.includeAccountToken);
        }
        else
        {
            options = null;
        }

        if (options != null)
        {
            Context context = request.context;
            Map<String, String> params = new ArrayMap<>(2);
            UrlParamsHelper.addParams(context, params, options);
            urlParams = params;
        }
        else
        {
            // Collections.EMPTY_MAP cannot be modified, so callers must not add parameters to it.
            urlParams = Collections.EMPTY_MAP;
        }
    }
}
