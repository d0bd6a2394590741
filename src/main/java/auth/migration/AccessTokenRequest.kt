package auth.migration

import android.content.Context

import androidx.annotation.StringRes

import app.request.ApiRequest
import com.cytadex.extension.requestContext2

/**
 * An API request typed to pair with AccessTokenResponse, passing context.requestContext2 and its
 * other arguments unchanged to ApiRequest.
 */
class AccessTokenRequest(
    context: Context,
    @StringRes serverPath: Int,
    @StringRes apiPath: Int,
    secured: Boolean,
    responseClass: Class<*>
) : ApiRequest<AccessTokenRequest, AccessTokenResponse>(context.requestContext2, serverPath, apiPath, secured, responseClass)
