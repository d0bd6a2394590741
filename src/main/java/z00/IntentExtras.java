package z00;

/**
 * Extra keys shared by the intents that start the app's screens.
 */
public final class IntentExtras {

    /** What a started screen is asked to hold back (for example "suppress_popups"). */
    public static final String EXTRA_SUPPRESS = "EXTRA_SUPPRESS";

    private IntentExtras() {
    }
}
