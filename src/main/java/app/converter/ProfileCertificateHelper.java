/*
 * Maps profile certificate states onto list rows and status labels, and gathers certificate input
 * from the fragments a FragmentManager holds. Two static CoderRegistry instances are built once at
 * class load, giving the photo, text and address kinds of both certificate specs and certificate
 * data their coders. allFragmentsComplete and collectCertificateData read the same fragment list,
 * so both see the fragments in the same order. The binding methods share getStatusIcon and
 * getStatusSubtitle, so a status change shows the same way in each place that uses them.
 */
package app.converter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.format.DateUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.accessibility.AccessibilityHelper;
import app.collections.CollectionFilter;
import collections.CollectionUtils;
import app.congestion.CongestionExtractor;
import app.payment.certificate.CertificateInputProvider;
import app.resources.AttrIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.serialization.CoderRegistry;
import app.serialization.ObjectSerializer;
import app.util3.AttributeUtils;

import com.braze.ui.contentcards.a_2;
import com.google.android.material.textfield.v_2;
import com.cytadex.app.feature.freemium.MultiActionClickListener;
import com.cytadex.commons.utils.Callback;
import com.cytadex.commons.utils.LayoutUtilsKt;
import com.cytadex.core.model.image.ImageConverterTask;
import com.cytadex.design.view.list.ListItemView;
import com.cytadex.core.model.image.Image;
import com.cytadex.payment.account.model.PaymentAccount;
import com.cytadex.payment.account.model.PaymentAccountProfile;
import com.cytadex.payment.contacts.model.PaymentAccountContact;
import com.cytadex.payment.contacts.model.PaymentAccountContactAdditionalInfo;
import com.cytadex.payment.contacts.model.PaymentAccountContactScreenSettings;
import com.cytadex.payment.contacts.model.PaymentAccountContactSettings;
import com.cytadex.payment.contacts.model.PickerSettings;
import com.cytadex.payment.registration.steps.profile.PaymentProfile;
import com.cytadex.payment.registration.steps.profile.certificate.PaymentCertificateStatus;
import com.cytadex.payment.registration.steps.profile.certificate.ProfileCertificateData;
import com.cytadex.payment.registration.steps.profile.certificate.ProfileCertificatePhotoData;
import com.cytadex.payment.registration.steps.profile.certificate.ProfileCertificateTextData;
import com.cytadex.payment.registration.steps.profile.certificate.ProfileCertificationPhotoSpec;
import com.cytadex.payment.registration.steps.profile.certificate.ProfileCertificationPhotoSpec.ProfileCertificationPhotoSpecSerializer;
import com.cytadex.payment.registration.steps.profile.certificate.ProfileCertificationTextSpec;
import com.cytadex.payment.registration.steps.profile.certificate.address.model.ProfileCertificateAddressData;
import com.cytadex.payment.registration.steps.profile.certificate.address.model.ProfileCertificateAddressData.ProfileCertificateAddressDataSerializer;
import com.cytadex.payment.registration.steps.profile.certificate.address.model.ProfileCertificateStreetIdentifier;
import com.cytadex.payment.registration.steps.profile.certificate.address.model.ProfileCertificationAddressSpec;
import com.cytadex.util.time.TimeFormats;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Stateless helper: every member is static, and the only state is the two registries filled in the
 * static block.
 */
public final class ProfileCertificateHelper {
    // Coders for the certificate spec types, keyed by type id
    public static final CoderRegistry certificationSpecs;
    // Coders for the certificate data types, keyed by type id
    public static final CoderRegistry certificateDataTypes;

    static {
        // Both registries use the same id scheme: 1 is photo, 2 is text and 3 is address. A spec
        // and its matching data type therefore share an id.
        CoderRegistry.CoderRegistryBuilder coderRegistryBuilder = new CoderRegistry.CoderRegistryBuilder();
        ProfileCertificationPhotoSpecSerializer profileCertificationPhotoSpecSerializer = ProfileCertificationPhotoSpec.SERIALIZER;
        // The same serializer object is passed in both coder slots, so one instance handles both
        // directions for this type.
        coderRegistryBuilder.register(1, ProfileCertificationPhotoSpec.class, profileCertificationPhotoSpecSerializer, profileCertificationPhotoSpecSerializer);
        ObjectSerializer objectSerializer = ProfileCertificationTextSpec.CODER;
        coderRegistryBuilder.register(2, ProfileCertificationTextSpec.class, objectSerializer, objectSerializer);
        ObjectSerializer objectSerializer2 = ProfileCertificationAddressSpec.CODER;
        coderRegistryBuilder.register(3, ProfileCertificationAddressSpec.class, objectSerializer2, objectSerializer2);
        // build() is called only after all three register calls, so the finished registry holds
        // all three spec types.
        certificationSpecs = coderRegistryBuilder.build();
        // A separate builder is used so the data registry's ids do not clash with the spec
        // registry's ids, even though both reuse 1 to 3.
        CoderRegistry.CoderRegistryBuilder coderRegistryBuilder2 = new CoderRegistry.CoderRegistryBuilder();
        ObjectSerializer objectSerializer3 = ProfileCertificatePhotoData.CODER;
        coderRegistryBuilder2.register(1, ProfileCertificatePhotoData.class, objectSerializer3, objectSerializer3);
        ObjectSerializer objectSerializer4 = ProfileCertificateTextData.CODER;
        coderRegistryBuilder2.register(2, ProfileCertificateTextData.class, objectSerializer4, objectSerializer4);
        ProfileCertificateAddressDataSerializer profileCertificateAddressDataSerializer = ProfileCertificateAddressData.SERIALIZER;
        coderRegistryBuilder2.register(3, ProfileCertificateAddressData.class, profileCertificateAddressDataSerializer, profileCertificateAddressDataSerializer);
        certificateDataTypes = coderRegistryBuilder2.build();
    }

    /**
     * Returns true only if the filtered fragment list is non-empty and every fragment in it
     * reports hasValue(). An empty result returns false, so a screen with no input fragments never
     * counts as complete.
     */
    public static boolean allFragmentsComplete(@NonNull FragmentManager fragmentManager) {
        List<Fragment> f = fragmentManager.c.f();
        // Each kept fragment is cast to CertificateInputProvider below, so this filter must pass
        // only fragments of that type, or the cast throws ClassCastException.
        List filter = CollectionFilter.filter(f, new v_2(8));
        if (!CollectionUtils.isEmpty(filter)) {
            Iterator it = filter.iterator();
            while (it.hasNext()) {
                // Stops at the first fragment without a value. For example, with three inputs
                // where the second is empty, the third is never checked.
                if (!((CertificateInputProvider) ((Fragment) it.next())).hasValue()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @NonNull
    public static ArrayList<ProfileCertificateData> collectCertificateData(@NonNull FragmentManager fragmentManager) {
        List<Fragment> f = fragmentManager.c.f();
        // The capacity is sized to the full fragment count. That is an upper bound on the result,
        // since some fragments add nothing.
        ArrayList<ProfileCertificateData> arrayList = new ArrayList<>(f.size());
        for (Fragment fragment : f) {
            if (fragment instanceof CertificateInputProvider) {
                ProfileCertificateData createCertificateData = ((CertificateInputProvider) fragment).createCertificateData();
                if (createCertificateData != null) {
                    arrayList.add(createCertificateData);
                }
            }
        }
        return arrayList;
    }

    @NonNull
    public static PaymentAccountContactSettings createPassengerContactSettings(@NonNull String str, PickerSettings pickerSettings) {
        int i2 = StringIds.multi_additional_passenger_added_success_title_passenger;
        int i4 = DrawableIds.ic_general_rider_24_on_surface_emphasis_low;
        return new PaymentAccountContactSettings(str, true, i2, i4, new PaymentAccountContactScreenSettings(0, StringIds.payment_manage_passengers_title, StringIds.multi_additional_passenger_manage_message, StringIds.payment_ticket_add_passenger_cta, StringIds.action_done), LayoutIds.additional_passengers_empty_state, new PaymentAccountContactScreenSettings(0, StringIds.payment_ticket_passenger_details_title, StringIds.payment_ticket_passenger_details_subtitle, StringIds.payment_ticket_add_passenger_button, 0), new PaymentAccountContactScreenSettings(DrawableIds.img_passenger_added, StringIds.multi_additional_passenger_added_success_title, StringIds.multi_additional_passenger_added_success_message, StringIds.got_it, 0), new PaymentAccountContactScreenSettings(DrawableIds.img_passenger_remove, StringIds.multi_additional_passenger_remove_confirm_title, StringIds.payment_manage_passengers_remove_popup_message, StringIds.payment_manage_passengers_remove_popup_yes, StringIds.payment_manage_passengers_remove_popup_no), 0, null, pickerSettings);
    }

    @NonNull
    public static String formatAddress(@NonNull ProfileCertificateAddressData profileCertificateAddressData) {
        String str = profileCertificateAddressData.cityIdentifier.name;
        ProfileCertificateStreetIdentifier profileCertificateStreetIdentifier = profileCertificateAddressData.streetIdentifier;
        String str2 = profileCertificateStreetIdentifier != null ? profileCertificateStreetIdentifier.name : null;
        String str3 = profileCertificateAddressData.additionalDetails;
        // There are three outcomes. With no street name, the result is the city alone, and
        // additionalDetails is dropped even if set. With a street but no details, street, ", " and
        // city are passed to concat3. With both, for example street "Oak St", details "12" and
        // city "Springfield", the result is "Oak St 12, Springfield".
        return (str2 == null && str3 == null) ? str : str2 == null ? str : str3 == null ? ImageConverterTask.concat3(str2, ", ", str) : str2 + " " + str3 + ", " + str;
    }

    /**
     * Returns a drawable id for the icon's top-end decoration. APPROVED returns 0, and any status
     * not listed here, NONE included, reaches default and throws IllegalStateException.
     */
    public static int getStatusIcon(@NonNull PaymentCertificateStatus paymentCertificateStatus) {
        switch (paymentCertificateStatus) {
            case PENDING:
                return DrawableIds.ic_alert_pending_16_problem;
            case EXPIRED:
            case NOT_VALID:
            case NOT_UPLOADED:
                return DrawableIds.ic_alert_ring_16_critical;
            case APPROVED:
                return 0;
            default:
                throw new IllegalStateException("Unknown profile status: " + paymentCertificateStatus);
        }
    }

    /**
     * j6 is the valid-to timestamp. It is used only for APPROVED, where -1 means no date is known.
     */
    public static String getStatusSubtitle(@NonNull Context context, @NonNull PaymentCertificateStatus paymentCertificateStatus, long j6) {
        switch (paymentCertificateStatus) {
            case PENDING:
                return context.getString(StringIds.payment_mot_profile_pending_short);
            case EXPIRED:
                return context.getString(StringIds.payment_mot_profile_expired_short);
            case NOT_VALID:
                return context.getString(StringIds.payment_mot_profile_unapproved_short);
            case NOT_UPLOADED:
                return context.getString(StringIds.payment_mot_profile_missing_short);
            case APPROVED:
                if (j6 == -1) {
                    // Returning null lets callers such as bindProfileItem pass the result straight
                    // to setSubtitle when no expiry date is available.
                    return null;
                }
                SimpleDateFormat timestampFormat = TimeFormats.timestampFormat;
                // The timestamp is formatted by DateUtils.formatDateTime with fixed flags, then
                // inserted into the valid-to string resource as its format argument.
                return context.getString(StringIds.payment_mot_profile_validto, DateUtils.formatDateTime(context, j6, 131092));
            default:
                throw new IllegalStateException("Unknown profile status: " + paymentCertificateStatus);
        }
    }

    /**
     * Returns null if the contact has no additionalInfo or its profile list is null or empty.
     * Otherwise it returns the profile with the greatest value of the key that
     * CongestionExtractor(1) extracts.
     */
    public static PaymentAccountProfile getLatestContactProfile(@NonNull PaymentAccountContact paymentAccountContact) {
        List<PaymentAccountProfile> list;
        PaymentAccountContactAdditionalInfo paymentAccountContactAdditionalInfo = paymentAccountContact.additionalInfo;
        // The additionalInfo null check must come first, because reading profiles on a null
        // additionalInfo would throw NullPointerException.
        if (paymentAccountContactAdditionalInfo != null && !CollectionUtils.isEmpty(paymentAccountContactAdditionalInfo.profiles)) {
            list = paymentAccountContact.additionalInfo.profiles;
        } else {
            list = null;
        }
        // This second emptiness check covers the null assigned above, so Collections.max never
        // receives a null or empty list, which would throw.
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        return (PaymentAccountProfile) Collections.max(list, Comparator.comparing(new CongestionExtractor(1)));
    }

    /**
     * Unlike getLatestContactProfile, this accepts a null account and returns null for it. It also
     * returns null for a missing or empty profile list, and otherwise picks the maximum using the
     * comparator a_2(1).
     */
    public static PaymentAccountProfile getLatestAccountProfile(PaymentAccount paymentAccount) {
        if (paymentAccount == null) {
            return null;
        }
        List<PaymentAccountProfile> list = paymentAccount.profiles;
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        return (PaymentAccountProfile) Collections.max(list, new a_2(1));
    }

    /**
     * Fills a profile row: icon, status decoration, name as title, status subtitle and click
     * handling. It throws for a NONE status, through getStatusIcon, and it needs a non-null
     * paymentProfile on the account profile.
     */
    public static void bindProfileItem(@NonNull Context context, @NonNull ListItemView listItemView, @NonNull PaymentAccountProfile paymentAccountProfile, @NonNull Callback<PaymentProfile> callback) {
        PaymentProfile paymentProfile = paymentAccountProfile.paymentProfile;
        PaymentCertificateStatus paymentCertificateStatus = paymentAccountProfile.certificateStatus;
        boolean z5 = paymentProfile.readOnly;
        listItemView.setIcon(DrawableIds.ic_identification_24_on_surface_emphasis_low);
        listItemView.setIconTopEndDecorationDrawable(getStatusIcon(paymentCertificateStatus));
        listItemView.setTitle(paymentProfile.name);
        listItemView.setSubtitle(getStatusSubtitle(context, paymentCertificateStatus, paymentAccountProfile.validToTimestamp));
        // The click listener wraps callback and paymentProfile, with 13 as the first constructor
        // argument. It is attached to every row, read-only rows included.
        listItemView.setOnClickListener(new MultiActionClickListener(13, callback, paymentProfile));
        // This must run after setOnClickListener. In Android, setting a listener makes the view
        // clickable, so this line is what turns clicks off again for read-only profiles.
        listItemView.setClickable(!z5);
        // Only editable rows get the trailing arrow. A read-only row is left with whatever
        // accessory the view already had.
        if (!z5) {
            listItemView.setAccessoryDrawable(DrawableIds.ic_arrow_end_24_on_surface_emphasis_medium);
        }
    }

    /**
     * Sets the status label's text, background tint and top icon from one of five status mappings.
     * PENDING uses the problem colour, APPROVED the good colour, and the other three share the
     * critical alert icon and colour.
     */
    public static void bindStatusText(@NonNull TextView textView, @NonNull PaymentCertificateStatus paymentCertificateStatus) {
        int i2;
        int i4;
        int i5;
        switch (paymentCertificateStatus) {
            case PENDING:
                i2 = StringIds.payment_profile_status_pending;
                i4 = DrawableIds.ic_pending_24_problem;
                i5 = AttrIds.colorSurfaceProblem;
                break;
            case EXPIRED:
                i2 = StringIds.payment_profile_status_expired;
                i4 = DrawableIds.ic_alert_24_critical;
                i5 = AttrIds.colorSurfaceCritical;
                break;
            case NOT_VALID:
                i2 = StringIds.payment_profile_status_rejected;
                i4 = DrawableIds.ic_alert_24_critical;
                i5 = AttrIds.colorSurfaceCritical;
                break;
            case NOT_UPLOADED:
                i2 = StringIds.payment_profile_status_missing_docs;
                i4 = DrawableIds.ic_alert_24_critical;
                i5 = AttrIds.colorSurfaceCritical;
                break;
            case APPROVED:
                i2 = StringIds.voiceover_certification_approved;
                i4 = DrawableIds.ic_check_mark_circ_24_good;
                i5 = AttrIds.colorSurfaceGood;
                break;
            // Any other status, NONE included, leaves all three ids at 0 instead of throwing as
            // getStatusIcon does.
            default:
                i2 = 0;
                i4 = 0;
                i5 = 0;
                break;
        }
        textView.setText(i2);
        // The tint is resolved from a theme attribute of the TextView's own context, so the colour
        // follows the theme in force where the view lives.
        ColorStateList colorStateListFromAttr = AttributeUtils.getColorStateListFromAttr(textView.getContext(), i5);
        // If the attribute does not resolve to a colour list, the current background tint is kept
        // rather than cleared.
        if (colorStateListFromAttr != null) {
            textView.setBackgroundTintList(colorStateListFromAttr);
        }
        LayoutUtilsKt.setTopDrawable(textView, i4);
    }

    /**
     * Fills a certificate row with the given title and subtitle, plus an icon, accessory and
     * spoken description chosen by status. image is used only for NONE, where it replaces a status
     * icon.
     */
    public static void bindCertificateItem(@NonNull ListItemView listItemView, @NonNull CharSequence charSequence, CharSequence charSequence2, Image image, @NonNull PaymentCertificateStatus paymentCertificateStatus) {
        int i2;
        listItemView.setTitle(charSequence);
        listItemView.setSubtitle(charSequence2);
        switch (paymentCertificateStatus) {
            case PENDING:
                listItemView.setIcon(DrawableIds.ic_pending_filled_24_problem);
                listItemView.setAccessoryDrawable(DrawableIds.ic_edit_24);
                i2 = StringIds.voiceover_certification_pending;
                break;
            case EXPIRED:
                listItemView.setIcon(DrawableIds.ic_alert_filled_24_critical);
                listItemView.setAccessoryDrawable(DrawableIds.ic_edit_24);
                i2 = StringIds.voiceover_certification_expired;
                break;
            case NOT_VALID:
                listItemView.setIcon(DrawableIds.ic_alert_filled_24_critical);
                listItemView.setAccessoryDrawable(DrawableIds.ic_edit_24);
                i2 = StringIds.voiceover_certification_not_valid;
                break;
            // NOT_UPLOADED and NONE both show the add accessory and share one spoken description.
            // They differ only in the icon: a fixed upload image here, and the caller's image for
            // NONE.
            case NOT_UPLOADED:
                listItemView.setIcon(DrawableIds.img_payment_profile_upload);
                listItemView.setAccessoryDrawable(DrawableIds.ic_add_24);
                i2 = StringIds.voiceover_certification_not_uploaded;
                break;
            case APPROVED:
                listItemView.setIcon(DrawableIds.ic_check_mark_circ_24_good);
                listItemView.setAccessoryDrawable(DrawableIds.ic_edit_24);
                i2 = StringIds.voiceover_certification_approved;
                break;
            case NONE:
                listItemView.setIcon(image);
                listItemView.setAccessoryDrawable(DrawableIds.ic_add_24);
                i2 = StringIds.voiceover_certification_not_uploaded;
                break;
            default:
                i2 = 0;
                break;
        }
        // The accessory tint is applied after the switch, so every status gets the same on-surface
        // colour whichever accessory drawable was chosen.
        listItemView.setAccessoryTintThemeColor(AttrIds.colorOnSurface);
        // The content description is set from the string chosen in the switch. The status
        // therefore reaches screen reader users as text rather than only through the icon.
        AccessibilityHelper.setContentDescriptionFrom(listItemView, listItemView.getContext().getString(i2));
    }
}
