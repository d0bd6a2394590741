package zensarel;

import androidx.annotation.NonNull;

/**
 * Holds the tariff information of a Zensarel fare.
 */
public final class TariffConfig {
    /**
     * Sent with productCode to the basket calls in createTariffs.
     */
    @NonNull
    public final String tariffId;
    public final int productCode;
    /**
     * When true, fare selection leads to the day picker and not straight to the cart.
     */
    public final boolean dayPickerFlag;

    /**
     * Default constructor
     *
     * @param tariffId      The tariff id for the selected fare.
     * @param productCode   The product code
     * @param dayPickerFlag Whether the fare needs the day selection step.
     */
    public TariffConfig(@NonNull String tariffId, int productCode, boolean dayPickerFlag) {
        this.tariffId = tariffId;
        this.productCode = productCode;
        this.dayPickerFlag = dayPickerFlag;
    }
}
