package app.request;

import android.net.wifi.ScanResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.app.mot.model.MotActivationFailedContact;
import com.cytadex.core.model.image.Image;
import com.cytadex.image.ImageUtils;
import com.cytadex.payment.history.Transaction;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.metro.selection.MetroArea;
import com.cytadex.network.model.ServerId;
import app.server.ServerIdHolder;
import com.cytadex.commons.geo.Polyline;
import com.cytadex.commons.geo.Polylon;
import com.cytadex.metroentities.MetroEntityType;
import com.cytadex.util.CurrencyAmount;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.transit.TransitLine;
import com.cytadex.transit.TransitStop;
import com.cytadex.database.DbEntityRef;
import app.core.model.AppDeepLink2;
import com.telmezo.cytadex.protocol.common.MVExternalAppData;
import com.telmezo.cytadex.protocol.gtfs.MVTransitStop;
import com.telmezo.cytadex.protocol.common.MVCurrencyAmount;
import com.telmezo.cytadex.protocol.common.MVLatLon;
import com.telmezo.cytadex.protocol.common.MVLocationDescriptor;
import com.telmezo.cytadex.protocol.common.MVLocationType;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBActivationFailedContact;
import com.telmezo.cytadex.protocol.ptb.activations.MVWifiScanResult;
import com.telmezo.cytadex.protocol.sync.MVSyncEntityType;
import com.telmezo.cytadex.protocol.sync.MVSyncedEntity;
import com.telmezo.cytadex.protocol.ticketingV2.MVTransaction;
import com.telmezo.cytadex.protocol.tripplanner.MVLocationSourceType;
import com.telmezo.cytadex.protocol.users.MVLocale;
import com.telmezo.cytadex.protocol.users.MVMetroArea;
import com.cytadex.user.LocaleInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Converts between the app's values and the server protocol's structs. A null value converts to
 * null.
 */
public final class AppDeepLinkConverter {

    private AppDeepLinkConverter() {
    }

    @Nullable
    public static MVLatLon toMvLatLon(@Nullable LatLonE6 location) {
        return location == null ? null : new MVLatLon(location.latitudeE6, location.longitudeE6);
    }

    /** A metro as the server names it: its id and name. */
    @Nullable
    public static MetroArea convertMetroArea(@Nullable MVMetroArea metroArea) {
        return metroArea == null ? null : new MetroArea(new ServerId(metroArea.id), metroArea.name);
    }

    @Nullable
    public static LatLonE6 toLatLonE6(@Nullable MVLatLon location) {
        return location == null ? null : new LatLonE6(location.latitude, location.longitude);
    }

    /**
     * The protocol keeps an amount in hundredths of the currency's unit: 12.50 is sent as 1250.
     */
    @Nullable
    public static MVCurrencyAmount toMvCurrencyAmount(@Nullable CurrencyAmount amount) {
        return amount == null ? null : new MVCurrencyAmount(amount.currencyCode, amount.amount.movePointRight(2).longValue());
    }

    @Nullable
    public static CurrencyAmount toCurrencyAmount(@Nullable MVCurrencyAmount amount) {
        return amount == null ? null : new CurrencyAmount(amount.currencyCode, BigDecimal.valueOf(amount.balance).movePointLeft(2));
    }

    /** An info box the server sends: its icon, colour scheme (named alike on both sides) and texts. */
    @NonNull
    public static com.cytadex.util.InfoBoxData toInfoBoxData(@NonNull com.telmezo.cytadex.protocol.common.MVInfoBoxData infoBoxData) {
        return new com.cytadex.util.InfoBoxData(
                infoBoxData.isSetIcon() ? com.cytadex.image.ImageUtils.toImage(infoBoxData.icon) : null,
                com.cytadex.util.ColorScheme.valueOf(infoBoxData.backgroundColor.name()),
                infoBoxData.isSetTitle() ? infoBoxData.title : null,
                infoBoxData.isSetSubtitle() ? infoBoxData.subtitle : null);
    }

    /** A Wi-Fi access point seen in the last scan: its BSSID, SSID and signal level (dBm). */
    @NonNull
    public static MVWifiScanResult toMvWifiScanResult(@NonNull ScanResult scanResult) {
        MVWifiScanResult result = new MVWifiScanResult(scanResult.BSSID, scanResult.level);
        result.ssid = scanResult.SSID;
        return result;
    }

    /** A region's polygon, sent as an encoded polyline. */
    @NonNull
    public static Polyline toGeofencePolygon(@NonNull String encodedPolygon) {
        return Polylon.decode(-1f, encodedPolygon);
    }

    /** A payment of the transaction history; the image, receipt link and full amount are null when unset. */
    @NonNull
    public static Transaction toTransaction(@NonNull MVTransaction transaction) {
        Image image = transaction.isSetImage() ? ImageUtils.toImage(transaction.image) : null;
        String receiptUrl = transaction.isSetReceiptUrl() ? transaction.receiptUrl : null;
        CurrencyAmount fullAmount = transaction.isSetFullAmount() ? toCurrencyAmount(transaction.fullAmount) : null;
        return new Transaction(image, transaction.name, transaction.time, toCurrencyAmount(transaction.amount), receiptUrl, fullAmount);
    }

    /** A contact for whom an activation failed. */
    @NonNull
    public static MotActivationFailedContact toFailedContact(@NonNull MVPTBActivationFailedContact contact) {
        return new MotActivationFailedContact(contact.contactId, contact.name);
    }

    /** The metro entity type of a sync type: the reverse of SyncEntityTypeMapper. */
    public static MetroEntityType decodeSyncItemType(MVSyncEntityType type) {
        switch (type) {
            case LineGroup: return MetroEntityType.TRANSIT_LINE_GROUP;
            case LineSummaries: return MetroEntityType.TRANSIT_LINE;
            case StopGeographicObjects: return MetroEntityType.TRANSIT_STOP;
            case TripPattern: return MetroEntityType.TRANSIT_PATTERN;
            case BicycleStop: return MetroEntityType.BICYCLE_STOP;
            case TripShape: return MetroEntityType.SHAPE;
            case LineShapeSegment: return MetroEntityType.SHAPE_SEGMENT;
            case TripFrequency: return MetroEntityType.TRANSIT_FREQUENCIES;
            default: throw new IllegalArgumentException("Unknown sync entity type: " + type);
        }
    }

    /**
     * A synced stop is read into the older model, TransitStop (its lines as unresolved references),
     * as the metro entity index reads it. The older models of the other synced entities are not in
     * the sources, so such an entity is read as its id, which is what the entity resolving reads of
     * it (MetroEntityResolver.addItems); the GTFS database reads the synced entity itself
     * (DefaultGtfsConverterFactory).
     */
    public static Object decodeSyncItem(MetroEntityType type, MVSyncedEntity entity) {
        int id;
        switch (entity.getSetField()) {
            case MV_TRIP_SHAPE: id = entity.getMvTripShape().shapeId; break;
            case LINE_SHAPE_SEGMENT: id = entity.getLineShapeSegment().shapeSegmentId; break;
            case BICYCLE_STOP: id = entity.getBicycleStop().stopId; break;
            case LINE_GROUP_SUMMARY: id = entity.getLineGroupSummary().groupId; break;
            case TRANSIT_STOP: return toTransitStop(entity.getTransitStop());
            default: id = entity.getTripPattern().patternId; break;
        }
        ServerId serverId = new ServerId(id);
        return (ServerIdHolder) () -> serverId;
    }

    @NonNull
    private static TransitStop toTransitStop(@NonNull MVTransitStop stop) {
        List<DbEntityRef<TransitLine>> lineRefs = new ArrayList<>();
        if (stop.isSetLineIds()) {
            for (int lineId : stop.lineIds) {
                lineRefs.add(DbEntityRef.newTransitLineRef(new ServerId(lineId)));
            }
        }
        return new TransitStop(new ServerId(stop.stopId), stop.name, stop.code, toLatLonE6(stop.location), null,
                lineRefs, new ArrayList<>(lineRefs), Collections.emptyList(), Collections.emptyList());
    }

    /**
     * The protocol form of a link into another app: its application id, and the deep link when
     * there is one (toExternalAppData reads it back).
     */
    public static MVExternalAppData toProtocolDeepLink(AppDeepLink2 deepLink) {
        MVExternalAppData data = new MVExternalAppData(deepLink.getApplicationId());
        if (deepLink.getDeepLink() != null) {
            data.androidDeepLink = deepLink.getDeepLink().toString();
        }
        return data;
    }

    /**
     * A place the server names: stops and bicycle stops keep their id, the user's location is the
     * current location and any other place (city, street, site, coordinates) is a coordinate, with
     * the caption as its title; a place the user tapped on the map keeps that source.
     */
    @Nullable
    public static LocationDescriptor decodeLocationDescriptor(@Nullable MVLocationDescriptor location,
                                                              @Nullable MVLocationSourceType sourceType) {
        if (location == null) {
            return null;
        }
        LocationDescriptor.LocationType type;
        if (location.type == MVLocationType.Stop) {
            type = LocationDescriptor.LocationType.STOP;
        } else if (location.type == MVLocationType.BicycleStop) {
            type = LocationDescriptor.LocationType.BICYCLE_STOP;
        } else if (location.type == MVLocationType.UserLocation) {
            type = LocationDescriptor.LocationType.CURRENT;
        } else {
            type = LocationDescriptor.LocationType.COORDINATE;
        }
        ServerId serverId = location.isSetId() && (type == LocationDescriptor.LocationType.STOP
                || type == LocationDescriptor.LocationType.BICYCLE_STOP) ? new ServerId(location.id) : null;
        LocationDescriptor.SourceType source = sourceType == null ? null
                : sourceType == MVLocationSourceType.TapOnMap ? LocationDescriptor.SourceType.TAP_ON_MAP : LocationDescriptor.SourceType.EXTERNAL;
        return new LocationDescriptor(type, source, serverId, null, location.caption, null, toLatLonE6(location.latLon), null, null, null);
    }

    /**
     * A place in its protocol form, the reverse of decodeLocationDescriptor: a stop or bicycle stop
     * by its id, the user's location as such, any other place as a point with its title as caption.
     */
    @NonNull
    public static MVLocationDescriptor encodeLocationDescriptor(@NonNull LocationDescriptor location) {
        MVLocationType type;
        if (location.type == LocationDescriptor.LocationType.STOP) {
            type = MVLocationType.Stop;
        } else if (location.type == LocationDescriptor.LocationType.BICYCLE_STOP) {
            type = MVLocationType.BicycleStop;
        } else if (location.type == LocationDescriptor.LocationType.CURRENT) {
            type = MVLocationType.UserLocation;
        } else {
            type = MVLocationType.LatLon;
        }
        MVLocationDescriptor result = new MVLocationDescriptor(toMvLatLon(location.location), type);
        if (location.serverId != null) {
            result.setId(location.serverId.value);
        }
        result.caption = location.title;
        return result;
    }

    /** How a place was chosen, in protocol form: a tap on the map, or else an outside request. */
    @NonNull
    public static MVLocationSourceType encodeSourceType(@Nullable LocationDescriptor.SourceType sourceType) {
        return sourceType == LocationDescriptor.SourceType.TAP_ON_MAP ? MVLocationSourceType.TapOnMap : MVLocationSourceType.ExternalRequest;
    }

    /** A colour scheme the server names (named alike on both sides). */
    @NonNull
    public static com.cytadex.util.ColorScheme decodeColorScheme(@NonNull com.telmezo.cytadex.protocol.common.MVClientColorScheme color) {
        return com.cytadex.util.ColorScheme.valueOf(color.name());
    }

    /** The user's locale as the servers take it. */
    @NonNull
    public static MVLocale convertLocale(@NonNull LocaleInfo locale) {
        MVLocale result = new MVLocale();
        result.language = locale.language;
        result.country = locale.country;
        result.variant = locale.variant;
        return result;
    }
}
