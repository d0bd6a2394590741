/*
 * Holds the colors and images that dress a trip plan section and turns them to and from a binary
 * form. Colors are stored as their raw ARGB ints and rebuilt with new Color on read. The backdrop
 * and logo are nullable objects written after the colors.
 */
package com.cytadex.itinerary.model;

import com.cytadex.commons.utils.Color;
import com.cytadex.core.model.image.Image;
import com.cytadex.core.model.image.ImageTypeRegistry;
import com.cytadex.image.model.ImagePack;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;

/**
 * How a trip plan section is dressed: its background and name colors, a backdrop and a logo.
 */
public final class ItinerarySectionBranding {

    public static final ObjectSerializer<ItinerarySectionBranding> CODER =
            new ObjectSerializer<ItinerarySectionBranding>(0, ItinerarySectionBranding.class) {
                @Override
                public boolean isVersionSupported(int version) {
                    return version == 0;
                }

                @Override
                public ItinerarySectionBranding read(ParcelReader source, int version) throws IOException {
                    // The first int read becomes the background color and the second the name
                    // color, matching the write order. The logo comes back from the image registry
                    // as a general object and is cast to Image.
                    return new ItinerarySectionBranding(new Color(source.readInt()), new Color(source.readInt()),
                            source.readNullableObject(ImagePack.CODER),
                            (Image) source.readNullableObject(ImageTypeRegistry.registry));
                }

                @Override
                public void writeBody(ItinerarySectionBranding obj, BinaryWriter target) throws IOException {
                    // Both colors are dereferenced for their argb value, so a branding with a null
                    // color throws NullPointerException here.
                    target.writeInt(obj.backgroundColor.argb);
                    target.writeInt(obj.nameColor.argb);
                    target.writeNullableObject(obj.backdrop, ImagePack.CODER);
                    target.writeNullableObject(obj.logo, ImageTypeRegistry.registry);
                }
            };

    public final Color backgroundColor;
    public final Color nameColor;
    /** The backdrop image, or null. */
    public final ImagePack backdrop;
    /** The logo, or null. */
    public final Image logo;

    public ItinerarySectionBranding(Color backgroundColor, Color nameColor, ImagePack backdrop, Image logo) {
        this.backgroundColor = backgroundColor;
        this.nameColor = nameColor;
        this.backdrop = backdrop;
        this.logo = logo;
    }
}
