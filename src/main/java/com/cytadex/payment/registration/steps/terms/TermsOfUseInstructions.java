/*
 * Holds the content of a terms-of-use step: an image, a title, a subtitle, the required terms
 * text, an int priority and a list of extra linked texts. Unlike the other step models here, it
 * uses the Parcel API directly rather than an ObjectSerializer. writeToParcel and the Parcel
 * constructor therefore define the layout between them. Equality and hashing cover every field.
 */
package com.cytadex.payment.registration.steps.terms;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.commons.utils.LinkedText;
import com.cytadex.core.model.image.Image;

import java.util.ArrayList;
import java.util.List;

import collections.CollectionUtils;
import hashing.HashUtils;

import app.util3.CommonUtils2;
import app.util3.Preconditions2;

public class TermsOfUseInstructions implements Parcelable {

    public static final Creator<TermsOfUseInstructions> CREATOR = new Creator<TermsOfUseInstructions>() {

        @Override
        public TermsOfUseInstructions createFromParcel(Parcel parcel) {
            // Decoding goes straight to the Parcel constructor, not through ParcelUtils.
            return new TermsOfUseInstructions(parcel);
        }

        @Override
        public TermsOfUseInstructions[] newArray(int size) {
            return new TermsOfUseInstructions[size];
        }
    };

    public final Image image;
    public final String title;
    public final String subtitle;
    @NonNull
    public final LinkedText termsOfUse;
    public final int priority;
    public final List<LinkedText> links;

    public TermsOfUseInstructions(final Image image,
                                  final String title,
                                  final String subtitle,
                                  @NonNull LinkedText termsOfUse,
                                  int priority,
                                  final ArrayList<LinkedText> links) {
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.termsOfUse = termsOfUse;
        this.priority = priority;
        this.links = links;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        // Write order is image, title, subtitle, termsOfUse, priority, then links. The Parcel
        // constructor reads in exactly this order, so both must change together.
        dest.writeParcelable(image, flags);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeParcelable(termsOfUse, flags);
        dest.writeInt(priority);
        dest.writeList(links);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them. The nested values are loaded
     * with the class loaders of Image and LinkedText.
     */
    public TermsOfUseInstructions(Parcel parcel) {
        this.image = (Image) parcel.readParcelable(Image.class.getClassLoader());
        this.title = parcel.readString();
        this.subtitle = parcel.readString();
        LinkedText text = (LinkedText) parcel.readParcelable(LinkedText.class.getClassLoader());
        // A parcel without terms text is rejected here, even though the other constructor stores
        // termsOfUse without a check.
        Preconditions2.checkNotNullWithMessage(text, "termsOfUse");
        termsOfUse = text;
        priority = parcel.readInt();
        // links is always a fresh, non-null list after decoding, filled by readList.
        links = new ArrayList<>();
        parcel.readList(links, LinkedText.class.getClassLoader());
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TermsOfUseInstructions)) return false;
        TermsOfUseInstructions that = (TermsOfUseInstructions) o;
        return CommonUtils2.equalsNullSafe(image, that.image) &&
                CommonUtils2.equalsNullSafe(title, that.title) &&
                CommonUtils2.equalsNullSafe(subtitle, that.subtitle) &&
                termsOfUse.equals(that.termsOfUse) &&
                priority == that.priority &&
                CollectionUtils.isEqual(links, that.links);
    }

    @Override
    public final int hashCode() {
        // priority is used as its own hash value. The other fields are hashed null-safely, the
        // same set that equals compares.
        return HashUtils.combine(HashUtils.hashCodeOf(image),
                HashUtils.hashCodeOf(title),
                HashUtils.hashCodeOf(subtitle),
                HashUtils.hashCodeOf(termsOfUse),
                priority,
                HashUtils.hashCodeOf(links));
    }
}
