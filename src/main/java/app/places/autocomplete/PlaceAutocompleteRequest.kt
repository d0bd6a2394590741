/*
 * Prepares a Places autocomplete request for one search query. prepareConnection adds a response
 * field mask on top of the base connection setup. createJsonRequestObject builds the body from the
 * query, session token, region and language filters, and an optional location bias and origin.
 * Responses are parsed as PlaceAutocompleteResponse.
 */
package app.places.autocomplete

import android.content.Context
import android.net.Uri
import com.cytadex.commons.geo.LatLonE6
import config.AppConfiguration
import app.converters.ConfigKeys
import functions.MappingFunction
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Locale
import java.util.stream.Collectors
import logging.Logger
import app.resources4.MetroContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Google Places autocomplete request for [searchQuery], optionally biased around [locationBias]
 * and measuring distances from [origin].
 */
class PlaceAutocompleteRequest(
    context: Context,
    @JvmField val configuration: AppConfiguration,
    @JvmField val metroContext: MetroContext,
    @JvmField val searchQuery: String,
    @JvmField val sessionToken: String,
    @JvmField val locationBias: LatLonE6?,
    @JvmField val origin: LatLonE6?
) : JsonRequest<PlaceAutocompleteRequest, PlaceAutocompleteResponse>(
    context,
    Uri.parse("https://places.googleapis.com/v1/places:autocomplete"),
    true,
    PlaceAutocompleteResponse::class.java,
    false
) {

    @Throws(IOException::class)
    override fun prepareConnection(connection: HttpURLConnection) {
        // The base setup runs first, so the field mask is added to its headers.
        super.prepareConnection(connection)

        // Names every prediction field the response parser reads directly: placeId, mainText,
        // secondaryText, types and distanceMeters.
        val fieldMask =
            "suggestions.placePrediction.placeId,suggestions.placePrediction.structuredFormat.mainText,suggestions.placePrediction.structuredFormat.secondaryText,suggestions.placePrediction.types,suggestions.placePrediction.distanceMeters"
        connection.setRequestProperty("X-Goog-FieldMask", fieldMask)
    }

    @Throws(JSONException::class)
    override fun createJsonRequestObject(): JSONObject {
        val json = JSONObject()
        json.put("input", searchQuery)
        json.put("sessionToken", sessionToken)
        // Falls back to the metro's country when no country codes are configured.
        val regionCodes = configuration.get(ConfigKeys.AUTOCOMPLETE_COUNTRY_CODES)
            .takeIf { !it.isNullOrEmpty() } ?: run {
            // GB is sent as uk and every other country code is lowercased, so FR becomes fr.
            val metroCountry = metroContext.metroInfo.countryCode.uppercase(Locale.ROOT)
            listOf(if (metroCountry == "GB") "uk" else metroCountry.lowercase(Locale.ROOT))
        }
        // Configured and fallback codes both pass through MappingFunction(1) before being sent.
        val includedRegionCodes = regionCodes.stream().map(MappingFunction(1)).collect(Collectors.toList())
        json.put("includedRegionCodes", JSONArray(includedRegionCodes))
        val locale = Locale.getDefault()
        // languageCode is omitted when the default locale has no language.
        if (locale != null && !locale.language.isNullOrEmpty()) {
            json.put("languageCode", locale.language)
        }

        locationBias?.let { locationBias ->
            val center = JSONObject()
                .put("latitude", locationBias.getLatitude())
                .put("longitude", locationBias.getLongitude())
            // The bias is a fixed circle with a 10000-meter radius around locationBias.
            json.put("locationBias", JSONObject().put("circle", JSONObject().put("center", center).put("radius", 10000.0)))
        }

        // Sending an origin lets the service return distanceMeters for each prediction.
        origin?.let { origin ->
            json.put("origin", JSONObject().put("latitude", origin.getLatitude()).put("longitude", origin.getLongitude()))
        }

        // regionCode is set only when the device country, mapped the same way (GB to uk), appears
        // in includedRegionCodes. For example, a device in DE with codes [fr] sends no regionCode.
        if (locale != null && !locale.country.isNullOrEmpty()) {
            val localeCountryCode = locale.country.uppercase(Locale.ROOT)
                .let { if (it == "GB") "uk" else it.lowercase(Locale.ROOT) }
            if (includedRegionCodes.contains(localeCountryCode)) {
                json.put("regionCode", localeCountryCode)
            }
        }
        json.put("includePureServiceAreaBusinesses", false)

        // The full request body, including the search text, is logged.
        Logger.log("GooglePlaceAutocompleteRequest2", "createJsonRequestObject: requestJsonObject=$json")

        return json
    }
}
