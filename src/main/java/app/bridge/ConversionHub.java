/*
 * Converts values between app, protocol and crypto-library types through one class that implements
 * many single-method callback interfaces. The final mode field, fixed at construction, picks the
 * branch inside convert, createKeyFactoryResult, getComponents and then; the other methods ignore
 * it. convert maps protocol values such as locations, profile specs, required-info unions,
 * permission strings, route types and vehicle actions. The key methods build serialized key protos
 * and wrap them as factory results or key data, rebuild a prefixed primitive from key data, or
 * parse a serialized AES-GCM-SIV key back into parameters. The remaining methods wrap results in
 * completed Tasks, pick a Firebase registrar, classify the device type and read library build info
 * from JSON.
 */
package app.bridge;

import app.callbacks4.AbstractLocationProvider;
import app.crypto.adapters.MotRouteTypeDataManager;
import app.map.overlay.LocationConversions;
import app.cytadex.adapters.SwitchingFactory;
import app.payment.deposit.CreateDepositResponseParser;
import app.request.AppDeepLinkConverter;
import app.runnables.ComponentContainer;
import app.runnables.ComponentRegistrar;
import app.search.locations.LocationSearchResponseHandler;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.JsonReader;

import appcontext.AppContextHolder;

import com.facebook.internal.FeatureManager;
import com.zalririx.sdk.api.domains.Instant;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.cytadex.app.tod.model.TodRideVehicleAction;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.itinerary.ItineraryProtocolMapper;
import com.cytadex.payment.account.deposit.DepositFlow;
import com.cytadex.transit.TransitReportTypes;
import com.telmezo.cytadex.protocol.common.MVLocationDescriptor;
import com.telmezo.cytadex.protocol.common.MVRouteType;
import com.telmezo.cytadex.protocol.common.MVUserReportLineCategoryType;
import com.telmezo.cytadex.protocol.payments.MVAccountProfileRequiredInfo;
import com.telmezo.cytadex.protocol.payments.MVProfileCertificateInfo;
import com.telmezo.cytadex.protocol.payments.MVProfileRequiredInfoValue;
import com.telmezo.cytadex.protocol.payments.MVProfileSpec;
import com.telmezo.cytadex.protocol.tod.passenger.MVTodVehicleAction;

import functions.Mapper;

import listeners.ListenerGroup;

import platforminfo.LibraryVersions;

import streaming.StreamingKeyFormat;

import protomsg.AesEaxKeyProto;
import protomsg.AesEaxParamsProto;
import protomsg.AesGcmHkdfStreamingKeyProto;
import protomsg.AesGcmHkdfStreamingParamsProto;
import protomsg.AesGcmSivKeyProto;
import protomsg.KeysetProto;
import protomsg.KmsEnvelopeKeyFormatProto;
import protomsg.VersionedParamsMessage;
import protomsg.XAesGcmKeyProto;
import protomsg.XAesGcmParamsProto;

import payment.PaymentRegistrationDecoder;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import primitives.CipherPrimitive;
import primitives.KeyData2;

import reports.BuildIdMapping;

import schedule.ScheduleItem;

import aead.AesEaxKeyFormat;
import aead.AesGcmSivParams;
import aead.KeyDeriveContext;
import aead.KmsEnvelopeAeadKeyFormat;
import aead.KmsEnvelopeKeyFormat;
import aead.XAesGcmKeyFormat;

import aeadsupport.AesEaxMapper;
import aeadsupport.AesGcmSivVariantMapper;
import aeadsupport.KeyPrimitiveWrapper;
import aeadsupport.XAesGcmVariantMapper;

import menus.ContextMenuHost;

import app.util3.ItemPredicate;

import collect.CaptureFilter;
import collect.CollectionFilter;
import collect.Consumer;

import keysupport.KeyDataFactory;
import keysupport.KeyFactory;
import keysupport.KeyFactoryResult;
import keysupport.KeyManagerFactory;
import keysupport.KeyManagerLookup;
import keysupport.KeyManagerRegistry;
import keysupport.KeyPrefixes;
import keysupport.KeySerialization;
import keysupport.PrimitiveRegistry;
import keysupport.ProtoKeyParams;

import bytes.ByteArrayHolder;

// Each instance serves one callback role, chosen by the mode it was created with.
public final class ConversionHub implements KeyManagerRegistry.Function, CaptureFilter, Consumer, SuccessContinuation, ContextMenuHost.Handler, LibraryVersions.Extractor, ComponentRegistrar, Mapper, FeatureManager.a_2, KeyFactory.Function, KeyManagerFactory.Function, PrimitiveRegistry.Function, ItemPredicate {

    /**
     * Read by every switching method on each call; a value that matches no case falls into that
     * method's default branch, so mode 7 makes convert parse vehicle-action names.
     */
    public final int mode;

    /**
     * The mode is not validated, so a number no switch lists quietly selects the default branch of
     * each method.
     */
    public ConversionHub(int mode) {
        this.mode = mode;
    }

    @Override
    public Object convert(Object o) {
        // Each case casts o to the type its converter expects, so passing the wrong type for the
        // mode fails with ClassCastException.
        int m = mode;
        switch (m) {
            case 1: return LocationConversions.fromLatLonE6((LatLonE6) o);
            // Decodes with an empty map as the second argument, so no extra entries take part in
            // decoding.
            case 2: return PaymentRegistrationDecoder.decodeProfileSpec((MVProfileSpec) o, Collections.EMPTY_MAP);
            case 3: {
                // The union branches are tested in a fixed order (certificate, identity, key), and
                // the first branch that is set decides the result.
                MVProfileRequiredInfoValue value = ((MVAccountProfileRequiredInfo) o).value;
                if (value.isSetCertificateInfo()) {
                    // Guards the raw getFieldValue cast below; if the union reports a different
                    // set field, the message names that field rather than failing with a
                    // ClassCastException.
                    if (value.getSetField() != MVProfileRequiredInfoValue._Fields.CERTIFICATE_INFO) {
                        throw new RuntimeException("Cannot get field 'certificateInfo' because union is currently set to "
                                .concat(MVProfileRequiredInfoValue.getFieldDesc((MVProfileRequiredInfoValue._Fields) value.getSetField()).name));
                    }
                    return ((MVProfileCertificateInfo) value.getFieldValue()).certificateKey;
                } else if (value.isSetIdentityInfo()) {
                    return value.getIdentityInfo().id;
                } else if (value.isSetKeyInfo()) {
                    return value.getKeyInfo().key;
                }
                // Reached when none of the three branches is set, for example on a value with no
                // field set at all.
                throw new IllegalStateException("Unknown MVAccountProfileRequiredInfo type");
            }
            case 4: {
                String s = (String) o;
                // Only this exact resource string is rewritten to the camera permission; any other
                // string, for example the audio-capture resource, is returned unchanged.
                if (s.equals("android.webkit.resource.VIDEO_CAPTURE")) {
                    return "android.permission.CAMERA";
                }
                return s;
            }
            case 5: return AppDeepLinkConverter.fromLocationDescriptor((MVLocationDescriptor) o, null);
            case 10: return TransitReportTypes.fromLineCategoryType((MVUserReportLineCategoryType) o);
            case 12: return ((ScheduleItem) o).value;
            case 17: return ItineraryProtocolMapper.toTripPlannerTransportType((MVRouteType) o);
            default: {
                // Enum valueOf throws IllegalArgumentException for a name the enum lacks, and
                // NullPointerException for a null string, before the mapping below runs.
                MVTodVehicleAction action = MVTodVehicleAction.valueOf((String) o);
                TodRideVehicleAction result;
                // Maps five constants one-to-one by name, so "BEEP" gives
                // TodRideVehicleAction.BEEP; any other constant that valueOf accepts ends in the
                // IllegalStateException.
                if (action != MVTodVehicleAction.COLOR_BAR) {
                    if (action != MVTodVehicleAction.AC) {
                        if (action != MVTodVehicleAction.AUDIO) {
                            if (action != MVTodVehicleAction.BEEP) {
                                if (action != MVTodVehicleAction.FLASH) {
                                    throw new IllegalStateException("Unknown action type: " + action);
                                }
                                result = TodRideVehicleAction.FLASH;
                            } else {
                                result = TodRideVehicleAction.BEEP;
                            }
                        } else {
                            result = TodRideVehicleAction.AUDIO;
                        }
                    } else {
                        result = TodRideVehicleAction.AC;
                    }
                } else {
                    result = TodRideVehicleAction.COLOR_BAR;
                }
                return result;
            }
        }
    }

    /**
     * Notifies the listener and reports true every time, whatever the mode.
     */
    @Override
    public boolean invoke(Object o) {
        ((ListenerGroup.Listener) o).onNotified();
        return true;
    }

    @Override
    public KeyFactoryResult createKeyFactoryResult(KeyData2 keyData) throws GeneralSecurityException {
        // Mode 0 builds an AES-GCM-HKDF streaming keyset entry, mode 27 an AES-EAX entry, and
        // every other mode an X-AES-GCM entry. Each branch sets a type URL, serializes the key
        // proto into the value and chooses an output prefix type.
        int m = mode;
        switch (m) {
            case 0: {
                StreamingKeyFormat format = (StreamingKeyFormat) keyData;
                KeysetProto.Builder keysetBuilder = KeysetProto.newBuilder();
                keysetBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesGcmHkdfStreamingKey");
                GeneratedMessageLite.a_2 builder = AesGcmHkdfStreamingKeyProto.newBuilder();
                int keySize = format.keySize;
                // In this file f() is called on a builder before every direct write to its b
                // field, so keep that pairing when adding a setter.
                builder.f();
                AesGcmHkdfStreamingKeyProto.setKeySize((AesGcmHkdfStreamingKeyProto) builder.b, keySize);
                AesGcmHkdfStreamingParamsProto params = StreamingParamsMapper.toProtoParams(format);
                builder.f();
                AesGcmHkdfStreamingKeyProto.setParams((AesGcmHkdfStreamingKeyProto) builder.b, params);
                // b() finishes the key message, and g() serializes it to the bytes stored as the
                // keyset value.
                AesGcmHkdfStreamingKeyProto proto = (AesGcmHkdfStreamingKeyProto) builder.b();
                keysetBuilder.setValue(proto.g());
                // Streaming keys get the RAW prefix whatever the format holds, while the EAX and
                // X-AES-GCM branches derive the prefix from the format's variant.
                keysetBuilder.setOutputPrefixType(OutputPrefixType.RAW);
                return KeyFactoryResult.create(keysetBuilder.b());
            }
            case 27: {
                AesEaxKeyFormat format = (AesEaxKeyFormat) keyData;
                KeysetProto.Builder keysetBuilder = KeysetProto.newBuilder();
                keysetBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesEaxKey");
                GeneratedMessageLite.a_2 builder = AesEaxKeyProto.newBuilder();
                AesEaxParamsProto params = AesEaxMapper.toProtoParams(format);
                builder.f();
                AesEaxKeyProto.setParams((AesEaxKeyProto) builder.b, params);
                int keySize = format.keySize;
                builder.f();
                AesEaxKeyProto.setKeySize((AesEaxKeyProto) builder.b, keySize);
                AesEaxKeyProto proto = (AesEaxKeyProto) builder.b();
                keysetBuilder.setValue(proto.g());
                keysetBuilder.setOutputPrefixType(AesEaxMapper.toOutputPrefixType(format.variant));
                return KeyFactoryResult.create(keysetBuilder.b());
            }
            default: {
                XAesGcmKeyFormat format = (XAesGcmKeyFormat) keyData;
                KeysetProto.Builder keysetBuilder = KeysetProto.newBuilder();
                keysetBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.XAesGcmKey");
                // X-AES-GCM nests a separate params builder, and only the salt size is copied from
                // the format into it; no key size is set in this branch.
                GeneratedMessageLite.a_2 innerBuilder = XAesGcmKeyProto.newBuilder();
                GeneratedMessageLite.a_2 paramsBuilder = XAesGcmParamsProto.newBuilder();
                int salt = format.saltSize;
                paramsBuilder.f();
                XAesGcmParamsProto.setSaltSize((XAesGcmParamsProto) paramsBuilder.b, salt);
                XAesGcmParamsProto params = (XAesGcmParamsProto) paramsBuilder.b();
                innerBuilder.f();
                XAesGcmKeyProto.setParams((XAesGcmKeyProto) innerBuilder.b, params);
                XAesGcmKeyProto keyProto = (XAesGcmKeyProto) innerBuilder.b();
                keysetBuilder.setValue(keyProto.g());
                keysetBuilder.setOutputPrefixType(XAesGcmVariantMapper.toOutputPrefixType(format.variant));
                return KeyFactoryResult.create(keysetBuilder.b());
            }
        }
    }

    @Override
    public KeyDataFactory createKeyData(androidx.room.h_2 key) throws GeneralSecurityException {
        // Ignores mode. It wraps the envelope key format in a VersionedParamsMessage and returns
        // it as key data of material type REMOTE, with the prefix type taken from the parameters'
        // variant and the id requirement passed through unchanged.
        KmsEnvelopeAeadKeyFormat format = (KmsEnvelopeAeadKeyFormat) key;
        GeneratedMessageLite.a_2 body = VersionedParamsMessage.newBuilder();
        KmsEnvelopeKeyFormatProto envelopeFormat = KmsEnvelopeKeyFormat.toProtoFormat(format.parameters);
        body.f();
        VersionedParamsMessage.setParams((VersionedParamsMessage) body.b, envelopeFormat);
        VersionedParamsMessage bodyProto = (VersionedParamsMessage) body.b();
        KeyData.KeyMaterialType keyMaterialType = KeyData.KeyMaterialType.REMOTE;
        return KeyDataFactory.create("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", bodyProto.g(), keyMaterialType, KmsEnvelopeKeyFormat.toOutputPrefixType(format.parameters.variant), format.idRequirement);
    }

    @Override
    public String getDeviceType(Context context) {
        // Features are checked in a fixed order (television, watch, automotive, embedded), and the
        // first match wins, so a device reporting both television and automotive yields "tv".
        int apiLevel = Build.VERSION.SDK_INT;
        String result;
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            result = "tv";
        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            result = "watch";
        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            result = "auto";
        } else if (apiLevel >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            result = "embedded";
        } else {
            result = "";
        }
        return result;
    }

    /**
     * Computes (value - scale) * offset + base; for example value 10, scale 2, offset 3 and base 1
     * give (10 - 2) * 3 + 1 = 25.
     */
    public static double scaleOffset(double value, double scale, double offset, double base) {
        return (value - scale) * offset + base;
    }

    /**
     * Adds the seed to the hash code and multiplies with int arithmetic that wraps on overflow; a
     * hash of 5, seed 2 and multiplier 31 give 217.
     */
    public static int hashMix(Instant instant, int seed, int multiplier) {
        return (instant.hashCode() + seed) * multiplier;
    }

    /**
     * Unchecked cast: a non-Source object throws ClassCastException, while null passes through as
     * null.
     */
    public static ImageDecoder.Source toImageSource(Object obj) {
        return (ImageDecoder.Source) obj;
    }

    /**
     * Returns the builder rather than a String so callers can keep appending; a null argument is
     * appended as the text "null", as StringBuilder does.
     */
    public static StringBuilder concatFive(String a, String b, String c, String d, String e) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }

    @Override
    public Object apply(Object o) {
        // Identity mapping: the input is returned as is.
        return o;
    }

    @Override
    public void j(boolean enabled) {
        // Enabling sets the static flag; passing false never clears a flag that is already set, it
        // only reads INSTANCE.
        if (enabled) {
            AppContextHolder.featureEnabled = true;
            return;
        }
        // Reading INSTANCE makes sure AppContextHolder is initialized.
        AppContextHolder appContext = AppContextHolder.INSTANCE;
    }

    @Override
    public Object getComponents(ComponentContainer beans) {
        int m = mode;
        // Mode 11 returns the A/B testing registrar's components; every other mode returns the
        // transport registrar's.
        if (m == 11) {
            return AbtRegistrar.a(beans);
        }
        return TransportRegistrar.a(beans);
    }

    @Override
    public Task then(Object o) {
        // Each branch returns a Task that is already complete, built with Tasks.forResult, so
        // continuations chained after it run without waiting.
        int m = mode;
        switch (m) {
            case 6: {
                CreateDepositResponseParser response = (CreateDepositResponseParser) o;
                DepositFlow.Result callback = new DepositFlow.Result(null);
                return Tasks.forResult(callback);
            }
            case 8: {
                LocationSearchResponseHandler response = (LocationSearchResponseHandler) o;
                AbstractLocationProvider.LocationList request;
                // A null response still completes successfully, with a LocationList holding a null
                // list and a null map, so consumers must handle null inside the result.
                if (response != null) {
                    request = new AbstractLocationProvider.LocationList(response.locations, response.distanceByLocation);
                } else {
                    request = new AbstractLocationProvider.LocationList((List) null, (Map) null);
                }
                return Tasks.forResult(request);
            }
            default: {
                MotRouteTypeDataManager.Entry entry = (MotRouteTypeDataManager.Entry) o;
                List result;
                if (entry != null) {
                    // Items are mapped through a SwitchingFactory in mode 2; a null entry yields
                    // the immutable Collections.EMPTY_LIST, which callers cannot add to.
                    result = CollectionFilter.map(entry.items, new SwitchingFactory(2));
                } else {
                    result = Collections.EMPTY_LIST;
                }
                return Tasks.forResult(result);
            }
        }
    }

    @Override
    public Object createPrimitive(androidx.room.h_2 key) throws GeneralSecurityException {
        // Looks up the key manager registered for the serialization's type URL, builds the raw
        // cipher from the serialized key bytes, and pairs it with the output prefix bytes chosen
        // below.
        ProtoKeyParams params = (ProtoKeyParams) key;
        KeyDataFactory data = params.serialization;
        // The access check runs before any field is read or the key manager is consulted.
        ProtoKeyParams.requireAccess(data);
        Integer idRequirement = data.idRequirement;
        CipherPrimitive raw = (CipherPrimitive) KeyManagerLookup.INSTANCE.getKeyManager(CipherPrimitive.class, data.typeUrl).getPrimitive(data.value);
        OutputPrefixType prefixType = data.outputPrefixType;
        byte[] prefix;
        // RAW gives an empty prefix, LEGACY and CRUNCHY share the legacy prefix built from
        // idRequirement, and TINK uses the Tink prefix built from it; any other constant throws.
        switch (prefixType) {
            case RAW:
                prefix = KeyPrefixes.EMPTY.toByteArray();
                break;
            case LEGACY:
            case CRUNCHY:
                prefix = KeyPrefixes.legacyPrefix(idRequirement).toByteArray();
                break;
            case TINK:
                prefix = KeyPrefixes.tinkPrefix(idRequirement).toByteArray();
                break;
            default:
                throw new GeneralSecurityException("unknown output prefix type " + prefixType);
        }
        return new KeyPrimitiveWrapper(raw, prefix);
    }

    @Override
    public Object parseLibraryInfo(JsonReader reader) throws IOException {
        // Reads exactly one JSON object: "libraryName" goes into field, "buildId" into sdkVersion
        // and "arch" into osVersion. Other keys are skipped with skipValue, and a repeated key
        // keeps its last value.
        String field = null;
        reader.beginObject();
        String osVersion = null;
        String sdkVersion = null;

        while (true) {
            boolean hasNext = reader.hasNext();
            if (!hasNext) break;
            String name = reader.nextName();
            switch (name) {
                case "buildId": {
                    sdkVersion = reader.nextString();
                    if (sdkVersion == null) {
                        throw new NullPointerException("Null buildId");
                    }
                    break;
                }
                case "libraryName": {
                    String libName = reader.nextString();
                    if (libName == null) {
                        throw new NullPointerException("Null libraryName");
                    }
                    field = libName;
                    break;
                }
                case "arch": {
                    osVersion = reader.nextString();
                    if (osVersion == null) {
                        throw new NullPointerException("Null arch");
                    }
                    break;
                }
                default:
                    reader.skipValue();
                    break;
            }
        }

        reader.endObject();
        // All three keys are required; the mapping is built as (arch, libraryName, buildId) from
        // the variables that hold them.
        if (osVersion != null && field != null && sdkVersion != null) {
            return new BuildIdMapping(osVersion, field, sdkVersion);
        }
        // Appends a leading space and name for each missing key in the order arch, libraryName,
        // buildId; an object holding only buildId gives " arch libraryName", which is passed on
        // with the label.
        StringBuilder sb = new StringBuilder();
        if (osVersion == null) sb.append(" arch");
        if (field == null) sb.append(" libraryName");
        if (sdkVersion == null) sb.append(" buildId");
        throw new IllegalStateException(com.vungle.ads.internal.util.e_2.e("Missing required properties:", sb));
    }

    @Override
    public androidx.room.h_2 parseKey(KeySerialization serialization) throws GeneralSecurityException {
        // Only AES-GCM-SIV serializations are accepted; a wrong type URL fails with
        // IllegalArgumentException, not GeneralSecurityException.
        KeyDataFactory keyData = (KeyDataFactory) serialization;
        if (!keyData.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivProtoSerialization.parseKey");
        }
        try {
            AesGcmSivKeyProto keyProto = AesGcmSivKeyProto.parseFrom(keyData.value, com.google.crypto.tink.shaded.protobuf.m_2.a());
            // Keys with any version other than 0 are rejected before parameters are derived.
            if (keyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            AesGcmSivParams.Builder builder = AesGcmSivParams.builder();
            // The key size comes from the stored key byte length, so a 32-byte key value produces
            // parameters with key size 32; the variant follows the serialization's output prefix
            // type.
            builder.setKeySize(keyProto.getKeyValue().size());
            builder.variant = AesGcmSivVariantMapper.toVariant(keyData.outputPrefixType);
            AesGcmSivParams params = builder.build();
            KeyDeriveContext.Builder dctx = new KeyDeriveContext.Builder();
            dctx.keyBytes = null;
            dctx.idRequirement = null;
            // The parameters are set first, then the copied key bytes and the id requirement from
            // the serialization, before build() combines them.
            dctx.parameters = params;
            byte[] keyBytes = keyProto.getKeyValue().r();
            dctx.keyBytes = new androidx.work.impl.d_2(ByteArrayHolder.copyFrom(keyBytes));
            dctx.idRequirement = keyData.idRequirement;
            return dctx.build();
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
        }
    }
}
