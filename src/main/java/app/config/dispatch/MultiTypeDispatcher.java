/*
 * Bundles several callback interfaces into one object whose type, fixed at construction, picks the
 * branch that each multi-purpose method runs. Two methods turn Tink key objects into typed key
 * data or parse ChaCha20-Poly1305 parameters. convert maps app models to protocol or display
 * values, and invoke and test run UI actions and filters. then wraps results in already completed
 * Tasks, and h parses a remote-config rollout entry from JSON. Methods that never read type behave
 * the same on every instance, and the immutable type is the only state the instance holds.
 */
package app.config.dispatch;

import android.util.JsonReader;
import android.view.View;

import com.facebook.internal.FeatureManager;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.cytadex.app.linedetail.ui.LineDetailActivity;
import com.cytadex.app.linedetail.ui.LineDetailFragment;
import com.cytadex.database.DbEntityRef;
import com.cytadex.design.view.PinCodeView;
import com.cytadex.gcm.notification.GcmNotification;
import com.cytadex.itinerary.ItineraryProtocolMapper;
import com.cytadex.payment.registration.steps.profile.PaymentProfile;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.transit.TransitReportTypes;
import com.cytadex.transit.TransitStop;
import com.cytadex.tripplanner.TripPlannerRoute;
import com.cytadex.tripplanner.TripPlannerTransportTypeInfo;
import com.telmezo.cytadex.protocol.common.MVLinkedText;
import com.telmezo.cytadex.protocol.gtfs.MVPlatformLines;
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountProfile;
import com.telmezo.cytadex.protocol.tripplannerroute.MVItineraryRoute;
import com.usebutton.sdk.Button;

import app.request.AppDeepLinkConverter;

import app.clicks8.TripPlannerConfigPart;

import protomsg.d0_2;
import protomsg.l0_2;
import protomsg.l_2;
import protomsg.n0_2;
import protomsg.n_2;
import protomsg.o_2;
import protomsg.q_2;

import payment.PaymentRegistrationDecoder;
import payment.PaymentRegistrationInputResponse;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Collections;

import jh.w_2;
import jh.x_2;

import coding.CoderRegistry;

import sf.h0_2;
import sf.j0_2;
import sf.v_2;

import tf.i_2;
import tf.t_2;

import app.util3.ItemPredicate;

import collections.Callback2;
import collections.CaptureFilter;
import collections.Consumer;
import collections.ListTransformer;

import zf.g0_2;
import zf.h_2;
import zf.y_2;

import app.crypto.adapters.MotRouteTypeDataManager;

import app.aldetor.LocationInfoDialogFragment;

import app.payment.certificate.CertificationsFragment;

import app.ids.ConfigLoader;

import logging.Logger;

import pincode.PinCodeFragment;

/**
 * Implements several callbacks at once; {@link #type} selects the behaviour of each.
 */
public final class MultiTypeDispatcher implements Button.OnConfigureListener, ea.d_2.b_2, h_2.a_2, Consumer, CaptureFilter, kh.a_2.a_3, ItemPredicate, SuccessContinuation, FeatureManager.a_2, Callback2, y_2.a_2, OnFailureListener {

    /**
     * Branch selector read by b, convert, invoke, test and then; the other methods ignore it. A
     * value matching no explicit case falls to that switch's default branch, so an unexpected
     * number takes the default path instead of failing.
     */
    public final int type;

    public MultiTypeDispatcher(int type) {
        this.type = type;
    }

    /**
     * Feeds the key bytes and then the value bytes into the digest; swapping the order would
     * change the hash. The value must be a byte array or the cast throws ClassCastException.
     */
    @Override
    public final void a(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        byte[] valueBytes = (byte[]) value;
        messageDigest.update(keyBytes);
        messageDigest.update(valueBytes);
    }

    /**
     * Serializes a key into key data. It copies the raw key bytes into a ByteString, sets them and
     * the parameters on a fresh protobuf builder, builds it, and wraps the serialized message with
     * its type URL, SYMMETRIC material type, an output prefix type and an id requirement. Case 2
     * handles a streaming key, case 23 an EAX key, and any other type an XAES-GCM key. The
     * argument must be the class its branch casts to.
     */
    @Override
    public final g0_2 b(androidx.room.h_2 key) throws GeneralSecurityException {
        switch (this.type) {
            case 2:
                fg.d_2 streamingKey = (fg.d_2) key;
                GeneratedMessageLite.a_2 streamingBuilder = o_2.F();
                byte[] streamingKeyBytes = ((ig.a_2) streamingKey.b.a).b();
                ByteString streamingKeyValue = ByteString.e(0, streamingKeyBytes.length, streamingKeyBytes);
                streamingBuilder.f();
                o_2.B((o_2) streamingBuilder.b, streamingKeyValue);
                q_2 streamingParams = gg.c_2.b(streamingKey.a);
                streamingBuilder.f();
                o_2.A((o_2) streamingBuilder.b, streamingParams);
                // Streaming keys always use the RAW output prefix and pass null as the id
                // requirement.
                return g0_2.a("type.googleapis.com/google.crypto.tink.AesGcmHkdfStreamingKey", ((o_2) streamingBuilder.b()).g(), KeyData.KeyMaterialType.SYMMETRIC, OutputPrefixType.RAW, null);
            case 23:
                sf.j_2 eaxKey = (sf.j_2) key;
                GeneratedMessageLite.a_2 eaxBuilder = l_2.F();
                n_2 eaxParams = tf.c_2.a(eaxKey.a);
                eaxBuilder.f();
                l_2.A((l_2) eaxBuilder.b, eaxParams);
                byte[] eaxKeyBytes = ((ig.a_2) eaxKey.b.a).b();
                ByteString eaxKeyValue = ByteString.e(0, eaxKeyBytes.length, eaxKeyBytes);
                eaxBuilder.f();
                l_2.B((l_2) eaxBuilder.b, eaxKeyValue);
                // The output prefix type is mapped from the parameters' variant field, and the id
                // requirement comes from the key, so a key with an id keeps it.
                return g0_2.a("type.googleapis.com/google.crypto.tink.AesEaxKey", ((l_2) eaxBuilder.b()).g(), KeyData.KeyMaterialType.SYMMETRIC, tf.c_2.b(eaxKey.a.d), eaxKey.d);
            default:
                h0_2 xAesGcmKey = (h0_2) key;
                GeneratedMessageLite.a_2 xAesGcmBuilder = l0_2.F();
                byte[] xAesGcmKeyBytes = ((ig.a_2) xAesGcmKey.b.a).b();
                ByteString xAesGcmKeyValue = ByteString.e(0, xAesGcmKeyBytes.length, xAesGcmKeyBytes);
                xAesGcmBuilder.f();
                l0_2.B((l0_2) xAesGcmBuilder.b, xAesGcmKeyValue);
                // The XAES-GCM parameters are a nested message. Only field b of the key's
                // parameters is copied into it, and the built message is then set on the key
                // builder.
                GeneratedMessageLite.a_2 paramsBuilder = n0_2.D();
                j0_2 xAesGcmParams = xAesGcmKey.a;
                int size = xAesGcmParams.b;
                paramsBuilder.f();
                n0_2.A((n0_2) paramsBuilder.b, size);
                n0_2 params = (n0_2) paramsBuilder.b();
                xAesGcmBuilder.f();
                l0_2.A((l0_2) xAesGcmBuilder.b, params);
                // The output prefix type is mapped from field a of the parameters, and the id
                // requirement comes from the key's d field.
                return g0_2.a("type.googleapis.com/google.crypto.tink.XAesGcmKey", ((l0_2) xAesGcmBuilder.b()).g(), KeyData.KeyMaterialType.SYMMETRIC, t_2.a(xAesGcmParams.a), xAesGcmKey.d);
        }
    }

    /**
     * Maps the input to another value according to type; each case casts the input to the class it
     * expects, so a mismatched argument throws ClassCastException.
     */
    @Override
    public final Object convert(Object o) {
        switch (this.type) {
            case 3:
                return PaymentRegistrationDecoder.decodePaymentProfile((MVPaymentAccountProfile) o);
            case 4:
                return AppDeepLinkConverter.decodeLinkedText((MVLinkedText) o);
            case 5:
                return ((GcmNotification) o).payload.id;
            case 8:
                LineDetailActivity lineDetailActivity = (LineDetailActivity) o;
                // Computes (1 - slideOffset) times the height of the bottom sheet's parent. For
                // example, an offset of 0.25 with a 1000 px parent gives 0.75 × 1000 = 750. The
                // result is 0 when the sliding panel is null.
                return lineDetailActivity.slidingPanel == null ? 0 : (int) ((1.0f - lineDetailActivity.slidingPanel.slideOffset) * ((View) lineDetailActivity.bottomSheet.getParent()).getHeight());
            case 9:
                return ((LocationDescriptor) o).title;
            case 10:
                return ListTransformer.map(((MVPlatformLines) o).lineIds, null, TransitReportTypes.LINE_ID_MAPPER);
            case 12:
                return LocationDescriptor.fromTransitStop((TransitStop) o);
            case 16:
                return ((DbEntityRef) o).getServerId().id;
            // Any type not listed above treats the input as a trip-planner route and builds the
            // protocol route from its id, the encoded origin and destination, and the encoded leg
            // sequence.
            default:
                TripPlannerRoute tripPlannerRoute = (TripPlannerRoute) o;
                CoderRegistry legTypes = ItineraryProtocolMapper.LEG_TYPES;
                return new MVItineraryRoute(tripPlannerRoute.id, AppDeepLinkConverter.encodeLocationDescriptor(tripPlannerRoute.origin), AppDeepLinkConverter.encodeLocationDescriptor(tripPlannerRoute.destination), ItineraryProtocolMapper.encodeRouteSequence(tripPlannerRoute.sequence));
        }
    }

    /**
     * Parses parameters from a serialization. A type URL other than ChaCha20Poly1305Key throws
     * IllegalArgumentException. The value bytes must parse as the parameters message, or
     * GeneralSecurityException is thrown. The result carries only the variant that i_2.b maps from
     * the template.
     */
    @Override
    public final rf.o_2 e(zf.h0_2 serialization) throws GeneralSecurityException {
        d0_2 template = serialization.b;
        if (!template.F().equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseParameters: " + template.F());
        }
        try {
            // The parsed message is discarded, so this parse only validates the bytes.
            eg.y_2.A(template.G(), com.google.crypto.tink.shaded.protobuf.m_2.a());
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing ChaCha20Poly1305Parameters failed: ", e);
        }
        v_2.a_2 variant = i_2.b(template.E());
        return new v_2(variant);
    }

    /**
     * Reads one JSON object into the builder: parameterKey, templateVersion, parameterValue and a
     * nested rolloutVariant object. Unknown names at either level are skipped with skipValue, so
     * extra fields don't break parsing.
     */
    @Override
    public final Object h(JsonReader jsonReader) throws IOException {
        w_2.a_2 builder = new w_2.a_2();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            // getClass() throws NullPointerException if the reader returned a null name.
            name.getClass();
            if (name.equals("parameterKey")) {
                String parameterKey = jsonReader.nextString();
                if (parameterKey == null) {
                    throw new NullPointerException("Null parameterKey");
                }
                builder.b = parameterKey;
            } else if (name.equals("templateVersion")) {
                builder.d = jsonReader.nextLong();
                // Sets bit 0 of e next to the version, marking that a templateVersion was read,
                // since 0 is also a valid long value.
                builder.e |= 1;
            } else if (name.equals("rolloutVariant")) {
                jsonReader.beginObject();
                String rolloutId = null;
                String variantId = null;
                while (jsonReader.hasNext()) {
                    String variantName = jsonReader.nextName();
                    variantName.getClass();
                    if (variantName.equals("variantId")) {
                        variantId = jsonReader.nextString();
                        if (variantId == null) {
                            throw new NullPointerException("Null variantId");
                        }
                    } else if (variantName.equals("rolloutId")) {
                        rolloutId = jsonReader.nextString();
                        if (rolloutId == null) {
                            throw new NullPointerException("Null rolloutId");
                        }
                    } else {
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                // Both ids are required after the nested object closes, and the exception names
                // each missing one. For example, an object with only variantId produces a message
                // naming rolloutId.
                if (rolloutId == null || variantId == null) {
                    StringBuilder missing = new StringBuilder();
                    if (rolloutId == null) {
                        missing.append(" rolloutId");
                    }
                    if (variantId == null) {
                        missing.append(" variantId");
                    }
                    throw new IllegalStateException(com.vungle.ads.internal.util.e_2.e("Missing required properties:", missing));
                }
                builder.a = new x_2(rolloutId, variantId);
            } else if (name.equals("parameterValue")) {
                String parameterValue = jsonReader.nextString();
                if (parameterValue == null) {
                    throw new NullPointerException("Null parameterValue");
                }
                builder.c = parameterValue;
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return builder.a();
    }

    /**
     * Runs an action on the argument chosen by type. Cases 7 and 11 notify a listener and return
     * false. Case 20 submits the pin code currently shown, and the default requests a certificate
     * upload; both return true.
     */
    @Override
    public final boolean invoke(Object o) {
        switch (this.type) {
            case 7:
                ((LineDetailFragment.LineDetailListener) o).onLineDetailChanged();
                return false;
            case 11:
                ((LocationInfoDialogFragment.SetOriginResult) o).onOriginSet();
                return false;
            case 20:
                PinCodeFragment pinCodeFragment = (PinCodeFragment) o;
                PinCodeView pinCodeView = pinCodeFragment.pinCodeView;
                // With no pin code view attached, nothing is submitted, but true is still
                // returned.
                if (pinCodeView != null) {
                    pinCodeFragment.submitPinCode(pinCodeView.getPinCode(), true);
                }
                return true;
            default:
                ((CertificationsFragment.CertificationsUploadRequest) o).requestUpload();
                return true;
        }
    }

    /**
     * A true flag sets the static rb.j_2.o to true; nothing shown here resets it.
     */
    @Override
    public final void j(boolean flag) {
        if (flag) {
            rb.j_2.o = true;
            return;
        }
        rb.j_2 instance = rb.j_2.a;
    }

    /**
     * Case 21 accepts transport-type infos whose type is among the main transport types. Any other
     * type accepts payment profiles that have at least one field.
     */
    @Override
    public final boolean test(Object o) {
        switch (this.type) {
            case 21:
                TripPlannerTransportTypeInfo info = (TripPlannerTransportTypeInfo) o;
                return TripPlannerConfigPart.MAIN_TRANSPORT_TYPES.contains(info.transportType);
            default:
                return !((PaymentProfile) o).fields.isEmpty();
        }
    }

    /**
     * Receives the configure outcome. A non-null throwable is logged as an error and ends the
     * call; otherwise success is logged at debug level.
     */
    @Override
    public final void onComplete(Throwable e) {
        if (e != null) {
            Logger.error("ButtonSdkInitializer", e, "Unable to configure button sdk.");
            return;
        }
        Logger.debug("ButtonSdkInitializer", "Button sdk initialized successfully.");
    }

    @Override
    public final void onFailure(Exception e) {
        ConfigLoader.handleFailure(e);
    }

    /**
     * Turns the input into an already finished Task. Case 19 yields the result's items, or an
     * empty list when the result is null. Case 15 and the default yield a null result whatever the
     * input.
     */
    @Override
    public final Task then(Object o) {
        switch (this.type) {
            case 15:
                PaymentRegistrationInputResponse response = (PaymentRegistrationInputResponse) o;
                return Tasks.forResult(null);
            case 19:
                MotRouteTypeDataManager.Result result = (MotRouteTypeDataManager.Result) o;
                return Tasks.forResult(result != null ? result.items : Collections.emptyList());
            default:
                ConfigFetchHandler.a_2 fetchResponse = (ConfigFetchHandler.a_2) o;
                return Tasks.forResult(null);
        }
    }
}
