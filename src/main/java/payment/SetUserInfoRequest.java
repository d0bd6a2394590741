/*
 * Updates the user's personal details (first and last name, email and address) on the secured
 * server, optionally for a payment context. Every argument may be null, and only non-null values
 * are set on the message. The address is converted part by part. A cache key is built from all the
 * inputs when the request is constructed.
 */
package payment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.request.RequestContext;
import com.cytadex.view.address.Address;
import com.telmezo.cytadex.protocol.common.MVUserAddress;
import com.telmezo.cytadex.protocol.ridesharing.MVSetUserInfoRequest;

import app.request.RequestBase;
import app.resources.StringIds;

public final class SetUserInfoRequest extends RequestBase<SetUserInfoRequest, SetUserInfoRequestType, MVSetUserInfoRequest> {

    @Nullable
    public final String email;

    @NonNull
    public final String cacheKey;

    public SetUserInfoRequest(@NonNull RequestContext requestContext,
                              @Nullable String paymentContext,
                              @Nullable String firstName,
                              @Nullable String lastName,
                              @Nullable String email,
                              @Nullable Address address) {
        super(requestContext, StringIds.server_path_app_server_secured_url, StringIds.api_path_payment_update_personal_details_path,
                true, SetUserInfoRequestType.class);

        this.email = email;

        final MVSetUserInfoRequest request = new MVSetUserInfoRequest();
        if (paymentContext != null) request.paymentContext = paymentContext;
        if (firstName != null) request.firstName = firstName;
        if (lastName != null) request.lastName = lastName;
        if (email != null) request.email = email;
        if (address != null) {
            // Street line one, city, zip code and country are given to the constructor; the second
            // street line and the state are added below only when present.
            final MVUserAddress userAddress = new MVUserAddress(address.streetAddress1, address.city, address.zipCode,
                    address.countryCode);
            if (address.streetAddress2 != null) userAddress.streetAddress2 = address.streetAddress2;
            if (address.stateCode != null) userAddress.stateCode = address.stateCode;
            request.address = userAddress;
        }

        this.thriftRequest = request;

        // Null inputs appear as the text null in the key, and the address contributes its
        // toString. For context c1, first name A, last name B, no email and no address, the key is
        // payment.SetUserInfoRequest_c1_A_B_null_null.
        cacheKey = new StringBuilder() //
                .append(SetUserInfoRequest.class.getName()).append("_") //
                .append(paymentContext).append("_") //
                .append(firstName).append("_") //
                .append(lastName).append("_") //
                .append(email).append("_") //
                .append(address) //
                .toString();
    }
}
