package com.belsavik.justride.sdk.jobs.purchase.payment;

import com.belsavik.justride.sdk.converters.JsonConverter;
import com.belsavik.justride.sdk.error.Error;
import com.belsavik.justride.sdk.error.json.JsonError;
import com.belsavik.justride.sdk.error.purchase.PurchaseError;
import com.belsavik.justride.sdk.helpers.StringUtils;
import com.belsavik.justride.sdk.internal.models.purchase.PurchaseRequestV1;
import com.belsavik.justride.sdk.internal.models.purchase.PurchaseResponseV1;
import com.belsavik.justride.sdk.jobs.JobResult;
import com.belsavik.justride.sdk.jobs.network.forc.FOrcEndpoint;
import com.belsavik.justride.sdk.jobs.network.forc.FOrcHttpJob;
import com.belsavik.justride.sdk.platform.geolocation.PlatformGeolocationService;
import com.cytadex.core.model.image.ImageConverterTask;

import org.json.JSONException;

/**
 * Client side wrapper around the raw purchase API call.
 */
public class MakePurchaseJob {

    private final JsonConverter jsonConverter;
    private final FOrcHttpJob forcHttpJob;
    private final PlatformGeolocationService platformGeolocationService;
    private final String brandId;

    public MakePurchaseJob(
            final JsonConverter jsonConverter,
            final FOrcHttpJob forcHttpJob,
            final PlatformGeolocationService platformGeolocationService,
            final String brandId
    ) {
        this.jsonConverter = jsonConverter;
        this.forcHttpJob = forcHttpJob;
        this.platformGeolocationService = platformGeolocationService;
        this.brandId = brandId;
    }

    /**
     * Combines the brandId and subBrandId to create the fullBrandId used to identify a transport
     * authority for a purchase.
     *
     * @param subBrandId May be null.
     * @return Returns just brandId if there is no subBrandId present.
     */
    private String createFullBrandId(
            final String brandId,
            final String subBrandId
    ) {
        final String fullBrandId;
        // Both a null and an empty subBrandId give just the brandId.
        if (StringUtils.isEmpty(subBrandId)) {
            fullBrandId = brandId;
        } else {
            fullBrandId = ImageConverterTask.concat3(brandId, "-", subBrandId);
        }
        return fullBrandId;
    }

    /**
     * Code 200 marks a failed request whose purchase outcome is unknown. The original error is
     * kept as the cause.
     */
    private Error createUnderlyingNetworkError(final Error error) {
        return new PurchaseError(200, "Underlying network error.", error);
    }

    /**
     * Generates the path for a FOrcEndpoint with subBrandId. Appends the full brand id to the
     * {@link FOrcEndpoint#getPath()}
     *
     * @param subBrandId May be null.
     */
    private String getPath(
            final FOrcEndpoint forcEndpoint,
            final String subBrandId
    ) {
        // Every request path ends with the full brand id. This field-level brandId is always the
        // base.
        final String fullBrandId = createFullBrandId(brandId, subBrandId);

        return ImageConverterTask.concat3(forcEndpoint.getPath(), "/", fullBrandId);
    }

    private JobResult<String> makeForcRequest(
            final FOrcEndpoint forcEndpoint,
            final String subBrandId,
            final String json
    ) {
        // The last known location from the platform geolocation service is sent with every
        // request.
        final JobResult<String> response = forcHttpJob.makeRequest(
                forcEndpoint.getHttpMethod(),
                getPath(forcEndpoint, subBrandId),
                json,
                platformGeolocationService.getLastKnownLocation()
        );

        // A failed response is returned as a new result that carries only the failure.
        if (response.hasFailed()) {
            return new JobResult<>(null, response.getFailure());
        }
        return response;
    }

    /**
     * Complete a purchase using a payment card.
     *
     * @param subBrandId Appended to the brandId in the request path. May be null.
     * @param purchaseRequest Request object to be serialised for making the purchase request.
     * @return Returns the parsed {@link PurchaseResponseV1}.
     */
    public JobResult<PurchaseResponseV1> purchaseWithCardV1(
            final String subBrandId,
            final PurchaseRequestV1 purchaseRequest
    ) {
        try {
            final String requestJson = jsonConverter.convert(purchaseRequest);
            final JobResult<String> result = makeForcRequest(
                    FOrcEndpoint.PURCHASE_WITH_CARD_V1,
                    subBrandId,
                    requestJson
            );
            if (result.hasFailed()) {
                // A network failure is wrapped as a purchase error. Callers treat it as an unknown
                // outcome rather than a rejected payment.
                return new JobResult<>(null, createUnderlyingNetworkError(result.getFailure()));
            }
            return new JobResult<>(
                    jsonConverter.convert(
                            result.getSuccess(), PurchaseResponseV1.class
                    ),
                    null
            );
        } catch (final JSONException e) {
            return new JobResult<>(null, new JsonError(e.getMessage()));
        }
    }
}
