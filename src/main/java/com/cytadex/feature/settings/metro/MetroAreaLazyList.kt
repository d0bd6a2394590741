/*
 * Emits the rows of the metro settings list into the scope it is invoked with. Each country in
 * metroAreas gets a header item. The country whose code equals selectedCountry.value also gets one
 * item per metro area. A divider follows unless the country's index has reached lastCountryIndex.
 * selectedCountryCode, onCountrySelected and userMetroArea are passed on unchanged to the per-area
 * content, and the divider lambda is the shared one from MetroSettingsLambdas.
 */
package com.cytadex.feature.settings.metro

import androidx.compose.animation.core.h2_2
import androidx.compose.animation.core.i2_2
import androidx.compose.foundation.lazy.g0_2
import androidx.compose.foundation.text.s0_2
import androidx.compose.foundation.text.z1_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.k1_2
import com.cytadex.data.gtfs.metroareas.MetroArea
import com.cytadex.data.gtfs.metroareas.MetroAreaCountries
import contenttypes.HeaderContentType
import dividertypes.DividerContentType
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import stringutils.Strings

class MetroAreaLazyList(
    val metroAreas: MetroAreaCountries,
    val lastCountryIndex: Int,
    val selectedCountry: k1_2<*>,
    val selectedCountryCode: String?,
    val onCountrySelected: Function2<*, *, *>,
    val userMetroArea: MetroArea?
) : Function1<Any?, Any> {

    override fun invoke(param: Any?): Any {
        val lazyList = param as g0_2
        // Keys come from the country code, so code "FR" gives the header key "country_FR" and the
        // divider key "country_divider_FR".
        metroAreas.countries.forEachIndexed { index, country ->
            val countryCode = country.countryCode
            val isSelected = countryCode == selectedCountry.value as String?
            lazyList.b(
                Strings.concat("country_", country.countryCode),
                HeaderContentType(19),
                ComposableLambdaImpl(true, 953335393, MetroAreaLazyItem2(country, isSelected, selectedCountry))
            )
            // The selected country lists its metro areas below its header
            if (isSelected) {
                val countryMetroAreas = country.metroAreas
                val keyFactory = h2_2(28)
                val contentTypeFactory = i2_2(23)
                val count = countryMetroAreas.size
                // The key and content type helpers get the same countryMetroAreas list that count
                // is taken from, so all three describe the same items.
                val key = z1_2(2, keyFactory, countryMetroAreas)
                val contentType = s0_2(1, contentTypeFactory, countryMetroAreas)
                val itemContent = MetroAreaItemContent(
                    countryMetroAreas,
                    selectedCountryCode,
                    onCountrySelected,
                    userMetroArea
                )
                lazyList.a(count, key, contentType, ComposableLambdaImpl(true, 802480018, itemContent))
            }
            // Dividers go only between countries: with lastCountryIndex 2, indices 0 and 1 get one
            // and index 2 does not; a lastCountryIndex of 0 or less yields none.
            if (index < lastCountryIndex) {
                lazyList.b(
                    Strings.concat("country_divider_", countryCode),
                    DividerContentType(29),
                    MetroSettingsLambdas.filterLambda
                )
            }
        }
        return Unit
    }
}
