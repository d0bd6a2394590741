/*
 * Parses the delete-user response and keeps its deleted flag.
 */
package braze2

import app.request.ThriftRequest
import com.telmezo.cytadex.protocol.braze.MVDeleteUserResponse

class DeleteUserResponseParser : ThriftRequest<DeleteUserRequest, DeleteUserResponseParser, MVDeleteUserResponse>(MVDeleteUserResponse::class.java) {

    /**
     * Null until onResponse runs, then the response's isDeleted value; only this class sets it.
     */
    var deleted: Boolean? = null
            private set

    override fun onResponse(request: DeleteUserRequest, response: MVDeleteUserResponse) {
        deleted = response.isDeleted
    }
}
