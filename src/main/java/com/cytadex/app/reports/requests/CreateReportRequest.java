/*
 * Builds the body of a create-report call from a CreateReportRequestData, entirely in the
 * constructor. Text and creation time go into a creation-data object, which is set on the request
 * next to the entity's id and type. The answer is parsed as a CreateReportResponse.
 */
package com.cytadex.app.reports.requests;

import com.cytadex.app.StringResourceIds;
import com.cytadex.app.reports.service.CreateReportRequestData;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.Reports4_0.MVCreateUserReportRequest;
import com.telmezo.cytadex.protocol.Reports4_0.MVReportCreationData;
import com.telmezo.cytadex.protocol.Reports4_0.MVReportEntityType;

import app.request.RequestBase;

/** Sends a new report on a line or a stop; the answer is read by {@link CreateReportResponse}. */
public final class CreateReportRequest extends RequestBase<CreateReportRequest, CreateReportResponse, MVCreateUserReportRequest> {

    public CreateReportRequest(RequestContext requestContext, CreateReportRequestData data) {
        super(requestContext, StringResourceIds.api_path_create_user_reports, true, CreateReportResponse.class);
        MVReportCreationData creationData = new MVReportCreationData();
        creationData.setText(data.getText());
        creationData.setCreationTime(data.getCreationTime());
        thriftRequest = new MVCreateUserReportRequest();
        // Sends the raw int value of the entity's ServerId.
        thriftRequest.setEntityId(data.getEntityId().value);
        // Maps the app's entity type to the protocol enum by constant name. Both enums need a
        // constant of the same name, because valueOf throws IllegalArgumentException for a name
        // the protocol lacks.
        thriftRequest.setEntityType(MVReportEntityType.valueOf(data.getEntityType().name()));
        thriftRequest.setCreationData(creationData);
    }
}
