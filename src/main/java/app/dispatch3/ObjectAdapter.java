/*
 * Builds app models from protocol messages, tests predicates, parses and checks AES-CMAC key data,
 * and holds a few static hash and cast helpers, all on one class that implements many
 * single-method interfaces. Only convert and test read the kind field passed at construction, so
 * an instance's behaviour for those two calls is fixed by the integer it was built with. Every
 * other interface method and every static helper ignores kind and behaves the same for all
 * instances. No state is shared between calls apart from the final kind field.
 */
package app.dispatch3;

import android.app.NotificationChannel;
import android.content.SharedPreferences;
import android.graphics.Insets;
import android.window.OnBackInvokedDispatcher;

import androidx.compose.foundation.text.selection.w_2$a_2$b;

import app.coding.EnumCoder;
import app.coding.ParcelReader;
import app.collections.Callback2;
import app.collections.Consumer;
import app.request.AppDeepLinkConverter;
import app.ui.compose2.EntryMatcher;
import app.ui.menu.ContextMenuPositioner;
import app.util3.ItemPredicate;
import com.facebook.internal.FeatureManager;
import com.google.android.gms.internal.ads.zzee;
import com.google.android.gms.internal.ads.zziaw;
import com.google.android.gms.internal.measurement.zzlm;
import com.google.android.gms.internal.places.zzaj;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.common.base.Supplier;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.belsavik.justride.sdk.models.purchase.ProductSummary;
import com.cytadex.app.mot.purchase.MotEntranceExplanationDialog;
import com.cytadex.app.taxi.providers.TaxiOrderExtra;
import com.cytadex.braze.BrazeProfileManager;
import com.cytadex.image.ImageUtils;
import com.cytadex.core.model.image.Image;
import com.cytadex.itinerary.model.leg.Leg;
import com.cytadex.itinerary.model.leg.WalkLeg;
import com.cytadex.fentetix.nearby.FenteTixProperty;
import com.cytadex.tripplanner.TripPlannerIntermediateLocationType;
import com.cytadex.util.ColorScheme;
import com.cytadex.util.StyledText;
import com.telmezo.cytadex.protocol.fentetix.MVFenteTixGenericProperty;
import com.telmezo.cytadex.protocol.fentetix.MVFenteTixProperty;
import com.telmezo.cytadex.protocol.payments.MVInputField;
import com.telmezo.cytadex.protocol.taxi.MVTaxiOrderExtra;
import com.telmezo.cytadex.protocol.ticketingV2.MVTicketingAgencyCapabilities;
import crashshield.FacebookReflection;
import keyparams.KeyData2;
import keyserialization.KeyFactoryResult;
import keyserialization.ParametersParser;
import keyserialization.PrimitiveConstructor;
import mac.AesCmacKey;
import mac.AesCmacParameters;
import macprimitives.AesCmacPrimitive;
import macserialization.VariantMapper;
import protomsg.AesCmacKeyProto;
import protomsg.KeysetProto;
import app.events.restrictive.RestrictiveParamsCache;

import java.io.IOException;
import java.security.GeneralSecurityException;

import org.apache.thrift.TException;

/**
 * One instance serves whichever of these interfaces its caller uses; kind only changes the results
 * of convert and test, not of the other callbacks.
 */
public final class ObjectAdapter implements Callback2, ParametersParser.KeyParserListener,
        androidx.compose.foundation.text.selection.w_2, PrimitiveConstructor.ConstructionFunction, EntryMatcher,
        FeatureManager.Callback, Supplier, ItemPredicate, OnSuccessListener, Consumer {

    /**
     * Selects the branch in convert (26 and 27, anything else falls to input fields) and in test
     * (0 and 13, anything else is treated as a trip leg).
     */
    public final int kind;

    public ObjectAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Convert {@code value} to be newly mapped object.
     *
     * @param value Value to use as base to convert to new object.
     * @return Newly mapped object from {@code value}.
     */
    @Override
    public Object convert(final Object value) {
        // Kind 26 maps a FenteTix property union, 27 maps a taxi order extra, and any other kind
        // casts value to an input field, so a value of the wrong type throws ClassCastException.
        switch (kind) {
            case 26: {
                final MVFenteTixProperty property = (MVFenteTixProperty) value;
                // An unset union carries nothing to map, so it is rejected before its set field is
                // read.
                if (!property.isSet()) {
                    throw new IllegalStateException("Unsupported FenteTixProperty type.");
                }
                // Only the generic-property arm of the union produces a model; every other set
                // field ends in an exception below.
                if (property.getSetField() == MVFenteTixProperty._Fields.GENERIC_PROPERTY) {
                    final MVFenteTixGenericProperty genericProperty = (MVFenteTixGenericProperty) property.getFieldValue();
                    // Each optional field is read only when its isSet flag is true and otherwise
                    // left null, so unset fields reach the model as null.
                    ColorScheme colorScheme;
                    if (genericProperty.isSetColor()) {
                        colorScheme = AppDeepLinkConverter.toColorScheme(genericProperty.color);
                    }
                    else {
                        colorScheme = null;
                    }
                    Image icon;
                    if (genericProperty.isSetIcon()) {
                        icon = ImageUtils.toImage(genericProperty.icon);
                    }
                    else {
                        icon = null;
                    }
                    String title;
                    if (genericProperty.isSetTitle()) {
                        title = genericProperty.title;
                    }
                    else {
                        title = null;
                    }
                    String subtitle;
                    if (genericProperty.isSetSubtitle()) {
                        subtitle = genericProperty.subtitle;
                    }
                    else {
                        subtitle = null;
                    }
                    StyledText accessory;
                    if (genericProperty.isSetAccessory()) {
                        accessory = AppDeepLinkConverter.toStyledText(genericProperty.accessory);
                    }
                    else {
                        accessory = null;
                    }
                    // A property with nothing to show is dropped: if only the colour is set, for
                    // example, convert returns null rather than a model, because colour is not
                    // part of this check.
                    if (icon == null && title == null && subtitle == null && accessory == null) {
                        return null;
                    }
                    return new FenteTixProperty(colorScheme, icon, title, subtitle, accessory);
                }
                else {
                    // Reaching here always throws; the exception type depends on the field's
                    // ordinal, a RuntimeException for ordinal 0 and IllegalArgumentException for
                    // any other.
                    final MVFenteTixProperty._Fields field = (MVFenteTixProperty._Fields) property.getSetField();
                    if (field.ordinal() == 0) {
                        throw new RuntimeException("Cannot get field 'genericProperty' because union is currently set to genericProperty");
                    }
                    throw new IllegalArgumentException("Unknown field id " + field);
                }
            }
            case 27: {
                final MVTaxiOrderExtra taxiOrderExtra = (MVTaxiOrderExtra) value;
                final String id = taxiOrderExtra.id;
                // The small icon is converted unconditionally, while icon, title and subtitle are
                // guarded by their isSet flags and become null when unset.
                final Image smallIcon = ImageUtils.toImage(taxiOrderExtra.smallIcon);
                Image icon;
                if (taxiOrderExtra.isSetIcon()) {
                    icon = ImageUtils.toImage(taxiOrderExtra.icon);
                } else {
                    icon = null;
                }
                String title;
                if (taxiOrderExtra.isSetTitle()) {
                    title = taxiOrderExtra.title;
                }
                else {
                    title = null;
                }
                String subtitle;
                if (taxiOrderExtra.isSetSubtitle()) {
                    subtitle = taxiOrderExtra.subtitle;
                }
                else {
                    subtitle = null;
                }
                // maxQuantityAllowed is passed through unchanged.
                return new TaxiOrderExtra(id, smallIcon, icon, title, subtitle, taxiOrderExtra.maxQuantityAllowed);
            }
            default:
                return AppDeepLinkConverter.toInputField((MVInputField) value);
        }
    }

    /**
     * Tests {@code value} according to the adapter kind.
     */
    @Override
    public boolean test(final Object value) {
        // Kind 0 checks only for presence, kind 13 checks for a positive maximum, and any other
        // kind checks for an explicit intermediate walking leg.
        switch (kind) {
            case 0:
                // Casting null succeeds, so this is true for any non-null capabilities object and
                // false for null; a non-null value of another type throws ClassCastException.
                return (MVTicketingAgencyCapabilities) value != null;
            case 13:
                // A maximum of 0 or below fails the test: 0 gives false, 3 gives true.
                return ((ProductSummary) value).getMaxQuantity().intValue() > 0;
            default: {
                Leg leg = (Leg) value;
                // The && short-circuits, so the WalkLeg cast runs only when getType() is 1; legs
                // of any other type return false without being cast.
                return leg.getType() == 1 && ((WalkLeg) leg).intermediateLocationType == TripPlannerIntermediateLocationType.EXPLICIT;
            }
        }
    }

    /**
     * Takes the absolute value of a only, then of the difference: a = -5, b = 2 gives |5 - 2| = 3,
     * and a = 1, b = 4 gives |1 - 4| = 3.
     */
    public static double absoluteDifference(double a, double b) {
        return Math.abs(Math.abs(a) - b);
    }

    public static int insetsTop(Insets insets) {
        return insets.top;
    }

    @Override
    public androidx.compose.foundation.text.selection.v_2 a(androidx.compose.foundation.text.selection.m0_2 layout) {
        return androidx.compose.foundation.text.selection.y_2.a(layout, w_2$a_2$b.a);
    }

    @Override
    public boolean matches(ContextMenuPositioner first, ContextMenuPositioner second) {
        // The check is one-directional: second is asked whether it accepts first's key, so
        // swapping the arguments can change the result.
        return second.accepts(first.getKey());
    }

    /**
     * Adds a and b to the value zzA derives from seed; the int sum wraps on overflow rather than
     * failing.
     */
    public static int combineIntHashes3(int seed, int a, int b) {
        return zziaw.zzA(seed) + a + b;
    }

    @Override
    public KeyData2 parseParameters(final KeyFactoryResult serialization) throws GeneralSecurityException {
        final KeysetProto keysetProto = serialization.keyTemplate;
        // Only templates whose type URL names the AES-CMAC key are accepted; any other URL is
        // rejected before the payload is parsed.
        if (!keysetProto.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesCmacProtoSerialization.parseParameters: " + keysetProto.getTypeUrl());
        }
        AesCmacKeyProto format;
        try {
            // The template's value bytes are parsed as the AES-CMAC key format; the key size and
            // tag size below come from this parsed message.
            format = AesCmacKeyProto.parseFrom(keysetProto.getValue(), com.google.crypto.tink.shaded.protobuf.m_2.a());
        } catch (final InvalidProtocolBufferException ex) {
            // Malformed bytes are reported as a GeneralSecurityException that keeps the protobuf
            // exception as its cause.
            throw new GeneralSecurityException("Parsing AesCmacParameters failed: ", ex);
        }
        final AesCmacParameters.Builder builder = AesCmacParameters.builder();
        builder.setKeySizeBytes(format.getKeySize());
        builder.setTagSizeBytes(format.getParams().getTagSize());
        // The variant comes from the template's output prefix type, not from the parsed format
        // message.
        builder.variant = VariantMapper.toVariant(keysetProto.getOutputPrefixType());
        return builder.build();
    }

    @Override
    public Object constructPrimitive(final androidx.room.h_2 key) throws GeneralSecurityException {
        final AesCmacKey aesCmacKey = (AesCmacKey) key;
        // Only 32-byte keys are accepted; a key whose parameters say 16 bytes, for example, throws
        // here before any primitive is built.
        if (aesCmacKey.parameters.keySizeBytes != 32) {
            throw new GeneralSecurityException("AesCmacKey size wrong, must be 32 bytes");
        }
        return new AesCmacPrimitive(aesCmacKey);
    }

    @Override
    public boolean invoke(Object value) {
        ((MotEntranceExplanationDialog.MotEntranceExplanationListener) value).onPurchaseDeclined();
        // Always reports true once the listener has been told.
        return true;
    }

    @Override
    public Object get() {
        // This supplier has no value to give; every call throws IllegalStateException.
        throw new IllegalStateException();
    }

    @Override
    public void onCompleted(final boolean enabled) {
        // A disabled result leaves the cache untouched and no rules are loaded.
        if (!enabled) {
            return;
        }
        RestrictiveParamsCache instance = RestrictiveParamsCache.instance;
        // If the crash guard has flagged RestrictiveParamsCache, nothing runs at all, so
        // initialized stays as it was.
        if (FacebookReflection.isCrashing(RestrictiveParamsCache.class)) {
            return;
        }
        try {
            // The flag is set before loadRules runs, so it remains true even when loading throws.
            RestrictiveParamsCache.initialized = true;
            RestrictiveParamsCache.instance.loadRules();
        } catch (final Throwable t) {
            // Any Throwable from loading, errors included, goes to the crash guard and is not
            // rethrown to the caller.
            FacebookReflection.handleThrowable(RestrictiveParamsCache.class, t);
        }
    }

    /**
     * Same shape as combineIntHashes3 with a third addend, using zzt for the seed; the sum wraps
     * on int overflow.
     */
    public static int combineIntHashes4(int seed, int a, int b, int c) {
        return zzaj.zzt(seed) + a + b + c;
    }

    /**
     * Same as combineIntHashes3 but derives the seed value with zzz.
     */
    public static int combineIntHashes3Alt(int seed, int a, int b) {
        return zzlm.zzz(seed) + a + b;
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so seed 0, base 31 and flag true
     * give (1231 + 0) * 31 = 38161; the product wraps on overflow.
     */
    public static int hashWithFlag(int seed, int base, boolean flag) {
        return (Boolean.hashCode(flag) + seed) * base;
    }

    /**
     * Unchecked downcast: null passes through, while an object of any other type throws
     * ClassCastException.
     */
    public static NotificationChannel asNotificationChannel(Object obj) {
        return (NotificationChannel) obj;
    }

    public static OnBackInvokedDispatcher asBackInvokedDispatcher(Object obj) {
        return (OnBackInvokedDispatcher) obj;
    }

    /**
     * The prefix comes first in the result even though it is the second parameter: obj 7 with
     * prefix "id=" gives "id=7"; a null obj is appended as "null".
     */
    public static String appendToString(Object obj, String prefix) {
        return new StringBuilder(prefix).append(obj).toString();
    }

    /**
     * The logged text is message followed by msg, and String.valueOf turns a null msg into "null":
     * message "Failed: " with msg null gives "Failed: null". tag is passed separately as the first
     * argument.
     */
    public static void logError(String msg, String message, String tag) {
        zzee.zzc(tag, message.concat(String.valueOf(msg)));
    }

    public static void writeIntStruct(org.apache.thrift.protocol.i_2 protocol, int value) throws TException {
        // value is passed only to this first call; the three calls after it take no arguments and
        // run in this fixed order.
        protocol.B(value);
        protocol.y();
        protocol.z();
        protocol.L();
    }

    public static Enum readEnum(EnumCoder coder, ParcelReader reader) throws IOException {
        // getClass() forces a NullPointerException on a null coder before any int is read, so the
        // reader is not advanced in that case.
        coder.getClass();
        return coder.fromCode(reader.readInt());
    }

    @Override
    public void onSuccess(Object o) {
        // The task may carry no editor; apply() is called only when one exists, and apply() writes
        // the edits without blocking on disk.
        SharedPreferences.Editor editor = ((BrazeProfileManager.BrazeProfileTask) o).editor;
        if (editor != null) {
            editor.apply();
        }
    }
}
