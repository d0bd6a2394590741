/*
 * Turns an error response into a UserRequestError by decoding the body as the Thrift
 * MVErrorMessage and carrying over its code, title and text. Thrift decode failures come out as
 * IOException with the Thrift exception as cause; any other failure propagates as thrown.
 */
package com.cytadex.core.network

import com.cytadex.core.model.network.UserRequestError
import com.telmezo.cytadex.protocol.common.MVErrorMessage
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import org.apache.thrift.TException
import org.apache.thrift.transport.TTransportException
import java.io.IOException

abstract class NetworkModule {
    companion object {
        suspend fun parseUserError(response: HttpResponse) = try {
            response.body<MVErrorMessage>().let {
                UserRequestError(
                    code = it.code,
                    title = it.title,
                    description = it.text
                )
            }
        } catch (e: TTransportException) {
            throw IOException(e)
        } catch (e: TException) {
            throw IOException(e)
        }
    }
}
