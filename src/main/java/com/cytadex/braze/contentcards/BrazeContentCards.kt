/*
 * Keeps the latest Braze content cards in a state flow and exposes them as app-specific content
 * card models. The Braze subscription is registered at most once, guarded by an atomic flag, and
 * is triggered either when a collector starts the mapped flow or when the process lifecycle
 * reaches started. It is skipped while BrazeManager reports Braze disabled and is tried again on
 * later triggers. Each update replaces the stored list, records an analytics event describing the
 * received cards, and may ask Braze for a network refresh. Cards are converted by their card_type
 * extra, and unknown types or missing required fields drop the card.
 */
package com.cytadex.braze.contentcards

import app.analytics2.AnalyticsEvent
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.braze.Braze
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.models.cards.Card
import com.cytadex.CytadexApplication
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.app.AppContextWrapper
import com.cytadex.braze.BrazeManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import logging.Logger
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class BrazeContentCards(
    private val app: CytadexApplication<*, *, *>
) : DefaultLifecycleObserver {

    /**
     * Set to true once a subscription is registered and never reset here, so every later subscribe
     * call does nothing.
     */
    private val subscribed = AtomicBoolean(false)

    /**
     * Raw Braze cards; starts empty, so collectors see an empty list until the first update
     * arrives.
     */
    private val cards: MutableStateFlow<List<Card>> = MutableStateFlow(emptyList())

    /**
     * Each emission remaps the whole raw list, so the result can be shorter than the raw list when
     * cards fail conversion. onStart subscribes as soon as a collector starts, even before the
     * lifecycle reaches started.
     */
    val cytadexContentCardsFlow = cards.map { cards ->
        cards.mapNotNull { it.toContentCardOrNull(app) }
    }.onStart { subscribeToCardUpdates() }

    init {
        // LifecycleRegistry.addObserver expects the main thread, so this class must be constructed
        // there.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun findCard(cardId: String): Card? {
        // Searches the raw Braze cards, so it can find cards that cytadexContentCardsFlow leaves
        // out. Returns null when no card has this id.
        return cards.value.firstOrNull { it.id == cardId }
    }

    /**
     * Called each time the process comes to the foreground; after the first successful
     * subscription these calls are no-ops.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        subscribeToCardUpdates()
    }

    fun subscribeToCardUpdates() {
        // brazeEnabled is checked before the flag, so a call made while Braze is disabled leaves
        // the flag false and a later call can still subscribe. compareAndSet lets only one of the
        // flow and lifecycle triggers register the subscriber.
        if (BrazeManager.getInstance().brazeEnabled &&
            subscribed.compareAndSet(false, true)
        ) {
            val braze = Braze.getInstance(app)
            braze.subscribeToContentCardsUpdates(::onContentCardsUpdated)
            // Asks for cached cards so the new subscriber receives an event without waiting for
            // the network.
            braze.requestContentCardsRefreshFromCache()
        }
    }

    private fun onContentCardsUpdated(event: ContentCardsUpdatedEvent) {
        Logger.debug(TAG, "onContentCardsUpdated: event=$event")

        val manager = BrazeManager.getInstance()
        // When communication is disabled, the stored list is cleared and no analytics event is
        // sent.
        val receivedCards = if (manager.isCommunicationEnabled) {
            val receivedCards = ArrayList(event.allCards)
            val appContext = app.applicationContext
            val analyticsEvent = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_CARDS_RECEIVED).apply {
                // Every attribute is joined in the same card order with the default ", "
                // separator, so position i refers to the same card in each. For example, cards a
                // and b give ID "a, b". An empty list gives empty strings.
                put(AnalyticsAttributeKey.ID, receivedCards.joinToString { it.id })
                // A card without a card_type extra contributes the text "null" here.
                put(AnalyticsAttributeKey.SOURCE, receivedCards.joinToString { it.extras["card_type"].toString() })
                put(AnalyticsAttributeKey.CAMPAIGN, receivedCards.joinToString { ContentCardUtils.getCampaign(it).toString() })
                put(AnalyticsAttributeKey.TIME, receivedCards.joinToString { it.created.toString() })
                put(AnalyticsAttributeKey.PRIORITY, receivedCards.joinToString { ContentCardUtils.getPriority(it).toString() })
                put(AnalyticsAttributeKey.TAGS, receivedCards.joinToString { ContentCardUtils.getLabel(it).toString() })
                put(AnalyticsAttributeKey.URI, receivedCards.joinToString { it.url.toString() })
            }.build()
            AppContextWrapper.get(appContext, CytadexApplication::class.java).analyticsRecorder
                .sendEventsToAnalyticsFlow(appContext, AnalyticsFlowKey.APP, true, analyticsEvent)
            receivedCards
        } else {
            emptyList()
        }

        // StateFlow ignores a value equal to the current one, so an unchanged list causes no new
        // emission downstream.
        cards.value = receivedCards

        // Cards restored from offline storage are refreshed from the network once they are older than MAX_AGE_SECONDS.
        if (event.isFromOfflineStorage && event.isTimestampOlderThan(MAX_AGE_SECONDS)) {
            // The refreshed cards come back through the subscription registered in
            // subscribeToCardUpdates.
            Braze.getInstance(app).requestContentCardsRefresh()
        }
    }

    companion object {
        private const val TAG = "BrazeContentCards"
        /**
         * 10 minutes, which is 600 seconds.
         */
        private val MAX_AGE_SECONDS = TimeUnit.MINUTES.toSeconds(10)
    }
}

/**
 * Maps a Braze card to the content card matching its "card_type" extra,
 * or returns null when the type is unknown or a required field is missing.
 */
private fun Card.toContentCardOrNull(context: Context): ContentCard? {
    val type = extras["card_type"] ?: return null
    // Each branch fetches its required fields first and returns null on the first one missing. For
    // example, a dashboard_section card needs intent, image, title, subtitle and cta; if it has no
    // cta, it is dropped.
    return when (type) {
        "dashboard_section" -> {
            val intent = ContentCardUtils.getIntent(context, this) ?: return null
            val image = ContentCardUtils.getImage(this) ?: return null
            val title = ContentCardUtils.getTitle(this) ?: return null
            val subtitle = ContentCardUtils.getSubtitle(this) ?: return null
            val cta = ContentCardUtils.getCta(this) ?: return null
            DashboardSectionContentCard(
                id, type, ContentCardUtils.getPriority(this), created, ContentCardUtils.getCampaign(this),
                image, title, subtitle, cta, intent, ContentCardUtils.getStyle(this)
            )
        }
        "cytadex_plus_live_directions_banner" -> {
            val intent = ContentCardUtils.getIntent(context, this) ?: return null
            val subtitle = ContentCardUtils.getSubtitle(this) ?: return null
            // The subtitle is passed as a lambda that returns the value captured above.
            LiveDirectionsBannerContentCard(
                id, type, ContentCardUtils.getPriority(this), created, ContentCardUtils.getCampaign(this),
                ContentCardUtils.getLabel(this), ContentCardUtils.getImage(this), ContentCardUtils.getTitle(this),
                { subtitle }, ContentCardUtils.getCta(this), intent, ContentCardUtils.getStyle(this)
            )
        }
        "payments_tab_screen" -> {
            val intent = ContentCardUtils.getIntent(context, this) ?: return null
            val image = ContentCardUtils.getImage(this) ?: return null
            val title = ContentCardUtils.getTitle(this) ?: return null
            val subtitle = ContentCardUtils.getSubtitle(this) ?: return null
            val cta = ContentCardUtils.getCta(this) ?: return null
            PaymentsTabScreenContentCard(
                id, type, ContentCardUtils.getPriority(this), created, ContentCardUtils.getCampaign(this),
                image, title, subtitle, cta, intent, ContentCardUtils.getStyle(this)
            )
        }
        "cytadex_plus_more_menu" -> {
            val intent = ContentCardUtils.getIntent(context, this) ?: return null
            val title = ContentCardUtils.getTitle(this) ?: return null
            // The argument order differs from the other constructors here: priority and created
            // come first, and id comes after intent and image.
            MoreMenuContentCard(
                ContentCardUtils.getPriority(this), created, intent, ContentCardUtils.getImage(this), id, type,
                ContentCardUtils.getCampaign(this), ContentCardUtils.getLabel(this), title,
                ContentCardUtils.getSubtitle(this)
            )
        }
        "cytadex_plus_active_subscription_banner" -> {
            val intent = ContentCardUtils.getIntent(context, this) ?: return null
            ActiveSubscriptionBannerContentCard(
                ContentCardUtils.getPriority(this), created, intent, ContentCardUtils.getImage(this), id, type,
                ContentCardUtils.getCampaign(this), ContentCardUtils.getTitle(this),
                ContentCardUtils.getSubtitle(this), ContentCardUtils.getCta(this)
            )
        }
        "cytadex_plus_purchase_screen" -> {
            // This type needs only a subtitle; no intent is resolved for it.
            val subtitle = ContentCardUtils.getSubtitle(this) ?: return null
            PurchaseScreenContentCard(
                id, type, ContentCardUtils.getPriority(this), created, ContentCardUtils.getCampaign(this),
                ContentCardUtils.getLabel(this), ContentCardUtils.getImage(this), ContentCardUtils.getTitle(this),
                subtitle
            )
        }
        "cytadex_plus_dashboard_home_banner" -> {
            val intent = ContentCardUtils.getIntent(context, this) ?: return null
            val title = ContentCardUtils.getTitle(this) ?: return null
            // Unlike the live directions banner, the subtitle is optional here and may be null
            // inside the lambda.
            val subtitle = ContentCardUtils.getSubtitle(this)
            HomeBannerContentCard(
                id, type, ContentCardUtils.getPriority(this), created, ContentCardUtils.getCampaign(this),
                ContentCardUtils.getLabel(this), ContentCardUtils.getImage(this), title,
                { subtitle }, ContentCardUtils.getCta(this), intent, ContentCardUtils.getStyle(this)
            )
        }
        else -> null
    }
}
