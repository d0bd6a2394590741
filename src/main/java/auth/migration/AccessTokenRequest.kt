package auth.migration

import android.content.Context

import androidx.annotation.StringRes

import com.cytadex.commons.request.Request2

/**
 * Passes its own type and response type to Request2 so execution results are typed.
 */
class AccessTokenRequest(
    context: Context,
    @StringRes serverPath: Int,
    @StringRes apiPath: Int,
    secured: Boolean,
    responseClass: Class<*>
) : Request2<AccessTokenRequest, AccessTokenResponse>(context, serverPath, apiPath, secured, responseClass)
