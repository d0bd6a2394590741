/*
 * Collects analytics events for one flow key and turns them into a Thrift MVAnalyticsRecord for
 * the Kinesis analytics stream. The constructor draws a sequence id and starts two coroutines in
 * the given scope that fetch the configuration version and the location, so both can be ready
 * before they are needed. Callers append events with addEvent. createThriftRecord then maps the
 * flow key, copies the events, builds the record and waits up to 500 ms for each background value.
 * addEvent and the event copy lock the same monitor (the record itself). equals, hashCode and
 * toString look only at flow key, sequence id and events.
 */
package com.cytadex.core.analytics.model

import android.content.Context
import android.location.Location
import com.cytadex.core.aws.kinesis.KinesisStream
import com.cytadex.core.aws.kinesis.ThriftKinesisable
import com.cytadex.core.common.util.StreamIdGenerator
import com.telmezo.cytadex.protocol.kinesis.MVAnalyticsFlowKey
import com.telmezo.cytadex.protocol.kinesis.MVAnalyticsRecord
import converters.toMVAnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeoutOrNull
import app.convert.toMVGpsLocation
import logging.Logger
import java.util.Objects
import dagger.internal.Provider

/**
 * Produces one Thrift record per call to createThriftRecord. The context is used only to reach
 * StreamIdGenerator. Each provider's get() runs inside a coroutine launched in scope, not on the
 * constructing thread, and runs once however many records are built.
 */
class AnalyticsRecord(
    context: Context,
    val flowKey: AnalyticsFlowKey,
    val scope: CoroutineScope,
    configVersionProvider: Provider<Long>,
    locationProvider: Provider<Location>,
) : ThriftKinesisable<MVAnalyticsRecord>() {
    /**
     * Fixed at construction and returned by getStream, so every instance targets the ANALYTICS
     * stream.
     */
    private val stream: KinesisStream = KinesisStream.ANALYTICS
    /**
     * Drawn once per instance. It is written both as the record's sequence argument and as
     * flowSequenceId, and it is one of the three fields behind equals and hashCode.
     */
    private val sequenceId: Int = StreamIdGenerator.getInstance(context).nextId()
    /**
     * Launched immediately in scope. By the time createThriftRecord awaits it, the value may
     * already be there. If the provider throws, the Deferred completes with that exception and
     * await rethrows it, and the catch below logs it.
     */
    private val configVersion = scope.async { configVersionProvider.get() }
    /**
     * Same pattern as configVersion. The awaited Location is converted only at record-building
     * time, and a null result leaves userLocation unset.
     */
    private val location = scope.async { locationProvider.get() }
    /**
     * Guarded by this object's monitor in addEvent and in the copy inside createThriftRecord.
     * Order of insertion is kept and duplicates are allowed.
     */
    private val events = ArrayList<AnalyticsEvent>()

    /**
     * Events added after a createThriftRecord call has taken its copy are not in that record, but
     * they do appear in any later call, because the list is never cleared.
     */
    fun addEvent(event: AnalyticsEvent) {
        // Locks the same monitor as the copy in createThriftRecord, so a concurrent add lands
        // either wholly before or wholly after that copy and never during the ArrayList's internal
        // resize.
        synchronized(this) {
            events += event
        }
    }

    /**
     * Returns true unconditionally. Whatever the base class does with this flag, this class never
     * turns itself off.
     */
    override fun isEnabled() = true

    override fun getStream() = stream

    /**
     * Suspends for at most two sequential 500 ms waits, so a slow config provider and a slow
     * location provider together delay the result by about one second. Each call builds a fresh
     * record, but the Deferreds are shared, so repeated calls reuse the same config and location
     * values without calling the providers again.
     */
    override suspend fun createThriftRecord(): MVAnalyticsRecord {
        // The when has no else branch and is used as a value, so the compiler requires every
        // AnalyticsFlowKey case to be covered, and a new key will not compile until it is mapped
        // here. The local flowKey shadows the property from here on, so later uses in this method
        // mean the Thrift key.
        val flowKey = when (flowKey) {
            AnalyticsFlowKey.APP -> MVAnalyticsFlowKey.APP
            AnalyticsFlowKey.CRASH -> MVAnalyticsFlowKey.CRASH
            AnalyticsFlowKey.ADS -> MVAnalyticsFlowKey.ADS
            AnalyticsFlowKey.HOME_ACTIVITY -> MVAnalyticsFlowKey.HOME
            AnalyticsFlowKey.DASHBOARD_HOME_FRAGMENT -> MVAnalyticsFlowKey.DASHBOARD
            AnalyticsFlowKey.TRIP_PLANNER_DASHBOARD_HOME_FRAGMENT -> MVAnalyticsFlowKey.TRIP_PLANNER_DASHBOARD
            // Names on the two sides need not match. Here a nearby screen is reported as MAP_VIEW,
            // so look up each key here rather than assume a same-named counterpart.
            AnalyticsFlowKey.NEARBY_HOME_FRAGMENT -> MVAnalyticsFlowKey.MAP_VIEW
            AnalyticsFlowKey.TRANSIT_TYPE_STATIONS_HOME_FRAGMENT -> MVAnalyticsFlowKey.TRANSIT_TYPE_STATIONS
            AnalyticsFlowKey.LINES_HOME_FRAGMENT -> MVAnalyticsFlowKey.LINES
            AnalyticsFlowKey.TRANSIT_TYPE_LINES_HOME_FRAGMENT -> MVAnalyticsFlowKey.TRANSIT_TYPE_LINES
            AnalyticsFlowKey.EXPLORE_HOME_FRAGMENT -> MVAnalyticsFlowKey.EXPLORE
            AnalyticsFlowKey.TICKETING_WALLET_HOME_FRAGMENT -> MVAnalyticsFlowKey.WALLET
            AnalyticsFlowKey.HOMEPAGE2_FRAGMENT -> MVAnalyticsFlowKey.HOMEPAGE2
            AnalyticsFlowKey.SEARCH_RIDE -> MVAnalyticsFlowKey.SEARCH_RIDE
            // SEARCH_LOCATION is also the target of FAVORITE_SEARCH_LOCATION_ACTIVITY at the end
            // of this when, so the server sees both flows under one key.
            AnalyticsFlowKey.SEARCH_LOCATION_ACTIVITY -> MVAnalyticsFlowKey.SEARCH_LOCATION
            AnalyticsFlowKey.STOP_DETAIL_ACTIVITY -> MVAnalyticsFlowKey.STOP_DETAIL
            AnalyticsFlowKey.STOP_DETAIL_MAP_ACTIVITY -> MVAnalyticsFlowKey.MAP_STOP_DETAIL
            AnalyticsFlowKey.LINE_DETAIL_ACTIVITY -> MVAnalyticsFlowKey.LINE_DETAIL
            AnalyticsFlowKey.LINE_TRIP_PATTERN_ACTIVITY -> MVAnalyticsFlowKey.LINE_TRIP_DETAIL
            AnalyticsFlowKey.LINE_SCHEDULE_ACTIVITY -> MVAnalyticsFlowKey.LINE_SCHEDULE
            AnalyticsFlowKey.REAL_TIME_HELP_ACTIVITY -> MVAnalyticsFlowKey.REALTIME_EXPLAIN
            AnalyticsFlowKey.SUGGEST_ROUTES_ACTIVITY -> MVAnalyticsFlowKey.SUGGEST_ROUTES
            AnalyticsFlowKey.OFFLINE_TRIP_PLANNER_ACTIVITY -> MVAnalyticsFlowKey.OFFLINE_TRIP_PLANNER
            AnalyticsFlowKey.SETTINGS_ACTIVITY -> MVAnalyticsFlowKey.SETTINGS
            AnalyticsFlowKey.NOTIFICATION_SETTINGS_ACTIVITY -> MVAnalyticsFlowKey.NOTIFICATION_SETTINGS
            AnalyticsFlowKey.WEB_VIEW_ACTIVITY -> MVAnalyticsFlowKey.WEB_VIEW_SCREEN
            AnalyticsFlowKey.SPREAD_THE_LOVE_ACTIVITY -> MVAnalyticsFlowKey.SPREAD_THE_LOVE
            AnalyticsFlowKey.TRANSPORTATION_MAPS_ACTIVITY -> MVAnalyticsFlowKey.TRANSPORTATION_MAPS
            AnalyticsFlowKey.ABOUT_ACTIVITY -> MVAnalyticsFlowKey.ABOUT
            AnalyticsFlowKey.ACK_ACTIVITY -> MVAnalyticsFlowKey.ACK
            AnalyticsFlowKey.AVATARS_ACTIVITY -> MVAnalyticsFlowKey.AVATARS
            AnalyticsFlowKey.TROPHIES_ACTIVITY -> MVAnalyticsFlowKey.TROPHIES
            AnalyticsFlowKey.INTRO_ACTIVITY -> MVAnalyticsFlowKey.INTRO
            AnalyticsFlowKey.USER_CREATION_FAILURE_ACTIVITY -> MVAnalyticsFlowKey.USER_CREATION_FAILURE
            AnalyticsFlowKey.SELECT_METRO_ACTIVITY -> MVAnalyticsFlowKey.SELECT_METRO
            AnalyticsFlowKey.CHANGE_METRO_ACTIVITY -> MVAnalyticsFlowKey.CHANGE_METRO
            AnalyticsFlowKey.CHANGE_METRO_LANGUAGE_ACTIVITY -> MVAnalyticsFlowKey.GTFS_LANGUAGE_SETTINGS
            AnalyticsFlowKey.LINE_REPORTS_LIST_ACTIVITY -> MVAnalyticsFlowKey.LINE_REPORTS_LIST
            AnalyticsFlowKey.STOP_REPORTS_LIST_ACTIVITY -> MVAnalyticsFlowKey.STOP_REPORTS_LIST
            AnalyticsFlowKey.SERVICE_ALERTS_SELECTION -> MVAnalyticsFlowKey.SERVICE_ALERTS_SELECTION
            AnalyticsFlowKey.SERVICE_ALERTS -> MVAnalyticsFlowKey.SERVICE_ALERTS
            AnalyticsFlowKey.SERVICE_ALERT_DETAIL_ACTIVITY -> MVAnalyticsFlowKey.SERVICE_ALERT_DETAIL
            AnalyticsFlowKey.FAVORITE_LOCATION_EDITOR_ACTIVITY -> MVAnalyticsFlowKey.FAVORITE_LOCATION_EDITOR
            AnalyticsFlowKey.TRIP_HISTORY_ACTIVITY -> MVAnalyticsFlowKey.TRIP_HISTORY
            AnalyticsFlowKey.ITINERARY_ACTIVITY -> MVAnalyticsFlowKey.ITINERARY
            AnalyticsFlowKey.ITINERARY_NO_GROUP_ACTIVITY -> MVAnalyticsFlowKey.ITINERARY_NO_GROUPING
            AnalyticsFlowKey.STEP_BY_STEP_ACTIVITY -> MVAnalyticsFlowKey.ROUTE_PREVIEW
            AnalyticsFlowKey.LIVE_DIRECTION_ACTIVITY -> MVAnalyticsFlowKey.LIVE_DIRECTION
            AnalyticsFlowKey.MAP_SETTINGS -> MVAnalyticsFlowKey.MAP_SETTINGS
            AnalyticsFlowKey.EXTERNAL_ITINERARY -> MVAnalyticsFlowKey.EXTERNAL_ITINERARY
            AnalyticsFlowKey.CONNECT_ACTIVITY -> MVAnalyticsFlowKey.USER_LOGIN
            AnalyticsFlowKey.CONNECT_LEGAL_ACTIVITY -> MVAnalyticsFlowKey.LEGAL_USER_LOGIN
            AnalyticsFlowKey.CONNECT_POPUP_ACTIVITY -> MVAnalyticsFlowKey.USER_LOGIN_POPUP
            AnalyticsFlowKey.CYTADEX_CONNECT_PROVIDER_ACTIVITY -> MVAnalyticsFlowKey.EMAIL_CONNECT
            // FIRST_TIME_USE_ACTIVITY goes to ONBOARDING, while ONBOARDING_ACTIVITY goes to
            // TUTORIAL and USER_ONBOARDING to USER_ONBOARDING. Keep these three distinct when
            // editing.
            AnalyticsFlowKey.FIRST_TIME_USE_ACTIVITY -> MVAnalyticsFlowKey.ONBOARDING
            AnalyticsFlowKey.LINE_SEARCH_ACTIVITY -> MVAnalyticsFlowKey.LINE_SEARCH
            AnalyticsFlowKey.LINE_SEARCH_PAGER_ACTIVITY -> MVAnalyticsFlowKey.LINE_SEARCH_TABS
            AnalyticsFlowKey.STOP_SEARCH_ACTIVITY -> MVAnalyticsFlowKey.STATIONS_SEARCH
            AnalyticsFlowKey.STOP_SEARCH_PAGER_ACTIVITY -> MVAnalyticsFlowKey.STOP_SEARCH_TABS
            AnalyticsFlowKey.SHOW_ON_MAP -> MVAnalyticsFlowKey.SHOW_ON_MAP
            AnalyticsFlowKey.ADD_FAVORITE_LINE_STOPS_ACTIVITY -> MVAnalyticsFlowKey.ADD_FAVORITE_LINE_STOPS
            AnalyticsFlowKey.MAP_LOCATION_PICKER_ACTIVITY -> MVAnalyticsFlowKey.CHOOSE_ON_MAP
            AnalyticsFlowKey.ITINERARY_SCHEDULE_ACTIVITY -> MVAnalyticsFlowKey.MORE_DETAILS_SCHEDULES
            AnalyticsFlowKey.NOTIFICATION_CENTER -> MVAnalyticsFlowKey.NOTIFICATION_CENTER
            AnalyticsFlowKey.HUAWEI_PROTECTED_APP_INTRO_ACTIVITY -> MVAnalyticsFlowKey.HUAWEI_PROTECTED_APP_INTRO_SCREEN
            AnalyticsFlowKey.PRIVACY_UPDATE -> MVAnalyticsFlowKey.PRIVACY_UPDATE
            AnalyticsFlowKey.PRIVACY_SETTINGS -> MVAnalyticsFlowKey.PRIVACY_SETTINGS
            AnalyticsFlowKey.TRIP_PLAN_OPTIONS_ACTIVITY -> MVAnalyticsFlowKey.TRIP_PLAN_OPTIONS
            AnalyticsFlowKey.TRIP_PLAN_WALKING_PREF_ACTIVITY -> MVAnalyticsFlowKey.TRIP_PLAN_WALKING_PREF
            AnalyticsFlowKey.USER_ACCESSIBILITY_PREF_ACTIVITY -> MVAnalyticsFlowKey.ACCESSIBILITY_SETTINGS
            AnalyticsFlowKey.RIDE_SHARING_CAMPAIGN_ACTIVITY -> MVAnalyticsFlowKey.RIDE_SHARING_CAMPAIGN
            AnalyticsFlowKey.RIDE_SHARING_REGISTRATION_ACTIVITY -> MVAnalyticsFlowKey.RIDE_SHARING_REGISTRATION
            AnalyticsFlowKey.PAYMENT_ACCOUNT_SETTINGS_ACTIVITY -> MVAnalyticsFlowKey.PAYMENT_ACCOUNT_SETTINGS
            AnalyticsFlowKey.PAYMENT_CLEARANCE_PROVIDER_ACTIVITY -> MVAnalyticsFlowKey.PAYMENT_CLEARANCE_PROVIDER
            AnalyticsFlowKey.METRO_UPDATE_SERVICE -> MVAnalyticsFlowKey.METRO_REVISION_UPDATE
            AnalyticsFlowKey.PUSH -> MVAnalyticsFlowKey.PUSH
            AnalyticsFlowKey.POPUP -> MVAnalyticsFlowKey.POPUP
            AnalyticsFlowKey.DISCONNECT_POPUP -> MVAnalyticsFlowKey.USER_LOGOUT_POPUP
            AnalyticsFlowKey.POPUP_TRIP_PLAN_PREFERENCES_TEASER -> MVAnalyticsFlowKey.TRIP_PLAN_PREFERENCES_DIALOG
            AnalyticsFlowKey.BADGE -> MVAnalyticsFlowKey.BADGE
            AnalyticsFlowKey.MORE -> MVAnalyticsFlowKey.MORE
            AnalyticsFlowKey.GCM_MESSAGE_BAR -> MVAnalyticsFlowKey.MESSAGE_BAR
            AnalyticsFlowKey.NAVIGATION_SERVICE -> MVAnalyticsFlowKey.MULTILEG_NAVIGATION_SERVICE
            AnalyticsFlowKey.ACTIVITY_LIFECYCLE -> MVAnalyticsFlowKey.ACTIVITY_LIFECYCLE
            AnalyticsFlowKey.ORANGE -> MVAnalyticsFlowKey.ORANGE
            AnalyticsFlowKey.GENIE -> MVAnalyticsFlowKey.GENIE
            AnalyticsFlowKey.FAVORITE_STOP_GEOFENCE -> MVAnalyticsFlowKey.FAVORITE_STOP_GEOFENCE
            AnalyticsFlowKey.RECENT_ITINERARY_STOP_GEOFENCE -> MVAnalyticsFlowKey.RECENT_ITINERARY_STOP_GEOFENCE
            AnalyticsFlowKey.CARPOOL_NOTIFICATION -> MVAnalyticsFlowKey.CARPOOL_NOTIFICATION
            AnalyticsFlowKey.CARPOOL_REGISTRATION_ACTIVITY -> MVAnalyticsFlowKey.CARPOOL_REGISTRATION
            AnalyticsFlowKey.CARPOOL_RIDES_MAIN_TAB -> MVAnalyticsFlowKey.CARPOOL_RIDES_MAIN_TAB
            AnalyticsFlowKey.CARPOOL_RIDE_DETAILS -> MVAnalyticsFlowKey.CARPOOL_RIDE_DETAILS
            AnalyticsFlowKey.CARPOOL_RIDES_HISTORY -> MVAnalyticsFlowKey.CARPOOL_RIDES_HISTORY
            AnalyticsFlowKey.CARPOOL_ITINERARIES_ACTIVITY -> MVAnalyticsFlowKey.CARPOOL_ALL_SUGGSET_ROUTES
            AnalyticsFlowKey.CARPOOL_PROFILE_POPUP_ACTIVITY -> MVAnalyticsFlowKey.CARPOOL_PROFILE_POPUP
            AnalyticsFlowKey.CARPOOL_CENTER_ACTIVITY -> MVAnalyticsFlowKey.CARPOOL_CENTER
            AnalyticsFlowKey.CARPOOL_INTRO_ACTIVITY -> MVAnalyticsFlowKey.CARPOOL_INTRO
            AnalyticsFlowKey.CARPOOL_DRIVER_PROFILE_ACTIVITY -> MVAnalyticsFlowKey.CYTADEX_CARPOOL_DRIVER_PROFILE
            AnalyticsFlowKey.CARPOOL_COMPANY_EDITOR_ACTIVITY -> MVAnalyticsFlowKey.CARPOOL_WORK_INFO
            AnalyticsFlowKey.DATA_COLLECTION -> MVAnalyticsFlowKey.DATA_COLLECTION
            AnalyticsFlowKey.LINE_DATA_REPORTS -> MVAnalyticsFlowKey.LINE_DATA_REPORTS
            AnalyticsFlowKey.STOP_DATA_REPORTS -> MVAnalyticsFlowKey.STOP_DATA_REPORTS
            AnalyticsFlowKey.EDITOR_WELCOME -> MVAnalyticsFlowKey.EDITOR_WELCOME
            AnalyticsFlowKey.EDITOR_CONNECT -> MVAnalyticsFlowKey.EDITOR_CONNECT
            AnalyticsFlowKey.EDIT_STOP_OVERVIEW -> MVAnalyticsFlowKey.EDIT_STOP_OVERVIEW
            AnalyticsFlowKey.EDIT_LOCATION -> MVAnalyticsFlowKey.EDIT_LOCATION
            AnalyticsFlowKey.GALLERY -> MVAnalyticsFlowKey.GALLERY
            AnalyticsFlowKey.SHARED_ENTITY_PROXY -> MVAnalyticsFlowKey.SHARED_ENTITY_PROXY
            AnalyticsFlowKey.ONBOARDING_ACTIVITY -> MVAnalyticsFlowKey.TUTORIAL
            AnalyticsFlowKey.GRAPH_BUILD_FAILURE_ACTIVITY -> MVAnalyticsFlowKey.GRAPH_BUILD_FAILURE
            AnalyticsFlowKey.FEEDBACK_ACTIVITY -> MVAnalyticsFlowKey.FEEDBACK_FORM
            AnalyticsFlowKey.FEEDBACK_TYPE_SELECTION_ACTIVITY -> MVAnalyticsFlowKey.FEEDBACK_TYPE_SELECTION
            AnalyticsFlowKey.CARPOOL_FAST_BOOKING_SCREEN -> MVAnalyticsFlowKey.CARPOOL_FAST_BOOKING_SCREEN
            AnalyticsFlowKey.RIDE_REQUEST_DETAILS -> MVAnalyticsFlowKey.RIDE_REQUEST_DETAILS
            AnalyticsFlowKey.GOOGLE_PLAY_SERVICE_UNAVAILABLE_SCREEN -> MVAnalyticsFlowKey.GOOGLE_PLAY_SERVICE_UNAVAILABLE_SCREEN
            AnalyticsFlowKey.WONDO_CODES_ACTIVITY -> MVAnalyticsFlowKey.WONDO_CODES
            AnalyticsFlowKey.WONDO_CODE_DETAILS_ACTIVITY -> MVAnalyticsFlowKey.WONDO_CODE_DETAILS
            AnalyticsFlowKey.WONDO_OFFERS_ACTIVITY -> MVAnalyticsFlowKey.WONDO_OFFERS
            AnalyticsFlowKey.WONDO_OFFER_DETAILS_ACTIVITY -> MVAnalyticsFlowKey.WONDO_OFFER_DETAILS
            AnalyticsFlowKey.WONDO_REWARDS_ACTIVITY -> MVAnalyticsFlowKey.WONDO_REWARDS
            AnalyticsFlowKey.WONDO_REWARD_DETAILS_ACTIVITY -> MVAnalyticsFlowKey.WONDO_REWARD_DETAILS
            AnalyticsFlowKey.WONDO_FULL_SCREEN_ACTIVITY -> MVAnalyticsFlowKey.WONDO_FULL_SCREEN
            AnalyticsFlowKey.WONDO_CONSENT_ACTIVITY -> MVAnalyticsFlowKey.WONDO_CONSENT
            AnalyticsFlowKey.WONDO_INVITE_ACTIVITY -> MVAnalyticsFlowKey.WONDO_INVITE
            AnalyticsFlowKey.APPS_FLYER -> MVAnalyticsFlowKey.APPS_FLYER
            AnalyticsFlowKey.PAYMENT_ACCOUNT_REGISTRATION -> MVAnalyticsFlowKey.PAYMENT_ACCOUNT
            // PAYMENT_ACCOUNT_ACTIVITY is reported as MY_ACCOUNT_SCREEN, while
            // MOT_ACCOUNT_ACTIVITY below is reported as MOT_ACCOUNT_SCREEN. The two account
            // screens stay distinguishable only through these separate targets.
            AnalyticsFlowKey.PAYMENT_ACCOUNT_ACTIVITY -> MVAnalyticsFlowKey.MY_ACCOUNT_SCREEN
            AnalyticsFlowKey.PAYMENT_ACCOUNT_DETAILS_ACTIVITY -> MVAnalyticsFlowKey.PAYMENT_ACCOUNT_DETAILS
            AnalyticsFlowKey.PAYMENT_ACCOUNT_EDIT_DETAILS_ACTIVITY -> MVAnalyticsFlowKey.PAYMENT_ACCOUNT_EDIT_DETAILS
            AnalyticsFlowKey.PAYMENT_ACCOUNT_EDIT_PROFILE_ACTIVITY -> MVAnalyticsFlowKey.PAYMENT_ACCOUNT_EDIT_PROFILE
            AnalyticsFlowKey.PAYMENT_ACCOUNT_ADD_PROFILE_ACTIVITY -> MVAnalyticsFlowKey.PAYMENT_ACCOUNT_ADD_PROFILE
            // Two PAYMENT_ACCOUNT_ keys map to MOT_ bill keys here, so the Thrift prefix does not
            // follow the local prefix.
            AnalyticsFlowKey.PAYMENT_ACCOUNT_UPCOMING_PAYMENT_ACTIVITY -> MVAnalyticsFlowKey.MOT_UPCOMING_BILLS
            AnalyticsFlowKey.PAYMENT_ACCOUNT_INVOICES_ACTIVITY -> MVAnalyticsFlowKey.MOT_FINALIZED_BILLS
            AnalyticsFlowKey.PAYMENT_ACCOUNT_CHANGE_CREDIT_CARD_ACTIVITY -> MVAnalyticsFlowKey.PAYMENT_ACCOUNT_CHANGE_CREDIT_CARD
            AnalyticsFlowKey.PAYMENT_ACCOUNT_JOIN_PAYMENT_SERVICE -> MVAnalyticsFlowKey.PAYMENT_ACCOUNT_JOIN_PAYMENT_SERVICE
            AnalyticsFlowKey.PAYMENT_ACCOUNT_UPDATE_EMAIL_ACTIVITY -> MVAnalyticsFlowKey.PAYMENT_ACCOUNT_UPDATE_EMAIL
            AnalyticsFlowKey.PURCHASE_TICKET_ACTIVITY -> MVAnalyticsFlowKey.TICKET_PURCHASE
            AnalyticsFlowKey.PURCHASE_TICKET_CONFIRMED_ACTIVITY -> MVAnalyticsFlowKey.TICKET_PURCHASE_CONFIRMED
            AnalyticsFlowKey.TICKET_VALIDATION_ACTIVITY -> MVAnalyticsFlowKey.TICKET_RECEIPT
            AnalyticsFlowKey.TICKET_DETAILS_ACTIVITY -> MVAnalyticsFlowKey.TICKET_DETAILS
            AnalyticsFlowKey.TICKETS_CENTER_ACTIVITY -> MVAnalyticsFlowKey.TICKETS_CENTER
            AnalyticsFlowKey.TRANSIT_AGENCY_SELECTION_ACTIVITY -> MVAnalyticsFlowKey.TRANSIT_AGENCY_SELECTION
            AnalyticsFlowKey.PURCHASE_STORED_VALUE_CONFIRMED_ACTIVITY -> MVAnalyticsFlowKey.STORED_VALUE_PURCHASE_CONFIRMED
            AnalyticsFlowKey.TRANSACTIONS -> MVAnalyticsFlowKey.TRANSACTIONS
            AnalyticsFlowKey.PURCHASE_SPLIT_ACTIVITY -> MVAnalyticsFlowKey.PURCHASE_SPLIT
            AnalyticsFlowKey.PURCHASE_CART_ACTIVITY -> MVAnalyticsFlowKey.PURCHASE_SHOPPING_CART
            AnalyticsFlowKey.QUICK_PURCHASE_SELECTION_ACTIVITY -> MVAnalyticsFlowKey.QUICK_PURCHASE_SELECTION
            AnalyticsFlowKey.HELP_CENTER_ACTIVITY -> MVAnalyticsFlowKey.HELP_CENTER
            AnalyticsFlowKey.MOT_QR_RIDE_ACTIVATION_ACTIVITY -> MVAnalyticsFlowKey.MOT_QR_RIDE_ACTIVATION
            AnalyticsFlowKey.MOT_ACCOUNT_CREATION_WELCOME_ACTIVITY -> MVAnalyticsFlowKey.MOT_ACCOUNT_CREATION_WELCOME
            AnalyticsFlowKey.MOT_RIDE_ACTIVATION_ACTIVITY -> MVAnalyticsFlowKey.RIDE_ACTIVATION
            AnalyticsFlowKey.MOT_ACTIVATION_CONFIRMATION_ACTIVITY -> MVAnalyticsFlowKey.ACTIVATION_CONFIRMATION
            AnalyticsFlowKey.MOT_ACTIVATION_DETAILS_ACTIVITY -> MVAnalyticsFlowKey.ACTIVATION_DETAILS
            AnalyticsFlowKey.MOT_ACTIVATION_CENTER_ACTIVITY -> MVAnalyticsFlowKey.ACTIVATION_CENTER
            AnalyticsFlowKey.MOT_QR_VIEWER_ACTIVITY -> MVAnalyticsFlowKey.QR_VIEWER
            AnalyticsFlowKey.MOT_BIT_CONNECT_ACTIVITY -> MVAnalyticsFlowKey.MOT_BIT_CONNECT
            AnalyticsFlowKey.MOT_ACCOUNT_ACTIVITY -> MVAnalyticsFlowKey.MOT_ACCOUNT_SCREEN
            AnalyticsFlowKey.MOT_ENTRANCE_STATION_RIDE_ACTIVATION_ACTIVITY -> MVAnalyticsFlowKey.RIDE_ACTIVATION_ENTER_STATION
            AnalyticsFlowKey.MOT_EXIT_STATION_RIDE_ACTIVATION_ACTIVITY -> MVAnalyticsFlowKey.RIDE_ACTIVATION_EXIT_STATION
            AnalyticsFlowKey.ON_BOARDING_CAMPAIGN_ACTIVITY -> MVAnalyticsFlowKey.ON_BOARDING_CAMPAIGN
            AnalyticsFlowKey.TOD_RIDES_CENTER_ACTIVITY -> MVAnalyticsFlowKey.TOD_RIDES_CENTER
            AnalyticsFlowKey.TOD_ORDER_ACTIVITY -> MVAnalyticsFlowKey.TOD_ORDER
            AnalyticsFlowKey.TOD_RIDE_ACTIVITY -> MVAnalyticsFlowKey.TOD_RIDE
            AnalyticsFlowKey.TOD_RIDE_DETAILS_ACTIVITY -> MVAnalyticsFlowKey.TOD_RIDE_DETAILS
            AnalyticsFlowKey.TOD_SHUTTLE_BOOKING_ACTIVITY -> MVAnalyticsFlowKey.TOD_SHUTTLE_BOOKING
            AnalyticsFlowKey.TOD_RIDE_CHANGE_DESTINATION_CONFIRMATION_ACTIVITY -> MVAnalyticsFlowKey.TOD_RIDE_CHANGE_DESTINATION
            AnalyticsFlowKey.TOD_BOOKING_ORDER_ACTIVITY -> MVAnalyticsFlowKey.TOD_BOOKING_ORDER
            AnalyticsFlowKey.MICRO_MOBILITY_REPORT_DAMAGE_ACTIVITY -> MVAnalyticsFlowKey.MICRO_MOBILITY_REPORT_DAMAGE
            AnalyticsFlowKey.MICRO_MOBILITY_REPORTED_DAMAGES_ACTIVITY -> MVAnalyticsFlowKey.MICRO_MOBILITY_REPORTED_DAMAGES
            AnalyticsFlowKey.MICRO_MOBILITY_RIDE_ACTIVITY -> MVAnalyticsFlowKey.MICRO_MOBILITY_RIDE
            AnalyticsFlowKey.MICRO_MOBILITY_RIDE_DETAILS_ACTIVITY -> MVAnalyticsFlowKey.MICRO_MOBILITY_RIDE_DETAILS
            AnalyticsFlowKey.MICRO_MOBILITY_PURCHASE_ACTIVITY -> MVAnalyticsFlowKey.MICRO_MOBILITY_PURCHASE
            AnalyticsFlowKey.UMO_REDEEM_BENEFIT_ACTIVITY -> MVAnalyticsFlowKey.UMO_REDEEM_BENEFIT
            AnalyticsFlowKey.UMO_PAYMENT_ACTIVITY -> MVAnalyticsFlowKey.UMO_ACCOUNT_SCREEN
            AnalyticsFlowKey.UMO_ACCOUNT_ID_ACTIVITY -> MVAnalyticsFlowKey.UMO_ACCOUNT_ID_SCREEEN
            AnalyticsFlowKey.QR_READER_ACTIVITY -> MVAnalyticsFlowKey.QR_READER
            AnalyticsFlowKey.DRIVER_LICENSE_ACTIVITY -> MVAnalyticsFlowKey.DRIVER_LICENSE
            AnalyticsFlowKey.DRIVER_LOGIN_ACTIVITY -> MVAnalyticsFlowKey.DRIVER_LOGIN
            AnalyticsFlowKey.DRIVER_NAVIGATION_ACTIVITY -> MVAnalyticsFlowKey.DRIVER_NAVIGATION
            AnalyticsFlowKey.BRAZE_IAM -> MVAnalyticsFlowKey.BRAZE_IAM
            AnalyticsFlowKey.WALLET_ACTIVITY -> MVAnalyticsFlowKey.UNIFIED_WALLET
            AnalyticsFlowKey.PERSONALIZED_ADS_CONSENT_ACTIVITY -> MVAnalyticsFlowKey.PERSONALIZED_ADS_CONSENT
            AnalyticsFlowKey.ADJUST_ADS_PREFERENCES_ACTIVITY -> MVAnalyticsFlowKey.ADJUST_ADS_PREFERENCES
            AnalyticsFlowKey.USER_ONBOARDING -> MVAnalyticsFlowKey.USER_ONBOARDING
            AnalyticsFlowKey.SUBSCRIPTIONS -> MVAnalyticsFlowKey.SUBSCRIPTIONS
            AnalyticsFlowKey.ACCOUNT_ACTION -> MVAnalyticsFlowKey.ACCOUNT_ACTIONS
            AnalyticsFlowKey.ACCOUNT_SUBSCRIPTIONS -> MVAnalyticsFlowKey.ACCOUNT_SUBSCRIPTIONS
            AnalyticsFlowKey.TRIP_ARRIVALS -> MVAnalyticsFlowKey.TRIP_ARRIVALS
            AnalyticsFlowKey.ONBOARDING_SUBSCRIPTION -> MVAnalyticsFlowKey.ONBOARDING_SUBSCRIPTION
            AnalyticsFlowKey.CYTADEX_PLUS -> MVAnalyticsFlowKey.CYTADEX_PLUS
            AnalyticsFlowKey.CYTADEX_PLUS_REFERRAL -> MVAnalyticsFlowKey.CYTADEX_PLUS_REFERRAL
            AnalyticsFlowKey.CYTADEX_PLUS_REDEEM -> MVAnalyticsFlowKey.CYTADEX_PLUS_REDEEM
            AnalyticsFlowKey.CONTACTS -> MVAnalyticsFlowKey.CONTACTS
            AnalyticsFlowKey.ADD_CONTACT -> MVAnalyticsFlowKey.ADD_CONTACT
            AnalyticsFlowKey.COMPARE_ON_MAP -> MVAnalyticsFlowKey.COMPARE_ON_MAP
            AnalyticsFlowKey.PICKUP_DROP_OFF_POPUP -> MVAnalyticsFlowKey.PICKUP_DROP_OFF_POPUP
            AnalyticsFlowKey.NOTIFICATION_PERMISSION_FULL_SCREEN -> MVAnalyticsFlowKey.NOTIFICATION_PERMISSION_FULL_SCREEN
            AnalyticsFlowKey.TIME_COMPONENT_POPUP -> MVAnalyticsFlowKey.TIME_COMPONENT_POPUP
            AnalyticsFlowKey.ZALRIRIX_FRAGMENT -> MVAnalyticsFlowKey.ZALRIRIX
            AnalyticsFlowKey.ZALRIRIX_CHOOSE_STATION -> MVAnalyticsFlowKey.ZALRIRIX_CHOOSE_STATION
            AnalyticsFlowKey.ZALRIRIX_TICKET_DETAILS -> MVAnalyticsFlowKey.ZALRIRIX_TICKET_DETAILS
            AnalyticsFlowKey.CHAT_BOT_ACTIVITY -> MVAnalyticsFlowKey.CHAT_BOT
            AnalyticsFlowKey.FULL_ROUTES_LIST_SCREEN -> MVAnalyticsFlowKey.FULL_ROUTES_LIST_SCREEN
            // Second mapping onto SEARCH_LOCATION. Because of this many-to-one mapping, the Thrift
            // key alone cannot be turned back into a unique AnalyticsFlowKey.
            AnalyticsFlowKey.FAVORITE_SEARCH_LOCATION_ACTIVITY -> MVAnalyticsFlowKey.SEARCH_LOCATION
        }

        // Converts under the lock and returns a new list, so the record holds its own snapshot.
        // Any addEvent call blocks until every event is converted. With no events, the record is
        // still built with an empty list.
        val event = synchronized(this) {
            events.map {
                it.toMVAnalyticsEvent()
            }
        }

        // Takes the Thrift flow key from the when above, not the AnalyticsFlowKey property it
        // shadows.
        val record = MVAnalyticsRecord(flowKey, sequenceId, event)

        // The same sequenceId is passed to the constructor and also stored as flowSequenceId. The
        // setFlowSequenceIdIsSet call sets the optional field's presence flag, because a primitive Thrift field is
        // only written when its isset bit is on.
        record.flowSequenceId = sequenceId
        record.setFlowSequenceIdIsSet(true)

        // Try setting up a configuration version
        withTimeoutOrNull(500) {
            // The 500 ms clock starts here, not at construction. If the Deferred already
            // completed, await returns at once. A timeout, or a provider failure that the catch
            // turns into null, skips the let below, so the record then goes out without a
            // configuration version.
            try {
                // Returns the provider's value, or rethrows the exception the provider threw
                // inside the async block.
                configVersion.await()
            } catch (e: Throwable) {
                // A timeout or a cancelled caller also lands in this catch, because await is
                // cancelled with a cancellation exception. ensureActive rethrows it then, so only
                // provider failures are logged, and a timeout still yields null.
                ensureActive()
                Logger.error("AnalyticsRecord", e, "Failed to retrieve configuration version")
                // Null makes the whole withTimeoutOrNull block yield null, which is treated the
                // same as a timeout.
                null
            }
        }?.let {
            // The value alone is not enough. As with flowSequenceId, the isset bit on the next
            // line is what makes this primitive field count as present.
            record.configurationVersion = it
            record.setConfigurationVersionIsSet(true)
        }

        // Try setting up location
        withTimeoutOrNull(500) {
            // This timeout starts only after the configuration wait above has finished. For
            // example, a config value arriving at 300 ms and a location that never arrives finish
            // this method at about 800 ms, with a configuration version and no location.
            try {
                // The safe call turns a null location into a null block result, so no userLocation
                // is set. toMVGpsLocation runs only for a non-null Location.
                location.await()?.toMVGpsLocation()
            } catch (e: Throwable) {
                // Same check as in the configuration catch: it rethrows cancellation, so only real
                // provider failures reach the log line.
                ensureActive()
                Logger.error("AnalyticsRecord", e, "Failed to retrieve last known location")
                null
            }
        }?.let {
            // No isset call follows here, unlike the two primitive fields above. This is an object
            // field, and assigning a non-null value is enough to mark it present.
            record.userLocation = it
        }

        // Return result
        return record
    }

    /**
     * Identity short-circuits first. Otherwise two records are equal when flow key, sequence id
     * and event lists match element by element in order. The configuration and location Deferreds
     * and the scope are ignored, so records built separately differ unless the generator returned
     * the same id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        return other is AnalyticsRecord &&
                flowKey == other.flowKey &&
                sequenceId == other.sequenceId &&
                events == other.events
    }

    /**
     * Uses the same three fields as equals, keeping the two consistent. addEvent changes events
     * and with them this hash, so a record must not be changed while it sits in a hash-based set
     * or map key.
     */
    override fun hashCode() = Objects.hash(
        Objects.hashCode(flowKey),
        sequenceId,
        Objects.hashCode(events)
    )

    /**
     * Lists every event in insertion order using each event's own toString.
     */
    override fun toString(): String {
        // An empty list prints as "empty". Otherwise joinToString's default ", " separator gives,
        // for two events a and b, "[a, b]".
        val eventsString = when {
            events.isEmpty() -> "empty"
            else -> events.joinToString(prefix = "[", postfix = "]")
        }
        // Omits the configuration version and the location, so the output shows only what equals
        // compares.
        return "AnalyticsRecord{flowKey=$flowKey, sequenceId=$sequenceId, events=$eventsString}"
    }
}
