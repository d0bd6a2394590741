/*
 * Gathers unrelated small helpers on one class: static arithmetic, string, map and platform
 * one-liners, plus instance methods that satisfy several callback interfaces at once. The kind
 * value fixed at construction steers only convert, where it picks which input type is unpacked and
 * what is returned from it. The other interface methods ignore kind, and instances carry no other
 * state, so one object can serve every implemented interface at the same time.
 */
package app.callbacks;

import app.dispatch.ConverterCallbacks;

import app.dispatch3.ProviderValidationTypes;

import app.runnables.o_2;
import app.runnables.v_2;

import android.content.pm.PackageInfo;
import android.content.pm.SigningInfo;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.os.Parcel;
import android.view.textclassifier.TextClassifier;

import androidx.compose.runtime.u2_2;

import com.amazonaws.regions.Region;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.belsavik.justride.sdk.models.wallet.TicketSummary;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.gallery.EmbeddedGalleryImage;
import com.cytadex.network.model.ServerId;
import com.cytadex.payment.gateway.PaymentGatewayFragment;
import com.cytadex.payment.registration.steps.profile.PaymentProfile;
import com.cytadex.ticketing.message.TicketAgencyMessage;
import com.cytadex.ticketing.ticket.Ticket;
import com.cytadex.ticketing.ticket.TicketId;
import com.telmezo.cytadex.protocol.ticketingV2.MVAgencyMessage;
import com.telmezo.cytadex.protocol.ticketingV2.MVAgencyMessageType;
import com.telmezo.cytadex.protocol.ticketingV2.MVTicket;

import app.analytics2.AnalyticsEvent;

import app.callbacks3.TicketKeys;

import app.util3.ItemPredicate;
import app.util3.StringUtils2;

import protomsg.a0_2;
import protomsg.c0_2;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ScheduledExecutorService;

import codec.CoderRegistry;

import org.apache.thrift.TException;

import functional.CaptureFilter;
import functional.Consumer;

import zf.g0_2;

public final class MiscHelpers implements
    Consumer,
    CaptureFilter,
    androidx.compose.runtime.h_2,
    androidx.compose.ui.graphics.colorspace.i_2,
    u2_2,
    zf.h_2.a_2,
    ah.e_2,
    ItemPredicate
{
    /**
     * Selects the convert branch: 0 to 4 pick specific mappings, and any other value falls through
     * to the ticket-summary key branch.
     */
    public final int kind;

    public MiscHelpers(int kind) {
        this.kind = kind;
    }

    /**
     * Returns false whatever the kind.
     */
    @Override
    public boolean a() {
        return false;
    }

    /**
     * Subtracts the triple product from in; e.g. x=2, y=3, z=4, in=30 gives 30 - 24 = 6.
     */
    public static double multiplyThenSubtract(double x, double y, double z, double in) {
        return in - x * y * z;
    }

    /**
     * Plain int addition, so a sum past Integer.MAX_VALUE wraps to a negative value.
     */
    public static int sumOfFour(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * A null string throws NullPointerException; "abc" with a=1 and b=2 gives 3 + 1 + 2 = 6.
     */
    public static int lengthPlusInts(int a, int b, String in) {
        return in.length() + a + b;
    }

    /**
     * The signingInfo field exists on PackageInfo only from API 28, so callers need that SDK
     * level.
     */
    public static SigningInfo getSigningInfo(final android.content.pm.PackageInfo info) {
        return info.signingInfo;
    }

    /**
     * Builds Tink key data for an HMAC key from the cast input. The tag size and the converted
     * hash type go into a parameters message, and those parameters plus the raw key bytes go into
     * the key message. The serialized key is returned with the HmacKey type URL and SYMMETRIC
     * material type. An input of another type throws ClassCastException.
     */
    @Override
    public g0_2 b(final androidx.room.h_2 h_) throws GeneralSecurityException {
        ag.g_2 device_attestation_dao = (ag.g_2) h_;
        GeneratedMessageLite.a_2 keyBuilder = a0_2.G();
        ag.j_2 params = device_attestation_dao.a;
        GeneratedMessageLite.a_2 paramsBuilder = c0_2.F();
        int tagSize = params.b;
        paramsBuilder.f();
        c0_2.B((c0_2)paramsBuilder.b, tagSize);
        HashType hashType = bg.e_2.b.b(params.d);
        paramsBuilder.f();
        c0_2.A((c0_2)paramsBuilder.b, hashType);
        c0_2 hmacParams = (c0_2)paramsBuilder.b();
        keyBuilder.f();
        a0_2.A((a0_2)keyBuilder.b, hmacParams);
        byte[] keyBytes = ((ig.a_2)device_attestation_dao.b.a).b();
        // The ByteString spans the whole key array, from offset 0 across its full length.
        ByteString keyValue = ByteString.e(0, keyBytes.length, keyBytes);
        keyBuilder.f();
        a0_2.B((a0_2)keyBuilder.b, keyValue);
        // The type URL decides which Tink key manager parses the serialized bytes, so it must stay
        // in step with the key message built above.
        return g0_2.a("type.googleapis.com/google.crypto.tink.HmacKey", ((a0_2) keyBuilder.b()).g(), KeyData.KeyMaterialType.SYMMETRIC, bg.e_2.a.b(device_attestation_dao.a.c), device_attestation_dao.d);
    }

    @Override
    public void cancel() {
    }

    /**
     * Casts in according to kind and returns one value drawn from it; an input of the wrong type
     * for the current kind throws ClassCastException.
     */
    @Override
    public Object convert(Object in) {
        switch (this.kind) {
            default:
                // Reached for every kind outside 0 to 4; the key is built from TicketKeys.PREFIX,
                // the fare type and the purchase time from getTime(), with "_" passed as the
                // separator.
                var summary = (TicketSummary) in;
                return StringUtils2.join("_", new Object[] {
                        TicketKeys.PREFIX,
                        summary.getFareType(),
                        summary.getPurchasedDate().getTime()});
            case 0:
                return ((EmbeddedGalleryImage)in).image;
            case 1:
                return ((PaymentProfile)in).id;
            case 2:
                var ticket = (Ticket)in;
                return ticket.ticketId.id;
            case 3:
                MVTicket proto = (MVTicket)in;
                Object ticketIdCreator = TicketId.CREATOR;
                // Rebuilds the ticket identity from the wire message: the provider id is wrapped
                // as a ServerId, and the agency key and ticket id are copied as they are.
                return new TicketId(new ServerId(proto.providerId),
                        proto.agencyKey,
                        proto.id);
            case 4:
                MVAgencyMessage message = (MVAgencyMessage) in;
                CoderRegistry coderRegistry = ProviderValidationTypes.coderRegistry;
                Object messageCreator = TicketAgencyMessage.CREATOR;
                TicketAgencyMessage.Type type;
                var t = message.type;
                // Maps each protocol message type to the matching local type; any other constant
                // throws IllegalStateException, and a null type throws NullPointerException from
                // the switch itself.
                switch (t) {
                    case INFO:
                        type = TicketAgencyMessage.Type.INFO;
                        break;
                    case POSITIVE:
                        type = TicketAgencyMessage.Type.POSITIVE;
                        break;
                    case ALERT:
                        type = TicketAgencyMessage.Type.ALERT;
                        break;
                    case CRITICAL:
                        type = TicketAgencyMessage.Type.CRITICAL;
                        break;
                    default:
                        throw new IllegalStateException("Unknown message type: " + t);
                }
                // Message text and expiration time pass through unchanged.
                return new TicketAgencyMessage(type,
                        message.message,
                        message.expirationUtc);
            }
    }

    /**
     * Ignores its argument and always hands back the shared UI executor.
     */
    @Override
    public Object f(v_2 p) {
        o_2<ScheduledExecutorService> backgroundExecutor = ExecutorsRegistrar.a;
        return UiExecutor.INSTANCE;
    }

    /**
     * Submits a button-click analytics event tagged "split_payment" first, and only then notifies
     * the PaymentGatewayHost with a ConverterCallbacks built from 15. It returns false in every
     * case. A non-fragment argument throws ClassCastException.
     */
    @Override
    public boolean invoke(Object p) {
        var fragment = (PaymentGatewayFragment)p;
        AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK);
        builder.put(AnalyticsAttributeKey.TYPE, "split_payment");
        fragment.submit(builder.build());
        fragment.notifyCallback(PaymentGatewayFragment.PaymentGatewayHost.class, new ConverterCallbacks(15));
        return false;
    }

    /**
     * Recycles the parcel after reading the binder, so the caller hands the parcel over and must
     * not touch it again.
     */
    public static IObjectWrapper readObjectWrapper(final Parcel parcel) {
        final IObjectWrapper interface1 = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return interface1;
    }

    @Override
    public double k(double p) {
        float[] values = androidx.compose.ui.graphics.colorspace.e_2.a;
        return androidx.compose.ui.graphics.colorspace.e_2.a(androidx.compose.ui.graphics.colorspace.e_2.c, p);
    }

    /**
     * Appends value and then suffix to str; e.g. (5, "id=", ";") gives "id=5;".
     */
    public static String concatWithLong(long value, String str, String suffix) {
        return new StringBuilder(str).append(value).append(suffix).toString();
    }

    public static String concatStrings(String prefix, String in) {
        return prefix + in;
    }

    /**
     * Writes into the caller's builder, which keeps the appended text; e.g. sb holding "x" with
     * true and "!" gives "xtrue!".
     */
    public static String appendBoolAndString(StringBuilder sb, boolean value, String in) {
        sb.append(value);
        sb.append(in);
        return sb.toString();
    }

    public static StringBuilder newBuilderWith(String in) {
        return new StringBuilder().append(in);
    }

    /**
     * Both ints are boxed into the raw map; if key1 equals key2, the second value replaces the
     * first.
     */
    public static void putTwoEntries(int val, HashMap m, String key1, int val2, String key2) {
        m.put(key1, val);
        m.put(key2, val2);
    }

    /**
     * getName gives the binary name, e.g. "java.lang.String", or "Outer$Inner" for a nested class.
     */
    public static void appendClassName(Class c, StringBuilder sb, String s) {
        sb.append(c.getName());
        sb.append(s);
    }

    /**
     * BlendMode exists from API 29, so callers need that SDK level.
     */
    public static BlendMode getSourceAtopBlend() {
        return BlendMode.SRC_ATOP;
    }

    /**
     * Null passes through; any non-null object that is not a TextClassifier throws
     * ClassCastException.
     */
    public static TextClassifier asTextClassifier(Object in) {
        return (TextClassifier)in;
    }

    /**
     * The new region is both appended to list and returned, so the caller keeps working with the
     * same instance the list holds.
     */
    public static Region addRegion(String name, String domain, ArrayList list) {
        Region region = new Region(name, domain);
        list.add(region);
        return region;
    }

    /**
     * Bitmap.Config.HARDWARE exists from API 26.
     */
    public static Bitmap.Config getHardwareConfig() {
        return Bitmap.Config.HARDWARE;
    }

    /**
     * Writes the boolean and then makes four further protocol calls in this fixed order; a
     * TException from any call stops the rest.
     */
    public static void writeBooleanProtocol(org.apache.thrift.protocol.i_2 protocol, boolean b) throws TException {
        protocol.u(b);
        protocol.y();
        protocol.z();
        protocol.L();
    }
}
