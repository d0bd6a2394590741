package zensarel;

import androidx.annotation.NonNull;

/**
 * Holds the basket information of a Zensarel fare, used to build the cart step.
 */
public final class BasketConfig {
    @NonNull
    public final String cartTitle;
    @NonNull
    public final String usageDetails;
    /**
     * Passed unchanged into CartInfo.
     */
    public final int formatType;
    /**
     * Selects the call in createTariffs: setBasket when true, addTariffToBasket otherwise.
     */
    public final boolean useContract;

    /**
     * Default constructor
     * @param formatType The type of format used.
     * @param cartTitle Text used for the title of the cart step.
     * @param useContract Whether the tariff is set as the basket instead of being added to it.
     */
    public BasketConfig(int formatType, @NonNull String purchaseItemTitle, @NonNull String cartTitle, @NonNull String usageDetails, boolean useContract) {
        this.cartTitle = cartTitle;
        this.usageDetails = usageDetails;
        this.formatType = formatType;
        this.useContract = useContract;
    }
}
