/*
 * Holds one dockless scooter ride as public final fields and converts it to and from a binary
 * stream. JourneyLeg keeps the times, end points and path, and the rest stays here. SERIALIZER
 * writes that shared block, then the location types, directions, vehicle info, deep link,
 * provider, booking item and a two-boolean skip flag, and DESERIALIZER reads them back in that
 * order into the constructor. The nested info class starts with an electric flag, has no
 * battery-presence flag, and encodes the vehicle block with its own CODER. The stream carries no
 * field names, so any change to one side's order must be made on the other.
 */
package com.cytadex.itinerary.model.leg;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.Polyline;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.tripplanner.TripPlannerIntermediateLocationType;
import com.cytadex.util.time.Time;
import com.cytadex.data.tripplan.model.TurnInstruction;

import java.util.List;

import app.core.model.AppDeepLink2;
import com.cytadex.core.model.image.Image;
import com.cytadex.core.model.image.ImageTypeRegistry;
import com.cytadex.data.tripplan.model.FenteTixIntegrationItem;
import com.cytadex.network.model.ServerId;
import serialization.ReadableSource;
import serialization.ValueSerializer;
import serialization.WritableTarget;

import java.io.IOException;
import serialization.BinaryWriter;
import serialization.ObjectReader;
import serialization.ObjectWriter;
import serialization.ParcelReader;

/**
 * A ride on a shared scooter picked up and left anywhere.
 */
public class DocklessScooterLeg extends JourneyLeg {

    /** How the start point of the leg was chosen, or null. */
    public final TripPlannerIntermediateLocationType startLocationType;
    /** How the end point of the leg was chosen, or null. */
    public final TripPlannerIntermediateLocationType endLocationType;
    /** The turn-by-turn directions along the way. */
    public final List<TurnInstruction> instructions;
    /**
     * Vehicle details written with writeObject and read with readObject, not the nullable forms
     * used for the deep link and booking item beside it.
     */
    public final DocklessScooterLegInfo info;
    /** The operator's app to open for the ride, or null. */
    public final AppDeepLink2 appDeepLink;
    /** The provider of the vehicle. */
    public final ServerId providerId;
    /** How the ride is booked in the app, or null. */
    public final FenteTixIntegrationItem integrationItem;
    /** Whether the itinerary is to be skipped, or null when the server doesn't say. */
    public final Boolean shouldSkipItinerary;

    /**
     * Stores each argument unchanged. The instructions list is kept by reference, and nothing is
     * checked for null here.
     */
    public DocklessScooterLeg(@NonNull Time startTime, @NonNull Time endTime, LocationDescriptor origin, LocationDescriptor destination,
              Polyline polyline, TripPlannerIntermediateLocationType startLocationType,
              TripPlannerIntermediateLocationType endLocationType, List<TurnInstruction> instructions,
              DocklessScooterLegInfo info, AppDeepLink2 appDeepLink, ServerId providerId, FenteTixIntegrationItem integrationItem,
              Boolean shouldSkipItinerary) {
        super(startTime, endTime, origin, destination, polyline);
        this.startLocationType = startLocationType;
        this.endLocationType = endLocationType;
        this.instructions = instructions;
        this.info = info;
        this.appDeepLink = appDeepLink;
        this.providerId = providerId;
        this.integrationItem = integrationItem;
        this.shouldSkipItinerary = shouldSkipItinerary;
    }

    @Override
    public int getType() {
        // 15 is the dockless scooter entry in the numbering documented on Leg.getType.
        return 15;
    }

    @Override
    public <V> V accept(Leg.Visitor<V> visitor) {
        // Resolves to the DocklessScooterLeg overload of Leg.Visitor, so visitors receive this leg
        // already typed.
        return visitor.visit(this);
    }


    /** The scooter of the leg as its operator lists it: its ids, texts, images and levels. */
    public static final class DocklessScooterLegInfo {
        /**
         * The first field in both write and read of CODER, ahead of the vehicle id.
         */
        public final boolean isElectric;
        public final String vehicleId;
        public final String description;
        public final String name;
        public final Image icon;
        public final Image mapIcon;
        public final Image image;
        public final ServerId operatorId;
        /**
         * Written and read as a plain int with no flag beside it, unlike DocklessMopedLegInfo,
         * which pairs its level with hasBatteryLevel.
         */
        public final int batteryLevel;
        public final int numOfHelmets;
        public final String drivingRate;
        public final ServerId serviceId;

        public DocklessScooterLegInfo(boolean isElectric, String vehicleId, String description, String name, Image icon, Image mapIcon, Image image, ServerId operatorId, int batteryLevel, int numOfHelmets, String drivingRate, ServerId serviceId) {
            this.isElectric = isElectric;
            this.vehicleId = vehicleId;
            this.description = description;
            this.name = name;
            this.icon = icon;
            this.mapIcon = mapIcon;
            this.image = image;
            this.operatorId = operatorId;
            this.batteryLevel = batteryLevel;
            this.numOfHelmets = numOfHelmets;
            this.drivingRate = drivingRate;
            this.serviceId = serviceId;
        }

        /**
         * Encodes twelve fields in constructor order. Icon, map icon, image, operator id and
         * service id may be null, since they go through writeNullableObject.
         */
        public static final ValueSerializer<DocklessScooterLegInfo> CODER = new ValueSerializer<DocklessScooterLegInfo>() {
            @Override
            public void write(DocklessScooterLegInfo value, WritableTarget target) throws IOException {
                target.writeBoolean(value.isElectric);
                target.writeString(value.vehicleId);
                target.writeString(value.description);
                target.writeString(value.name);
                target.writeNullableObject(value.icon, ImageTypeRegistry.registry);
                target.writeNullableObject(value.mapIcon, ImageTypeRegistry.registry);
                target.writeNullableObject(value.image, ImageTypeRegistry.registry);
                target.writeNullableObject(value.operatorId, ServerId.WRITER);
                target.writeInt(value.batteryLevel);
                target.writeInt(value.numOfHelmets);
                target.writeString(value.drivingRate);
                target.writeNullableObject(value.serviceId, ServerId.WRITER);
            }

            @Override
            public DocklessScooterLegInfo read(ReadableSource source) throws IOException {
                // Left-to-right argument evaluation makes the read order match write: flag, three
                // strings, three images, operator id, battery, helmets, rate, service id. The two
                // ints sit next to each other, so swapping them would compile and silently
                // exchange the battery and helmet values.
                return new DocklessScooterLegInfo(source.readBoolean(), source.readString(), source.readString(), source.readString(), (Image) source.readNullableObject(ImageTypeRegistry.registry), (Image) source.readNullableObject(ImageTypeRegistry.registry), (Image) source.readNullableObject(ImageTypeRegistry.registry), source.readNullableObject(ServerId.READER), source.readInt(), source.readInt(), source.readString(), source.readNullableObject(ServerId.READER));
            }
        };
    }

    /**
     * Version 0 here must match the one value DESERIALIZER.isVersionSupported accepts.
     */
    public static final ObjectWriter<DocklessScooterLeg> SERIALIZER = new ObjectWriter<DocklessScooterLeg>(0) {
        @Override
        public void writeObject(DocklessScooterLeg leg, BinaryWriter writer) throws IOException {
            // The shared JourneyLeg block is written first because readObject begins by reading
            // two times, two locations and the polyline.
            writeJourney(leg, writer);
            writeLocationTypes(leg.startLocationType, leg.endLocationType, writer);
            writer.writeCollection(leg.instructions, TurnInstruction.CODER);
            writer.writeObject(leg.info, DocklessScooterLegInfo.CODER);
            writer.writeNullableObject(leg.appDeepLink, AppDeepLink2.SERIALIZER);
            writer.writeObject(leg.providerId, ServerId.WRITER);
            writer.writeNullableObject(leg.integrationItem, FenteTixIntegrationItem.CODER);
            // shouldSkipItinerary goes out as a present flag, then a value. Null writes false,
            // false and FALSE writes true, false; readNullableBoolean maps the pair back.
            writer.writeBoolean(leg.shouldSkipItinerary != null);
            writer.writeBoolean(Boolean.TRUE.equals(leg.shouldSkipItinerary));
        }
    };

    public static final ObjectReader<DocklessScooterLeg> DESERIALIZER = new ObjectReader<DocklessScooterLeg>(DocklessScooterLeg.class) {
        @Override
        public boolean isVersionSupported(int version) {
            // Accepts only version 0, the version SERIALIZER writes.
            return version == 0;
        }

        @Override
        public DocklessScooterLeg readObject(ParcelReader reader, int version) throws IOException {
            // Java evaluates these arguments left to right, which keeps the reads in the writer's
            // order. Origin comes before destination, and the start location type before the end
            // one.
            return new DocklessScooterLeg(reader.readObject(Time.CODER), reader.readObject(Time.CODER), readLocation(reader),
                    readLocation(reader), readPolyline(reader), readLocationType(reader), readLocationType(reader),
                    reader.readList(TurnInstruction.CODER), reader.readObject(DocklessScooterLegInfo.CODER),
                    (AppDeepLink2) reader.readNullableObject(AppDeepLink2.SERIALIZER), reader.readObject(ServerId.READER),
                    (FenteTixIntegrationItem) reader.readNullableObject(FenteTixIntegrationItem.CODER),
                    readNullableBoolean(reader));
        }
    };
}
