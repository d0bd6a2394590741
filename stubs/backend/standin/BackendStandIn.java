/*
 * A stand-in of the app's backend for runs and tests on this machine. The app's own servers
 * (*.transit.example) can't be had, so this small program answers in their place. It is not part
 * of the app: the build compiles it with the tests, and the start command (src/test/java/StartApp.java)
 * starts it and points the app's environment setting at it (see README, "Stand-ins").
 *
 * It listens on 127.0.0.1 (a port the system picks unless one is given) and takes the requests as
 * the app sends them: the path as the app builds it (the Ktor client's literal paths such as
 * "UserAuth/CreateUser"; the api_path_* string resources as they stand, e.g. "Api path metro data
 * request path"), Thrift binary bodies, Content-Type application/octet. Each answer is computed from
 * the request and the data file beside this one (data.json: two made-up metros). A refusal is
 * answered as the app reads one: 424 with an MVErrorMessage body (the Ktor client's
 * ResponseValidation and the ApiRequest layer read it into a UserRequestError); a stale metro
 * revision gets 412 with the metro and revision headers ResponseValidation asks for.
 *
 * To answer another request: a method taking a Call and giving the answer struct (or null for an
 * empty answer), and one line in the route table of the constructor.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.telmezo.cytadex.protocol.commonauth.MVCreateUser;
import com.telmezo.cytadex.protocol.common.MVErrorMessage;
import com.telmezo.cytadex.protocol.common.MVLatLon;
import com.telmezo.cytadex.protocol.common.MVLocationDescriptor;
import com.telmezo.cytadex.protocol.common.MVLocationType;
import com.telmezo.cytadex.protocol.common.MVExternalAppData;
import com.telmezo.cytadex.protocol.common.MVRouteType;
import com.telmezo.cytadex.protocol.common.MVSearchLineGroupItem;
import com.telmezo.cytadex.protocol.common.MVTextOrImage;
import com.telmezo.cytadex.protocol.common.MVViewType;
import com.telmezo.cytadex.protocol.conf.MVPropertiesConfiguration;
import com.telmezo.cytadex.protocol.dordeNex.MVAffectedLine;
import com.telmezo.cytadex.protocol.dordeNex.MVDordeNexForAgency;
import com.telmezo.cytadex.protocol.dordeNex.MVGetAllServiceAlertDigestsResponse;
import com.telmezo.cytadex.protocol.dordeNex.MVGetDordeNexByLinesRequest;
import com.telmezo.cytadex.protocol.dordeNex.MVGetDordeNexByLinesResponse;
import com.telmezo.cytadex.protocol.dordeNex.MVGetServiceAlertByIdRequest;
import com.telmezo.cytadex.protocol.dordeNex.MVGetServiceAlertByIdResponse;
import com.telmezo.cytadex.protocol.dordeNex.MVLineAlertDigest;
import com.telmezo.cytadex.protocol.dordeNex.MVServiceAlertDetails;
import com.telmezo.cytadex.protocol.dordeNex.MVServiceStatus;
import com.telmezo.cytadex.protocol.dordeNex.MVServiceStatusCategory;
import com.telmezo.cytadex.protocol.gtfs.MVAgency;
import com.telmezo.cytadex.protocol.gtfs.MVBicycleProvider;
import com.telmezo.cytadex.protocol.gtfs.MVBicycleStop;
import com.telmezo.cytadex.protocol.gtfs.MVLineGroupImageRefSet;
import com.telmezo.cytadex.protocol.gtfs.MVLineGroupInnerImageIds;
import com.telmezo.cytadex.protocol.gtfs.MVLineGroupSummary;
import com.telmezo.cytadex.protocol.gtfs.MVLineGroupSummaryType;
import com.telmezo.cytadex.protocol.gtfs.MVLineSummary;
import com.telmezo.cytadex.protocol.gtfs.MVMetroAreaData;
import com.telmezo.cytadex.protocol.gtfs.MVMetroAreaDataResponse;
import com.telmezo.cytadex.protocol.gtfs.MVMetroRouteType;
import com.telmezo.cytadex.protocol.gtfs.MVTransitStop;
import com.telmezo.cytadex.protocol.gtfs.MVTripPattern;
import com.telmezo.cytadex.protocol.linearrivals.MVBicycleStopAvailability;
import com.telmezo.cytadex.protocol.linearrivals.MVBicycleStopsRequest;
import com.telmezo.cytadex.protocol.linearrivals.MVBicycleStopsResponse;
import com.telmezo.cytadex.protocol.linearrivals.MVLineArrivalsRequest;
import com.telmezo.cytadex.protocol.linearrivals.MVLineArrivalsResponse;
import com.telmezo.cytadex.protocol.linearrivals.MVLineGroupSchedule;
import com.telmezo.cytadex.protocol.linearrivals.MVPatternStops;
import com.telmezo.cytadex.protocol.linearrivals.MVPatternTime;
import com.telmezo.cytadex.protocol.linearrivals.MVStopLineIds;
import com.telmezo.cytadex.protocol.metroinfo.MVAck;
import com.telmezo.cytadex.protocol.metroinfo.MVAckResponse;
import com.telmezo.cytadex.protocol.search.MVSearchLineGroupSection;
import com.telmezo.cytadex.protocol.search.MVSearchRequest;
import com.telmezo.cytadex.protocol.search.MVSearchResponse;
import com.telmezo.cytadex.protocol.search.MVSearchResponseItem;
import com.telmezo.cytadex.protocol.search.MVSearchResultType;
import com.telmezo.cytadex.protocol.common.MVCurrencyAmount;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBActivation;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBActivationFailedContact;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBActivationPrice;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBActivationsGroup;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBFare;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBFareInfo;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBFinishTrainActivationRequest;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStationInfo;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStationInfoRequest;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStationInfoResponse;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBManualStopSelection;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBFinishTrainActivationResponse;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetActivationPriceRequest;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetActivationPriceResponseV2;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBRegion;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBRegionPrice;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBSetActivationByLocationRequest;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBSetActivationByLocationResponse;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBSetActivationRequestV2;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBSetActivationResponse;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBTicketStatus;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBTransitType;
import com.telmezo.cytadex.protocol.economy_engine.MVClaimOfferRequest;
import com.telmezo.cytadex.protocol.economy_engine.MVClaimOfferResponse;
import com.telmezo.cytadex.protocol.economy_engine.MVGetUserOffersRequest;
import com.telmezo.cytadex.protocol.economy_engine.MVGetUserOffersResponse;
import com.telmezo.cytadex.protocol.economy_engine.MVOffer;
import com.telmezo.cytadex.protocol.economy_engine.MVOfferContent;
import com.telmezo.cytadex.protocol.economy_engine.MVOfferContentClaim;
import com.telmezo.cytadex.protocol.economy_engine.MVOfferContentCode;
import com.telmezo.cytadex.protocol.economy_engine.MVOffers;
import com.telmezo.cytadex.protocol.payments.MVCertificateStatus;
import com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationSteps;
import com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationStepsRequest;
import com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationStepsResponse;
import com.telmezo.cytadex.protocol.payments.MVPaymentRegistrationStep;
import com.telmezo.cytadex.protocol.ticketingWeb.MVWebShopInstructionsResponse;
import com.telmezo.cytadex.protocol.ticketingbenefits.MVGetWebURLRequest;
import com.telmezo.cytadex.protocol.ticketingbenefits.MVGetWebURLResponse;
import com.telmezo.cytadex.protocol.ticketingbenefits.MVWebURLStep;
import com.telmezo.cytadex.protocol.ticketingbenefits.MVWebURLStepResponse;
import com.telmezo.cytadex.protocol.ticketingV2.MVTransaction;
import com.telmezo.cytadex.protocol.ticketingV2.MVTransactionsResponse;
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountCertificate;
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountContextStatus;
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountProduct;
import com.telmezo.cytadex.protocol.payments.MVUpdatePaymentAccountSettingsRequest;
import com.telmezo.cytadex.protocol.common.MVEmptyResponse;
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountProductType;
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountSubscription;
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountSubscriptionAction;
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountSubscriptionCancelRequest;
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountSubscriptionCancelResponse;
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountSubscriptionsResponse;
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountProfile;
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountResponse;
import com.telmezo.cytadex.protocol.sync.MVSyncEntitiesListResponse;
import com.telmezo.cytadex.protocol.sync.MVSyncEntitiesRequest;
import com.telmezo.cytadex.protocol.sync.MVSyncEntityRequest;
import com.telmezo.cytadex.protocol.notifications.MVUnsubscribeFromLineStopUserNotificationsRequest;
import com.telmezo.cytadex.protocol.ticketingV2.MVTicket;
import com.telmezo.cytadex.protocol.ticketingTrips.MVTicketingTripCost;
import com.telmezo.cytadex.protocol.ticketingTrips.MVTicketingTripLocation;
import com.telmezo.cytadex.protocol.ticketingTrips.MVTicketingTripPaymentInfo;
import com.telmezo.cytadex.protocol.ticketingTrips.MVTicketingTripPaymentSummary;
import com.telmezo.cytadex.protocol.ticketingTrips.MVTicketingTripPollingRequest;
import com.telmezo.cytadex.protocol.ticketingTrips.MVTicketingTripPollingResponse;
import com.telmezo.cytadex.protocol.ticketingTrips.MVTicketingTripSummary;
import com.telmezo.cytadex.protocol.ticketingV2.MVTicketStatus;
import com.telmezo.cytadex.protocol.coupon_wallet.MVCouponWallet;
import com.telmezo.cytadex.protocol.coupon_wallet.MVGetCouponWalletRequest;
import com.telmezo.cytadex.protocol.coupon_wallet.MVRegisterCouponRequest;
import com.telmezo.cytadex.protocol.coupon_wallet.MVReservedCoupon;
import com.telmezo.cytadex.protocol.ticketingV2.MVTicketCustomerCareRequest;
import com.telmezo.cytadex.protocol.ticketingV2.MVTicketingAgencyCapabilities;
import com.telmezo.cytadex.protocol.ticketingV2.MVTicketingAgencyConfig;
import com.telmezo.cytadex.protocol.ticketingV2.MVTicketingConfigurationResponse;
import com.telmezo.cytadex.protocol.ticketingV2.MVUserWalletResponse;
import com.telmezo.cytadex.protocol.tod.passenger.MVTodGetRidesResponse;
import com.telmezo.cytadex.protocol.tod.passenger.MVTodRide;
import com.telmezo.cytadex.protocol.tod.passenger.MVTodRideStatus;
import com.telmezo.cytadex.protocol.sync.MVSyncEntityResponse;
import com.telmezo.cytadex.protocol.sync.MVSyncEntityType;
import com.telmezo.cytadex.protocol.sync.MVSyncedEntity;
import com.telmezo.cytadex.protocol.users.MVChangeUserMetroAreaRequest;
import com.telmezo.cytadex.protocol.users.MVCountriesResponse;
import com.telmezo.cytadex.protocol.users.MVCountry;
import com.telmezo.cytadex.protocol.users.MVCreateUserRequest;
import com.telmezo.cytadex.protocol.users.MVCreateUserResponse;
import com.telmezo.cytadex.protocol.users.MVMetroArea;
import com.telmezo.cytadex.protocol.tripplanner.MVGroupType;
import com.telmezo.cytadex.protocol.tripplanner.MVJourney;
import com.telmezo.cytadex.protocol.tripplanner.MVLineLeg;
import com.telmezo.cytadex.protocol.tripplanner.MVLineWithAlternativesLeg;
import com.telmezo.cytadex.protocol.tripplanner.MVSectionType;
import com.telmezo.cytadex.protocol.tripplanner.MVTime;
import com.telmezo.cytadex.protocol.tripplanner.MVTimeType;
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanItinerary;
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanLeg;
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanRequest;
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanSection;
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanShape;
import com.telmezo.cytadex.protocol.tripplanner.MVWalkingPolylineRequest;
import com.telmezo.cytadex.protocol.tripplanner.MVWalkingPolylineResponse;
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanSectionedResponse;
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanSections;
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanShape;
import com.telmezo.cytadex.protocol.tripplanner.MVWaitToLineAlternative;
import com.telmezo.cytadex.protocol.tripplanner.MVWaitToLineLeg;
import com.telmezo.cytadex.protocol.tripplanner.MVWaitToMultiLineLeg;
import com.telmezo.cytadex.protocol.tripplanner.MVWalkLeg;
import com.telmezo.cytadex.protocol.common.MVImageReferenceWithParams;
import com.telmezo.cytadex.protocol.taxi.MVTaxiConfiguration;
import com.telmezo.cytadex.protocol.taxi.MVTaxiMetadata;
import com.telmezo.cytadex.protocol.taxi.MVTaxiMetroConfigurationResponse;
import com.telmezo.cytadex.protocol.taxi.MVTaxiPrice;
import com.telmezo.cytadex.protocol.taxi.MVTaxiPriceType;
import com.telmezo.cytadex.protocol.taxi.MVTaxiSuggestRoutes;
import com.telmezo.cytadex.protocol.tripplanner.MVTaxiLeg;
import com.telmezo.cytadex.protocol.tripplanner.MVCarPoolSource;
import com.telmezo.cytadex.protocol.tripplanner.MVCarpoolDriver;
import com.telmezo.cytadex.protocol.tripplanner.MVCarpoolJourney;
import com.telmezo.cytadex.protocol.tripplanner.MVCarpoolLeg;
import com.telmezo.cytadex.protocol.tripplanner.MVCarpoolLocation;
import com.telmezo.cytadex.protocol.Reports4_0.MVCreateUserReportRequest;
import com.telmezo.cytadex.protocol.Reports4_0.MVCreateUserReportResponse;
import com.telmezo.cytadex.protocol.Reports4_0.MVGetUserReportsRequest;
import com.telmezo.cytadex.protocol.Reports4_0.MVGetUserReportsResponse;
import com.telmezo.cytadex.protocol.Reports4_0.MVLikeReportRequest;
import com.telmezo.cytadex.protocol.Reports4_0.MVReportCreationData;
import com.telmezo.cytadex.protocol.Reports4_0.MVReportUserFeedback;
import com.telmezo.cytadex.protocol.Reports4_0.MVUnLikeReportRequest;
import com.telmezo.cytadex.protocol.Reports4_0.MVUserReport;
import com.telmezo.cytadex.protocol.tripplanner.MVCarpoolPrice;
import com.telmezo.cytadex.protocol.tripplanner.MVCarpoolRide;
import com.telmezo.cytadex.protocol.tripplanner.MVCarpoolType;
import com.telmezo.cytadex.protocol.tripplanner.MVBicycleRentalLeg;
import com.telmezo.cytadex.protocol.tripplanner.MVCarLeg;
import com.telmezo.cytadex.protocol.tripplanner.MVDocklessDetails;
import com.telmezo.cytadex.protocol.tripplanner.MVDocklessInfo;
import com.telmezo.cytadex.protocol.tripplanner.MVDocklessLeg;
import com.telmezo.cytadex.protocol.tripplanner.MVFenteTixIntegrationItem;
import com.telmezo.cytadex.protocol.fentetix.MVFenteTixIntegrationFlow;
import com.telmezo.cytadex.protocol.mapitems.MVDocklessVehicleType;
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanTransportOptionPref;
import com.telmezo.cytadex.protocol.twitterservicealerts.MVGetMetroTwitterFeedsResponse;
import com.telmezo.cytadex.protocol.twitterservicealerts.MVTwitterFeed;
import com.telmezo.cytadex.protocol.twitterservicealerts.MVTwitterFeedType;

import org.apache.thrift.TBase;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

public final class BackendStandIn {

    /** The host keys of the app's environment (EnvironmentConfig.backendHostMap): all lead here. */
    public static final List<String> HOST_KEYS = List.of("app", "secureApp", "cdn", "search", "resources",
            "offlineResources", "tvm", "tvmNew", "sdk");

    /** One request's answer: a Thrift struct, gzip bytes, a JSON text, or null for an empty answer. */
    interface Answer {
        Object answer(Call call) throws Exception;
    }

    /** A request as it came: method, path (decoded, without the leading slash), its route's groups, query and body. */
    static final class Call {
        final String method;
        final String path;
        final Matcher route;
        final Map<String, String> query = new LinkedHashMap<>();
        final byte[] body;

        Call(String method, String path, Matcher route, String rawQuery, byte[] body) {
            this.method = method;
            this.path = path;
            this.route = route;
            this.body = body;
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }

        /** The body read into the given struct (binary protocol). */
        <T extends TBase<?, ?>> T read(T into) throws TException {
            new TDeserializer(new TBinaryProtocol.Factory()).deserialize(into, body);
            return into;
        }
    }

    /** An error answer: its status, the MVErrorMessage body and any headers. */
    static final class Refusal extends Exception {
        final int status;
        final Map<String, String> headers = new LinkedHashMap<>();

        Refusal(int status, String title, String text) {
            super(title + ": " + text);
            this.status = status;
        }

        MVErrorMessage message() {
            String[] parts = getMessage().split(": ", 2);
            return new MVErrorMessage(status, parts[0], parts[1]);
        }
    }

    private final HttpServer server;
    private final JSONObject data;
    private final Map<Pattern, Answer> routes = new LinkedHashMap<>();
    private final AtomicInteger users = new AtomicInteger();
    private final AtomicInteger activations = new AtomicInteger();
    private final Set<String> cancelledSubscriptions = ConcurrentHashMap.newKeySet();
    private final Map<String, List<MVReservedCoupon>> coupons = new ConcurrentHashMap<>();
    private final List<String> served = new CopyOnWriteArrayList<>();

    /** A stand-in on a port the system picks. */
    public BackendStandIn() throws IOException, JSONException {
        this(0);
    }

    public BackendStandIn(int port) throws IOException, JSONException {
        try (InputStream in = BackendStandIn.class.getResourceAsStream("data.json")) {
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // The route table: a path pattern (the whole path) and its answer.
        route("UserAuth/CreateUser", this::createUser);
        route("V4/UserDetails/ChangeUserMetro", this::changeUserMetro);
        route("V4/GetConfiguration", this::configuration);
        route("Api path metro data request path", this::metroData);
        route("(\\d+)/0(?:/arriva)?(?:/[^/]+)?/line_search_data_(\\d+)\\.gz", this::lineSearchData);
        route("V4/GetSupportedMetrosWithFlags", this::metros);
        route("Api path single metro entity item request path", this::metroEntity);
        route("V5/Acknowledgments/GetAcknowledgements", this::acknowledgements);
        route("Api path service alerts by line groups", this::alertsByLines);
        route("V5/ServiceAlerts/ServiceAlertById", this::alertById);
        route("Api path all service alert digests", this::allAlertDigests);
        route("Api path metro twitter service alerts feeds", this::twitterFeeds);
        route("environment\\.json", this::environment);
        route("Api path trip planner search request path", this::tripPlan);
        route("Api path payment account", this::paymentAccount);
        route("Api path payment update settings", this::updatePaymentSettings);
        route("Api path payment missing steps", this::missingPaymentSteps);
        route("Api path webshop instructions", this::webShopInstructions);
        route("Api path web url velocia", this::rewardsWebUrl);
        route("Api path tx history", this::transactions);
        route("Api path account subscription", this::subscriptions);
        route("Api path account subscription cancel", this::cancelSubscription);
        route("Api path user wallet", this::userWallet);
        route("Api path ticketing configuration", this::ticketingConfiguration);
        route("Api path ticket dispute", this::ticketDispute);
        route("Api path get coupon wallet", this::couponWallet);
        route("Api path register coupon", this::registerCoupon);
        route("Api path search locations request path", this::searchLocations);
        route("Api path unsubscribe to notifications", this::unsubscribeLineStop);
        route("Api path single metro entity page request path", this::metroEntityPage);
        route("Api path metro entities request path", this::metroEntities);
        route("Api path tod rides request", this::todRides);
        route("Api path get user offers", this::userOffers);
        route("Api path claim offer", this::claimOffer);
        route("Api path get activation price", this::activationPrice);
        route("Api path trip polling", this::tripPolling);
        route("Api path set activation price", this::setActivation);
        route("Api path set activation by location", this::setActivationByLocation);
        route("Api path get station info", this::stationInfo);
        route("Api path end train activation", this::finishTrainActivation);
        route("Api path walking polyline request path", this::walkingPolyline);
        route("Api path get user reports", this::userReports);
        route("Api path create user reports", this::createUserReport);
        route("Api path like user report", this::likeReport);
        route("Api path un like user report", this::unlikeReport);
        route("V5/TaxiIntegrationController/GetTaxiMetroFullConfig", this::taxiConfiguration);
        route("Api path line arrivals request path", this::lineArrivals);
        route("Api path bicycle request path", this::bicycleStops);
        route("V4/Arrivals", this::arrivals);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    private void route(String path, Answer answer) {
        routes.put(Pattern.compile(path), answer);
    }

    public BackendStandIn start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** Its address, the host of every key: http://127.0.0.1:PORT/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The app's host table pointing every server at this stand-in. */
    public Map<String, String> hosts() {
        Map<String, String> hosts = new LinkedHashMap<>();
        for (String key : HOST_KEYS) {
            hosts.put(key, url());
        }
        return hosts;
    }

    /** Where a phone in its first metro is: that metro's centre, latitude and longitude in degrees. */
    public double[] firstMetroCentre() throws JSONException {
        JSONObject centre = data.getJSONArray("metros").getJSONObject(0).getJSONObject("center");
        return new double[]{centre.getInt("lat") / 1e6, centre.getInt("lon") / 1e6};
    }

    /** The requests answered so far, as "METHOD path status", oldest first. */
    public List<String> served() {
        return new ArrayList<>(served);
    }

    /** Runs alone: java standin.BackendStandIn [port] (with the test class path). */
    public static void main(String[] args) throws Exception {
        BackendStandIn standIn = new BackendStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println("Backend stand-in at " + standIn.url() + " (custom environment: " + standIn.url() + "environment.json)");
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        int status = 200;
        byte[] answer;
        String type = "application/octet";
        try {
            Object result = null;
            Answer found = null;
            for (Map.Entry<Pattern, Answer> route : routes.entrySet()) {
                Matcher matcher = route.getKey().matcher(path);
                if (matcher.matches()) {
                    found = route.getValue();
                    result = found.answer(new Call(exchange.getRequestMethod(), path, matcher, exchange.getRequestURI().getRawQuery(), body));
                    break;
                }
            }
            if (found == null) {
                throw new Refusal(404, "Unknown request", path);
            }
            if (result instanceof String) {
                type = "application/json";
                answer = ((String) result).getBytes(StandardCharsets.UTF_8);
            } else {
                answer = result instanceof byte[] ? (byte[]) result : result == null ? new byte[0] : serialize((TBase<?, ?>) result);
            }
        } catch (Refusal refusal) {
            status = refusal.status;
            refusal.headers.forEach((name, value) -> exchange.getResponseHeaders().add(name, value));
            answer = serialize(refusal.message());
        } catch (Exception e) {
            status = 500;
            answer = serialize(new MVErrorMessage(500, "Stand-in failure", String.valueOf(e)));
        }
        served.add(exchange.getRequestMethod() + " " + path + " " + status);
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(answer);
        }
    }

    private static byte[] serialize(TBase<?, ?> struct) {
        try {
            return new TSerializer(new TBinaryProtocol.Factory()).serialize(struct);
        } catch (TException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the data file

    private JSONObject metro(long id) throws JSONException {
        JSONArray metros = data.getJSONArray("metros");
        for (int i = 0; i < metros.length(); i++) {
            if (metros.getJSONObject(i).getLong("id") == id) {
                return metros.getJSONObject(i);
            }
        }
        return null;
    }

    private JSONObject metro(String id) throws JSONException {
        return id != null && id.matches("-?\\d{1,9}") ? metro(Long.parseLong(id)) : null;
    }

    /** The metro whose area holds the location, or null. */
    private JSONObject metroAt(MVLatLon location) throws JSONException {
        JSONArray metros = data.getJSONArray("metros");
        for (int i = 0; i < metros.length(); i++) {
            JSONObject area = metros.getJSONObject(i).getJSONObject("area");
            if (location.getLatitude() >= area.getInt("south") && location.getLatitude() <= area.getInt("north")
                    && location.getLongitude() >= area.getInt("west") && location.getLongitude() <= area.getInt("east")) {
                return metros.getJSONObject(i);
            }
        }
        return null;
    }

    private JSONObject country(int id) throws JSONException {
        JSONArray countries = data.getJSONArray("countries");
        for (int i = 0; i < countries.length(); i++) {
            if (countries.getJSONObject(i).getInt("id") == id) {
                return countries.getJSONObject(i);
            }
        }
        throw new IllegalStateException("No country " + id);
    }

    /** The element of the array with the given id, or null. */
    private static JSONObject byId(JSONArray array, int id) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            if (array.getJSONObject(i).getInt("id") == id) {
                return array.getJSONObject(i);
            }
        }
        return null;
    }

    /**
     * The walk from the request's origin to the stop of that id in any metro of the data: the data
     * holds no streets or pathways, so it is the straight line between them, with its length; an
     * unknown stop is refused (404).
     */
    private Object walkingPolyline(Call call) throws Exception {
        MVWalkingPolylineRequest request = call.read(new MVWalkingPolylineRequest());
        JSONArray metros = data.getJSONArray("metros");
        for (int i = 0; i < metros.length(); i++) {
            JSONObject stop = byId(metros.getJSONObject(i).getJSONArray("stops"), request.getStopId());
            if (stop != null) {
                List<MVLatLon> path = List.of(request.getOrigin(), point(stop));
                return new MVWalkingPolylineResponse(new MVTripPlanShape(meters(path.get(0), path.get(1)), polyline(path)));
            }
        }
        throw new Refusal(404, "Unknown stop", "No stop " + request.getStopId());
    }

    /**
     * The reports of the data file, and those sent since, on the asked line or stop, newest first;
     * the stand-in's own reports are those sent to it.
     */
    private Object userReports(Call call) throws Exception {
        MVGetUserReportsRequest request = call.read(new MVGetUserReportsRequest());
        JSONArray reports = data.getJSONArray("reports");
        List<MVUserReport> found = new ArrayList<>();
        for (int i = 0; i < reports.length(); i++) {
            JSONObject report = reports.getJSONObject(i);
            if (report.getInt("entityId") == request.getEntityId() && report.getString("entityType").equals(request.getEntityType().name())) {
                MVReportCreationData creation = new MVReportCreationData();
                creation.setText(report.getString("text"));
                creation.setCreationTime(report.getLong("time"));
                MVUserReport userReport = new MVUserReport().setReportId(report.getString("id")).setCreationData(creation)
                        .setLikesCount(report.optInt("likes")).setDislikeCount(report.optInt("dislikes"))
                        .setIsOwner(report.optBoolean("owner")).setUserFeedback(MVReportUserFeedback.valueOf(report.optString("vote", "None")));
                userReport.setUserNickName(report.optString("nickName", null));
                found.add(userReport);
            }
        }
        found.sort((a, b) -> Long.compare(b.getCreationData().getCreationTime(), a.getCreationData().getCreationTime()));
        return new MVGetUserReportsResponse().setReports(found);
    }

    /** A report sent: kept with the data's reports, owned by its sender, under the next free id. */
    private Object createUserReport(Call call) throws Exception {
        MVCreateUserReportRequest request = call.read(new MVCreateUserReportRequest());
        JSONArray reports = data.getJSONArray("reports");
        String id;
        synchronized (reports) {
            id = "R" + (reports.length() + 1);
            reports.put(new JSONObject().put("id", id).put("entityType", request.getEntityType().name())
                    .put("entityId", request.getEntityId()).put("text", request.getCreationData().getText())
                    .put("time", request.getCreationData().getCreationTime()).put("owner", true));
        }
        return new MVCreateUserReportResponse().setReportId(id);
    }

    /** A like of a report: an empty answer, the vote kept (see vote). */
    private Object likeReport(Call call) throws Exception {
        return vote(call.read(new MVLikeReportRequest()).getReportId(), MVReportUserFeedback.Like);
    }

    /** An un-like (dislike) of a report: an empty answer, the vote kept (see vote). */
    private Object unlikeReport(Call call) throws Exception {
        return vote(call.read(new MVUnLikeReportRequest()).getReportId(), MVReportUserFeedback.Notlike);
    }

    /**
     * The vote of the stand-in's user on a report of the data file or sent since: kept as the
     * report's "vote" (the user's feedback in the reports answer), its count raised and the user's
     * earlier opposite vote taken off the other count; the same vote again changes nothing.
     */
    private Object vote(String reportId, MVReportUserFeedback feedback) throws Exception {
        JSONArray reports = data.getJSONArray("reports");
        synchronized (reports) {
            for (int i = 0; i < reports.length(); i++) {
                JSONObject report = reports.getJSONObject(i);
                if (report.getString("id").equals(reportId)) {
                    String earlier = report.optString("vote", "None");
                    if (!earlier.equals(feedback.name())) {
                        if (!earlier.equals("None")) {
                            String count = earlier.equals("Like") ? "likes" : "dislikes";
                            report.put(count, Math.max(0, report.optInt(count) - 1));
                        }
                        String count = feedback == MVReportUserFeedback.Like ? "likes" : "dislikes";
                        report.put(count, report.optInt(count) + 1).put("vote", feedback.name());
                    }
                    return null;
                }
            }
        }
        throw new Refusal(404, "Unknown report", "No report " + reportId);
    }

    private JSONObject knownMetro(String id) throws Refusal, JSONException {
        JSONObject metro = metro(id);
        if (metro == null) {
            throw new Refusal(424, "Unsupported metro", "No metro " + id + " is served");
        }
        return metro;
    }

    /** The area's corners as a Google encoded polyline, as MVMetroAreaData.polygon is read. */
    private static String polygon(JSONObject area) throws JSONException {
        return polyline(List.of(new MVLatLon(area.getInt("south"), area.getInt("west")), new MVLatLon(area.getInt("north"), area.getInt("west")),
                new MVLatLon(area.getInt("north"), area.getInt("east")), new MVLatLon(area.getInt("south"), area.getInt("east"))));
    }

    // ---- the answers

    /**
     * UserAuth/CreateUser: a new user of the metro asked for, or of the one whose area holds the
     * request's location; with neither, the countries to pick a metro from. A metro not served is refused.
     */
    private Object createUser(Call call) throws Exception {
        MVCreateUserRequest request = call.read(new MVCreateUserRequest());
        JSONObject metro = null;
        if (request.isSetSelectedMetroAreaId()) {
            metro = knownMetro(String.valueOf(request.getSelectedMetroAreaId()));
        } else if (request.isSetUserLocation()) {
            metro = metroAt(request.getUserLocation());
        }
        if (metro == null) {
            return new MVCreateUserResponse(MVCreateUserResponse._Fields.COUNTRIES, metros(call));
        }
        int n = users.incrementAndGet();
        return new MVCreateUserResponse(MVCreateUserResponse._Fields.USER, new MVCreateUser("standin-user-" + n,
                UUID.randomUUID().toString(), n % 100, metro.getInt("id"), System.currentTimeMillis()));
    }

    /** V4/UserDetails/ChangeUserMetro: an empty answer for a metro served, else a refusal. */
    private Object changeUserMetro(Call call) throws Exception {
        knownMetro(String.valueOf(call.read(new MVChangeUserMetroAreaRequest()).getMetroAreaId()));
        return null;
    }

    /** V4/GetConfiguration?metroId=: the data file's configuration for a metro served. */
    private Object configuration(Call call) throws Exception {
        JSONObject metro = knownMetro(call.query.get("metroId"));
        JSONObject configuration = data.getJSONObject("configuration");
        Map<String, String> properties = new LinkedHashMap<>();
        JSONObject given = configuration.getJSONObject("properties");
        for (Iterator<String> keys = given.keys(); keys.hasNext(); ) {
            String key = keys.next();
            properties.put(key, given.getString(key));
        }
        // Taxi is supported where the metro has taxi providers.
        if (metro.has("taxiProviders")) {
            properties.put("IS_TAXI_SUPPORT", "1");
        }
        return new MVPropertiesConfiguration(configuration.getInt("version"), properties);
    }

    /**
     * Api path metro data request path?metroAreaId=&metroRevisionNumber=&gtfsLanguage=: the metro at its
     * revision (-1 asks for the latest); no data for a metro not served; another revision is stale (412).
     */
    private Object metroData(Call call) throws Exception {
        JSONObject metro = metro(call.query.get("metroAreaId"));
        if (metro == null) {
            return new MVMetroAreaDataResponse();
        }
        long revision = metro.getLong("revision");
        String asked = call.query.getOrDefault("metroRevisionNumber", "-1");
        if (!asked.equals("-1") && !asked.equals(String.valueOf(revision))) {
            Refusal stale = new Refusal(412, "Metro revision changed", "The metro's revision is " + revision);
            stale.headers.put("Metro-Revision-Metro-Id", metro.getString("id"));
            stale.headers.put("Metro-Revision-Number", String.valueOf(revision));
            throw stale;
        }
        JSONObject country = country(metro.getInt("country"));
        MVMetroAreaData answer = new MVMetroAreaData();
        answer.setMetroAreaId(metro.getInt("id"));
        answer.setRevisionNumber(revision);
        answer.setMetroAreaName(metro.getString("name"));
        answer.setTimeZone(metro.getString("timeZone"));
        answer.setPolygon(polygon(metro.getJSONObject("area")));
        JSONObject center = metro.getJSONObject("center");
        answer.setDefaultLocation(new MVLatLon(center.getInt("lat"), center.getInt("lon")));
        answer.setCountryId(country.getInt("id"));
        answer.setCountryName(country.getString("name"));
        answer.setCountryCode(country.getString("code"));
        answer.setLocalDayChangeTime(0);
        answer.setLinesUserReportCategoryIds(new ArrayList<>());
        answer.setStopsUserReportCategoryIds(new ArrayList<>());
        List<MVMetroRouteType> routeTypes = new ArrayList<>();
        JSONArray types = metro.getJSONArray("transitTypes");
        for (int i = 0; i < types.length(); i++) {
            JSONObject type = types.getJSONObject(i);
            routeTypes.add(new MVMetroRouteType(MVRouteType.valueOf(type.getString("routeType")), type.getInt("image"), MVViewType.DEFAULT));
        }
        answer.setRouteTypes(routeTypes);
        List<MVAgency> agencies = new ArrayList<>();
        JSONArray given = metro.getJSONArray("agencies");
        for (int i = 0; i < given.length(); i++) {
            JSONObject agency = given.getJSONObject(i);
            agencies.add(new MVAgency(agency.getInt("id"), MVRouteType.valueOf(agency.getString("routeType")), agency.getString("name"), new ArrayList<>()));
        }
        answer.setAgencies(agencies);
        List<MVBicycleProvider> bicycleProviders = new ArrayList<>();
        JSONArray providers = metro.optJSONArray("bicycleProviders");
        for (int i = 0; providers != null && i < providers.length(); i++) {
            JSONObject provider = providers.getJSONObject(i);
            bicycleProviders.add(new MVBicycleProvider(provider.getInt("id"), provider.getString("name"), provider.getInt("color"), 0xFFFFFF, true));
        }
        answer.setBicycleProviders(bicycleProviders);
        answer.setTemplates(new ArrayList<>());
        answer.setGtfsLanguage(metro.getString("language"));
        return new MVMetroAreaDataResponse().setData(answer);
    }

    /**
     * {revision}/0[/arriva][/{language}]/line_search_data_{metroId}.gz: the metro's line groups, one
     * section per agency, as a gzip stream of MVSearchLineGroupSection; only the current revision exists.
     */
    private Object lineSearchData(Call call) throws Exception {
        JSONObject metro = metro(call.route.group(2));
        if (metro == null || !call.route.group(1).equals(String.valueOf(metro.getLong("revision")))) {
            throw new Refusal(404, "No line search data", call.path);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(bytes)) {
            JSONArray agencies = metro.getJSONArray("agencies");
            for (int i = 0; i < agencies.length(); i++) {
                JSONObject agency = agencies.getJSONObject(i);
                List<MVSearchLineGroupItem> items = new ArrayList<>();
                JSONArray groups = metro.getJSONArray("lineGroups");
                for (int j = 0; j < groups.length(); j++) {
                    JSONObject group = groups.getJSONObject(j);
                    if (group.getInt("agency") == agency.getInt("id")) {
                        MVSearchLineGroupItem item = new MVSearchLineGroupItem();
                        item.setLineGroupId(group.getInt("id"));
                        item.setLineNumber(group.getString("number"));
                        item.setShortName(group.getString("number"));
                        item.setLongName(group.getString("name"));
                        item.setTitle(group.getString("number"));
                        item.setSubtitle(Collections.singletonList(MVTextOrImage.text(group.getString("name"))));
                        items.add(item);
                    }
                }
                MVSearchLineGroupSection section = new MVSearchLineGroupSection();
                section.setRouteTypeId(MVRouteType.valueOf(agency.getString("routeType")));
                section.setAgencyId(agency.getInt("id"));
                section.setItems(items);
                out.write(serialize(section));
            }
        }
        return bytes.toByteArray();
    }

    /** V4/GetSupportedMetrosWithFlags: the countries and their metros. */
    private MVCountriesResponse metros(Call call) throws JSONException {
        List<MVCountry> countries = new ArrayList<>();
        JSONArray given = data.getJSONArray("countries");
        for (int i = 0; i < given.length(); i++) {
            JSONObject country = given.getJSONObject(i);
            List<MVMetroArea> metros = new ArrayList<>();
            JSONArray ids = country.getJSONArray("metros");
            for (int j = 0; j < ids.length(); j++) {
                metros.add(new MVMetroArea(ids.getInt(j), metro(ids.getLong(j)).getString("name")));
            }
            countries.add(new MVCountry(country.getInt("id"), country.getString("name")).setMetroAreas(metros));
        }
        return new MVCountriesResponse().setCountries(countries);
    }

    /**
     * Api path single metro entity item request path?metro_area_id=&metro_revision=&entity_type=&entity_id=:
     * one entity of the metro's data: a stop (with the lines whose pattern holds it, and the route type
     * of the first one's agency), a line group by its id or by one of its lines (each line's origin is
     * its pattern's first stop), or a line's trip pattern (one per line, under the line's id). An id
     * of no such entity, or a type the data file has none of, gets no entity; another revision is
     * gone (410, which the request reads as no entity).
     */
    private Object metroEntity(Call call) throws Exception {
        JSONObject metro = knownMetro(call.query.get("metro_area_id"));
        if (!String.valueOf(metro.getLong("revision")).equals(call.query.get("metro_revision"))) {
            throw new Refusal(410, "Metro revision gone", "The metro's revision is " + metro.getLong("revision"));
        }
        MVSyncEntityType type = MVSyncEntityType.findByValue(Integer.parseInt(call.query.get("entity_type")));
        int id = Integer.parseInt(call.query.get("entity_id"));
        MVSyncedEntity entity = null;
        JSONArray groups = metro.getJSONArray("lineGroups");
        if (type == MVSyncEntityType.StopGeographicObjects) {
            JSONObject stop = byId(metro.getJSONArray("stops"), id);
            if (stop != null) {
                List<Integer> lineIds = new ArrayList<>();
                MVRouteType routeType = MVRouteType.valueOf(metro.getJSONArray("transitTypes").getJSONObject(0).getString("routeType"));
                for (int i = 0; i < groups.length(); i++) {
                    JSONArray lines = groups.getJSONObject(i).getJSONArray("lines");
                    for (int j = 0; j < lines.length(); j++) {
                        JSONArray pattern = lines.getJSONObject(j).getJSONArray("pattern");
                        for (int k = 0; k < pattern.length(); k++) {
                            if (pattern.getInt(k) == id) {
                                if (lineIds.isEmpty()) {
                                    JSONObject agency = byId(metro.getJSONArray("agencies"), groups.getJSONObject(i).getInt("agency"));
                                    routeType = MVRouteType.valueOf(agency.getString("routeType"));
                                }
                                lineIds.add(lines.getJSONObject(j).getInt("id"));
                                break;
                            }
                        }
                    }
                }
                entity = MVSyncedEntity.transitStop(new MVTransitStop(id, stop.getString("name"),
                        new MVLatLon(stop.getInt("lat"), stop.getInt("lon")), routeType).setLineIds(lineIds));
            }
        } else if (type == MVSyncEntityType.BicycleStop) {
            JSONArray bicycleStops = metro.optJSONArray("bicycleStops");
            JSONObject stop = bicycleStops != null ? byId(bicycleStops, id) : null;
            if (stop != null) {
                entity = MVSyncedEntity.bicycleStop(new MVBicycleStop(id, point(stop), stop.getInt("provider"), stop.getString("name")));
            }
        } else if (type == MVSyncEntityType.LineGroup || type == MVSyncEntityType.LineSummaries || type == MVSyncEntityType.TripPattern) {
            for (int i = 0; i < groups.length() && entity == null; i++) {
                JSONObject group = groups.getJSONObject(i);
                JSONArray lines = group.getJSONArray("lines");
                List<MVLineSummary> summaries = new ArrayList<>();
                boolean found = type == MVSyncEntityType.LineGroup && group.getInt("id") == id;
                for (int j = 0; j < lines.length(); j++) {
                    JSONObject line = lines.getJSONObject(j);
                    JSONArray pattern = line.getJSONArray("pattern");
                    summaries.add(new MVLineSummary(line.getInt("id"), line.getString("headsign"))
                            .setOrigin(byId(metro.getJSONArray("stops"), pattern.getInt(0)).getString("name")));
                    found |= type == MVSyncEntityType.LineSummaries && line.getInt("id") == id;
                    if (type == MVSyncEntityType.TripPattern && line.getInt("id") == id) {
                        List<Integer> stopIds = new ArrayList<>();
                        List<String> stopNames = new ArrayList<>();
                        for (int k = 0; k < pattern.length(); k++) {
                            stopIds.add(pattern.getInt(k));
                            stopNames.add(byId(metro.getJSONArray("stops"), pattern.getInt(k)).getString("name"));
                        }
                        entity = MVSyncedEntity.tripPattern(new MVTripPattern(id, stopIds, stopNames));
                    }
                }
                if (found) {
                    entity = MVSyncedEntity.lineGroupSummary(new MVLineGroupSummary(group.getInt("id"), group.getInt("agency"),
                            MVLineGroupSummaryType.REGULAR, group.getString("number"), new MVLineGroupImageRefSet(),
                            new MVLineGroupInnerImageIds(new ArrayList<>()), summaries).setCaption1(group.getString("name")));
                }
            }
        }
        MVSyncEntitiesListResponse answer = new MVSyncEntitiesListResponse().setResponses(new ArrayList<>());
        if (entity != null) {
            answer.getResponses().add(new MVSyncEntityResponse(type, entity));
        }
        return answer;
    }

    /** V5/Acknowledgments/GetAcknowledgements: the data file's acknowledgements. */
    private Object acknowledgements(Call call) throws JSONException {
        List<MVAck> acks = new ArrayList<>();
        JSONArray given = data.getJSONArray("acknowledgements");
        for (int i = 0; i < given.length(); i++) {
            acks.add(new MVAck().setTitle(given.getJSONObject(i).getString("title")).setDesc(given.getJSONObject(i).getString("text")));
        }
        return new MVAckResponse().setAcks(acks);
    }

    /** environment.json: the custom environment (the environment screen's CUSTOM choice) leading every host here. */
    private Object environment(Call call) throws JSONException {
        JSONObject environment = new JSONObject(hosts());
        environment.put("kinesisEnvironment", "prod");
        return environment.toString();
    }

    // ---- the trip plan

    /** Walking, riding and taxi speeds in metres a second, and the lines' headway: chosen, as the data holds no timetable. */
    private static final double WALK_SPEED = 1.25;
    private static final double RIDE_SPEED = 8.0;
    private static final double TAXI_SPEED = 11.0;
    private static final double BICYCLE_SPEED = 4.5;
    private static final long HEADWAY_MILLIS = 10 * 60_000L;
    private static final int SUGGESTED_SECTION = 1;
    private static final int WALK_SECTION = 2;

    /**
     * The trip plan search (MVTripPlanRequest): a stream of results, the sections first. For each line
     * of the origin's metro (of the route types asked, when the request names some) that rides from a stop
     * near the origin to one nearer the destination, an itinerary: walk to the line's stop nearest the
     * origin, wait for its next departure (the wait carrying the line group's alerts, as the line alerts
     * answer them), ride to the stop after it nearest the destination and walk on; the quickest three of those that walk less than the whole way, then a taxi ride
     * with each of the metro's taxi providers, a carpool ride with each of its carpool providers, the rides the request's transport types allow (one's own car, a rented
     * bicycle, a micro-mobility operator's vehicle), then the walk alone (unless longer than the request's longest walk). Each line
     * leaves its first stop every ten minutes and rides from stop to stop at one speed. An arrival time
     * is kept by the latest departure that makes it; any other time is the departure. A stop-over is
     * not planned.
     */
    private Object tripPlan(Call call) throws Exception {
        MVTripPlanRequest request = call.read(new MVTripPlanRequest());
        MVLocationDescriptor from = request.getFromLocation().getLocation();
        MVLocationDescriptor to = request.getToLocation().getLocation();
        JSONObject metro = metroAt(from.getLatLon());
        if (metro == null) {
            throw new Refusal(424, "No trip plan", "The origin is in no metro served");
        }
        int metroId = metro.getInt("id");
        boolean arrive = request.getTimeType() == MVTimeType.Arrival;
        long time = request.getTimeUtc();
        Map<Integer, JSONObject> stops = new LinkedHashMap<>();
        JSONArray stopList = metro.getJSONArray("stops");
        for (int i = 0; i < stopList.length(); i++) {
            stops.put(stopList.getJSONObject(i).getInt("id"), stopList.getJSONObject(i));
        }
        Map<Integer, String> agencyTypes = new LinkedHashMap<>();
        JSONArray agencies = metro.getJSONArray("agencies");
        for (int i = 0; i < agencies.length(); i++) {
            agencyTypes.put(agencies.getJSONObject(i).getInt("id"), agencies.getJSONObject(i).getString("routeType"));
        }
        double direct = meters(from.getLatLon(), to.getLatLon());

        List<MVTripPlanItinerary> rides = new ArrayList<>();
        JSONArray groups = metro.getJSONArray("lineGroups");
        for (int g = 0; g < groups.length(); g++) {
            JSONObject group = groups.getJSONObject(g);
            MVRouteType routeType = MVRouteType.valueOf(agencyTypes.get(group.getInt("agency")));
            if (request.isSetRouteTypes() && !request.getRouteTypes().isEmpty() && !request.getRouteTypes().contains(routeType)) {
                continue;
            }
            JSONArray lines = group.getJSONArray("lines");
            for (int l = 0; l < lines.length(); l++) {
                MVTripPlanItinerary ride = ride(metroId, lines.getJSONObject(l), stops, from, to, arrive, time, direct);
                if (ride != null) {
                    // The wait for the line carries its group's alerts, as the line alerts answer them.
                    MVLineAlertDigest alerts = lineDigest(group.getInt("id"));
                    if (alerts != null) {
                        ride.getLegs().get(1).getWaitToLine().setServiceAlert(alerts);
                    }
                    rides.add(ride);
                }
            }
        }
        // Quickest first: the earliest arrival, or for an arrival time the latest start.
        rides.sort((a, b) -> arrive
                ? Long.compare(start(b), start(a))
                : Long.compare(end(a), end(b)));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MVTripPlanSection suggested = new MVTripPlanSection(SUGGESTED_SECTION, "Suggested routes");
        suggested.setSectionType(MVSectionType.SUGGESTED_ROUTES);
        MVTripPlanSection walking = new MVTripPlanSection(WALK_SECTION, "Walk");
        walking.setSectionType(MVSectionType.WALK_ONLY);
        out.write(serialize(MVTripPlanSectionedResponse.sections(new MVTripPlanSections(List.of(suggested, walking)))));
        for (MVTripPlanItinerary ride : rides.subList(0, Math.min(3, rides.size()))) {
            out.write(serialize(MVTripPlanSectionedResponse.itinerary(ride)));
        }
        // The quickest ride taken on any of the lines that ride its stops, where more than one does.
        MVTripPlanItinerary anyLine = rides.isEmpty() ? null : anyLineRide(rides);
        if (anyLine != null) {
            out.write(serialize(MVTripPlanSectionedResponse.itinerary(anyLine)));
        }
        // A ride with each of the metro's taxi providers, straight from the origin to the destination.
        JSONArray taxis = metro.optJSONArray("taxiProviders");
        for (int i = 0; taxis != null && i < taxis.length(); i++) {
            out.write(serialize(MVTripPlanSectionedResponse.itinerary(taxiRide(metroId, taxis.getJSONObject(i), from, to, arrive, time, direct))));
        }
        // A ride with each of the metro's carpool providers, from the origin to the destination.
        JSONArray carpools = metro.optJSONArray("carpoolProviders");
        for (int i = 0; carpools != null && i < carpools.length(); i++) {
            out.write(serialize(MVTripPlanSectionedResponse.itinerary(carpoolRide(metroId, carpools.getJSONObject(i), from, to, arrive, time, direct))));
        }
        // A drive in one's own car straight from the origin to the destination, when the request allows it.
        if (request.isSetTransportTypes() && request.getTransportTypes().contains(MVTripPlanTransportOptionPref.PERSONAL_CAR)) {
            out.write(serialize(MVTripPlanSectionedResponse.itinerary(carRide(metroId, from, to, arrive, time, direct))));
        }
        // A ride on a rented bicycle between the metro's bicycle stops, when the request allows bicycles.
        if (request.isSetTransportTypes() && request.getTransportTypes().contains(MVTripPlanTransportOptionPref.BICYCLE)) {
            MVTripPlanItinerary bicycleRide = bicycleRide(metroId, metro.optJSONArray("bicycleStops"), from, to, arrive, time);
            if (bicycleRide != null) {
                out.write(serialize(MVTripPlanSectionedResponse.itinerary(bicycleRide)));
            }
        }
        // A ride on the nearest of each micro-mobility operator's vehicles of the types the request allows.
        JSONArray operators = metro.optJSONArray("docklessOperators");
        for (int i = 0; operators != null && i < operators.length(); i++) {
            MVTripPlanItinerary docklessRide = docklessRide(metroId, operators.getJSONObject(i), request, from, to, arrive, time);
            if (docklessRide != null) {
                out.write(serialize(MVTripPlanSectionedResponse.itinerary(docklessRide)));
            }
        }
        long walkMillis = walkMillis(direct);
        long walkStart = arrive ? time - walkMillis : time;
        MVTripPlanLeg walk = walk(from, to, walkStart, walkStart + walkMillis);
        String guid = metroId + "-walk-" + walkStart;
        // Not when it is longer than the request's longest walk.
        if (!request.isSetPersonalPreferences() || !request.getPersonalPreferences().isSetMaxWalkingMinutes()
                || walkMillis <= request.getPersonalPreferences().getMaxWalkingMinutes() * 60_000L) {
            out.write(serialize(MVTripPlanSectionedResponse.itinerary(
                    new MVTripPlanItinerary(guid, WALK_SECTION, MVGroupType.NONE, guid, List.of(walk), false, false, false, true))));
        }
        return out.toByteArray();
    }

    /**
     * The ride on one line from its stop nearest the origin to the one after it nearest the
     * destination, with the walks to and from it; null when the line has no such pair or the walks
     * are no shorter than the whole way on foot.
     */
    private static MVTripPlanItinerary ride(int metroId, JSONObject line, Map<Integer, JSONObject> stops, MVLocationDescriptor from,
            MVLocationDescriptor to, boolean arrive, long time, double direct) throws JSONException {
        JSONArray pattern = line.getJSONArray("pattern");
        int board = -1;
        int alight = -1;
        double best = Double.MAX_VALUE;
        for (int i = 0; i < pattern.length(); i++) {
            for (int j = i + 1; j < pattern.length(); j++) {
                double walking = meters(from.getLatLon(), point(stops.get(pattern.getInt(i))))
                        + meters(point(stops.get(pattern.getInt(j))), to.getLatLon());
                if (walking < best) {
                    best = walking;
                    board = i;
                    alight = j;
                }
            }
        }
        if (board < 0 || best >= direct) {
            return null;
        }
        // Riding times from the line's first stop.
        long[] offsets = new long[pattern.length()];
        for (int i = 1; i < pattern.length(); i++) {
            double meters = meters(point(stops.get(pattern.getInt(i - 1))), point(stops.get(pattern.getInt(i))));
            offsets[i] = offsets[i - 1] + Math.round(meters / RIDE_SPEED * 1000);
        }
        JSONObject boardStop = stops.get(pattern.getInt(board));
        JSONObject alightStop = stops.get(pattern.getInt(alight));
        long walkTo = walkMillis(meters(from.getLatLon(), point(boardStop)));
        long walkFrom = walkMillis(meters(point(alightStop), to.getLatLon()));
        long rideMillis = offsets[alight] - offsets[board];
        long departure;
        long atStop;
        if (arrive) {
            // The latest departure from the boarding stop that arrives in time; no wait before it.
            long latest = time - walkFrom - rideMillis - offsets[board];
            departure = Math.floorDiv(latest, HEADWAY_MILLIS) * HEADWAY_MILLIS + offsets[board];
            atStop = departure;
        } else {
            atStop = time + walkTo;
            departure = Math.floorDiv(atStop - offsets[board] + HEADWAY_MILLIS - 1, HEADWAY_MILLIS) * HEADWAY_MILLIS + offsets[board];
        }
        long arrival = departure + rideMillis;
        int lineId = line.getInt("id");
        List<Integer> stopIds = new ArrayList<>();
        List<MVLatLon> path = new ArrayList<>();
        double rideMeters = 0;
        for (int i = board; i <= alight; i++) {
            stopIds.add(pattern.getInt(i));
            path.add(point(stops.get(pattern.getInt(i))));
            if (i > board) {
                rideMeters += meters(path.get(path.size() - 2), path.get(path.size() - 1));
            }
        }
        // The wait names the stop waited at and the one the ride leaves the line at.
        MVWaitToLineLeg wait = new MVWaitToLineLeg(new MVTime(atStop, departure), lineId, stopIds.get(0),
                stopIds.get(stopIds.size() - 1), null, false, metroId);
        MVLineLeg ride = new MVLineLeg(new MVTime(departure, arrival), lineId, stopIds, new MVTripPlanShape(rideMeters, polyline(path)), metroId);
        List<MVTripPlanLeg> legs = List.of(
                walk(from, stopPlace(metroId, boardStop), atStop - walkTo, atStop),
                MVTripPlanLeg.waitToLine(wait),
                MVTripPlanLeg.line(ride),
                walk(stopPlace(metroId, alightStop), to, arrival, arrival + walkFrom));
        String guid = metroId + "-" + lineId + "-" + stopIds.get(0) + "-" + stopIds.get(stopIds.size() - 1) + "-" + departure;
        return new MVTripPlanItinerary(guid, SUGGESTED_SECTION, MVGroupType.NONE, guid, legs, false, false, false, false);
    }

    /**
     * The first ride with its wait and its ride each one leg of alternatives, one a line whose ride
     * takes the same stops, the first ride's line the primary one; null when no other line does.
     */
    private static MVTripPlanItinerary anyLineRide(List<MVTripPlanItinerary> rides) {
        List<MVTripPlanLeg> first = rides.get(0).getLegs();
        List<MVWaitToLineAlternative> waits = new ArrayList<>();
        List<MVLineLeg> lines = new ArrayList<>();
        for (MVTripPlanItinerary ride : rides) {
            MVWaitToLineLeg wait = ride.getLegs().get(1).getWaitToLine();
            MVLineLeg line = ride.getLegs().get(2).getLine();
            if (line.getStopSequenceIds().equals(first.get(2).getLine().getStopSequenceIds())) {
                waits.add(new MVWaitToLineAlternative(wait.getTime(), wait.getWaitToLineId(), wait.isWaitOnVehicle())
                        .setServiceAlert(wait.getServiceAlert()));
                lines.add(line);
            }
        }
        if (lines.size() < 2) {
            return null;
        }
        MVWaitToLineLeg wait = first.get(1).getWaitToLine();
        MVWaitToMultiLineLeg anyWait = new MVWaitToMultiLineLeg(wait.getTime(), wait.getWaitAtStopId(), wait.getDepartOnStopId(),
                waits, 0, wait.getMetroId());
        String guid = wait.getMetroId() + "-lines-" + wait.getWaitAtStopId() + "-" + wait.getDepartOnStopId() + "-"
                + wait.getTime().getEndTimeUtc();
        return new MVTripPlanItinerary(guid, SUGGESTED_SECTION, MVGroupType.NONE, guid, List.of(first.get(0),
                MVTripPlanLeg.waitToMultiLine(anyWait), MVTripPlanLeg.lineWithAlternatives(new MVLineWithAlternativesLeg(lines, 0)),
                first.get(3)), false, false, false, false);
    }

    /** How many next departures the line arrivals give of a line. */
    private static final int NEXT_DEPARTURES = 3;

    /**
     * The line arrivals (MVLineArrivalsRequest): the schedule of the first asked line that the data
     * holds in the asked line group, its next departures from its first stop from now by the trip
     * plan's timetable (every headway), none when not asked for, each naming the line's one stop
     * pattern (the line's id, as the trip pattern entity), with that pattern's stops; no schedule
     * when no asked line is known. It says to ask again at the first departure.
     */
    private Object lineArrivals(Call call) throws Exception {
        MVLineArrivalsRequest request = call.read(new MVLineArrivalsRequest());
        long now = System.currentTimeMillis();
        long first = Math.floorDiv(now + HEADWAY_MILLIS - 1, HEADWAY_MILLIS) * HEADWAY_MILLIS;
        JSONArray metros = data.getJSONArray("metros");
        for (MVStopLineIds ids : request.getLines()) {
            for (int m = 0; m < metros.length(); m++) {
                JSONObject group = byId(metros.getJSONObject(m).getJSONArray("lineGroups"), ids.getLineGroupId());
                JSONObject line = group == null ? null : byId(group.getJSONArray("lines"), ids.getLineId());
                if (line == null) {
                    continue;
                }
                List<Integer> stopIds = new ArrayList<>();
                JSONArray pattern = line.getJSONArray("pattern");
                for (int i = 0; i < pattern.length(); i++) {
                    stopIds.add(pattern.getInt(i));
                }
                List<MVPatternTime> times = new ArrayList<>();
                for (int d = 0; request.isWithSchedules() && d < NEXT_DEPARTURES; d++) {
                    times.add(new MVPatternTime(first + d * HEADWAY_MILLIS, ids.getLineId()));
                }
                MVLineGroupSchedule schedule = new MVLineGroupSchedule(ids.getLineGroupId(), ids.getLineId(), times,
                        List.of(new MVPatternStops(ids.getLineId(), stopIds)));
                return new MVLineArrivalsResponse(first).setSchedule(schedule);
            }
        }
        return new MVLineArrivalsResponse(first);
    }

    /**
     * The bicycle stops (MVBicycleStopsRequest): the free docks and bicycles of the first asked stop
     * that a metro's bicycleStops in the data hold; none when no asked stop is held.
     */
    private Object bicycleStops(Call call) throws Exception {
        MVBicycleStopsRequest request = call.read(new MVBicycleStopsRequest());
        JSONArray metros = data.getJSONArray("metros");
        for (int stopId : request.getStopIds()) {
            for (int m = 0; m < metros.length(); m++) {
                JSONArray bicycleStops = metros.getJSONObject(m).optJSONArray("bicycleStops");
                JSONObject stop = bicycleStops != null ? byId(bicycleStops, stopId) : null;
                if (stop != null) {
                    return new MVBicycleStopsResponse().setStop(new MVBicycleStopAvailability(stopId, stop.getInt("docks"), stop.getInt("bicycles")));
                }
            }
        }
        return new MVBicycleStopsResponse();
    }

    /**
     * The arrivals (V4/Arrivals, MVArrivalsRequest): for each asked stop (an MVRequestedArrivals, whose
     * second field carries the stop's id) and each of its asked lines, the line's next departures from
     * the stop at the request's time by the line's timetable in the data (arrivals.timetables): the
     * first departure from the line's first stop (minutes after midnight in the metro's time zone),
     * then one every headway minutes, reaching the stop's place in the line's pattern minutes between
     * stops later each. Each departure's real-time is its timetable time. A stop or line the data does
     * not know, a stop off the line's pattern or a line without a timetable gets none.
     */
    private Object arrivals(Call call) throws Exception {
        com.telmezo.cytadex.protocol.linearrivals.MVArrivalsRequest request =
                call.read(new com.telmezo.cytadex.protocol.linearrivals.MVArrivalsRequest());
        long now = System.currentTimeMillis();
        JSONArray timetables = data.getJSONObject("arrivals").getJSONArray("timetables");
        JSONArray metros = data.getJSONArray("metros");
        List<com.telmezo.cytadex.protocol.linearrivals.MVArrival> arrivals = new ArrayList<>();
        for (com.telmezo.cytadex.protocol.linearrivals.MVRequestedArrivals stop : request.getRequestedArrivals()) {
            @SuppressWarnings("unchecked")
            List<MVStopLineIds> lines = (List<MVStopLineIds>) stop.ids.getFieldValue();
            for (MVStopLineIds ids : lines) {
                JSONObject timetable = null;
                for (int t = 0; t < timetables.length(); t++) {
                    if (timetables.getJSONObject(t).getInt("line") == ids.getLineId()) {
                        timetable = timetables.getJSONObject(t);
                    }
                }
                for (int m = 0; timetable != null && m < metros.length(); m++) {
                    JSONObject metro = metros.getJSONObject(m);
                    JSONArray groups = metro.getJSONArray("lineGroups");
                    for (int g = 0; g < groups.length(); g++) {
                        JSONObject line = byId(groups.getJSONObject(g).getJSONArray("lines"), ids.getLineId());
                        JSONArray pattern = line == null ? new JSONArray() : line.getJSONArray("pattern");
                        for (int index = 0; index < pattern.length(); index++) {
                            if (pattern.getInt(index) != stop.metroId) {
                                continue;
                            }
                            long midnight = java.time.ZonedDateTime.now(java.time.ZoneId.of(metro.getString("timeZone")))
                                    .truncatedTo(java.time.temporal.ChronoUnit.DAYS).toInstant().toEpochMilli();
                            long headway = timetable.getInt("headwayMinutes") * 60_000L;
                            long atStop = midnight + (timetable.getInt("firstDeparture") + index * timetable.getInt("minutesBetweenStops")) * 60_000L;
                            long trip = Math.max(0, Math.floorDiv(now - atStop + headway - 1, headway));
                            for (int d = 0; d < NEXT_DEPARTURES; d++) {
                                long time = atStop + (trip + d) * headway;
                                arrivals.add(new com.telmezo.cytadex.protocol.linearrivals.MVArrival(stop.metroId, ids.getLineId(),
                                        ids.getLineId(), index, pattern.length(), ids.getLineId() + "-" + (trip + d), time).setRealTime(time));
                            }
                        }
                    }
                }
            }
        }
        return new com.telmezo.cytadex.protocol.linearrivals.MVArrivalsResponse(arrivals);
    }

    /**
     * A taxi ride from the origin to the destination: picked up the provider's minutes after the time
     * (for an arrival time, leaving in time to arrive then), driving at one speed, at the provider's
     * fixed fare of a start price and a price a kilometre.
     */
    private static MVTripPlanItinerary taxiRide(int metroId, JSONObject taxi, MVLocationDescriptor from, MVLocationDescriptor to,
            boolean arrive, long time, double direct) throws JSONException {
        long driveMillis = Math.round(direct / TAXI_SPEED * 1000);
        long pickup = arrive ? time - driveMillis : time + taxi.getInt("pickupMinutes") * 60_000L;
        double fare = taxi.getDouble("startPrice") + taxi.getDouble("pricePerKm") * direct / 1000;
        MVTaxiLeg ride = new MVTaxiLeg(new MVTime(pickup, pickup + driveMillis), new MVJourney(from, to),
                new MVTripPlanShape(direct, polyline(List.of(from.getLatLon(), to.getLatLon()))), taxi.getInt("pickupMinutes") * 60,
                metroId, taxi.getInt("id"));
        ride.setTaxiPrice(new MVTaxiPrice(MVTaxiPriceType.FIXED, String.format(Locale.ROOT, "\u00a3%.2f", fare)));
        String guid = metroId + "-taxi-" + taxi.getInt("id") + "-" + pickup;
        return new MVTripPlanItinerary(guid, SUGGESTED_SECTION, MVGroupType.NONE, guid, List.of(MVTripPlanLeg.taxi(ride)), false, false, false, false);
    }

    /**
     * A carpool ride from the origin to the destination with the provider's driver: picked up the
     * provider's minutes after the time (for an arrival time, leaving in time to arrive then), driving
     * at the taxi's speed, at the provider's price a kilometre, with its deep links.
     */
    private static MVTripPlanItinerary carpoolRide(int metroId, JSONObject carpool, MVLocationDescriptor from, MVLocationDescriptor to,
            boolean arrive, long time, double direct) throws JSONException {
        long driveMillis = Math.round(direct / TAXI_SPEED * 1000);
        long pickup = arrive ? time - driveMillis : time + carpool.getInt("pickupMinutes") * 60_000L;
        MVCarpoolRide ride = new MVCarpoolRide(new MVCarpoolJourney(
                new MVCarpoolLocation(from.isSetCaption() ? from.getCaption() : "", from.getLatLon()),
                new MVCarpoolLocation(to.isSetCaption() ? to.getCaption() : "", to.getLatLon())));
        ride.setPrice(new MVCarpoolPrice(carpool.getString("currency"), (int) Math.round(carpool.getDouble("pricePerKm") * direct / 10)));
        MVCarpoolDriver driver = new MVCarpoolDriver();
        driver.setFirstName(carpool.getString("driver"));
        MVCarpoolLeg leg = new MVCarpoolLeg(new MVTime(pickup, pickup + driveMillis), ride, MVCarPoolSource.valueOf(carpool.getString("source")),
                MVCarpoolType.SINGLE_DRIVER, driver);
        leg.setDeepLink(carpool.getString("deepLink"));
        leg.setAppInstallDeepLink(carpool.getString("installLink"));
        String guid = metroId + "-carpool-" + carpool.getString("source") + "-" + pickup;
        return new MVTripPlanItinerary(guid, SUGGESTED_SECTION, MVGroupType.NONE, guid, List.of(MVTripPlanLeg.carpool(leg)), false, false, false, false);
    }

    /** A drive in one's own car from the origin to the destination at the taxi's speed, leaving at the time (for an arrival time, in time to arrive then). */
    private static MVTripPlanItinerary carRide(int metroId, MVLocationDescriptor from, MVLocationDescriptor to, boolean arrive, long time,
            double direct) {
        long driveMillis = Math.round(direct / TAXI_SPEED * 1000);
        long start = arrive ? time - driveMillis : time;
        MVCarLeg drive = new MVCarLeg(new MVTime(start, start + driveMillis), new MVJourney(from, to),
                new MVTripPlanShape(direct, polyline(List.of(from.getLatLon(), to.getLatLon()))));
        String guid = metroId + "-car-" + start;
        return new MVTripPlanItinerary(guid, SUGGESTED_SECTION, MVGroupType.NONE, guid, List.of(MVTripPlanLeg.car(drive)), false, false, false, false);
    }

    /** V5/TaxiIntegrationController/GetTaxiMetroFullConfig?apiKey=: the taxi providers of the metro (the data file's taxiProviders). */
    private Object taxiConfiguration(Call call) throws Exception {
        JSONArray taxis = knownMetro(call.query.get("apiKey")).optJSONArray("taxiProviders");
        List<MVTaxiConfiguration> configurations = new ArrayList<>();
        for (int i = 0; taxis != null && i < taxis.length(); i++) {
            JSONObject taxi = taxis.getJSONObject(i);
            MVImageReferenceWithParams image = new MVImageReferenceWithParams(taxi.getInt("image"));
            configurations.add(new MVTaxiConfiguration(taxi.getInt("id"), new MVTaxiMetadata(taxi.getString("analytic"),
                    taxi.getString("app"), taxi.getString("deepLink"), taxi.getString("myLocationDeepLink"), taxi.getString("downloadLink"),
                    taxi.getString("name"), taxi.getInt("color"), image, image,
                    new MVTaxiSuggestRoutes(taxi.getString("name"), taxi.getString("pickupText"), taxi.getString("cta")),
                    0xFFFFFF, taxi.getInt("color"))));
        }
        return new MVTaxiMetroConfigurationResponse(configurations);
    }

    /**
     * The ride on a bicycle rented at the metro's bicycle stop nearest the origin and left at the one
     * nearest the destination, with the walks to and from them; null when those are one stop or the
     * metro has none.
     */
    private static MVTripPlanItinerary bicycleRide(int metroId, JSONArray bicycleStops, MVLocationDescriptor from, MVLocationDescriptor to,
            boolean arrive, long time) throws JSONException {
        if (bicycleStops == null || bicycleStops.length() == 0) {
            return null;
        }
        JSONObject pickUp = nearest(bicycleStops, from.getLatLon());
        JSONObject dropOff = nearest(bicycleStops, to.getLatLon());
        if (pickUp == dropOff) {
            return null;
        }
        MVLocationDescriptor pickUpPlace = bicycleStopPlace(metroId, pickUp);
        MVLocationDescriptor dropOffPlace = bicycleStopPlace(metroId, dropOff);
        long walkTo = walkMillis(meters(from.getLatLon(), point(pickUp)));
        double rideMeters = meters(point(pickUp), point(dropOff));
        long rideMillis = Math.round(rideMeters / BICYCLE_SPEED * 1000);
        long walkFrom = walkMillis(meters(point(dropOff), to.getLatLon()));
        long start = arrive ? time - walkFrom - rideMillis - walkTo : time;
        long pickUpTime = start + walkTo;
        long dropOffTime = pickUpTime + rideMillis;
        MVBicycleRentalLeg rental = new MVBicycleRentalLeg(new MVTime(pickUpTime, dropOffTime), new MVJourney(pickUpPlace, dropOffPlace),
                new MVTripPlanShape(rideMeters, polyline(List.of(point(pickUp), point(dropOff)))), Collections.emptyList(), metroId)
                .setOriginNearbyBicycleStopIds(new ArrayList<>()).setDestNearbyBicycleStopIds(new ArrayList<>());
        String guid = metroId + "-bike-" + pickUp.getInt("id") + "-" + dropOff.getInt("id") + "-" + start;
        return new MVTripPlanItinerary(guid, SUGGESTED_SECTION, MVGroupType.NONE, guid, List.of(walk(from, pickUpPlace, start, pickUpTime),
                MVTripPlanLeg.bicycleRental(rental), walk(dropOffPlace, to, dropOffTime, dropOffTime + walkFrom)), false, false, false, false);
    }

    /**
     * The ride on the operator's vehicle nearest the origin among those of the types the request
     * allows (its scooters, mopeds or bicycles), after the walk to it, straight to the destination at
     * the bicycle's speed, with the operator's app to open at the vehicle; null when it has none.
     */
    private static MVTripPlanItinerary docklessRide(int metroId, JSONObject operator, MVTripPlanRequest request, MVLocationDescriptor from,
            MVLocationDescriptor to, boolean arrive, long time) throws JSONException {
        JSONArray vehicles = operator.getJSONArray("vehicles");
        JSONArray allowed = new JSONArray();
        for (int i = 0; i < vehicles.length(); i++) {
            MVDocklessVehicleType type = MVDocklessVehicleType.valueOf(vehicles.getJSONObject(i).getString("type"));
            MVTripPlanTransportOptionPref pref = type == MVDocklessVehicleType.MOPED ? MVTripPlanTransportOptionPref.MOPED
                    : type == MVDocklessVehicleType.BIKE || type == MVDocklessVehicleType.ELECTRIC_BIKE ? MVTripPlanTransportOptionPref.BICYCLE
                    : type == MVDocklessVehicleType.CAR ? null : MVTripPlanTransportOptionPref.SCOOTER;
            if (request.isSetTransportTypes() && request.getTransportTypes().contains(pref)) {
                allowed.put(vehicles.getJSONObject(i));
            }
        }
        if (allowed.length() == 0) {
            return null;
        }
        JSONObject vehicle = nearest(allowed, from.getLatLon());
        MVLocationDescriptor pickUp = new MVLocationDescriptor(point(vehicle), MVLocationType.LatLon);
        pickUp.setCaption(vehicle.getString("place"));
        long walkTo = walkMillis(meters(from.getLatLon(), point(vehicle)));
        double rideMeters = meters(point(vehicle), to.getLatLon());
        long rideMillis = Math.round(rideMeters / BICYCLE_SPEED * 1000);
        long start = arrive ? time - rideMillis - walkTo : time;
        MVImageReferenceWithParams image = new MVImageReferenceWithParams(operator.getInt("image"));
        MVDocklessDetails details = new MVDocklessDetails(MVDocklessVehicleType.valueOf(vehicle.getString("type")), vehicle.getString("id"),
                operator.getString("name"), vehicle.getString("name"), image, image, image, operator.getInt("id"))
                .setBatteryLevel(vehicle.getInt("battery")).setServiceId(operator.getInt("id"));
        MVExternalAppData app = new MVExternalAppData(operator.getString("app"))
                .setAndroidDeepLink(String.format(Locale.ROOT, operator.getString("deepLink"), vehicle.getString("id")));
        MVDocklessLeg ride = new MVDocklessLeg(new MVTime(start + walkTo, start + walkTo + rideMillis), new MVJourney(pickUp, to),
                new MVTripPlanShape(rideMeters, polyline(List.of(point(vehicle), to.getLatLon()))), Collections.emptyList(),
                new MVDocklessInfo(MVDocklessInfo._Fields.DOCKLESS_DETAILS, details), operator.getInt("id"))
                .setDeepLink(app)
                .setIntegrationItem(new MVFenteTixIntegrationItem(String.valueOf(operator.getInt("id")), vehicle.getString("id"),
                        List.of(MVFenteTixIntegrationFlow.DEEP_LINK)).setDeepLink(app));
        String guid = metroId + "-dockless-" + vehicle.getString("id") + "-" + start;
        return new MVTripPlanItinerary(guid, SUGGESTED_SECTION, MVGroupType.NONE, guid, List.of(walk(from, pickUp, start, start + walkTo),
                MVTripPlanLeg.dockless(ride)), false, false, false, false);
    }

    private static MVLocationDescriptor bicycleStopPlace(int metroId, JSONObject stop) throws JSONException {
        MVLocationDescriptor place = new MVLocationDescriptor(point(stop), MVLocationType.BicycleStop);
        place.setId(stop.getInt("id"));
        place.setCaption(stop.getString("name"));
        place.setMetroId(metroId);
        return place;
    }

    private static MVTripPlanLeg walk(MVLocationDescriptor from, MVLocationDescriptor to, long start, long end) {
        double meters = meters(from.getLatLon(), to.getLatLon());
        return MVTripPlanLeg.walk(new MVWalkLeg(new MVTime(start, end), new MVJourney(from, to),
                new MVTripPlanShape(meters, polyline(List.of(from.getLatLon(), to.getLatLon()))), Collections.emptyList()));
    }

    private static MVLocationDescriptor stopPlace(int metroId, JSONObject stop) throws JSONException {
        MVLocationDescriptor place = new MVLocationDescriptor(point(stop), MVLocationType.Stop);
        place.setId(stop.getInt("id"));
        place.setCaption(stop.getString("name"));
        place.setMetroId(metroId);
        return place;
    }

    private static MVLatLon point(JSONObject stop) throws JSONException {
        return new MVLatLon(stop.getInt("lat"), stop.getInt("lon"));
    }

    private static long walkMillis(double meters) {
        return Math.round(meters / WALK_SPEED * 1000);
    }

    private static long start(MVTripPlanItinerary itinerary) {
        MVTripPlanLeg first = itinerary.getLegs().get(0);
        return first.getWalk().getTime().getStartTimeUtc();
    }

    private static long end(MVTripPlanItinerary itinerary) {
        List<MVTripPlanLeg> legs = itinerary.getLegs();
        return legs.get(legs.size() - 1).getWalk().getTime().getEndTimeUtc();
    }

    /** Great-circle distance in metres between two points in millionths of a degree. */
    private static double meters(MVLatLon a, MVLatLon b) {
        double lat1 = Math.toRadians(a.getLatitude() / 1e6);
        double lat2 = Math.toRadians(b.getLatitude() / 1e6);
        double sinLat = Math.sin((lat2 - lat1) / 2);
        double sinLon = Math.sin(Math.toRadians((b.getLongitude() - a.getLongitude()) / 1e6) / 2);
        double h = sinLat * sinLat + Math.cos(lat1) * Math.cos(lat2) * sinLon * sinLon;
        return 2 * 6_371_000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** The points as a Google encoded polyline (five decimals), as the app decodes a leg's shape. */
    private static String polyline(List<MVLatLon> points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0;
        long lastLon = 0;
        for (MVLatLon point : points) {
            long lat = Math.round(point.getLatitude() / 10.0);
            long lon = Math.round(point.getLongitude() / 10.0);
            for (long value : new long[]{lat - lastLat, lon - lastLon}) {
                value = value < 0 ? ~(value << 1) : value << 1;
                while (value >= 0x20) {
                    sb.append((char) ((0x20 | (value & 0x1f)) + 63));
                    value >>= 5;
                }
                sb.append((char) (value + 63));
            }
            lastLat = lat;
            lastLon = lon;
        }
        return sb.toString();
    }

    /**
     * Api path payment account: the payment account of the user created last (the app's request
     * names no user), built from the data file's account: its id and e-mail from the user's number,
     * its state per payment context, consent, profiles and certificates. Before any user is created it is refused.
     */
    private Object paymentAccount(Call call) throws Exception {
        int n = requireUser();
        JSONObject account = data.getJSONObject("paymentAccount");
        MVPaymentAccountResponse answer = new MVPaymentAccountResponse("standin-account-" + n);
        answer.setMarketingConsent(account.getBoolean("marketingConsent"));
        answer.setEmail("standin-user-" + n + "@" + account.getString("emailDomain"));
        Map<String, MVPaymentAccountContextStatus> contexts = new LinkedHashMap<>();
        JSONObject states = account.getJSONObject("contexts");
        for (Iterator<String> it = states.keys(); it.hasNext(); ) {
            String context = it.next();
            contexts.put(context, MVPaymentAccountContextStatus.valueOf(states.getString(context)));
        }
        answer.setContextStatuses(contexts);
        List<MVPaymentAccountProfile> profiles = new ArrayList<>();
        JSONArray list = account.getJSONArray("profiles");
        for (int i = 0; i < list.length(); i++) {
            JSONObject profile = list.getJSONObject(i);
            MVPaymentAccountProfile item = new MVPaymentAccountProfile(profile.getInt("id"), profile.getString("name"),
                    MVCertificateStatus.valueOf(profile.getString("status")));
            item.setValidTo(profile.optLong("validTo", -1));
            profiles.add(item);
        }
        answer.setProfiles(profiles);
        List<MVPaymentAccountCertificate> certificates = new ArrayList<>();
        JSONArray given = account.optJSONArray("certificates");
        for (int i = 0; given != null && i < given.length(); i++) {
            JSONObject certificate = given.getJSONObject(i);
            MVPaymentAccountCertificate item = new MVPaymentAccountCertificate();
            item.setCertificateId(certificate.getString("id"));
            item.setPaymentContext(certificate.getString("paymentContext"));
            item.setTitle(certificate.getString("title"));
            item.setSubtitle(certificate.optString("subtitle", null));
            item.setCta(certificate.optString("cta", null));
            item.setStatus(MVCertificateStatus.valueOf(certificate.getString("status")));
            item.setIsRemovable(certificate.optBoolean("removable"));
            certificates.add(item);
        }
        answer.setCertificates(certificates);
        List<MVPaymentAccountProduct> products = new ArrayList<>();
        for (MVPaymentAccountSubscription subscription : heldSubscriptions()) {
            MVPaymentAccountProduct product = new MVPaymentAccountProduct();
            product.setPaymentType(MVPaymentAccountProductType.SUBSCRIPTION);
            product.setIdentifier(subscription.getIdentifier());
            product.setTitle(subscription.getTitle());
            products.add(product);
        }
        answer.setProducts(products);
        return answer;
    }

    /** The data file's subscriptions of the payment account that are not cancelled, each cancellable. */
    private List<MVPaymentAccountSubscription> heldSubscriptions() throws JSONException {
        List<MVPaymentAccountSubscription> held = new ArrayList<>();
        JSONArray given = data.getJSONObject("paymentAccount").optJSONArray("subscriptions");
        for (int i = 0; given != null && i < given.length(); i++) {
            JSONObject subscription = given.getJSONObject(i);
            if (!cancelledSubscriptions.contains(subscription.getString("id"))) {
                MVPaymentAccountSubscription item = new MVPaymentAccountSubscription(subscription.getString("id"));
                item.setTitle(subscription.getString("title"));
                item.setSubtitle(subscription.optString("subtitle", null));
                item.setSecondaryActions(List.of(MVPaymentAccountSubscriptionAction.CANCEL_SUBSCRIPTION));
                held.add(item);
            }
        }
        return held;
    }

    /** The created users' count; before any user is created, a payment account request is refused. */
    private int requireUser() throws Refusal {
        int n = users.get();
        if (n == 0) {
            throw new Refusal(424, "No payment account", "No user has been created");
        }
        return n;
    }

    /** Api path account subscription: the payment account's subscriptions; before any user is created, refused. */
    private Object subscriptions(Call call) throws Exception {
        requireUser();
        return new MVPaymentAccountSubscriptionsResponse(heldSubscriptions());
    }

    /**
     * Api path account subscription cancel: cancels the asked subscription and answers the ones left;
     * a subscription the account does not hold is refused.
     */
    private Object cancelSubscription(Call call) throws Exception {
        // The request struct is the app's own class (a raw TBase), read without read()'s bound.
        MVPaymentAccountSubscriptionCancelRequest request = new MVPaymentAccountSubscriptionCancelRequest();
        new TDeserializer(new TBinaryProtocol.Factory()).deserialize(request, call.body);
        String id = request.identifier;
        if (heldSubscriptions().stream().noneMatch(subscription -> subscription.getIdentifier().equals(id))) {
            throw new Refusal(404, "No such subscription", "No subscription " + id + " to cancel");
        }
        cancelledSubscriptions.add(id);
        return new MVPaymentAccountSubscriptionCancelResponse(heldSubscriptions());
    }

    /**
     * Api path get user offers: the data file's offers of the asked payment context while the payment
     * account is connected in it; else that context's missing registration steps (the stand-in lists none).
     */
    private Object userOffers(Call call) throws Exception {
        String context = call.read(new MVGetUserOffersRequest()).getPaymentContext();
        if (!connected(context)) {
            return new MVGetUserOffersResponse(MVGetUserOffersResponse._Fields.MISSING_STEPS, new MVMissingPaymentRegistrationSteps(context, new ArrayList<>()));
        }
        JSONArray given = data.getJSONObject("offers").optJSONArray(context);
        List<MVOffer> offers = new ArrayList<>();
        for (int i = 0; given != null && i < given.length(); i++) {
            offers.add(offer(given.getJSONObject(i), false));
        }
        return new MVGetUserOffersResponse(MVGetUserOffersResponse._Fields.OFFERS, new MVOffers(offers));
    }

    /**
     * Api path claim offer: the asked offer, of any payment context's list, whose claim is in the payment
     * context asked (the app sends its claim's context), claimed (its content becomes its claimed code)
     * while the payment account is connected in that context; else that context's missing registration
     * steps; an offer that is not there, or not to claim there: refused.
     */
    private Object claimOffer(Call call) throws Exception {
        MVClaimOfferRequest request = call.read(new MVClaimOfferRequest());
        JSONObject lists = data.getJSONObject("offers");
        for (Iterator<String> contexts = lists.keys(); contexts.hasNext(); ) {
            JSONArray given = lists.getJSONArray(contexts.next());
            for (int i = 0; i < given.length(); i++) {
                JSONObject offer = given.getJSONObject(i);
                if (offer.getString("id").equals(request.getOfferId()) && offer.has("claim")
                        && offer.getJSONObject("claim").getString("paymentContext").equals(request.getPaymentContext())) {
                    String claimContext = request.getPaymentContext();
                    return connected(claimContext)
                            ? new MVClaimOfferResponse(MVClaimOfferResponse._Fields.CLAIMED_OFFER, offer(offer, true))
                            : new MVClaimOfferResponse(MVClaimOfferResponse._Fields.MISSING_STEPS, new MVMissingPaymentRegistrationSteps(claimContext, new ArrayList<>()));
                }
            }
        }
        throw new Refusal(404, "No such offer", "No offer " + request.getOfferId() + " to claim in " + request.getPaymentContext());
    }

    /** Whether the payment account is connected in the payment context. */
    private boolean connected(String context) throws JSONException {
        return "CONNECTED".equals(data.getJSONObject("paymentAccount").getJSONObject("contexts").optString(context));
    }

    /** An offer of the data file: its code, or its claim (once claimed, its claimed code). */
    private static MVOffer offer(JSONObject offer, boolean claimed) throws JSONException {
        MVOfferContent content;
        if (offer.has("claim") && !claimed) {
            JSONObject claim = offer.getJSONObject("claim");
            content = new MVOfferContent(MVOfferContent._Fields.CLAIM, new MVOfferContentClaim(claim.getString("ctaText"), claim.getString("paymentContext")));
        } else {
            content = new MVOfferContent(MVOfferContent._Fields.CODE, new MVOfferContentCode(offer.getString(claimed ? "claimedCode" : "code")));
        }
        MVOffer answer = new MVOffer(offer.getString("id"), offer.getString("name"), content);
        answer.setDetails(offer.optString("details", null));
        return answer;
    }

    /**
     * Api path user wallet?metroId=: the tickets held in that metro (the data file's tickets of the
     * metro), each with its status as of now: not yet valid before its validFrom, expired after its
     * validTo, else valid; no tickets for a metro not served.
     */
    private Object userWallet(Call call) throws Exception {
        JSONObject metro = metro(call.query.get("metroId"));
        JSONArray given = metro == null ? null : metro.optJSONArray("tickets");
        long now = System.currentTimeMillis();
        List<MVTicket> tickets = new ArrayList<>();
        for (int i = 0; given != null && i < given.length(); i++) {
            JSONObject ticket = given.getJSONObject(i);
            MVTicketStatus status = now < ticket.getLong("validFrom") ? MVTicketStatus.NOT_YET_VALID
                    : now > ticket.getLong("validTo") ? MVTicketStatus.EXPIRED : MVTicketStatus.VALID;
            tickets.add(new MVTicket(ticket.getString("id"), ticket.getInt("provider"), ticket.getString("agencyKey"))
                    .setName(ticket.getString("name")).setStatus(status).setPurchaseTime(ticket.getLong("purchaseTime")));
        }
        return new MVUserWalletResponse().setTickets(tickets);
    }

    /** Api path get coupon wallet (MVGetCouponWalletRequest): the vouchers reserved in the asked payment context (none at the start). */
    private Object couponWallet(Call call) throws Exception {
        return new MVCouponWallet(new ArrayList<>(coupons.getOrDefault(call.read(new MVGetCouponWalletRequest()).getPaymentContext(), List.of())));
    }

    /**
     * Api path register coupon (MVRegisterCouponRequest): reserves the code of an offer of the payment
     * context (the data file's offers: its code or claimed code, name and details) once, and answers the
     * context's vouchers; a code no offer of the context holds: refused.
     */
    private Object registerCoupon(Call call) throws Exception {
        MVRegisterCouponRequest request = call.read(new MVRegisterCouponRequest());
        String code = request.getCouponCode();
        JSONArray offers = data.getJSONObject("offers").optJSONArray(request.getPaymentContext());
        for (int i = 0; offers != null && i < offers.length(); i++) {
            JSONObject offer = offers.getJSONObject(i);
            if (code.equals(offer.optString("code")) || code.equals(offer.optString("claimedCode"))) {
                List<MVReservedCoupon> held = coupons.computeIfAbsent(request.getPaymentContext(), context -> new CopyOnWriteArrayList<>());
                if (held.stream().noneMatch(coupon -> code.equals(coupon.getCouponCode()))) {
                    held.add(new MVReservedCoupon().setCouponCode(code).setTitle(offer.getString("name")).setCouponDescriptionHtml(offer.optString("details", null)));
                }
                return new MVCouponWallet(new ArrayList<>(held));
            }
        }
        throw new Refusal(404, "Unknown voucher", "No voucher " + code);
    }

    /**
     * Api path payment update settings (MVUpdatePaymentAccountSettingsRequest): the marketing consent,
     * when sent, becomes the payment account's; an empty answer; before any user is created: refused.
     */
    private Object updatePaymentSettings(Call call) throws Exception {
        requireUser();
        MVUpdatePaymentAccountSettingsRequest request = call.read(new MVUpdatePaymentAccountSettingsRequest());
        if (request.isSetMarketingConsent()) {
            data.getJSONObject("paymentAccount").put("marketingConsent", request.isMarketingConsent());
        }
        return new MVEmptyResponse();
    }

    /**
     * Api path payment missing steps (MVMissingPaymentRegistrationStepsRequest): none in a payment
     * context the payment account is connected in; in another context of the account, the steps
     * the data file's missingSteps list for it; a context the account does not have, or no user
     * created yet: refused.
     */
    private Object missingPaymentSteps(Call call) throws Exception {
        requireUser();
        // The request struct is the app's own class (a raw TBase), read without read()'s bound.
        MVMissingPaymentRegistrationStepsRequest request = new MVMissingPaymentRegistrationStepsRequest();
        new TDeserializer(new TBinaryProtocol.Factory()).deserialize(request, call.body);
        String context = request.paymentContext;
        JSONObject account = data.getJSONObject("paymentAccount");
        if (!account.getJSONObject("contexts").has(context)) {
            throw new Refusal(404, "Unknown payment context", "The payment account has no context " + context);
        }
        MVMissingPaymentRegistrationStepsResponse answer = new MVMissingPaymentRegistrationStepsResponse();
        if (!connected(context)) {
            answer.setMissingSteps(missingSteps(context));
        }
        return answer;
    }

    /** The steps the data file's missingSteps list for the payment context (none where it lists none). */
    private MVMissingPaymentRegistrationSteps missingSteps(String context) throws JSONException {
        List<MVPaymentRegistrationStep> steps = new ArrayList<>();
        JSONArray given = data.getJSONObject("paymentAccount").getJSONObject("missingSteps").optJSONArray(context);
        for (int i = 0; given != null && i < given.length(); i++) {
            steps.add(MVPaymentRegistrationStep.valueOf(given.getString(i)));
        }
        return new MVMissingPaymentRegistrationSteps(context, steps);
    }

    /**
     * Api path webshop instructions (no body): the web shop of the file's paymentAccount.webShopUrl
     * for the payment account of the user created last (its id as the account parameter); before
     * any user is created: refused.
     */
    private Object webShopInstructions(Call call) throws Exception {
        int n = requireUser();
        return new MVWebShopInstructionsResponse(data.getJSONObject("paymentAccount").getString("webShopUrl") + "?account=standin-account-" + n);
    }

    /**
     * Api path web url velocia (MVGetWebURLRequest, the rewards page's): in the payment context asked
     * (the app names none: then the file's paymentAccount.rewards context), while the payment account
     * is connected in it, the rewards page (its url with the account of the user created last as the
     * account parameter, and its title); else that context's missing steps (the file's missingSteps);
     * before any user is created: refused.
     */
    private Object rewardsWebUrl(Call call) throws Exception {
        int n = requireUser();
        // The request struct is the app's own class (a raw TBase), read without read()'s bound.
        MVGetWebURLRequest request = new MVGetWebURLRequest();
        new TDeserializer(new TBinaryProtocol.Factory()).deserialize(request, call.body);
        JSONObject account = data.getJSONObject("paymentAccount");
        JSONObject rewards = account.getJSONObject("rewards");
        String context = request.paymentContext != null ? request.paymentContext : rewards.getString("paymentContext");
        if (connected(context)) {
            MVWebURLStep page = new MVWebURLStep(rewards.getString("url") + "?account=standin-account-" + n).setTitle(rewards.getString("title"));
            return new MVGetWebURLResponse(MVWebURLStepResponse.webUrlStep(page));
        }
        return new MVGetWebURLResponse(MVWebURLStepResponse.missingSteps(missingSteps(context)));
    }

    /**
     * Api path tx history (MVTransactionsRequest, which has no fields): the payment account's
     * transactions (the file's paymentAccount.transactions), each the given minutes before the request,
     * its amount and full amount in minor units of its currency, its receipt link for the account of
     * the user created last; before any user is created: refused.
     */
    private Object transactions(Call call) throws Exception {
        int n = requireUser();
        JSONArray given = data.getJSONObject("paymentAccount").getJSONArray("transactions");
        long now = System.currentTimeMillis();
        List<MVTransaction> transactions = new ArrayList<>();
        for (int i = 0; i < given.length(); i++) {
            JSONObject transaction = given.getJSONObject(i);
            String currency = transaction.getString("currency");
            MVTransaction item = new MVTransaction().setName(transaction.getString("name"))
                    .setTime(now - transaction.getLong("minutesAgo") * 60_000L)
                    .setAmount(new MVCurrencyAmount(currency, transaction.getLong("amount")));
            if (transaction.has("fullAmount")) {
                item.setFullAmount(new MVCurrencyAmount(currency, transaction.getLong("fullAmount")));
            }
            if (transaction.has("receiptUrl")) {
                item.setReceiptUrl(transaction.getString("receiptUrl") + "?account=standin-account-" + n);
            }
            transactions.add(item);
        }
        return new MVTransactionsResponse().setTransactions(transactions);
    }

    /**
     * Api path ticket dispute (MVTicketCustomerCareRequest): a dispute on a ticket of the data file
     * (any metro's tickets), placed with an empty answer; a ticket it does not hold: refused.
     */
    private Object ticketDispute(Call call) throws Exception {
        String ticketId = call.read(new MVTicketCustomerCareRequest()).ticketId;
        JSONArray metros = data.getJSONArray("metros");
        for (int i = 0; i < metros.length(); i++) {
            JSONArray tickets = metros.getJSONObject(i).optJSONArray("tickets");
            for (int j = 0; tickets != null && j < tickets.length(); j++) {
                if (tickets.getJSONObject(j).getString("id").equals(ticketId)) {
                    return null;
                }
            }
        }
        throw new Refusal(404, "Unknown ticket", "No ticket " + ticketId);
    }

    /**
     * Api path ticketing configuration?metroId=: the ticketing agencies of that metro (the data file's
     * ticketingAgencies of the metro: provider, agency key, name, transit agency, capabilities); none
     * for a metro not served.
     */
    private Object ticketingConfiguration(Call call) throws Exception {
        JSONObject metro = metro(call.query.get("metroId"));
        JSONArray given = metro == null ? null : metro.optJSONArray("ticketingAgencies");
        List<MVTicketingAgencyConfig> configs = new ArrayList<>();
        for (int i = 0; given != null && i < given.length(); i++) {
            JSONObject agency = given.getJSONObject(i);
            List<MVTicketingAgencyCapabilities> capabilities = new ArrayList<>();
            JSONArray names = agency.getJSONArray("capabilities");
            for (int j = 0; j < names.length(); j++) {
                capabilities.add(MVTicketingAgencyCapabilities.valueOf(names.getString(j)));
            }
            configs.add(new MVTicketingAgencyConfig().setProviderId(agency.getInt("provider"))
                    .setAgencyKey(agency.getString("agencyKey")).setAgencyName(agency.getString("name"))
                    .setAgencyId(agency.getInt("agency")).setCapabilities(capabilities));
        }
        return new MVTicketingConfigurationResponse().setAgencyConfigs(configs);
    }

    /**
     * Api path tod rides request: the user's on-demand rides, those of the data file (todRides), each
     * between the stops of its metro it names, its pickup the given minutes after the request came
     * (negative: before), its drop-off the ride's minutes later; a completed ride may be rated.
     */
    private Object todRides(Call call) throws JSONException {
        long now = System.currentTimeMillis();
        List<MVTodRide> rides = new ArrayList<>();
        JSONArray given = data.getJSONArray("todRides");
        for (int i = 0; i < given.length(); i++) {
            JSONObject ride = given.getJSONObject(i);
            JSONObject metro = metro(ride.getLong("metro"));
            long pickup = now + ride.getLong("pickupInMinutes") * 60_000L;
            MVLocationDescriptor dropOff = stopPlace(metro.getInt("id"), byId(metro.getJSONArray("stops"), ride.getInt("dropOffStop")));
            rides.add(new MVTodRide().setRideId(ride.getString("id")).setTaxiProviderId(ride.getInt("provider"))
                    .setStatus(MVTodRideStatus.valueOf(ride.getString("status")))
                    .setPickupTime(pickup).setDropOffTime(pickup + ride.getLong("rideMinutes") * 60_000L)
                    .setCanRate(ride.getString("status").equals("COMPLETED")).setStatusTime(now).setShowStatus(true)
                    .setPickup(stopPlace(metro.getInt("id"), byId(metro.getJSONArray("stops"), ride.getInt("pickupStop"))))
                    .setDropOff(dropOff).setDestination(dropOff));
        }
        return new MVTodGetRidesResponse(rides);
    }

    /** The data file's alerts naming the line group, in its metro (none when no metro has the group). */
    private List<JSONObject> alertsOf(int lineGroupId) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        JSONArray metros = data.getJSONArray("metros");
        for (int i = 0; i < metros.length(); i++) {
            JSONArray alerts = metros.getJSONObject(i).optJSONArray("alerts");
            for (int j = 0; alerts != null && j < alerts.length(); j++) {
                JSONArray groups = alerts.getJSONObject(j).getJSONArray("lineGroups");
                for (int k = 0; k < groups.length(); k++) {
                    if (groups.getInt(k) == lineGroupId) {
                        found.add(alerts.getJSONObject(j));
                    }
                }
            }
        }
        return found;
    }

    private JSONObject lineGroup(int id) throws JSONException {
        JSONArray metros = data.getJSONArray("metros");
        for (int i = 0; i < metros.length(); i++) {
            JSONArray groups = metros.getJSONObject(i).getJSONArray("lineGroups");
            for (int j = 0; j < groups.length(); j++) {
                if (groups.getJSONObject(j).getInt("id") == id) {
                    return groups.getJSONObject(j);
                }
            }
        }
        return null;
    }

    /** An alert's status: its category (a name of MVServiceStatusCategory) and description. */
    private static MVServiceStatus status(JSONObject alert) throws JSONException {
        return new MVServiceStatus(MVServiceStatusCategory.valueOf(alert.getString("category"))).setDescription(alert.getString("description"));
    }

    /**
     * Api path service alerts by line groups: a digest per asked line group that the file's alerts
     * name: the group by its number, the status of its most severe alert (CRITICAL, MODIFIED, INFO,
     * REGULAR) and every alert's id.
     */
    private Object alertsByLines(Call call) throws Exception {
        List<MVLineAlertDigest> digests = new ArrayList<>();
        for (int lineGroupId : call.read(new MVGetDordeNexByLinesRequest()).getLineIds()) {
            MVLineAlertDigest digest = lineDigest(lineGroupId);
            if (digest != null) {
                digests.add(digest);
            }
        }
        return new MVGetDordeNexByLinesResponse(digests);
    }

    /** One line group's digest of the file's alerts; null for an unknown group or one without alerts. */
    private MVLineAlertDigest lineDigest(int lineGroupId) throws JSONException {
        List<String> severity = List.of("CRITICAL", "MODIFIED", "INFO", "REGULAR");
        JSONObject group = lineGroup(lineGroupId);
        List<JSONObject> alerts = alertsOf(lineGroupId);
        if (group == null || alerts.isEmpty()) {
            return null;
        }
        JSONObject worst = alerts.get(0);
        List<String> ids = new ArrayList<>();
        for (JSONObject alert : alerts) {
            ids.add(alert.getString("id"));
            if (severity.indexOf(alert.getString("category")) < severity.indexOf(worst.getString("category"))) {
                worst = alert;
            }
        }
        return new MVLineAlertDigest(new MVAffectedLine(group.getString("number")).setLineGroupId(lineGroupId), status(worst)).setAlertIds(ids);
    }

    /**
     * V5/ServiceAlerts/ServiceAlertById: the file's alert of that id in that metro, with the line
     * groups it names; no alert for an id it does not hold.
     */
    private Object alertById(Call call) throws Exception {
        MVGetServiceAlertByIdRequest request = call.read(new MVGetServiceAlertByIdRequest());
        JSONObject metro = metro(request.getMetroId());
        JSONArray alerts = metro == null ? null : metro.optJSONArray("alerts");
        for (int i = 0; alerts != null && i < alerts.length(); i++) {
            JSONObject alert = alerts.getJSONObject(i);
            if (alert.getString("id").equals(request.getAlertId())) {
                return new MVGetServiceAlertByIdResponse().setServiceAlert(alertDetails(request.getMetroId(), alert));
            }
        }
        return new MVGetServiceAlertByIdResponse();
    }

    /** The file's alert in the metro, with the line groups it names. */
    private MVServiceAlertDetails alertDetails(String metroId, JSONObject alert) throws JSONException {
        List<MVAffectedLine> lines = new ArrayList<>();
        JSONArray groups = alert.getJSONArray("lineGroups");
        for (int j = 0; j < groups.length(); j++) {
            lines.add(new MVAffectedLine(lineGroup(groups.getInt(j)).getString("number")).setLineGroupId(groups.getInt(j)));
        }
        return new MVServiceAlertDetails(metroId, alert.getString("id"), status(alert), alert.getString("title"), alert.getString("preview"))
                .setDescriptionHtml(alert.getString("text")).setAffectedLines(lines);
    }

    /**
     * Api path all service alert digests?metroAreaId=: every alert of the metro. An alert whose line
     * groups are all of one agency is that agency's; the others (none, or several agencies' groups)
     * are the metro's. Each agency of the metro also gets its line groups' digests, as the line
     * alerts answer them.
     */
    private MVGetAllServiceAlertDigestsResponse allAlertDigests(Call call) throws Exception {
        JSONObject metro = knownMetro(call.query.get("metroAreaId"));
        String metroId = String.valueOf(metro.getLong("id"));
        Map<Integer, MVDordeNexForAgency> agencies = new LinkedHashMap<>();
        JSONArray given = metro.getJSONArray("agencies");
        for (int i = 0; i < given.length(); i++) {
            int id = given.getJSONObject(i).getInt("id");
            agencies.put(id, new MVDordeNexForAgency().setAgencyId(id).setLineAlerts(new ArrayList<>()).setAgencyAlerts(new ArrayList<>()));
        }
        JSONArray groups = metro.getJSONArray("lineGroups");
        for (int i = 0; i < groups.length(); i++) {
            MVLineAlertDigest digest = lineDigest(groups.getJSONObject(i).getInt("id"));
            if (digest != null) {
                agencies.get(groups.getJSONObject(i).getInt("agency")).getLineAlerts().add(digest);
            }
        }
        List<MVServiceAlertDetails> metroAlerts = new ArrayList<>();
        JSONArray alerts = metro.optJSONArray("alerts");
        for (int i = 0; alerts != null && i < alerts.length(); i++) {
            JSONObject alert = alerts.getJSONObject(i);
            Set<Integer> owners = new HashSet<>();
            JSONArray named = alert.getJSONArray("lineGroups");
            for (int j = 0; j < named.length(); j++) {
                owners.add(lineGroup(named.getInt(j)).getInt("agency"));
            }
            if (owners.size() == 1) {
                agencies.get(owners.iterator().next()).getAgencyAlerts().add(alertDetails(metroId, alert));
            } else {
                metroAlerts.add(alertDetails(metroId, alert));
            }
        }
        return new MVGetAllServiceAlertDigestsResponse(metroAlerts, new ArrayList<>(agencies.values()));
    }

    /**
     * Api path metro twitter service alerts feeds?metroId=&metroRevisionNumber=: the metro's Twitter
     * feeds (twitterFeeds: a line group's or an agency's id, MVTwitterFeedType and handle); only the
     * current revision exists.
     */
    private MVGetMetroTwitterFeedsResponse twitterFeeds(Call call) throws Exception {
        JSONObject metro = knownMetro(call.query.get("metroId"));
        if (!String.valueOf(metro.getLong("revision")).equals(call.query.get("metroRevisionNumber"))) {
            throw new Refusal(404, "No Twitter feeds", "The metro's revision is " + metro.getLong("revision"));
        }
        List<MVTwitterFeed> feeds = new ArrayList<>();
        JSONArray given = metro.optJSONArray("twitterFeeds");
        for (int i = 0; given != null && i < given.length(); i++) {
            JSONObject feed = given.getJSONObject(i);
            feeds.add(new MVTwitterFeed(feed.getInt("refId"), MVTwitterFeedType.valueOf(feed.getString("type")), feed.getString("handle")));
        }
        return new MVGetMetroTwitterFeedsResponse().setFeeds(feeds);
    }

    /**
     * The location search (MVSearchRequest): of the asked metro, the places and the metro itself
     * (LOCATION) and the stops (STOP), those of the types asked (every type when none is), whose
     * name holds every word of the query in any case; with the user's location, each with its air
     * distance, nearest first.
     */
    private MVSearchResponse searchLocations(Call call) throws Exception {
        MVSearchRequest request = call.read(new MVSearchRequest());
        JSONObject metro = metro(request.getMetroId());
        List<MVSearchResponseItem> items = new ArrayList<>();
        String[] words = request.getQuery().trim().toLowerCase(Locale.ROOT).split("\\s+");
        if (metro == null || words[0].isEmpty()) {
            return new MVSearchResponse().setResults(items);
        }
        List<MVSearchResultType> types = request.isSetRequiredResults() ? request.getRequiredResults() : List.of(MVSearchResultType.values());
        List<JSONObject> found = new ArrayList<>();
        if (types.contains(MVSearchResultType.LOCATION)) {
            JSONObject city = new JSONObject().put("name", metro.getString("name")).put("lat", metro.getJSONObject("center").getInt("lat"))
                    .put("lon", metro.getJSONObject("center").getInt("lon")).put("type", MVLocationType.City.name());
            found.add(city);
            JSONArray places = metro.optJSONArray("places");
            for (int i = 0; places != null && i < places.length(); i++) {
                found.add(new JSONObject(places.getJSONObject(i).toString()).put("type", MVLocationType.Site.name()));
            }
        }
        if (types.contains(MVSearchResultType.STOP)) {
            JSONArray stops = metro.getJSONArray("stops");
            for (int i = 0; i < stops.length(); i++) {
                found.add(new JSONObject(stops.getJSONObject(i).toString()).put("type", MVLocationType.Stop.name()));
            }
        }
        for (JSONObject place : found) {
            String name = place.getString("name").toLowerCase(Locale.ROOT);
            boolean matches = true;
            for (String word : words) {
                matches &= name.contains(word);
            }
            if (!matches) {
                continue;
            }
            MVLocationType type = MVLocationType.valueOf(place.getString("type"));
            MVLocationDescriptor location = new MVLocationDescriptor(point(place), type);
            location.setCaption(place.getString("name"));
            location.setMetroId(metro.getInt("id"));
            MVSearchResponseItem item = new MVSearchResponseItem().setLocation(location)
                    .setType(type == MVLocationType.Stop ? MVSearchResultType.STOP : MVSearchResultType.LOCATION);
            if (type == MVLocationType.Stop) {
                location.setId(place.getInt("id"));
            }
            if (place.has("address")) {
                item.setSubtitle(place.getString("address"));
            }
            if (request.isSetUserLocation()) {
                item.setAirDistance((int) Math.round(meters(request.getUserLocation(), location.getLatLon())));
            }
            items.add(item);
        }
        items.sort((a, b) -> Integer.compare(a.getAirDistance(), b.getAirDistance()));
        return new MVSearchResponse().setResults(items);
    }

    /**
     * Api path unsubscribe to notifications (MVUnsubscribeFromLineStopUserNotificationsRequest, the
     * trip notification cancel link's): an empty answer for a line of the data at a stop of its
     * pattern; a line that does not call at the stop, or that the data does not hold: refused (404).
     */
    private Object unsubscribeLineStop(Call call) throws Exception {
        MVUnsubscribeFromLineStopUserNotificationsRequest request = call.read(new MVUnsubscribeFromLineStopUserNotificationsRequest());
        JSONArray metros = data.getJSONArray("metros");
        for (int i = 0; i < metros.length(); i++) {
            JSONArray groups = metros.getJSONObject(i).getJSONArray("lineGroups");
            for (int j = 0; j < groups.length(); j++) {
                JSONObject line = byId(groups.getJSONObject(j).getJSONArray("lines"), request.lineId);
                JSONArray pattern = line == null ? new JSONArray() : line.getJSONArray("pattern");
                for (int k = 0; k < pattern.length(); k++) {
                    if (pattern.getInt(k) == request.stopId) {
                        return null;
                    }
                }
            }
        }
        throw new Refusal(404, "No such notification", "Line " + request.lineId + " does not call at stop " + request.stopId);
    }

    /**
     * Api path single metro entity page request path?metro_area_id=&metro_revision=&entity_type=&from_entity_id=&entities_count=
     * (MetroEntitiesRepository's page, where the configuration names METRO_ENTITIES_PAGE_SIZE): the
     * metro's entities of that type whose ids are from from_entity_id to before from_entity_id +
     * entities_count (stops, bicycle stops, line groups by their ids, line groups and patterns by
     * their lines' ids), each as the entity item request answers it, a line group once; another
     * revision is gone (410).
     */
    private Object metroEntityPage(Call call) throws Exception {
        JSONObject metro = knownMetro(call.query.get("metro_area_id"));
        if (!String.valueOf(metro.getLong("revision")).equals(call.query.get("metro_revision"))) {
            throw new Refusal(410, "Metro revision gone", "The metro's revision is " + metro.getLong("revision"));
        }
        MVSyncEntityType type = MVSyncEntityType.findByValue(Integer.parseInt(call.query.get("entity_type")));
        int from = Integer.parseInt(call.query.get("from_entity_id"));
        int count = Integer.parseInt(call.query.get("entities_count"));
        JSONArray groups = metro.getJSONArray("lineGroups");
        List<JSONArray> holders = new ArrayList<>();
        if (type == MVSyncEntityType.StopGeographicObjects) {
            holders.add(metro.getJSONArray("stops"));
        } else if (type == MVSyncEntityType.BicycleStop && metro.has("bicycleStops")) {
            holders.add(metro.getJSONArray("bicycleStops"));
        } else if (type == MVSyncEntityType.LineGroup) {
            holders.add(groups);
        } else if (type == MVSyncEntityType.LineSummaries || type == MVSyncEntityType.TripPattern) {
            for (int i = 0; i < groups.length(); i++) {
                holders.add(groups.getJSONObject(i).getJSONArray("lines"));
            }
        }
        List<MVSyncEntityResponse> page = new ArrayList<>();
        for (JSONArray holder : holders) {
            for (int i = 0; i < holder.length(); i++) {
                int id = holder.getJSONObject(i).getInt("id");
                if (id < from || id >= from + count) {
                    continue;
                }
                Call item = new Call(call.method, call.path, call.route, "metro_area_id=" + metro.getInt("id") + "&metro_revision="
                        + metro.getLong("revision") + "&entity_type=" + type.getValue() + "&entity_id=" + id, null);
                for (MVSyncEntityResponse entity : ((MVSyncEntitiesListResponse) metroEntity(item)).getResponses()) {
                    if (!page.contains(entity)) {
                        page.add(entity);
                    }
                }
            }
        }
        return new MVSyncEntitiesListResponse().setResponses(page);
    }

    /**
     * Api path metro entities request path (SyncEntitiesRequest: MVSyncEntitiesRequest, the ids asked
     * for by entity type): each entity asked for, as the entity item request answers it, written as
     * an MVSyncEntityResponse of its own, one after another (the request reads them in a row), a line
     * group once. The request names no metro, so each id is looked up in every metro of the data
     * file (their ids differ); an id of no entity of its type gets none.
     */
    private Object metroEntities(Call call) throws Exception {
        MVSyncEntitiesRequest request = call.read(new MVSyncEntitiesRequest());
        JSONArray metros = data.getJSONArray("metros");
        List<MVSyncEntityResponse> found = new ArrayList<>();
        for (MVSyncEntityRequest asked : request.getRequests()) {
            for (int id : asked.getIds()) {
                for (int i = 0; i < metros.length(); i++) {
                    JSONObject metro = metros.getJSONObject(i);
                    Call item = new Call(call.method, call.path, call.route, "metro_area_id=" + metro.getInt("id") + "&metro_revision="
                            + metro.getLong("revision") + "&entity_type=" + asked.getType().getValue() + "&entity_id=" + id, null);
                    for (MVSyncEntityResponse entity : ((MVSyncEntitiesListResponse) metroEntity(item)).getResponses()) {
                        if (!found.contains(entity)) {
                            found.add(entity);
                        }
                    }
                }
            }
        }
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        for (MVSyncEntityResponse entity : found) {
            answer.writeBytes(serialize(entity));
        }
        return answer.toByteArray();
    }

    /**
     * Api path get activation price (a QR code scanned on a vehicle): the data file's MOT fares sold
     * for the asked route type, with their regions, in the metro at the scan and of its agency of that
     * route type; the context names both, for the set activation.
     */
    private Object activationPrice(Call call) throws Exception {
        MVPTBGetActivationPriceRequest request = call.read(new MVPTBGetActivationPriceRequest());
        JSONObject metro = motMetro(request.getLocation());
        JSONObject agency = motAgency(metro, request.getRouteType().name());
        List<MVPTBFare> fares = new ArrayList<>();
        List<MVPTBRegion> regions = new ArrayList<>();
        for (JSONObject fare : motFares(request.getRouteType().name())) {
            List<MVPTBRegionPrice> prices = new ArrayList<>();
            JSONArray given = fare.getJSONArray("regions");
            for (int i = 0; i < given.length(); i++) {
                prices.add(new MVPTBRegionPrice(given.getJSONObject(i).getInt("id"), motPrice(given.getJSONObject(i))));
                regions.add(new MVPTBRegion(given.getJSONObject(i).getInt("id"), given.getJSONObject(i).getString("name"), new ArrayList<>()));
            }
            fares.add(new MVPTBFare(fare.getInt("fareCode"), fare.getInt("radius"), fare.getInt("color"), prices));
        }
        return new MVPTBGetActivationPriceResponseV2("mot-" + metro.getInt("id") + "-" + request.getRouteType().name(), fares, false)
                .setRegions(regions).setAgencyId(agency.getInt("id"));
    }

    /**
     * Api path trip polling (MVTicketingTripPollingRequest): the summary of a ticketing trip of the data
     * file (ticketingTrips): from its first stop at its start to its last stop at its end (stops of its
     * metro), its fare as the subtotal with its costs, and the total they add up to; nothing left to poll
     * for. A trip it does not hold: refused.
     */
    private Object tripPolling(Call call) throws Exception {
        String tripId = call.read(new MVTicketingTripPollingRequest()).getTripId();
        JSONArray trips = data.getJSONObject("ticketingTrips").getJSONArray("trips");
        for (int i = 0; i < trips.length(); i++) {
            JSONObject trip = trips.getJSONObject(i);
            if (!trip.getString("id").equals(tripId)) {
                continue;
            }
            JSONArray stops = metro(trip.getLong("metro")).getJSONArray("stops");
            String currency = trip.getString("currency");
            long total = trip.getLong("fare");
            List<MVTicketingTripCost> costs = new ArrayList<>();
            JSONArray given = trip.getJSONArray("costs");
            for (int j = 0; j < given.length(); j++) {
                costs.add(new MVTicketingTripCost(given.getJSONObject(j).getString("name"), new MVCurrencyAmount(currency, given.getJSONObject(j).getLong("price"))));
                total += given.getJSONObject(j).getLong("price");
            }
            MVTicketingTripPaymentInfo payment = new MVTicketingTripPaymentInfo(new MVCurrencyAmount(currency, trip.getLong("fare")),
                    new MVCurrencyAmount(currency, total)).setAdditional(costs);
            return new MVTicketingTripPollingResponse(new MVTicketingTripSummary(tripId,
                    new MVTicketingTripLocation(byId(stops, trip.getInt("fromStop")).getString("name"), false).setTime(trip.getLong("startTime")),
                    new MVTicketingTripLocation(byId(stops, trip.getInt("toStop")).getString("name"), false).setTime(trip.getLong("endTime")),
                    new MVTicketingTripPaymentSummary(false).setPaymentInfo(payment)));
        }
        throw new Refusal(404, "Unknown trip", "No trip " + tripId);
    }

    /**
     * Api path set activation price: the ride activated for the fare and region chosen of those the
     * context's route type is sold; each payment contact asked for is reported failed (the stand-in
     * holds no contacts).
     */
    private Object setActivation(Call call) throws Exception {
        MVPTBSetActivationRequestV2 request = call.read(new MVPTBSetActivationRequestV2());
        Matcher context = Pattern.compile("mot-(\\d+)-(\\w+)").matcher(request.getActivationContext());
        if (!context.matches()) {
            throw new Refusal(424, "Unknown activation", "No activation context " + request.getActivationContext());
        }
        JSONObject metro = knownMetro(context.group(1));
        JSONObject fare = motFare(context.group(2), request.getFareInfo().getFareCode());
        JSONObject region = byId(fare.getJSONArray("regions"), request.getRegionPrice().getRegionId());
        if (region == null) {
            throw new Refusal(424, "Unknown region", "Fare " + fare.getInt("fareCode") + " has no region " + request.getRegionPrice().getRegionId());
        }
        MVPTBActivation activation = motActivation(metro, context.group(2), region, MVPTBTicketStatus.ACTIVE)
                .setFareInfo(new MVPTBFareInfo(fare.getInt("fareCode"), fare.getInt("radius")));
        return new MVPTBSetActivationResponse().setActivationsGroup(new MVPTBActivationsGroup(activation.getPriceReference(), List.of(activation)))
                .setFailedContacts(motFailedContacts(request.getPaymentAccountContactIds()));
    }

    /**
     * Api path set activation by location (a station's entrance): the rides of the user and the
     * further passengers asked for, activated at the origin stop asked for, else the metro's stop
     * nearest the location, to the destination asked for, at the first region's price of the route
     * type's first fare.
     */
    private Object setActivationByLocation(Call call) throws Exception {
        MVPTBSetActivationByLocationRequest request = call.read(new MVPTBSetActivationByLocationRequest());
        JSONObject metro = motMetro(request.getLocation());
        String routeType = request.getRouteType().name();
        JSONObject fare = motFares(routeType).get(0);
        int origin = request.isSetOriginStopId() ? request.getOriginStopId() : nearestStop(metro, request.getLocation()).getInt("id");
        // One ride for the user and one for each further passenger asked for.
        List<MVPTBActivation> rides = new ArrayList<>();
        for (int i = 0; i <= request.getPassengerCount(); i++) {
            MVPTBActivation activation = motActivation(metro, routeType, fare.getJSONArray("regions").getJSONObject(0), MVPTBTicketStatus.ACTIVE)
                    .setFromStopId(origin);
            if (request.isSetDestinationStopId()) {
                activation.setToStopId(request.getDestinationStopId());
            }
            rides.add(activation);
        }
        return new MVPTBSetActivationByLocationResponse(new MVPTBActivationsGroup(rides.get(0).getPriceReference(), rides))
                .setFailedContacts(motFailedContacts(request.getPaymentAccountContactIds()));
    }

    /**
     * Api path get station info (a station activation): the station asked for as origin, else the
     * metro's stop nearest the location when it is within the file's station radius, to confirm at
     * the route type's first fare and its first region's price (to the destination asked for); a
     * location farther from every stop gets the metro's stops to choose the origin from, the nearest
     * first in the app.
     */
    private Object stationInfo(Call call) throws Exception {
        MVPTBGetStationInfoRequest request = call.read(new MVPTBGetStationInfoRequest());
        JSONObject metro = motMetro(request.getLocation());
        String routeType = request.getTransitType().name();
        JSONObject fare = motFares(routeType).get(0);
        JSONObject mot = data.getJSONObject("mot");
        JSONObject station = nearestStop(metro, request.getLocation());
        JSONArray stops = metro.getJSONArray("stops");
        if (request.isSetOriginStopId()) {
            JSONObject origin = byId(stops, request.getOriginStopId());
            if (origin != null) {
                station = origin;
            }
        } else if (meters(request.getLocation(), point(station)) > mot.getInt("stationRadiusMeters")) {
            List<Integer> stopIds = new ArrayList<>();
            for (int i = 0; i < stops.length(); i++) {
                stopIds.add(stops.getJSONObject(i).getInt("id"));
            }
            JSONObject choice = mot.getJSONObject("stationChoice");
            return new MVPTBGetStationInfoResponse(new MVPTBGetStation(MVPTBGetStation._Fields.SELECT_ORIGIN_STEP,
                    new MVPTBManualStopSelection(stopIds, choice.getString("title")).setSearchHint(choice.getString("searchHint"))
                            .setActionButtonText(choice.getString("actionButtonText")).setReason(choice.getString("reason"))));
        }
        MVImageReferenceWithParams image = null;
        JSONArray types = metro.getJSONArray("transitTypes");
        for (int i = 0; i < types.length(); i++) {
            if (types.getJSONObject(i).getString("routeType").equals(routeType)) {
                image = new MVImageReferenceWithParams(types.getJSONObject(i).getInt("image"));
            }
        }
        MVPTBGetStationInfo info = new MVPTBGetStationInfo(station.getInt("id"), station.getString("name"), image,
                "mot-" + metro.getInt("id") + "-" + routeType);
        info.activationPrice = motPrice(fare.getJSONArray("regions").getJSONObject(0));
        info.fareInfo = new MVPTBFareInfo(fare.getInt("fareCode"), fare.getInt("radius"));
        if (request.isSetDestinationStopId()) {
            info.destinationStopId = request.getDestinationStopId();
            info.setDestinationStopIdIsSet();
        }
        return new MVPTBGetStationInfoResponse(new MVPTBGetStation(MVPTBGetStation._Fields.CONFIRMATION_STEP, info));
    }

    /**
     * Api path end train activation: the train ride from the station of the session id finished at
     * the metro's stop nearest the location, at the price of the Rail fare; refused in a metro with no
     * Rail agency.
     */
    private Object finishTrainActivation(Call call) throws Exception {
        MVPTBFinishTrainActivationRequest request = call.read(new MVPTBFinishTrainActivationRequest());
        JSONObject metro = motMetro(request.getLocation());
        JSONObject fare = motFares("Rail").get(0);
        MVPTBActivation activation = motActivation(metro, "Rail", fare.getJSONArray("regions").getJSONObject(0), MVPTBTicketStatus.COMPLETED)
                .setFromStopId(request.getSessionId()).setToStopId(nearestStop(metro, request.getLocation()).getInt("id"))
                .setActivationCompletionTime(System.currentTimeMillis());
        return new MVPTBFinishTrainActivationResponse(new MVPTBActivationsGroup(activation.getPriceReference(), List.of(activation)));
    }

    /** The metro at the location, refused where none is. */
    private JSONObject motMetro(MVLatLon location) throws Exception {
        JSONObject metro = metroAt(location);
        if (metro == null) {
            throw new Refusal(424, "No MOT service", "No metro is at " + location.getLatitude() + "," + location.getLongitude());
        }
        return metro;
    }

    /** The metro's agency of the route type, refused where none is. */
    private static JSONObject motAgency(JSONObject metro, String routeType) throws Exception {
        JSONArray agencies = metro.getJSONArray("agencies");
        for (int i = 0; i < agencies.length(); i++) {
            if (agencies.getJSONObject(i).getString("routeType").equals(routeType)) {
                return agencies.getJSONObject(i);
            }
        }
        throw new Refusal(424, "No MOT service", metro.getString("name") + " has no " + routeType + " agency");
    }

    /** The MOT fares sold for the route type, refused where none is. */
    private List<JSONObject> motFares(String routeType) throws Exception {
        List<JSONObject> fares = new ArrayList<>();
        JSONArray given = data.getJSONObject("mot").getJSONArray("fares");
        for (int i = 0; i < given.length(); i++) {
            JSONArray types = given.getJSONObject(i).getJSONArray("routeTypes");
            for (int j = 0; j < types.length(); j++) {
                if (types.getString(j).equals(routeType)) {
                    fares.add(given.getJSONObject(i));
                }
            }
        }
        if (fares.isEmpty()) {
            throw new Refusal(424, "No MOT fare", "No fare is sold for " + routeType);
        }
        return fares;
    }

    private JSONObject motFare(String routeType, int fareCode) throws Exception {
        for (JSONObject fare : motFares(routeType)) {
            if (fare.getInt("fareCode") == fareCode) {
                return fare;
            }
        }
        throw new Refusal(424, "No MOT fare", "Fare " + fareCode + " is not sold for " + routeType);
    }

    /**
     * A region's price; below its full price the discount's reasons are the payment account's
     * approved profiles.
     */
    private MVPTBActivationPrice motPrice(JSONObject region) throws JSONException {
        String currency = data.getJSONObject("mot").getString("currency");
        MVPTBActivationPrice price = new MVPTBActivationPrice(new MVCurrencyAmount(currency, region.getLong("price")));
        if (region.optLong("fullPrice", region.getLong("price")) > region.getLong("price")) {
            price.setFullPrice(new MVCurrencyAmount(currency, region.getLong("fullPrice")));
            List<String> reasons = new ArrayList<>();
            JSONArray profiles = data.getJSONObject("paymentAccount").getJSONArray("profiles");
            for (int i = 0; i < profiles.length(); i++) {
                if (profiles.getJSONObject(i).getString("status").equals("APPROVED")) {
                    reasons.add(profiles.getJSONObject(i).getString("name"));
                }
            }
            price.setDiscountReasons(reasons);
        }
        return price;
    }

    /** A new activation, now, in the metro's agency of the route type at the region's price. */
    private MVPTBActivation motActivation(JSONObject metro, String routeType, JSONObject region, MVPTBTicketStatus status) throws Exception {
        JSONObject agency = motAgency(metro, routeType);
        int id = activations.incrementAndGet();
        MVPTBActivationPrice price = motPrice(region);
        MVPTBTransitType type = switch (routeType) {
            case "Tram" -> MVPTBTransitType.CityLightRailStation;
            case "Cable", "Gondola", "Funicular" -> MVPTBTransitType.ExpressCableCar;
            case "Rail" -> MVPTBTransitType.TrainStation;
            default -> MVPTBTransitType.CityBus;
        };
        return new MVPTBActivation(id, region.getString("name"), price.isSetDiscountReasons() ? String.join(", ", price.getDiscountReasons()) : "Regular",
                agency.getString("name"), "ref-" + id, status, agency.getInt("id"), type, System.currentTimeMillis(), false)
                .setQrCode("MOT-" + metro.getInt("id") + "-" + id).setActivationPrice(price);
    }

    private static List<MVPTBActivationFailedContact> motFailedContacts(List<String> contactIds) {
        List<MVPTBActivationFailedContact> failed = new ArrayList<>();
        for (String contactId : contactIds == null ? List.<String>of() : contactIds) {
            failed.add(new MVPTBActivationFailedContact(contactId, contactId));
        }
        return failed.isEmpty() ? null : failed;
    }

    /** The metro's stop nearest the location. */
    private static JSONObject nearestStop(JSONObject metro, MVLatLon location) throws JSONException {
        return nearest(metro.getJSONArray("stops"), location);
    }

    /** The place of the array (each with its lat and lon) nearest the location; the first of equals. */
    private static JSONObject nearest(JSONArray stops, MVLatLon location) throws JSONException {
        JSONObject nearest = stops.getJSONObject(0);
        for (int i = 1; i < stops.length(); i++) {
            if (meters(location, point(stops.getJSONObject(i))) < meters(location, point(nearest))) {
                nearest = stops.getJSONObject(i);
            }
        }
        return nearest;
    }
}
