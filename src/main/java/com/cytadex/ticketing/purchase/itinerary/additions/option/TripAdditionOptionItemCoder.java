/*
 * Writes a TripAdditionOptionItem as id, title, subtitle, image and color scheme, and readObject
 * reads them back in that order to rebuild the item. Only version 0 is accepted.
 */
package com.cytadex.ticketing.purchase.itinerary.additions.option;

import androidx.annotation.NonNull;

import com.cytadex.image.ImageCoders;
import com.cytadex.core.model.image.Image;
import com.cytadex.util.ColorScheme;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;

/**
 * {@link serialization.ValueSerializer} for {@link TripAdditionOptionItem}.
 */
public final class TripAdditionOptionItemCoder extends ObjectSerializer<TripAdditionOptionItem> {

    public TripAdditionOptionItemCoder(int version, Class<TripAdditionOptionItem> type) {
        super(version, type);
    }

    @Override
    public boolean isSupportedVersion(int version) {
        return version == 0;
    }

    @NonNull
    @Override
    public TripAdditionOptionItem readObject(@NonNull ParcelReader r, int version) throws IOException {
        // id uses the non-null string form while title and subtitle use the nullable form,
        // matching the fields the constructor lets be null.
        String id = r.readNonNullString();
        String title = r.readNullableString();
        String subtitle = r.readNullableString();
        // Image goes through ImageCoders' resourceCoder on both sides and the result is cast to
        // Image, so that coder has to yield Image values; ColorScheme uses its own CODER.
        Image image = (Image) r.readObject(ImageCoders.getInstance().resourceCoder);
        ColorScheme colorScheme = r.readObject(ColorScheme.CODER);

        return new TripAdditionOptionItem(id, title, subtitle, image, colorScheme);
    }

    @Override
    public void writeObject(@NonNull TripAdditionOptionItem value, @NonNull BinaryWriter w) throws IOException {
        // Must match readObject's order field for field.
        w.writeNonNullString(value.id);
        w.writeNullableString(value.title);
        w.writeNullableString(value.subtitle);
        w.writeObject(value.image, ImageCoders.getInstance().resourceCoder);
        w.writeObject(value.colorScheme, ColorScheme.CODER);
    }
}
