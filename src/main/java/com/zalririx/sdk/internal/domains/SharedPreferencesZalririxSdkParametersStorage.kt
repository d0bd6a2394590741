/*
 * Stores the SDK parameters in SharedPreferences and reads them back, one key per field. Custom
 * headers and the authorization style are stored as JSON through JsonSupport. Other fields are
 * stored as plain strings or booleans. When a key is absent, load uses a default for that field.
 * If any part of load throws, every stored key is wiped before the exception is rethrown. As a
 * result, a corrupt entry never fails the same way twice.
 */
package com.zalririx.sdk.internal.domains

import android.content.SharedPreferences
import com.zalririx.sdk.api.http.AuthorizationStyle
import com.zalririx.sdk.api.http.PlainAuthorizationStyle
import com.zalririx.sdk.api.http.RotatingAuthorizationStyle
import com.zalririx.sdk.internal.utils.AuthorizationStyleSerializer
import com.zalririx.sdk.internal.utils.JsonSupport

internal class SharedPreferencesZalririxSdkParametersStorage(private val sharedPreferences: SharedPreferences) :
  ZalririxSdkParametersStorage {

  private fun onAccess() {
  }

  companion object {
    const val ZALRIRIX_APP_NAME = "ZALRIRIX_SDK_APP_NAME"
    const val ZALRIRIX_APP_DOMAIN = "ZALRIRIX_SDK_APP_DOMAIN"
    const val ZALRIRIX_SDK_API_URL = "ZALRIRIX_SDK_API_URL"
    const val ZALRIRIX_SDK_AUTHENTICATION_STYLE = "ZALRIRIX_SDK_AUTHENTICATION_STYLE"
    const val ZALRIRIX_SDK_CUSTOM_HEADERS = "ZALRIRIX_SDK_CUSTOM_HEADERS"
    const val ZALRIRIX_SDK_QUICKSTART_STATION_LOOKUP = "ZALRIRIX_SDK_QUICKSTART_STATION_LOOKUP"
  }

  private fun readApiUrl(): String {
    // If no URL was ever saved, the hardcoded default server URL is used.
    return sharedPreferences.getString(ZALRIRIX_SDK_API_URL, null) ?: "https://api.transit.example/"
  }

  override fun load(): ZalririxSdkParameters {
    return try {
      onAccess()
      val apiUrl = readApiUrl()
      val appDomain = AppDomain of (sharedPreferences.getString(ZALRIRIX_APP_DOMAIN, "") ?: "")
      val appName = AppName of (sharedPreferences.getString(ZALRIRIX_APP_NAME, "") ?: "")
      val customHeaders =
        sharedPreferences.getString(ZALRIRIX_SDK_CUSTOM_HEADERS, null)?.let {
          // Malformed JSON throws here and ends up in the catch that clears storage; a missing key
          // or a null decode result gives an empty CustomHeaders().
          JsonSupport.json().decodeFromString<CustomHeaders?>(it)
        }
          ?: CustomHeaders()
      val authorizationStyle =
        sharedPreferences.getString(ZALRIRIX_SDK_AUTHENTICATION_STYLE, null)?.let {
          // The style is decoded with AuthorizationStyleSerializer, the same serializer save uses;
          // with no stored value it falls back to PlainAuthorizationStyle.
          JsonSupport.json().decodeFromString<AuthorizationStyle>(AuthorizationStyleSerializer, it)
        }
          ?: PlainAuthorizationStyle()
      // Quick-start station lookup defaults to true until a value is saved.
      val quickStartStationLookup =
        sharedPreferences.getBoolean(
          ZALRIRIX_SDK_QUICKSTART_STATION_LOOKUP,
          true
        )

      ZalririxSdkParameters(
        appDomain,
        appName,
        apiUrl,
        customHeaders.customHeaders,
        authorizationStyle,
        quickStartStationLookup
      )
    } catch (e: Exception) {
      // commit() clears synchronously, so the next load starts from defaults; the original
      // exception still reaches the caller.
      sharedPreferences.edit().clear().commit()
      throw e
    }
  }

  override fun save(parameters: ZalririxSdkParameters) {
    onAccess()
    val editor = sharedPreferences.edit()
    editor.putString(ZALRIRIX_APP_NAME, parameters.appName.value)
    editor.putString(ZALRIRIX_APP_DOMAIN, parameters.appDomain.value)
    editor.putString(ZALRIRIX_SDK_API_URL, parameters.zalririxServerUrl)
    val authorizationStyle = parameters.authorizationStyle
    val custom =
      if (authorizationStyle is RotatingAuthorizationStyle) {
        authorizationStyle.initialTokenAndHeaders.headers
      } else {
        parameters.customHeaders
      }
    editor.putString(
      ZALRIRIX_SDK_CUSTOM_HEADERS,
      JsonSupport.json().encodeToString(CustomHeaders(custom))
    )
    editor.putString(
      ZALRIRIX_SDK_AUTHENTICATION_STYLE,
      JsonSupport.json().encodeToString<AuthorizationStyle>(AuthorizationStyleSerializer, parameters.authorizationStyle)
    )
    editor.putBoolean(
      ZALRIRIX_SDK_QUICKSTART_STATION_LOOKUP,
      parameters.quickStartStationLookup
    )
    // apply() writes to disk in the background, but the in-memory preferences are updated at once,
    // so an immediate load sees these values.
    editor.apply()
  }
}
