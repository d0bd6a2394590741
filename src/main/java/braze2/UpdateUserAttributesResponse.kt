/*
 * Response type for the update-user-attributes request; it adds nothing to RequestResponse.
 */
package braze2

import app.request.RequestResponse

class UpdateUserAttributesResponse : RequestResponse<UpdateUserAttributesRequest, UpdateUserAttributesResponse>()
