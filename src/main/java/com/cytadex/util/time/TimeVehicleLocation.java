package com.cytadex.util.time;

import androidx.annotation.Nullable;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;

/**
 * Where the vehicle of a real-time stop time is, as far as its route goes.
 */
public final class TimeVehicleLocation {

    /** Writes the vehicle status, which may be null. */
    public static final ObjectSerializer<TimeVehicleLocation> CODER = new ObjectSerializer<TimeVehicleLocation>(0, TimeVehicleLocation.class) {
        @Override
        public boolean isVersionSupported(int version) {
            return version == 0;
        }

        @Override
        public TimeVehicleLocation read(ParcelReader source, int version) throws IOException {
            return new TimeVehicleLocation(source.readNullableObject(VehicleStatus.CODER));
        }

        @Override
        public void writeBody(TimeVehicleLocation obj, BinaryWriter target) throws IOException {
            target.writeNullableObject(obj.vehicleStatus, VehicleStatus.CODER);
        }
    };

    @Nullable
    public final VehicleStatus vehicleStatus;

    public TimeVehicleLocation(@Nullable VehicleStatus vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }
}
