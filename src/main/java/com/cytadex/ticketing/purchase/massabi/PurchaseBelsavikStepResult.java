/*
 * Wraps a required Belsavik step as a purchase step result that can be passed between Android
 * components as a Parcelable. Parceling goes through a version-0 object serializer: writing emits
 * the step serializer's version and then the step body, and reading rebuilds the step through the
 * step serializer and wraps it again. Visitors reach the result through accept, which calls their
 * Belsavik branch.
 */
package com.cytadex.ticketing.purchase.massabi;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.ticketing.purchase.PurchaseStepResult;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;
import serialization.ParcelUtils;
import serialization.ParcelWriter;

import app.util3.Preconditions2;

/**
 * Purchase result that wraps a Belsavik step so it can be dispatched and sent between components;
 * the step is required and kept as is.
 */
public class PurchaseBelsavikStepResult extends PurchaseStepResult {

    public static final Parcelable.Creator<PurchaseBelsavikStepResult> CREATOR = new Parcelable.Creator<PurchaseBelsavikStepResult>() {
        @Override
        public PurchaseBelsavikStepResult createFromParcel(Parcel parcel) {
            // Reads with the same serializer that writeToParcel uses, so the two must change
            // together or the cast meets a mismatched payload.
            return (PurchaseBelsavikStepResult) ParcelUtils.readFromParcel(parcel, serializer);
        }

        @Override
        public PurchaseBelsavikStepResult[] newArray(int size) {
            return new PurchaseBelsavikStepResult[size];
        }
    };

    public static final ObjectSerializer<PurchaseBelsavikStepResult> serializer = new ObjectSerializer<PurchaseBelsavikStepResult>(0, PurchaseBelsavikStepResult.class) {
        @Override
        public boolean isVersionSupported(int version) {
            // Only version 0 is accepted, which matches the current version passed to the
            // constructor; raising one needs the other changed too.
            return version == 0;
        }

        @NonNull
        @Override
        public PurchaseBelsavikStepResult read(ParcelReader reader, int version) throws IOException {
            // Mirrors writeBody, which puts the step serializer's version ahead of the step body
            // that this single-argument read consumes.
            PurchaseBelsavikStep step = (PurchaseBelsavikStep) PurchaseBelsavikStep.serializer.read(reader);
            return new PurchaseBelsavikStepResult(step);
        }

        @Override
        public void writeBody(@NonNull PurchaseBelsavikStepResult value, BinaryWriter writer) throws IOException {
            // Version header followed by the non-null step payload
            writer.writeInt(PurchaseBelsavikStep.serializer.version);
            PurchaseBelsavikStep.serializer.writeBody(value.step, writer);
        }
    };

    @NonNull
    public final PurchaseBelsavikStep step;

    public PurchaseBelsavikStepResult(@NonNull PurchaseBelsavikStep step) {
        // Passes a fixed identifier to the superclass, and each result type here uses its own; the
        // null check that follows means writeBody and visitors never see a null step.
        super("com.belsavik.wizard");
        Preconditions2.checkNotNull(step, "step");
        this.step = step;
    }

    @Override
    public final <R, E extends Exception> R accept(@NonNull PurchaseStepResult.PurchaseStepResultVisitor<R, E> visitor) throws E {
        // Double dispatch: the visitor chooses its Belsavik branch without instanceof checks.
        return visitor.visitBelsavik(this);
    }

    @Override
    public final int describeContents() {
        // Returns 0 because the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, serializer);
    }
}
