/*
 * Formats a gram weight as a short localized string. It uses ounces or pounds when the metro
 * context's country code is US, and grams or kilograms otherwise, including when there is no metro
 * context.
 */
package app.util4;

import android.content.Context;

import androidx.annotation.NonNull;

import app.resources4.MetroContext;
import app.resources4.StringResources;
import app.util3.CompatUtils;

public final class WeightFormatter {

    @NonNull
    public static String formatWeight(@NonNull Context context, int weightInGrams) {
        MetroContext metroContext = MetroContext.get(context.getApplicationContext());
        if (metroContext != null && "US".equals(metroContext.config.countryCode)) {
            // Grams to ounces. For example, 500 g is 17.637 oz; since that is not below 16, it
            // prints as pounds: 17.637 / 16 = 1.10.
            double weightInOz = weightInGrams * 0.035274;
            if (weightInOz < 16.0) {
                return context.getString(StringResources.units_ounces_short, String.format(CompatUtils.getLocale(context.getResources().getConfiguration()), "%.2f", weightInOz));
            } else {
                return context.getString(StringResources.units_pounds_short, String.format(CompatUtils.getLocale(context.getResources().getConfiguration()), "%.2f", weightInOz / 16.0));
            }
        } else {
            // Below 1000 g the whole grams are passed as an int. At 1000 g or more it uses
            // kilograms to two decimals in the device locale, so 1500 g becomes 1.50.
            if (weightInGrams < 1000) {
                return context.getString(StringResources.units_grams_short, weightInGrams);
            } else {
                return context.getString(StringResources.units_kilograms_short, String.format(CompatUtils.getLocale(context.getResources().getConfiguration()), "%.2f", weightInGrams / 1000.0f));
            }
        }
    }
}
