/*
 * Carries optional earliest and latest dates for a date input field. applyTo copies them into the
 * view's datePickerBuilder, whose createDialog uses them to limit the picker. Parceling goes
 * through CODER: writeToParcel writes with it, and CREATOR reads with it.
 */
package com.cytadex.inputfields;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;
import serialization.ParcelUtils;
import serialization.ParcelWriter;

/**
 * An {@link InputFieldExtraInfo} for date type input fields.
 */
public class DateInputFieldExtraInfo implements InputFieldExtraInfo {

    /**
     * Milliseconds, passed to DatePicker.setMinDate by the builder; -1 is the builder's marker for
     * no bound.
     */
    public final long minDate;
    public final long maxDate;

    public DateInputFieldExtraInfo(long minDate, long maxDate) {
        this.minDate = minDate;
        this.maxDate = maxDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void applyTo(@NonNull TextInputFieldView view) {
        TextInputFieldView.DatePickerBuilder pickerBuilder = view.datePickerBuilder;
        // Overwrites whatever bounds the builder held before, so a value of -1 here removes that
        // limit from the picker.
        pickerBuilder.minDate = minDate;
        pickerBuilder.maxDate = maxDate;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Delegates to CODER, so parcels and other binary output share one layout.
        ParcelWriter.writeToParcel(dest, this, CODER);
    }

    public static final Parcelable.Creator<DateInputFieldExtraInfo> CREATOR = new Parcelable.Creator<DateInputFieldExtraInfo>() {

        @Override
        public DateInputFieldExtraInfo createFromParcel(Parcel in) {
            // readFromParcel returns a general object, hence the cast.
            return (DateInputFieldExtraInfo) ParcelUtils.readFromParcel(in, CODER);
        }

        @Override
        public DateInputFieldExtraInfo[] newArray(int size) {
            return new DateInputFieldExtraInfo[size];
        }
    };

    /**
     * A coder that is used to serialize/deserialize DateInputFieldExtraInfo object.
     */
    public static final ObjectSerializer<DateInputFieldExtraInfo> CODER = new ObjectSerializer<DateInputFieldExtraInfo>(0, DateInputFieldExtraInfo.class) {
        @Override
        public boolean isVersionSupported(int version) {
            // Only version 0 is accepted.
            return (version >= 0) && (version <= 0);
        }

        @Override
        public void writeBody(@NonNull DateInputFieldExtraInfo value, BinaryWriter writer) throws IOException {
            // Write order is the wire format; read must read the longs in the same order.
            writer.writeLong(value.minDate);
            writer.writeLong(value.maxDate);
        }

        @NonNull
        @Override
        public DateInputFieldExtraInfo read(ParcelReader reader, int version) throws IOException {
            // Read order mirrors writeBody: minDate first, then maxDate.
            long minDate = reader.readLong();
            long maxDate = reader.readLong();
            return new DateInputFieldExtraInfo(minDate, maxDate);
        }
    };
}
