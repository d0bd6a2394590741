/*
 * Holds one shared registry that bundles a metadata cache, region metadata and a j_2 object built
 * from the phone number metadata proto resource path. All three are final and set in the
 * constructor.
 */
package phone.metadata;

import com.google.android.play.core.appupdate.j_2;

import java.util.concurrent.ConcurrentHashMap;

import phonedata.MetadataCache;
import phonedata.RegionMetadata;

import phonesupport.MetadataComponent;

/**
 * Global registry for phone number metadata.
 */
public final class PhoneMetadataRegistry {

    /**
     * Built eagerly when the class initializes; since the constructor is public, further
     * independent instances can still be created.
     */
    public final static PhoneMetadataRegistry instance = new PhoneMetadataRegistry();

    public final MetadataCache cache;

    public final RegionMetadata regionMetadata;

    public final j_2 metadataLoader;

    public PhoneMetadataRegistry() {
        this.cache = new MetadataCache(0);
        this.regionMetadata = new RegionMetadata();
        // The path names the phone number metadata proto resource within the library's data
        // package.
        this.metadataLoader = new j_2("/com/google/i18n/phonenumbers/data/PhoneNumberMetadataProto");
        // The objects and strings created below are not kept.
        new MetadataComponent();
        new ConcurrentHashMap<>();
        "/com/google/i18n/phonenumbers/data/ShortNumberMetadataProto".concat("_");
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
        "/com/google/i18n/phonenumbers/data/PhoneNumberAlternateFormatsProto".concat("_");
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
    }
}
