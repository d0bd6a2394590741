/*
 * Turns the server's reply to a find-metro-by-location request into a MetroArea held in the public
 * metroArea field, which callers read after onResponse runs. The reply is a union: a supported
 * location yields the converted metro area, while anything else leaves the field null.
 */
package app.migration;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.metro.selection.MetroArea;
import com.telmezo.cytadex.protocol.metroinfo.MVFindMetroByLocationResponse;
import com.telmezo.cytadex.protocol.users.MVMetroArea;

import app.request.ApiRequest;
import app.request.AppDeepLinkConverter;
import app.request.ThriftRequest;

import java.io.IOException;

import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TField;

public class FindMetroResponseHandler extends ThriftRequest {

    public MetroArea metroArea;

    public FindMetroResponseHandler() {
        super(MVFindMetroByLocationResponse.class);
    }

    @Override
    public final void onResponse(ApiRequest request, TBase response) throws IOException, BadResponseException, ServerException {
        MVFindMetroByLocationResponse result = (MVFindMetroByLocationResponse) response;
        MetroArea area;
        if (result.isSupportedLocation()) {
            // If isSupportedLocation reports true but the union's set field differs, the field
            // descriptor is picked by ordinal (0 supported, 1 not supported) and its name goes
            // into a RuntimeException; any other ordinal raises IllegalArgumentException.
            if (result.getSetField() != MVFindMetroByLocationResponse._Fields.SUPPORTED_LOCATION) {
                // The union holds another field, report which one
                MVFindMetroByLocationResponse._Fields setField = (MVFindMetroByLocationResponse._Fields) result.getSetField();
                int ordinal = setField.ordinal();
                TField fieldDesc;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new IllegalArgumentException("Unknown field id ".concat(String.valueOf(setField)));
                    }
                    fieldDesc = MVFindMetroByLocationResponse.NOT_SUPPORT_LOCATION_FIELD_DESC;
                } else {
                    fieldDesc = MVFindMetroByLocationResponse.SUPPORTED_LOCATION_FIELD_DESC;
                }
                throw new RuntimeException(
                        "Cannot get field 'supportedLocation' because union is currently set to ".concat(fieldDesc.name));
            }
            area = AppDeepLinkConverter.convertMetroArea((MVMetroArea) result.getFieldValue());
        } else {
            area = null;
        }
        // Assigned on every path, so an unsupported location overwrites any earlier value with
        // null.
        metroArea = area;
    }
}
