package config;

import app.config3.BooleanConfig;

/** The payment account's configuration keys. */
public final class PaymentConfigKeys {

    /** Whether the payment account screen offers the account's subscriptions (its key name chosen). */
    public static final AppConfiguration.Param<Boolean> ACCOUNT_SUBSCRIPTIONS_ENABLED = new BooleanConfig("ACCOUNT_SUBSCRIPTIONS_ENABLED", false);

    private PaymentConfigKeys() {
    }
}
