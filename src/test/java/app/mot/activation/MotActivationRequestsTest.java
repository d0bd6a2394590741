/*
 * Covers the MOT activation requests, answered by the LoopbackServer rule set up for the
 * "secureApp" server at path "/". Each request test queues a Thrift answer, executes
 * synchronously, then checks both the body the server received and what the app built from the
 * answer. The three request flows are setting an activation, pricing a scanned code by region, and
 * pricing a station trip. A last test calls ActivationMapper directly, with no server. Amounts
 * travel as integer minor units in Thrift and as BigDecimal in the app model, so 550 becomes 5.50
 * and 1200 becomes 12.00.
 */
package app.mot.activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import app.migration.MetroDescriptor;
import app.resources4.MetroContext;

import com.cytadex.app.mot.model.GetPricesIntent;
import com.cytadex.app.mot.model.MotActivation;
import com.cytadex.app.mot.model.MotActivationFailedContact;
import com.cytadex.app.mot.model.MotActivationPrice;
import com.cytadex.app.mot.model.MotActivationRegion;
import com.cytadex.app.mot.model.MotActivationRegionFare;
import com.cytadex.app.mot.model.MotActivationRegionalFare;
import com.cytadex.app.mot.purchase.model.MotQrCodeActivationFare;
import com.cytadex.app.mot.purchase.model.MotQrCodeScanResult;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.utils.Color;
import com.cytadex.core.network.LoopbackServer;
import com.cytadex.metroentities.MetroEntityIndex;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.cytadex.transit.TransitType;
import com.cytadex.util.CurrencyAmount;
import com.telmezo.cytadex.protocol.common.MVCurrencyAmount;
import com.telmezo.cytadex.protocol.common.MVRouteType;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBActivation;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBActivationFailedContact;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBActivationPrice;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBActivationsGroup;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBFare;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBFareInfo;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetActivationPriceResponseV2;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetPriceRequest;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetPriceResponse;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetPricesStationIntent;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBRegion;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBRegionPrice;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBSetActivationRequestV2;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBSetActivationResponse;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBTicketStatus;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBTransitType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

/**
 * The MOT activation requests, answered by the test's own HTTP server on the loopback address.
 */
@RunWith(RobolectricTestRunner.class)
public class MotActivationRequestsTest {

    @Rule
    public final LoopbackServer server = new LoopbackServer().pointing("secureApp", "/");

    /**
     * An ACTIVE city-bus activation with fare info (31, 2) and a single price of 550 minor units.
     * It serves as the set-activation answer, and the rejection test strips its fare info.
     */
    private static MVPTBActivation fareActivation(int id) {
        MVPTBActivation activation = new MVPTBActivation(id, "Ride", "Regular", "City buses", "ref-1",
                MVPTBTicketStatus.ACTIVE, 4, MVPTBTransitType.CityBus, 1_700_000_000_000L, false);
        activation.setFareInfo(new MVPTBFareInfo(31, 2));
        activation.setActivationPrice(new MVPTBActivationPrice(new MVCurrencyAmount("ILS", 550)));
        return activation;
    }

    @Test
    public void setActivationSendsTheChosenFareAndReadsTheActivations() throws Exception {
        MVPTBSetActivationResponse response = new MVPTBSetActivationResponse();
        // The group id becomes each activation's parentPriceReference, and one failed contact is
        // sent back alongside the activations.
        response.setActivationsGroup(new MVPTBActivationsGroup("group-7", Collections.singletonList(fareActivation(901))));
        response.setFailedContacts(Collections.singletonList(new MVPTBActivationFailedContact("c-2", "Dana")));
        server.answer(response);

        // The chosen price is 5.50 against a full price of 7.00, with one reason attached.
        MotActivationPrice price = new MotActivationPrice(new CurrencyAmount("ILS", new BigDecimal("5.50")),
                new CurrencyAmount("ILS", new BigDecimal("7.00")), Collections.singletonList("Student"));
        MotActivationRegion region = new MotActivationRegion(new ServerId(12), "Center", Collections.emptyList());
        MotActivationRegionFare regionFare = new MotActivationRegionFare(region, price);
        // Regional fare 31 with 2 as its second value, the same pair the answer's fare info uses.
        // It has one region fare and null as its last argument.
        MotActivationRegionalFare regionalFare = new MotActivationRegionalFare(new ServerId(31), 2, new Color(0xFF00FF00),
                Collections.singletonList(regionFare), null);
        Context context = RuntimeEnvironment.getApplication();
        // Metro context for metro 1, used to map the answer.
        MetroContext metro = new MetroContext(new MetroDescriptor(new ServerId(1), 0L));

        SetActivationParser parser = new SetActivationRequest(new RequestContext(context, null, null), metro, "QR-55",
                new LatLonE6(32_000_000, 34_800_000), new MotQrCodeActivationFare(regionalFare, regionFare), 3,
                new ServerId(77), null, null, null).execute();

        // Reads the received body back as the V2 set-activation request.
        MVPTBSetActivationRequestV2 sent = server.sent(new MVPTBSetActivationRequestV2());
        assertEquals("QR-55", sent.activationContext);
        // The fare info sent is rebuilt from the regional fare's id 31 and its second value 2.
        assertEquals(new MVPTBFareInfo(31, 2), sent.fareInfo);
        // Region id 12 comes from the chosen region fare's region.
        assertEquals(12, sent.regionPrice.regionId);
        // 5.50 against a full price of 7.00: the full price and the reasons go too.
        assertEquals(new MVCurrencyAmount("ILS", 700), sent.regionPrice.activationPrice.fullPrice);
        assertEquals(77, sent.lineId);
        // Thrift tracks optional fields, and the destination stop was never assigned, rather than
        // sent as zero.
        assertEquals(false, sent.isSetDestinationStopId());

        assertEquals(1, parser.activations.size());
        MotActivation activation = (MotActivation) parser.activations.get(0);
        assertEquals(new ServerId(901), activation.id);
        assertSame(MotActivation.Status.ACTIVE, activation.status);
        // The answer's CityBus transit type maps to the model's BUS.
        assertSame(MotActivation.ActivationTransitType.BUS, activation.transitType);
        assertEquals("group-7", activation.parentPriceReference);
        assertEquals(new ServerId(31), activation.fareInfo.fareId);
        // This activation is fare-based, so it has no station info.
        assertNull(activation.stationInfo);
        // 550 minor units in the answer become 5.50.
        assertEquals(new BigDecimal("5.50"), activation.price.amount.amount);
        // The answer's price has only one amount, so the full price equals it.
        assertEquals(activation.price.amount, activation.price.fullPrice);
        assertEquals(-1, activation.completionTime);
        // Failed contacts become model objects, compared by value.
        assertEquals(Collections.singletonList(new MotActivationFailedContact("c-2", "Dana")), parser.failedContacts);
    }

    @Test
    public void activationPriceGroupsRegionPricesUnderTheirFares() throws Exception {
        // Answer with context "ctx-1" and one fare, 31, that has a colour and two region prices:
        // region 12 at 550 and region 99 at 800.
        MVPTBGetActivationPriceResponseV2 response = new MVPTBGetActivationPriceResponseV2("ctx-1",
                Collections.singletonList(new MVPTBFare(31, 2, 0xFF0000FF, Arrays.asList(
                        new MVPTBRegionPrice(12, new MVPTBActivationPrice(new MVCurrencyAmount("ILS", 550))),
                        new MVPTBRegionPrice(99, new MVPTBActivationPrice(new MVCurrencyAmount("ILS", 800)))))),
                false);
        // Only region 12 is described in the answer; region 99 is left undescribed.
        response.setRegions(Collections.singletonList(new MVPTBRegion(12, "Center", Collections.emptyList())));
        // The fare's origin region is set to 12, so it resolves to the described region.
        response.fares.get(0).setOriginRegionId(12);
        server.answer(response);
        TransitType bus = new TransitType(new ServerId(3), "Bus", 0, TransitType.VehicleType.BUS, TransitType.ViewType.DEFAULT);
        LatLonE6 scan = new LatLonE6(32_000_000, 34_800_000);

        // Sends the bus transit type, context id 44, the scan location and an account id, and
        // keeps only the resulting scan result.
        MotQrCodeScanResult result = new GetActivationPriceRequest(new RequestContext(RuntimeEnvironment.getApplication(), null, null),
                bus, 44L, scan, "account-1").execute().scanResult;

        // The code field comes from the answer's context, while the context id and the location
        // come from the request's own arguments, the location as the same object.
        assertEquals("ctx-1", result.qrCode);
        assertEquals(44L, result.contextId);
        assertSame(scan, result.location);
        assertNull(result.agencyId);
        MotActivationRegionalFare fare = result.regionalFares.get(0);
        assertEquals(new ServerId(31), fare.fareId);
        assertEquals("Center", fare.originRegion.name);
        assertEquals(2, fare.regionFares.size());
        // Region prices keep the answer's order: 12 first, then 99.
        assertEquals(new ServerId(12), fare.regionFares.get(0).region.regionId);
        // A region the answer does not describe leaves its price without a region.
        assertNull(fare.regionFares.get(1).region);
    }

    @Test
    public void stationPriceSendsTheStationsAndReadsBothPrices() throws Exception {
        // Main-user price of 1200 and anonymous price of 1500, in minor units.
        server.answer(new MVPTBGetPriceResponse(new MVPTBActivationPrice(new MVCurrencyAmount("ILS", 1200)),
                new MVPTBActivationPrice(new MVCurrencyAmount("ILS", 1500))));
        TransitType train = new TransitType(new ServerId(2), "Train", 0, TransitType.VehicleType.TRAIN, TransitType.ViewType.DEFAULT);
        // A station intent for a train trip from stop 400 to stop 410, with context "ctx-2".
        GetPricesIntent intent = new GetPricesIntent.GetPricesStationIntent(train, 400, null, 410, null, false, "ctx-2");

        PriceResponse prices = new PriceRequest(new RequestContext(RuntimeEnvironment.getApplication(), null, null), intent).execute();

        MVPTBGetPriceRequest sent = server.sent(new MVPTBGetPriceRequest());
        // The sent intent is a Thrift union, and getFieldValue returns whichever branch was set,
        // here the station intent.
        MVPTBGetPricesStationIntent station = (MVPTBGetPricesStationIntent) sent.intent.getFieldValue();
        // The model's TRAIN vehicle type is sent as the Rail route type.
        assertSame(MVRouteType.Rail, station.transitType);
        assertEquals(400, station.stopId);
        assertEquals(410, station.destinationStopId);
        // 1200 and 1500 minor units come back as 12.00 and 15.00, keeping two decimal places.
        assertEquals(new BigDecimal("12.00"), prices.getMainUserPrice().amount.amount);
        assertEquals(new BigDecimal("15.00"), prices.getAnonymousPrice().amount.amount);
    }

    @Test
    public void activationWithNeitherFareNorStationIsRejected() {
        MVPTBActivation activation = fareActivation(5);
        // Removing the fare info leaves the activation with neither fare nor station info.
        activation.unsetFareInfo();
        MetroContext metro = new MetroContext(new MetroDescriptor(new ServerId(1), 0L));

        assertThrows(BadResponseException.class,
                () -> ActivationMapper.toActivation(activation, metro, "ref", MetroEntityIndex.EMPTY));
    }
}
