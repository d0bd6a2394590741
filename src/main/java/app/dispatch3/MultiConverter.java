/*
 * Collects several unrelated callback implementations in one class, plus static helpers for
 * arithmetic, platform constants and StringBuilder appends. Only `convert` depends on the `type`
 * chosen at construction; every other instance method ignores it. `serializeParameters` and
 * `createPrimitive` handle AES-CMAC: the first describes key parameters as a keyset template, and
 * the second turns a key into a MAC primitive. `apply` encodes a message into a byte array, and
 * `convert` maps protocol purchase objects, payment gateways or transit stops to app values.
 */
package app.dispatch3;

import android.app.NotificationChannelGroup;
import android.graphics.BlendMode;
import android.graphics.Insets;
import android.view.WindowInsets;

import androidx.compose.foundation.text.selection.CrossStatus;
import androidx.compose.foundation.text.selection.m0_2;
import androidx.compose.foundation.text.selection.u_2;
import androidx.compose.foundation.text.selection.v_2;
import androidx.compose.foundation.text.selection.w_2;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.internal.FeatureManager;
import com.google.android.gms.internal.measurement.zzbk;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.internal.mlkit_vision_common.zzae;
import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.cytadex.image.ImageUtils;
import com.cytadex.payment.gateway.PaymentGateway;
import com.cytadex.ticketing.purchase.storedvalue.PurchaseStoredValueAmount;
import com.cytadex.ticketing.purchase.type.PurchaseType;
import com.cytadex.transit.TransitStop;
import com.telmezo.cytadex.protocol.ticketingV2.MVPurchaseType;
import com.telmezo.cytadex.protocol.ticketingV2.MVStoredValueAmount;

import aescmac.AesCmacKey;
import aescmac.AesCmacParameters;
import app.request.AppDeepLinkConverter;
import app.ui.compose2.EntryMatcher;
import contextmenu.ContextMenuPositioner;
import crashshield.FacebookReflection;
import encoding.StreamEncoder;
import eventfeatures.ShieldedFeature;
import keydata.KeyData2;
import keymanagement.KeyFactoryResult;
import keymanagement.KeyManagerRegistry;
import keymanagement.PrimitiveRegistry;
import keymanagement.SecurityProviders;
import macprimitives.AesCmac;
import macprimitives.OutputPrefixConverter;
import macprimitives.ProviderAesCmac;
import message.EncodableMessage;
import predicates.PairPredicate;
import protomsg.AesCmacKeyFormat;
import protomsg.AesCmacParams;
import protomsg.KeysetProto;
import sdk.AppContextHolder;
import utils.CaptureFilter;
import utils.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.util.List;

public final class MultiConverter implements Consumer, PrimitiveRegistry.PrimitiveFactory, w_2, KeyManagerRegistry.ParametersSerializer, EntryMatcher, FeatureManager.a_2, PairPredicate, CaptureFilter {
    /**
     * Selects the branch taken in `convert`: 0, 1 and 18 each have their own case, and every other
     * value takes the TransitStop branch.
     */
    public final int type;

    public MultiConverter(int type) {
        this.type = type;
    }

    @Override
    public final void j(boolean z) {
        // Nothing happens for `false`; for `true`, a task goes to the shared executor unless
        // ShieldedFeature is disabled.
        if (z) {
            ShieldedFeature feature = ShieldedFeature.INSTANCE;
            if (FacebookReflection.isDisabled(ShieldedFeature.class)) {
                return;
            }
            // The inner catch takes exceptions thrown by `execute`; any other Throwable is passed
            // to `FacebookReflection.handleThrowable` for ShieldedFeature and is not rethrown.
            try {
                try {
                    AppContextHolder.getExecutor().execute(new com.facebook.appevents.i_2(1));
                } catch (Exception unused) {
                    com.facebook.internal.e0_2 logger = com.facebook.internal.e0_2.a;
                    AppContextHolder holder = AppContextHolder.INSTANCE;
                }
            } catch (Throwable th2) {
                FacebookReflection.handleThrowable(ShieldedFeature.class, th2);
            }
        }
    }

    @Override
    public final KeyFactoryResult serializeParameters(KeyData2 keyData) throws GeneralSecurityException {
        AesCmacParameters parameters = (AesCmacParameters) keyData;
        // Builds the template in layers: the tag size goes into AesCmacParams, those params and
        // the key size go into AesCmacKeyFormat, and the built format becomes the template value.
        KeysetProto.Builder builder = KeysetProto.newBuilder();
        builder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesCmacKey");
        GeneratedMessageLite.a_2 formatBuilder = AesCmacKeyFormat.newBuilder();
        GeneratedMessageLite.a_2 paramsBuilder = AesCmacParams.newBuilder();
        int tagSize = parameters.tagSizeBytes;
        paramsBuilder.f();
        AesCmacParams.setTagSize((AesCmacParams) paramsBuilder.b, tagSize);
        // The params message must be built before it can be set into the key format below.
        AesCmacParams params = (AesCmacParams) paramsBuilder.b();
        formatBuilder.f();
        AesCmacKeyFormat.setParams((AesCmacKeyFormat) formatBuilder.b, params);
        int keySize = parameters.keySizeBytes;
        formatBuilder.f();
        AesCmacKeyFormat.setKeySize((AesCmacKeyFormat) formatBuilder.b, keySize);
        builder.setValue(((AesCmacKeyFormat) formatBuilder.b()).g());
        // The variant of the parameters decides the output prefix type through
        // OutputPrefixConverter.
        builder.setOutputPrefixType(OutputPrefixConverter.toProto(parameters.variant));
        return KeyFactoryResult.create(builder.b());
    }

    @Override
    public final Object createPrimitive(androidx.room.h_2 keyObject) throws GeneralSecurityException {
        AesCmacKey key = (AesCmacKey) keyObject;
        // Only 32-byte keys pass; a 16-byte key, for example, is rejected here before any provider
        // is consulted.
        if (key.keyBytes.size != 32) {
            throw new GeneralSecurityException("AesCmacKey size wrong, must be 32 bytes");
        }
        if (!AesCmac.FIPS.isCompatible()) {
            throw new GeneralSecurityException("Cannot use AES-CMAC in FIPS-mode.");
        }
        // A provider-backed implementation is preferred when `SecurityProviders.find` returns a
        // provider; a null provider or a failed creation leads to the `AesCmac` return below.
        Provider provider = SecurityProviders.find();
        if (provider != null) {
            try {
                return ProviderAesCmac.create(key, provider);
            } catch (GeneralSecurityException e2) {
                // Fall back to the built-in implementation below.
            }
        }
        return new AesCmac();
    }

    @Override
    public final Object apply(Object obj) {
        EncodableMessage message = (EncodableMessage) obj;
        // The encoder comes from a static field, so every call shares the same encoder and writes
        // into a fresh in-memory stream.
        StreamEncoder encoder = com.google.firebase.messaging.t_2.a;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            encoder.encode(message, byteArrayOutputStream);
        } catch (IOException e2) {
            // Encoding into memory; whatever was written so far is returned.
        }
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public final v_2 a(m0_2 layout) {
        u_2 info = layout.c;
        // The last argument is true only when the layout reports CrossStatus.CROSSED; the first
        // two both come from the same `info` object.
        return new v_2(info.a(info.a), info.a(info.b), layout.a() == CrossStatus.CROSSED);
    }

    @Override
    public final Object convert(Object obj) {
        switch (this.type) {
            case 0:
                // Case 0 expects an MVPurchaseType; the subtitle is copied only when it is set and
                // is null otherwise.
                MVPurchaseType mVPurchaseType = (MVPurchaseType) obj;
                String str = mVPurchaseType.typeId;
                return new PurchaseType(ImageUtils.toImage(mVPurchaseType.image), str, mVPurchaseType.name, mVPurchaseType.isSetSubtitle() ? mVPurchaseType.subtitle : null);
            case 1:
                // Case 1 expects an MVStoredValueAmount; the explanation is null when unset, and
                // the amount goes through `toCurrencyAmount`.
                MVStoredValueAmount mVStoredValueAmount = (MVStoredValueAmount) obj;
                return new PurchaseStoredValueAmount(AppDeepLinkConverter.toCurrencyAmount(mVStoredValueAmount.amount), mVStoredValueAmount.name, mVStoredValueAmount.isSetExplanation() ? mVStoredValueAmount.explanation : null, mVStoredValueAmount.isDefault);
            case 18:
                return ((PaymentGateway) obj).getType().analyticsName;
            // Every type other than 0, 1 and 18 expects a TransitStop, so an object of another
            // class fails here with a ClassCastException.
            default:
                return ((TransitStop) obj).id;
        }
    }

    public static BlendMode srcOverBlendMode() {
        return BlendMode.SRC_OVER;
    }

    @Override
    public final boolean matches(ContextMenuPositioner contextMenuPositioner, ContextMenuPositioner contextMenuPositioner2) {
        return contextMenuPositioner.isEquivalentTo(contextMenuPositioner2);
    }

    /**
     * Integer division truncates before `plus` is added: x=10, mul=3, div=4, plus=1 gives 30/4=7,
     * then 8, and with min=5 the result is 8 (with min=10 it is 10). `x * mul` is computed in int
     * and wraps on overflow.
     */
    public static int scaledMax(int x, int mul, int div, int plus, int min) {
        return Math.max(x * mul / div + plus, min);
    }

    /**
     * `Float.hashCode` uses the float's bit pattern, so 0f hashes to 0 (seed 3, multiplier 31
     * gives 93), while -0f gives a different result.
     */
    public static int hashFloatInt(float value, int seed, int multiplier) {
        return (Float.hashCode(value) + seed) * multiplier;
    }

    /**
     * Example: a=2, b=3, c=4, d=5 gives (6+4)*5 = 50; all steps wrap on int overflow.
     */
    public static int combineHash(int a, int b, int c, int d) {
        return (a * b + c) * d;
    }

    public static int sumOfFive(int a, int b, int c, int d, int e) {
        return a + b + c + d + e;
    }

    public static int getLeftInset(Insets insets) {
        return insets.left;
    }

    public static NotificationChannelGroup asNotificationChannelGroup(Object o) {
        return (NotificationChannelGroup) o;
    }

    public static WindowInsets consumedWindowInsets() {
        return WindowInsets.CONSUMED;
    }

    public static androidx.fragment.app.a_2 newFragmentTransaction(FragmentManager m, FragmentManager o) {
        return new androidx.fragment.app.a_2(o);
    }

    public static zzai buildFromInt(int x) {
        var builder = new zzae();
        builder.zza(x);
        return builder.zzb();
    }

    public static Object validatedListGet(zzbk a, int b, List list, int idx) {
        zzh.zza(a.name(), b, list);
        // `list.get` throws IndexOutOfBoundsException when idx is outside the list, after the
        // `zzh.zza` call has already run.
        return list.get(idx);
    }

    /**
     * The string goes before the number: on an empty builder, (5, "n=") yields "n=5". The whole
     * builder content is returned, including anything it already held.
     */
    public static String appendIntWithString(int x, String s, StringBuilder sb) {
        sb.append(s);
        sb.append(x);
        return sb.toString();
    }

    /**
     * The order is the reverse of the int variant, with the number first: on an empty builder, (5,
     * "ms") yields "5ms".
     */
    public static String appendLongWithString(long x, String s, StringBuilder sb) {
        sb.append(x);
        sb.append(s);
        return sb.toString();
    }

    public static String appendViewLabel(RecyclerView v, StringBuilder sb) {
        sb.append(v.C());
        return sb.toString();
    }

    /**
     * Example: id 7 with prefix "[" and suffix "]" gives a builder holding "[7]".
     */
    public static StringBuilder concatLongStrings(long id, String prefix, String suffix) {
        return new StringBuilder(prefix)
            .append(id)
            .append(suffix);
    }

    /**
     * Mutates the caller's builder and returns nothing; booleans are appended as "true" or
     * "false".
     */
    public static void appendBoolAndStrings(StringBuilder sb, boolean b, String s1, String s2) {
        sb.append(b);
        sb.append(s1);
        sb.append(s2);
    }

    public static void appendBoolStringsBool(StringBuilder sb, boolean b1, String s1, boolean b2, String s2) {
        sb.append(b1);
        sb.append(s1);
        sb.append(b2);
        sb.append(s2);
    }
}
