/*
 * Builds the migration request's connection by adding an Access-Token header to ApiRequest's own
 * setup. If no token comes back, the header is an ERROR: marker. If fetching the token throws, the
 * error is logged and reported, and the header carries an encoded description of the failure.
 */
package auth.migration

import android.content.Context

import androidx.annotation.StringRes

import auth.token.FirebaseTokenTask

import crash.CrashReporter

import com.google.firebase.auth.FirebaseAuthException
import com.cytadex.auth.firebase.FirebaseAuthUtils
import app.request.ApiRequest
import com.cytadex.extension.requestContext2

import java.io.IOException
import java.io.InterruptedIOException
import java.net.HttpURLConnection
import java.net.URLEncoder

import logging.Logger

/**
 * Requests the device token migration, sending the Firebase access token as a header.
 */
internal class DeviceTokenMigrationRequest(
    context: Context,
    @StringRes serverPath: Int,
    @StringRes apiPath: Int,
    secured: Boolean,
    responseClass: Class<*>
) : ApiRequest<DeviceTokenMigrationRequest, DeviceTokenMigrationResponse>(context.requestContext2, serverPath, apiPath, secured, responseClass) {

    fun isAuthRequired(): Boolean {
        return false
    }

    @Throws(IOException::class)
    override fun configureConnection(connection: HttpURLConnection) {
        // The base setup runs first, so the header set below is added on top of it.
        super.configureConnection(connection)

        try {
            val tokenAccess = FirebaseTokenTask.getNetworkAccessToken(FirebaseTokenTask(context).context, 1)
            connection.setRequestProperty("Access-Token", tokenAccess?.token ?: "ERROR:NO_TOKEN")
        } catch (e: InterruptedException) {
            // An interruption is rethrown as InterruptedIOException to fit the method's
            // IOException contract.
            throw InterruptedIOException(e.message)
        } catch (ex: Exception) {
            Logger.d("FirebaseAuthUtils", ex, "Failed to add access token!")
            CrashReporter.getInstance().recordException(FirebaseAuthUtils.FirebaseAuthException("Failed to add access token!", ex))

            // try to make the exception description to be more readable
            val sb = StringBuilder("ERROR:")
            val cause = ex.cause
            // A Firebase cause gives "CODE:<errorCode>, <message>". Anything else gives the class
            // name and message, e.g. an IllegalStateException("x") caused by a TimeoutException
            // gives "IllegalStateException[x] cause=TimeoutException".
            val desc = if (cause is FirebaseAuthException) {
                "CODE:" + cause.errorCode + ", " + cause.message
            } else {
                // unpack the java exception structure
                var desc = ex.javaClass.simpleName + "[" + ex.message + "]"
                if (cause != null)
                    desc += " cause=" + cause.javaClass.simpleName
                desc
            }
            try {
                // URL-encoding turns spaces and punctuation into header-friendly text, e.g. ", "
                // becomes "%2C+". If encoding throws, only the exception's class name follows
                // ERROR:.
                sb.append(URLEncoder.encode(desc, "UTF-8"))
            } catch (e: Exception) {
                sb.append(ex.javaClass.simpleName)
            }

            connection.setRequestProperty("Access-Token", sb.toString())
        }
    }
}
