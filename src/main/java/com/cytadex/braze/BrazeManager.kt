/*
 * Owns the app's Braze setup as a process-wide instance reached through getInstance, which throws
 * until instance is assigned. Construction first decides brazeEnabled from a resource flag and a
 * stored recovery state. Only when that is true does it wire the SDK: the image loader, the
 * BrazeInAppMessageHelper listener, an activity blocklist listener and a first background refresh.
 * inAppMessageEnabled and the static inAppMessageCondition are the two switches the helper reads
 * when a message arrives, the first to delay it and the second to discard it.
 */
package com.cytadex.braze

import account.LoginUtils
import android.content.Context
import com.braze.Braze
import com.braze.support.BrazeLogger
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.cytadex.CytadexApplication
import com.cytadex.CytadexExecutors
import com.cytadex.braze.contentcards.BrazeContentCards
import imaging.ImageRequestOptions
import kotlin.jvm.functions.Function3
import logging.Logger
import app.prefs.Preference
import app.resources4.FeatureFlagResources
import app.util3.CommonUtils2
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * A singleton wrapper for [Braze] to interact with the Braze SDK.
 */
class BrazeManager(val application: CytadexApplication) {

    /**
     * Both must hold: the feature resource and the recovery preference is_completed. When that
     * preference was never written, its default is true exactly when no user is logged in, so a
     * fresh start with no user enables Braze, while a logged-in user without the flag does not.
     */
    var brazeEnabled: Boolean = application.resources.getBoolean(FeatureFlagResources.is_braze_supported) &&
            application.getSharedPreferences(BRAZE_USER_RECOVERY, Context.MODE_PRIVATE).getBoolean("is_completed", LoginUtils.getCurrentUser(application) == null)

    /**
     * Whether in-app messages may be displayed now.
     */
    val inAppMessageEnabled = AtomicBoolean(false) // When set to false in app messages are displayed later.

    val brazeRepository: BrazeProfileManager = BrazeProfileManager(application)

    val refresher: BrazeCoroutineScopeHolder = BrazeCoroutineScopeHolder(application)

    val contentCards = BrazeContentCards(application)

    /**
     * This block comes after all property initializers, which Kotlin runs in textual order, so
     * refresher and the other fields exist before initialize starts the background refresh.
     */
    init {
        if (brazeEnabled) {
            initialize()
        }
    }

    /**
     * Each call builds a new listener, sets it as the SDK's custom in-app listener, and registers
     * another blocklist lifecycle callback, so calling it twice registers that callback twice.
     */
    fun initialize() {
        val brazeHelper = BrazeInAppMessageHelper(application)
        val brazeBlocklistActivityListener = BrazeBlocklistActivityListener()

        Logger.logDebug(TAG, "Initializing Braze SDK")

        Braze.getInstance(application).apply {
            val imageLoader = BrazeGlideImageLoader()
            imageLoader.appboyImageLoadingConfigurator = ImageRequestOptions()

            setImageLoader(imageLoader)
        }

        BrazeInAppMessageManager.getInstance().setCustomInAppMessageManagerListener(brazeHelper)

        application.registerActivityLifecycleCallbacks(brazeBlocklistActivityListener)

        // Runs on the COMPUTATION executor, so construction does not wait for it; refresh rechecks
        // brazeEnabled itself.
        CytadexExecutors.COMPUTATION.execute { refresh() }
    }

    /**
     * With no condition installed this counts as enabled; otherwise the condition's isMet decides,
     * and BrazeInAppMessageHelper discards messages while it is false.
     */
    fun isCommunicationEnabled(): Boolean {
        val condition = inAppMessageCondition.get()
        return condition == null || condition.isMet
    }

    fun refresh() {
        if (brazeEnabled) {
            refresher.refresh()
        }
    }

    /**
     * Set [Braze]'s communication is enabled.
     *
     * @param enabled True if Braze's communication is enabled.
     */
    fun setInAppMessageEnabled(enabled: Boolean) {
        Logger.logDebug(TAG, "setInAppMessageEnabled: %s", enabled)

        // If Braze communication has been set to enabled then request the displaying of an in app message.
        // When setting `enabled` to an already enabled state nothing happens.
        if (inAppMessageEnabled.compareAndSet(!enabled, enabled) && brazeEnabled && enabled) {
            // Example: with the flag false, setInAppMessageEnabled(true) swaps it to true and asks
            // Braze to show any waiting message; a second call finds true already set, the swap
            // fails and nothing is requested. Disabling never requests a display.
            BrazeInAppMessageManager.getInstance().requestDisplayInAppMessage()
        }
    }

    /**
     * Sets the push token used by Braze.
     *
     * @param token The push token.
     */
    @Synchronized
    fun setPushToken(token: String) {
        // Returns early while Braze is disabled, so a token passed then is not stored for later.
        if (!brazeEnabled) {
            return
        }

        // The comparison and the write happen under the instance lock, so two callers cannot both
        // see the old token and both write.
        val braze = Braze.getInstance(application)

        // Skip if the token is already registered.
        if (CommonUtils2.equalsNullSafe(braze.getRegisteredPushToken(), token)) {
            return
        }

        braze.registeredPushToken = token
    }

    /**
     * Decides whether communication toward the user is enabled.
     */
    interface InAppMessageCondition {
        /**
         * Read each time isCommunicationEnabled runs, not cached.
         */
        val isMet: Boolean
    }

    /**
     * Forwards Braze SDK log lines to the app Logger by priority, dropping any other priority;
     * setVerboseLogging installs or clears it.
     */
    class BrazeLogCallback : Function3<BrazeLogger.Priority, String?, Throwable?, Unit> {
        override fun invoke(priority: BrazeLogger.Priority, message: String?, throwable: Throwable?) {
            when (priority) {
                BrazeLogger.Priority.V -> Logger.log(2, "BrazeManagerCallback", throwable, message)
                BrazeLogger.Priority.D -> Logger.logDebugThrowable("BrazeManagerCallback", throwable, message)
                BrazeLogger.Priority.I -> Logger.log(4, "BrazeManagerCallback", throwable, message)
                BrazeLogger.Priority.W -> Logger.logWarnThrowable("BrazeManagerCallback", throwable, message)
                BrazeLogger.Priority.E -> Logger.logErrorThrowable("BrazeManagerCallback", throwable, message)
                else -> Unit
            }
        }
    }

    companion object {

        /**
         * Name of the preferences file that holds is_completed.
         */
        private const val BRAZE_USER_RECOVERY = "braze_user_recovery"

        /**
         * Static so it can be set before any instance exists; null means no restriction.
         */
        @JvmField
        val inAppMessageCondition: AtomicReference<InAppMessageCondition?> = AtomicReference(null)

        @JvmField
        val isLoggingEnabledKey = Preference.BooleanPreference("IS_LOGGING_ENABLED", false)

        /**
         * Volatile so a value assigned on one thread is seen by getInstance on the others.
         */
        @Volatile
        @JvmField
        var instance: BrazeManager? = null

        @JvmStatic
        fun getInstance(): BrazeManager =
            instance ?: throw IllegalStateException("You must call initialize first")

        /**
         * Enabling installs a new BrazeLogCallback; disabling clears the callback by passing null.
         */
        @JvmStatic
        fun setVerboseLogging(enabled: Boolean) {
            if (enabled) {
                BrazeLogger.setOnLoggedCallback(BrazeLogCallback())
                Logger.logInfo(TAG, "Braze verbose logging has been enabled.")
            } else {
                BrazeLogger.setOnLoggedCallback(null)
                Logger.logInfo(TAG, "Braze verbose logging has been disabled.")
            }
        }

    }

}

/**
 * Log tag shared by the class and its companion.
 */
private const val TAG = "BrazeManager"
