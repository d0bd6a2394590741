/*
 * Turns a promotion section response into an ItemSection that holds the section title and the
 * converted promotions. The result is stored in section so the caller can read it once onResponse
 * has run.
 */
package app.promotion;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.v_2;
import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.telmezo.cytadex.protocol.common.MVPromotionSectionResponse;

import collections.ListTransformer;
import app.request.ApiRequest;
import app.request.ThriftRequest;
import ui.section.ItemSection;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.thrift.TBase;

public class PromotionSectionResponseHandler extends ThriftRequest {

    @NonNull
    public ItemSection section;

    public PromotionSectionResponseHandler() {
        // Gives the base class the expected response type; onResponse later casts the parsed
        // response to this same type.
        super(MVPromotionSectionResponse.class);
    }

    @Override
    public final void onResponse(ApiRequest request, TBase response) throws IOException, BadResponseException, ServerException {
        PromotionSectionRequest promotionSectionRequest = (PromotionSectionRequest) request;
        final MVPromotionSectionResponse promotionSectionResponse = (MVPromotionSectionResponse) response;

        String objectID = promotionSectionResponse.sectionTitle;
        // Each promotion entry is mapped through the v_2 instance, and the list keeps the order of
        // the response.
        ArrayList promotions = ListTransformer.transform(promotionSectionResponse.promotions, null, new v_2(21));

        // The section title becomes the first argument of the ItemSection, and the converted list
        // becomes its items.
        section = new ItemSection(objectID, promotions);
    }
}
