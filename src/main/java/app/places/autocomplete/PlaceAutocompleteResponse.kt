/*
 * Turns each suggestion that carries a placePrediction into a SearchRequest with a highlighted
 * title, a subtitle, an icon, a type and a distance, and stores the list in predictions.
 */
package app.places.autocomplete

import android.text.Spannable
import android.text.SpannableString
import android.text.style.CharacterStyle
import com.cytadex.commons.request.Request2
import com.cytadex.search.SearchAction
import java.net.HttpURLConnection
import org.json.JSONException
import org.json.JSONObject
import response.JsonResponse
import app.callbacks4.SearchRequest
import search.SearchStyles
import app.callbacks4.SearchUtils

/** Parses the place predictions of a Google Places autocomplete response. */
class PlaceAutocompleteResponse : JsonResponse() {
    @JvmField
    var predictions: List<SearchRequest>? = null

    @Throws(JSONException::class)
    override fun parseResponse(request: Request2, connection: HttpURLConnection, jsonObject: JSONObject) {

        // predictions becomes an empty list, not null, when the response has no suggestions array.
        predictions = jsonObject.optJSONArray("suggestions")?.let { suggestions ->
            val results = ArrayList<SearchRequest>()
            for (i in 0 until suggestions.length()) {
                val suggestion = suggestions.getJSONObject(i)
                // Suggestions without a placePrediction are skipped.
                if (!suggestion.has("placePrediction")) continue
                val placePrediction = suggestion.getJSONObject("placePrediction")

                // placeId, structuredFormat, mainText, its text and types are required; a missing
                // one makes getString, getJSONObject or getJSONArray throw JSONException and fails
                // the whole parse.
                val placeId = placePrediction.getString("placeId")
                val type = SearchUtils.parseType(placePrediction)
                val mainText = placePrediction.getJSONObject("structuredFormat").getJSONObject("mainText")
                val text = mainText.getString("text")

                // Highlights the parts of the title that matched the query.
                val title: CharSequence = mainText.optJSONArray("matches")?.let { matches ->
                    SpannableString(text).apply {
                        for (j in 0 until matches.length()) {
                            val match = matches.optJSONObject(j) ?: continue
                            // A match without startOffset is bolded from 0, and one without
                            // endOffset is skipped. For example, offsets 0 and 3 on "Central Park"
                            // bold "Cen".
                            val start = match.optInt("startOffset", 0)
                            val end = match.optInt("endOffset", -1)
                            if (end != -1) {
                                // Offsets are used as given, so an end past the text length makes
                                // setSpan throw.
                                setSpan(CharacterStyle.wrap(SearchStyles.boldSpan), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }
                    }
                } ?: text

                // subtitle is null when secondaryText is absent.
                val subtitle = placePrediction.getJSONObject("structuredFormat").optJSONObject("secondaryText")?.getString("text")
                val placeIcon = SearchUtils.parsePlaceIcon(placePrediction.getJSONArray("types"))
                // -1 marks an unknown distance, as when the request sent no origin.
                val distanceMeters = placePrediction.optInt("distanceMeters", -1)

                // Every prediction is tagged google_place_autocomplete and uses the COPY action.
                results.add(SearchRequest("google_place_autocomplete", placeId, type, placeIcon, title, subtitle, SearchAction.COPY, distanceMeters))
            }
            results.toList()
        } ?: emptyList()
    }
}
