/*
 * Gathers many small callbacks behind one class, with the kind field choosing what the shared
 * methods do. convert maps tickets, suggestion views, user reports, stop congestion, server ids,
 * strings, protocol tickets, protocol filters and ticketing engines into their target models.
 * construct supplies empty collections, and invoke either notifies a suggested-routes listener or
 * starts adding a payment method. Methods that never read kind behave the same for every instance:
 * parsing a Tink HMAC key template, logging a wallet load failure and turning a task result into a
 * boolean. Static helpers cover a cast, a bitmap config and small string and bundle builders.
 */
package app.dispatch3;

import android.adservices.measurement.MeasurementManager;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.compose.ui.graphics.colorspace.i_2;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.mlkit_vision_barcode.zzfa;
import com.google.android.gms.internal.mlkit_vision_barcode.zzfe;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.gson.internal.ObjectConstructor;
import com.cytadex.app.home.dashboard.HomeDashboardFragment2;
import com.cytadex.app.itinerary.suggestion.TripPlanSuggestionView;
import com.cytadex.app.reports.data.UserReportFeedback;
import com.cytadex.app.suggestedroutes.SuggestedRoutesNotifier;
import com.cytadex.app.useraccount.manager.favorites.FavoriteSource;
import com.cytadex.app.useraccount.manager.favorites.FavoriteStop;
import com.cytadex.image.ImageUtils;
import com.cytadex.core.model.image.Image;
import com.cytadex.image.model.QrCodeImage;
import com.cytadex.itinerary.model.Itinerary;
import com.cytadex.metro.ReportCategoryType;
import com.cytadex.network.model.ServerId;
import com.cytadex.payment.gateway.PaymentGatewayFragment;
import com.cytadex.ticketing.providers.TicketingEngine;
import com.cytadex.ticketing.purchase.filter.ConfirmationPopUp;
import com.cytadex.ticketing.purchase.filter.QuareLin;
import com.cytadex.ticketing.ticket.Ticket;
import com.cytadex.transit.TransitReportTypes;
import com.cytadex.util.time.CongestionLevel;
import com.cytadex.util.time.CongestionSource;
import com.cytadex.util.time.StopRealTimeCongestion;
import com.cytadex.util.time.TripTimeUtils;
import com.telmezo.cytadex.protocol.Reports4_0.MVReportCreationData;
import com.telmezo.cytadex.protocol.Reports4_0.MVReportUserFeedback;
import com.telmezo.cytadex.protocol.Reports4_0.MVUserReport;
import com.telmezo.cytadex.protocol.common.MVUserReportCategoryType;
import com.telmezo.cytadex.protocol.linearrivals.MVStopCongestionStatus;
import com.telmezo.cytadex.protocol.ticketingV2.MVQuareLin;
import com.telmezo.cytadex.protocol.ticketingV2.MVTicket;
import com.telmezo.cytadex.protocol.ticketingV2.MVTicketClinetEngine;

import app.runnables.ExecutorFactory;
import app.runnables.ExecutorParams;
import app.runnables.ReportTypeMap;
import app.util3.ItemPredicate;

import categories.ReportCategoryBuilder;
import coding.CoderRegistry;
import collections.Callback2;
import collections.CaptureFilter;
import crypto.KeyData;
import enums.TinkEnumMapper;
import keys.KeyFactoryResult;
import keys.KeyParser;
import logging.Logger;
import mac.HmacKeyFormat;
import protomsg.HmacKeyProto;
import proto.KeyTemplateData;
import reports.ReportCategoryFactory;
import userreports.ReportDetails;
import userreports.ReportItem;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Implementing all these interfaces lets one object be passed wherever any of these callbacks is
 * expected. Only convert, invoke and construct depend on kind.
 */
public final class TicketAndReportConverter implements Callback2, CaptureFilter, i_2, KeyParser.Listener,
        ExecutorFactory, ItemPredicate, com.google.android.material.internal.h_2.a_2, ObjectConstructor,
        OnFailureListener, SuccessContinuation {
    /** Selects which conversion this instance performs. */
    public final int kind;

    /**
     * kind never changes after construction, so each instance keeps one behaviour for its
     * lifetime.
     */
    public TicketAndReportConverter(final int kind) {
        this.kind = kind;
    }

    public static MeasurementManager toMeasurementManager(final Object o) {
        return (MeasurementManager) o;
    }

    public static Bitmap.Config rgbaF16Config() {
        return Bitmap.Config.RGBA_F16;
    }

    public static zzfe buildBarcodeOptions(final int value) {
        final zzfa zzfa = new zzfa();
        zzfa.zza(value);
        return zzfa.zzb();
    }

    /**
     * The class is appended through Class.toString, which adds a "class " or "interface " prefix.
     * For example, s "x:" with String.class gives "x:class java.lang.String".
     */
    public static String appendClassName(final Class clazz, final String s) {
        return s + clazz;
    }

    /**
     * The list is inserted through its toString. For example, "a", "b" and a list of 1 and 2 give
     * "a[1, 2]b", and a null list appears as "null".
     */
    public static String joinWithList(final String s, final String s2, final List list) {
        return s + list + s2;
    }

    /**
     * Stores a millisecond timestamp under the given key, replacing any earlier value stored under
     * that key.
     */
    public static void putCurrentTimeMillis(final Bundle bundle, final String s) {
        bundle.putLong(s, zzt.zzk().currentTimeMillis());
    }

    /**
     * The animator must produce Float values; any other value type throws ClassCastException when
     * unboxed.
     */
    @Override
    public final void b(final ValueAnimator valueAnimator, final View view) {
        view.setTranslationY((Float) valueAnimator.getAnimatedValue());
    }

    /**
     * Kind 15 starts adding a payment method and returns false. Every other kind treats the
     * argument as a suggested-routes listener, calls onChanged and returns true.
     */
    @Override
    public final boolean invoke(final Object o) {
        boolean result = true;
        if (this.kind != 15) {
            ((SuggestedRoutesNotifier.Listener)o).onChanged();
        }
        else {
            ((PaymentGatewayFragment)o).startAddPaymentMethod();
            result = false;
        }
        return result;
    }

    @Override
    public final Object convert(final Object o) throws Exception {
        // Kinds 24, 25, 12, 11, 3, 2, 1 and 0 have their own cases. Any other kind, including 26,
        // reads the id of a Ticket.
        switch (this.kind) {
            default: {
                return ((Ticket)o).id;
            }
            case 24: {
                final TripPlanSuggestionView view = (TripPlanSuggestionView)o;
                final int sectionType = HomeDashboardFragment2.sectionType;
                final Itinerary itinerary = view.getItinerary();
                // A view with no itinerary yields a null id, not an exception.
                if (itinerary != null) {
                    return itinerary.id;
                }
                return null;
            }
            case 25: {
                final MVUserReport mvUserReport = (MVUserReport)o;
                final String reportId = mvUserReport.reportId;
                final MVReportCreationData creationData = mvUserReport.creationData;
                final MVUserReportCategoryType categoryUnionType = creationData.categoryUnionType;
                final ReportTypeMap typeMap = TransitReportTypes.typeMap;
                ReportCategoryType reportCategoryType;
                // A subcategory takes priority over a category when both are set. A union with
                // neither set throws IllegalStateException.
                if (categoryUnionType.isSetSubCategory()) {
                    reportCategoryType = TransitReportTypes.toSubcategoryType(categoryUnionType.getSubCategory());
                }
                else {
                    if (!categoryUnionType.isSetCategory()) {
                        throw new IllegalStateException("Unknown user report type: " + categoryUnionType);
                    }
                    reportCategoryType = TransitReportTypes.toCategoryType(categoryUnionType.getCategory());
                }
                // The factory turns the resolved category type into the builder stored on the
                // report details.
                final ReportCategoryBuilder category = ReportCategoryFactory.instance().create(reportCategoryType);
                final int index = creationData.index;
                final String text = creationData.text;
                final String reportLocationName = creationData.reportLocationName;
                final long creationTime = creationData.creationTime;
                final ReportDetails reportDetails = new ReportDetails();
                reportDetails.category = category;
                reportDetails.index = index;
                reportDetails.text = text;
                reportDetails.locationName = reportLocationName;
                reportDetails.creationTime = creationTime;
                final int likesCount = mvUserReport.likesCount;
                final int dislikeCount = mvUserReport.dislikeCount;
                final boolean isOwner = mvUserReport.isOwner;
                final String userNickName = mvUserReport.userNickName;
                final MVReportUserFeedback userFeedback = mvUserReport.userFeedback;
                UserReportFeedback userReportFeedback;
                // Notlike maps to DISLIKE and the other two keep their names. A null feedback
                // throws NullPointerException at the switch.
                switch (userFeedback) {
                    case None: {
                        userReportFeedback = UserReportFeedback.NONE;
                        break;
                    }
                    case Like: {
                        userReportFeedback = UserReportFeedback.LIKE;
                        break;
                    }
                    case Notlike: {
                        userReportFeedback = UserReportFeedback.DISLIKE;
                        break;
                    }
                    default: {
                        throw new IllegalStateException("couldn't match correct MVReportUserFeedback");
                    }
                }
                final ReportItem reportItem = new ReportItem();
                reportItem.id = reportId;
                reportItem.details = reportDetails;
                reportItem.likesCount = likesCount;
                reportItem.dislikesCount = dislikeCount;
                reportItem.isOwner = isOwner;
                reportItem.userNickName = userNickName;
                reportItem.feedback = userReportFeedback;
                return reportItem;
            }
            case 12: {
                final MVStopCongestionStatus mvStopCongestionStatus = (MVStopCongestionStatus)o;
                final CongestionLevel congestionLevel = TripTimeUtils.toCongestionLevel(mvStopCongestionStatus.type);
                final CongestionSource congestionSource = TripTimeUtils.toCongestionSource(mvStopCongestionStatus.source);
                final long reportTimeUtc = mvStopCongestionStatus.reportTimeUtc;
                String platformName;
                // The platform name is optional and becomes null when the status does not carry
                // one. The level, source and report time are always copied.
                if (mvStopCongestionStatus.isSetPlatformName()) {
                    platformName = mvStopCongestionStatus.platformName;
                }
                else {
                    platformName = null;
                }
                return new StopRealTimeCongestion(congestionLevel, congestionSource, reportTimeUtc, platformName);
            }
            case 11: {
                // Every server id becomes a favorite stop with an UNKNOWN source, because this
                // path carries no source information.
                return new FavoriteStop((ServerId)o, FavoriteSource.UNKNOWN);
            }
            case 3: {
                return new QrCodeImage((String)o);
            }
            case 2: {
                // Only the ticket's status is read; ProviderValidationTypes maps it to the app's
                // ticket status.
                return ProviderValidationTypes.toTicketStatus(((MVTicket)o).status);
            }
            case 1: {
                final MVQuareLin mvQuareLin = (MVQuareLin)o;
                final String filterId = mvQuareLin.filterId;
                String title;
                // Each optional field becomes null when unset. The icon and the confirmation are
                // converted only when present, so their converters never see unset values.
                if (mvQuareLin.isSetTitle()) {
                    title = mvQuareLin.title;
                }
                else {
                    title = null;
                }
                String subtitle;
                if (mvQuareLin.isSetSubtitle()) {
                    subtitle = mvQuareLin.subtitle;
                }
                else {
                    subtitle = null;
                }
                Image image;
                if (mvQuareLin.isSetIcon()) {
                    image = ImageUtils.toImage(mvQuareLin.icon);
                }
                else {
                    image = null;
                }
                ConfirmationPopUp confirmationPopUp;
                if (mvQuareLin.isSetConfirmation()) {
                    confirmationPopUp = ProviderValidationTypes.toConfirmationPopUp(mvQuareLin.confirmation);
                }
                else {
                    confirmationPopUp = null;
                }
                // The constructor takes the image before the title and subtitle, which is not the
                // order they are read from the protocol object.
                return new QuareLin(filterId, image, title, subtitle, confirmationPopUp);
            }
            case 0: {
                final TicketingEngine ticketingEngine = (TicketingEngine)o;
                final CoderRegistry coderRegistry = ProviderValidationTypes.coderRegistry;
                // Only ZENSAREL and BELSAVIK have protocol counterparts. Any other engine throws.
                switch (ticketingEngine) {
                    default: {
                        throw new IllegalStateException("Unknown ticketing engine: " + ticketingEngine);
                    }
                    case ZENSAREL: {
                        return MVTicketClinetEngine.ZENSAREL;
                    }
                    case BELSAVIK: {
                        return MVTicketClinetEngine.BELSAVIK;
                    }
                }
            }
        }
    }

    @Override
    public final Object construct() {
        switch (this.kind) {
            // Kind 22 supplies an insertion-ordered map, and every other kind supplies an
            // ArrayList, so the caller must expect a map only for 22.
            case 22: {
                return new LinkedHashMap();
            }
            default: {
                return new ArrayList();
            }
        }
    }

    @Override
    public final KeyData parse(final KeyFactoryResult keyFactoryResult) throws GeneralSecurityException {
        final KeyTemplateData template = keyFactoryResult.template;
        // A template whose type URL differs is rejected before any bytes are parsed.
        if (!template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseParameters: " + template.getTypeUrl());
        }
        final HmacKeyProto hmacKey;
        try {
            hmacKey = HmacKeyProto.parseFrom(template.getValue(), ExtensionRegistryLite.getEmptyRegistry());
        }
        catch (final InvalidProtocolBufferException ex) {
            throw new GeneralSecurityException("Parsing HmacParameters failed: ", ex);
        }
        // Only key proto version 0 is accepted; any other version fails instead of being read with
        // the wrong layout.
        if (hmacKey.getVersion() != 0) {
            throw new GeneralSecurityException("Parsing HmacParameters failed: unknown Version " + hmacKey.getVersion());
        }
        // Key size comes from the key proto, while tag size and hash come from its params. The
        // variant comes from the template's output prefix type, not from the key proto.
        final HmacKeyFormat.Builder builder = HmacKeyFormat.builder();
        builder.keySize = hmacKey.getKeySize();
        builder.tagSize = hmacKey.getParams().getTagSize();
        builder.hashType = TinkEnumMapper.hashTypes.fromProto(hmacKey.getParams().getHash());
        builder.variant = TinkEnumMapper.outputPrefixTypes.fromProto(template.getOutputPrefixType());
        return builder.build();
    }

    @Override
    public final Object create(final ExecutorParams params) {
        return ExecutorsRegistrar.b.get();
    }

    @Override
    public final double k(double v) {
        final float[] array = androidx.compose.ui.graphics.colorspace.e_2.a;
        return androidx.compose.ui.graphics.colorspace.e_2.b(androidx.compose.ui.graphics.colorspace.e_2.c, v);
    }

    /**
     * The failure is logged with its exception under the "TicketsSection" tag and is not rethrown.
     */
    @Override
    public final void onFailure(final Exception ex) {
        Logger.e("TicketsSection", ex, "error loading user wallet");
    }

    /**
     * Completes at once with true for a non-null result and false for null, with no further
     * asynchronous work.
     */
    @Override
    public final Task then(final Object o) {
        return Tasks.forResult(o != null);
    }

    /**
     * Sets kind to 26, which has no case of its own: convert reads a Ticket id, construct returns
     * an ArrayList and invoke calls onChanged.
     */
    public TicketAndReportConverter(final SuggestedRoutesNotifier notifier) {
        this.kind = 26;
    }
}
