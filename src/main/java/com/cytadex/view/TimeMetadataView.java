/*
 * Renders a one-line, colour-styled summary of a Time's metadata into a text view, and keeps its
 * accessibility description in step. A bit mask picks the segments: presentation type, heavy
 * traffic, vehicle location age, vehicle attributes, crowdedness, pickup-or-drop-off-only limits
 * and contact instructions. Every setter stores its value and calls updateText, which clears the
 * text and rebuilds all enabled segments in a fixed order through appendSegment, with the prefix
 * and delimiters between them. setTime uses the static extractors with isValueChanged to skip
 * rebuilding when no field under an enabled bit changed. The prefix, mask and time are saved into
 * a Bundle and restored from it.
 */
package com.cytadex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import timemetadata.PresentationTypeExtractor;
import timemetadata.TrafficAttributesExtractor;
import timemetadata.VehicleLocationExtractor;
import timemetadata.VehicleAttributesExtractor;
import timemetadata.PredictedAttributesExtractor;
import timemetadata.CongestionExtractor;
import timemetadata.CongestionSourceExtractor;
import timemetadata.StopEmbarkationExtractor;
import timemetadata.StopEmbarkationTypeExtractor;
import timemetadata.ContactDriverExtractor;
import timemetadata.ContactAgencyExtractor;
import timemetadata.StopEmbarkationSpan;

import com.google.android.material.textview.MaterialTextView;
import com.cytadex.commons.utils.Color;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.util.time.CongestionLevel;
import com.cytadex.util.time.CongestionSource;
import com.cytadex.util.time.StopEmbarkation;
import com.cytadex.util.time.StopEmbarkationType;
import com.cytadex.util.time.Time;
import com.cytadex.util.time.TimeFormats;
import com.cytadex.util.time.TimePresentationType;
import com.cytadex.util.time.TimeVehicleAttributes;
import com.cytadex.util.time.TimeVehicleLocation;

import java.util.function.Function;

import vehicle.VehicleAttributesFormatter;

import app.resources4.StringResources;
import app.resources4.NotificationThemes;
import resources.StyleableAttrs;
import app.resources4.AttrIds;

import theme.ViewStyleHelper;

import app.util3.MathUtils;
import app.util3.StringUtils2;
import utils.CommonUtils;
import app.util3.AttributeUtils;

import app.accessibility.AccessibilityHelper;

/**
 * A view to display the metadata of {@link com.cytadex.util.time.Time}.
 */
public class TimeMetadataView extends MaterialTextView {
    /**
     * Passed with the theme attribute to ViewStyleHelper.resolveStyle in the constructor, before
     * the super call.
     */
    public static final int defaultStyleRes = NotificationThemes.Widget_Cytadex_TextView;
    /**
     * Shared by every instance; setTime applies each extractor to the old and the new Time through
     * isValueChanged to see whether a field behind an enabled flag bit changed.
     */
    public static final PresentationTypeExtractor presentationTypeExtractor = new PresentationTypeExtractor();
    public static final TrafficAttributesExtractor trafficAttributesExtractor = new TrafficAttributesExtractor(0);
    public static final VehicleLocationExtractor vehicleLocationExtractor = new VehicleLocationExtractor();
    public static final VehicleAttributesExtractor vehicleAttributesExtractor = new VehicleAttributesExtractor(0);
    public static final PredictedAttributesExtractor predictedAttributesExtractor = new PredictedAttributesExtractor(0);
    public static final CongestionExtractor congestionExtractor = new CongestionExtractor(0);
    public static final CongestionSourceExtractor congestionSourceExtractor = new CongestionSourceExtractor();
    public static final StopEmbarkationExtractor stopEmbarkationExtractor = new StopEmbarkationExtractor(0);
    public static final StopEmbarkationTypeExtractor stopEmbarkationTypeExtractor = new StopEmbarkationTypeExtractor();
    public static final ContactDriverExtractor contactDriverExtractor = new ContactDriverExtractor();
    public static final ContactAgencyExtractor contactAgencyExtractor = new ContactAgencyExtractor();

    /**
     * A prefix text to be displayed in the beginning of the text.
     */
    @NonNull
    public CharSequence prefixText = "";

    /**
     * A mask for fields in a {@link Time} instance to display
     */
    public int timeMetadataFlags;

    /**
     * The time whose metadata is displayed.
     */
    @Nullable
    public Time time;

    /**
     * Formats the vehicle attributes text and its content description.
     */
    @NonNull
    public final VehicleAttributesFormatter attributesFormatter;

    /**
     * A delimiter text to separate different parts of the string.
     */
    @NonNull
    public final SpannableString delimiterText;

    public TimeMetadataView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, AttrIds.timeMetadataViewStyle);
    }

    public TimeMetadataView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        // The style is resolved first so that the context handed to the superclass already carries
        // it.
        super(ViewStyleHelper.resolveStyle(context, attrs, defStyle, defaultStyleRes), attrs, defStyle);

        // getContext() returns the context given to super, so the strings and colour attributes
        // below resolve against the resolved style.
        Context htmlContext = getContext();

        // The delimiter and the formatter are assigned before the attribute setters run, because
        // those setters can call updateText, which reads them.
        SpannableString text = new SpannableString(htmlContext.getString(StringResources.string_list_delimiter_dot));
        // The resolved TypedValue's data field is used directly as the colour int for the whole
        // delimiter.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(AttributeUtils.resolveAttribute(htmlContext, AttrIds.colorOnSurfaceEmphasisLow).data);
        text.setSpan(colorSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        delimiterText = text;

        attributesFormatter = new VehicleAttributesFormatter(htmlContext);

        TypedArray a = UiUtils.obtainStyledAttributes(htmlContext, attrs, StyleableAttrs.TimeMetadataView, defStyle);
        try {
            // A missing attribute gives null, which setPrefixText turns into "", so the unchanged
            // prefix causes no rebuild.
            setPrefixText(a.getText(StyleableAttrs.TimeMetadataView_timeMetadataPrefixText));
            // The default -1 has every bit set, so all segments are enabled when the layout gives
            // no mask; because it differs from the field's initial 0, updateText runs once here.
            setTimeMetadata(a.getInt(StyleableAttrs.TimeMetadataView_timeMetadata, -1));
        } finally {
            a.recycle();
        }
    }

    public void setPrefixText(@StringRes int textResId) {
        // Resource id 0 means no prefix and becomes null, which the other overload turns into "".
        CharSequence text = textResId != 0 ? getContext().getText(textResId) : null;
        setPrefixText(text);
    }

    public void setPrefixText(@Nullable CharSequence text) {
        // Null and empty input both become "", so prefixText is never null and appendSegment can
        // read its length.
        if (StringUtils2.isEmpty(text)) {
            text = "";
        }
        if (CommonUtils.equalsNullSafe(prefixText, text)) {
            return;
        }
        prefixText = text;
        updateText();
    }

    public void setTime(@Nullable Time time) {
        if (CommonUtils.equalsNullSafe(this.time, time)) {
            return;
        }

        Time prevTime = this.time;
        this.time = time;

        if (CommonUtils.equalsNullSafe(prevTime, time)) {
            return;
        }

        // Bit-to-field mapping: 1 presentation type, 0x40 traffic, 2 vehicle location, 4 vehicle
        // or predicted attributes, 8 congestion level or source, 0x10 stop embarkation or its
        // type, 0x20 driver or agency contact. The text is rebuilt only when a value under an
        // enabled bit differs; e.g. with mask 8, a change in vehicle location alone leaves the
        // text as it is.
        if ((timeMetadataFlags & 1) != 0 && isValueChanged(prevTime, time, presentationTypeExtractor)
                || ((timeMetadataFlags & 0x40) != 0 && isValueChanged(prevTime, time, trafficAttributesExtractor))
                || ((timeMetadataFlags & 2) != 0 && isValueChanged(prevTime, time, vehicleLocationExtractor))
                || ((timeMetadataFlags & 4) != 0 && (isValueChanged(prevTime, time, vehicleAttributesExtractor)
                || isValueChanged(prevTime, time, predictedAttributesExtractor)))
                || ((timeMetadataFlags & 8) != 0 && (isValueChanged(prevTime, time, congestionExtractor)
                || isValueChanged(prevTime, time, congestionSourceExtractor)))
                || ((timeMetadataFlags & 0x10) != 0 && (isValueChanged(prevTime, time, stopEmbarkationExtractor)
                || isValueChanged(prevTime, time, stopEmbarkationTypeExtractor)))
                || ((timeMetadataFlags & 0x20) != 0 && (isValueChanged(prevTime, time, contactDriverExtractor)
                || isValueChanged(prevTime, time, contactAgencyExtractor)))) {
            updateText();
        }
    }

    public void setTimeOrGone(@Nullable Time time) {
        setTime(time);
        // Visibility follows the text after setTime, so a time that yields no segments and no
        // prefix hides the view and frees its space.
        setVisibility(StringUtils2.isEmpty(getText()) ? GONE : VISIBLE);
    }

    public void setTimeOrInvisible(@Nullable Time time) {
        setTime(time);
        // Same as setTimeOrGone, but an empty view keeps its layout space.
        setVisibility(StringUtils2.isEmpty(getText()) ? INVISIBLE : VISIBLE);
    }

    public void setTimeMetadata(int fields) {
        if (timeMetadataFlags == fields) {
            return;
        }
        timeMetadataFlags = fields;
        updateText();
    }

    /**
     * Adds the prefix before the first segment and a delimiter before each later one. With prefix
     * "Next" (4 chars), the first segment "Late" gives "Next Late"; the length is then 9 > 4, so
     * "On time" gives "Next Late · On time". With no prefix the first segment goes in bare. Null
     * or empty segments add nothing.
     */
    public final void appendSegment(@Nullable CharSequence segment) {
        if (StringUtils2.isEmpty(segment)) {
            return;
        }

        int prefixLength = prefixText.length();
        int length = length();
        if (length == 0 && prefixLength > 0) {
            append(prefixText);
            append(" ");
        } else if (length > prefixLength) {
            append(" ");
            append(delimiterText);
            append(" ");
        }
        append(segment);
    }

    public final void updateText() {
        // Clearing the text and the movement method first keeps segments and link handling from a
        // previous time out of the rebuilt text.
        setText("");
        setMovementMethod(null);

        // A null time leaves the view empty, and its content description is not updated.
        if (time == null) {
            return;
        }

        Context context = getContext();
        if ((timeMetadataFlags & 1) != 0) {
            TimePresentationType presentationType = TimeFormats.getPresentationType(time);
            // A presentation type whose text resource is 0 yields null, and appendSegment skips
            // it.
            CharSequence text = presentationType != null ? getText(context, presentationType) : null;
            appendSegment(text);
        }

        if ((timeMetadataFlags & 0x40) != 0) {
            TimePresentationType presentationType = TimeFormats.getPresentationType(time);
            // Added only when the time has heavy traffic, coloured with the presentation type's
            // secondary colour.
            CharSequence text = presentationType != null && TimeFormats.hasHeavyTraffic(time) ? getTrafficText(context, presentationType) : null;
            appendSegment(text);
        }

        if ((timeMetadataFlags & 2) != 0) {
            TimePresentationType presentationType = TimeFormats.getPresentationType(time);
            // Needs both a presentation type and a vehicle location; if either is missing no
            // segment is added.
            CharSequence text = presentationType != null ? getText(context, time.vehicleLocation, presentationType) : null;
            appendSegment(text);
        }

        if ((timeMetadataFlags & 4) != 0) {
            CharSequence text = attributesFormatter.formatText(time.vehicleAttributes);
            appendSegment(text);
        }

        if ((timeMetadataFlags & 8) != 0) {
            TimeVehicleAttributes vehicleAttributes = time.vehicleAttributes;
            // The text and its colour attribute come from the same null checks and level groups,
            // so a colour is looked up only when there is text; 0 would mean no colour.
            CharSequence text = getCrowdednessText(context, vehicleAttributes);
            if (text != null) {
                text = StringUtils2.applyColor(text.toString(), Color.fromAttribute(context, getCrowdednessTextColorAttr(vehicleAttributes)));
            }
            appendSegment(text);
        }

        if ((timeMetadataFlags & 0x10) != 0) {
            StopEmbarkation stopEmbarkation = time.stopEmbarkation;
            // Gives text only when exactly one of pickup and drop-off is NOT_AVAILABLE; it is
            // drawn in medium emphasis.
            CharSequence text = getLimitedPickupDropOffText(context, stopEmbarkation);
            if (text != null) {
                text = StringUtils2.applyColor(text.toString(), Color.fromAttribute(context, AttrIds.colorOnSurfaceEmphasisMedium));
            }
            appendSegment(text);
        }

        if ((timeMetadataFlags & 0x20) != 0) {
            StopEmbarkation stopEmbarkation = time.stopEmbarkation;
            // The contact segment carries a StopEmbarkationSpan, so LinkMovementMethod is
            // installed only when that span is appended, and it is cleared again at the next
            // rebuild.
            SpannableString contactText = getContactText(context, stopEmbarkation);
            if (contactText != null) {
                appendSegment(contactText);
                setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

        // The content description is built from crowdedness, vehicle attributes, limited pickup or
        // drop-off and contact texts no matter which flag bits are set. The contact part uses the
        // plain text, without the span.
        CharSequence crowdednessText = getCrowdednessText(context, time.vehicleAttributes);
        CharSequence vehicleAttributesText = attributesFormatter.formatContentDescription(time.vehicleAttributes);
        String vehicleAttributesVoiceOverText = null;
        if (crowdednessText != null) {
            vehicleAttributesVoiceOverText = context.getString(StringResources.voiceover_line_crowdedness, crowdednessText);
        }
        CharSequence pickupDropOffText = getLimitedPickupDropOffText(context, time.stopEmbarkation);
        CharSequence contactText = getPickupDropOffText(context, time.stopEmbarkation);
        AccessibilityHelper.setContentDescriptionFrom(this, vehicleAttributesText, vehicleAttributesVoiceOverText, pickupDropOffText, contactText);
    }

    @Nullable
    public static CharSequence getCrowdednessText(@NonNull Context context, @Nullable TimeVehicleAttributes vehicleAttributes) {
        if (vehicleAttributes == null) {
            return null;
        }

        CongestionSource congestionSource = vehicleAttributes.congestionSource;
        CongestionLevel congestionLevel = vehicleAttributes.congestionLevel;
        if (congestionSource == null || congestionLevel == null) {
            return null;
        }
        switch (congestionLevel) {
            case EMPTY:
            case FEW:
            case LOW:
                return context.getText(CongestionSource.PREDICTION.equals(congestionSource) ? StringResources.crowdedness_line_usually_available_seats : StringResources.crowdedness_line_available_seats);
            case MED:
            case HIGH:
                return context.getText(CongestionSource.PREDICTION.equals(congestionSource) ? StringResources.crowdedness_line_usually_standing_only : StringResources.crowdedness_line_standing_only);
            case FULL:
            case PACKED:
                return context.getText(CongestionSource.PREDICTION.equals(congestionSource) ? StringResources.crowdedness_line_usually_crowded : StringResources.crowdedness_line_crowded);
            default:
                return null;
        }
    }

    @Nullable
    private static CharSequence getText(@NonNull Context context, @NonNull TimePresentationType presentationType) {
        int textResId = presentationType.getTextResId();
        if (textResId == 0) {
            return null;
        }
        String text = context.getString(textResId);
        SpannableStringBuilder result = new SpannableStringBuilder(text);
        TypedValue backgroundColor = AttributeUtils.resolveAttribute(context, presentationType.getSecondaryColorAttrId());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(backgroundColor.data);
        result.setSpan(colorSpan, 0, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }

    @NonNull
    private static CharSequence getTrafficText(@NonNull Context context, @NonNull TimePresentationType presentationType) {
        String text = context.getString(StringResources.time_display_subtitle_traffic);
        return StringUtils2.applyColor(text, Color.fromAttribute(context, presentationType.getSecondaryColorAttrId()));
    }

    @Nullable
    public static CharSequence getPickupDropOffText(@NonNull Context context, @NonNull StopEmbarkation stopEmbarkation) {
        CharSequence text;
        if (stopEmbarkation.pickup == StopEmbarkationType.CONTACT_DRIVER) {
            text = context.getText(StringResources.pickup_drop_off_contact_driver);
        } else if (stopEmbarkation.pickup == StopEmbarkationType.CONTACT_AGENCY) {
            text = context.getText(StringResources.pickup_drop_off_contact_agency);
        } else if (stopEmbarkation.dropOff == StopEmbarkationType.CONTACT_DRIVER) {
            text = context.getText(StringResources.pickup_drop_off_contact_driver);
        } else if (stopEmbarkation.dropOff == StopEmbarkationType.CONTACT_AGENCY) {
            text = context.getText(StringResources.pickup_drop_off_contact_agency);
        } else {
            text = null;
        }
        return text;
    }

    @Nullable
    private static CharSequence getLimitedPickupDropOffText(@NonNull Context context, @NonNull StopEmbarkation stopEmbarkation) {
        CharSequence text;
        if (stopEmbarkation.pickup != StopEmbarkationType.NOT_AVAILABLE && stopEmbarkation.dropOff == StopEmbarkationType.NOT_AVAILABLE) {
            text = context.getText(StringResources.pickup_drop_off_pickup_only);
        } else if (stopEmbarkation.pickup == StopEmbarkationType.NOT_AVAILABLE && stopEmbarkation.dropOff != StopEmbarkationType.NOT_AVAILABLE) {
            text = context.getText(StringResources.pickup_drop_off_drop_off_only);
        } else {
            text = null;
        }
        return text;
    }

    /**
     * Returns a colour attribute id for the crowdedness text, or 0 when there is none. Low and
     * medium groups share medium emphasis, and FULL or PACKED use the critical colour.
     * hasTimeMetadata uses a non-zero result to tell that crowdedness text exists.
     */
    private static int getCrowdednessTextColorAttr(@Nullable TimeVehicleAttributes vehicleAttributes) {
        if (vehicleAttributes == null) {
            return 0;
        }

        CongestionSource congestionSource = vehicleAttributes.congestionSource;
        CongestionLevel congestionLevel = vehicleAttributes.congestionLevel;
        if (congestionSource == null || congestionLevel == null) {
            return 0;
        }

        switch (congestionLevel) {
            case EMPTY:
            case FEW:
            case LOW:
                return AttrIds.colorOnSurfaceEmphasisMedium;
            case MED:
            case HIGH:
                return AttrIds.colorOnSurfaceEmphasisMedium;
            case FULL:
            case PACKED:
                return AttrIds.colorCritical;
            default:
                return 0;
        }
    }

    @Nullable
    private static CharSequence getText(@NonNull Context context, @Nullable TimeVehicleLocation vehicleLocation, @Nullable TimePresentationType presentationType) {
        if (vehicleLocation == null || presentationType == null) {
            return null;
        }

        // The update time and the current time both go through the same
        // MathUtils.floorToMultipleOf10000 call, so they are rounded alike before DateUtils takes
        // the difference, in abbreviated form with minimum resolution 0.
        long updateTimeMs = MathUtils.floorToMultipleOf10000(vehicleLocation.updateTime);
        String timeSpanText = DateUtils.getRelativeTimeSpanString(updateTimeMs, MathUtils.floorToMultipleOf10000(System.currentTimeMillis()), 0L, DateUtils.FORMAT_ABBREV_RELATIVE).toString();
        String text = context.getString(StringResources.time_display_expanded_updated, timeSpanText);
        SpannableStringBuilder result = new SpannableStringBuilder();
        // Unlike the presentation label, this segment uses the type's primary colour attribute.
        result.append(StringUtils2.applyColor(text.toString(), Color.fromAttribute(context, presentationType.getPrimaryColorAttrId())));
        return result;
    }

    @Nullable
    private static SpannableString getContactText(@NonNull Context context, @NonNull StopEmbarkation value) {
        // The span covers the whole contact text, and the StopEmbarkation is handed to it.
        CharSequence text = getPickupDropOffText(context, value);
        if (text == null) {
            return null;
        }
        SpannableString span = new SpannableString(text);
        span.setSpan(new StopEmbarkationSpan(value), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Returns whether the given time has any metadata to display for the given fields mask.
     */
    public static boolean hasTimeMetadata(@Nullable Time time, int fields) {
        // Checks the same conditions updateText uses to emit text, for bits 1, 4, 8, 0x10 and
        // 0x20, and returns on the first match.
        if (time == null) {
            return false;
        }

        TimePresentationType presentationType = TimeFormats.getPresentationType(time);
        if ((fields & 1) != 0 && presentationType != null && presentationType.getTextResId() != 0) {
            return true;
        }

        TimeVehicleAttributes vehicleAttributes = time.vehicleAttributes;
        // Vehicle attributes count as present when a features value exists or hasFeatures is TRUE;
        // a null hasFeatures counts as false.
        if ((fields & 4) != 0 && vehicleAttributes != null
                && (vehicleAttributes.features != null || Boolean.TRUE.equals(vehicleAttributes.hasFeatures))) {
            return true;
        }

        if ((fields & 8) != 0 && vehicleAttributes != null && getCrowdednessTextColorAttr(vehicleAttributes) != 0) {
            return true;
        }

        // stopEmbarkation is read without a null check, so a Time used here is expected to carry
        // one.
        StopEmbarkation stopEmbarkation = time.stopEmbarkation;
        if ((fields & 0x10) != 0) {
            StopEmbarkationType pickup = stopEmbarkation.pickup;
            StopEmbarkationType dropOff = stopEmbarkation.dropOff;
            if ((pickup == StopEmbarkationType.NOT_AVAILABLE && dropOff != StopEmbarkationType.NOT_AVAILABLE)
                    || (pickup != StopEmbarkationType.NOT_AVAILABLE && dropOff == StopEmbarkationType.NOT_AVAILABLE)) {
                return true;
            }
        }

        // With no contact bit set, nothing is left to check.
        if ((fields & 0x20) == 0) {
            return false;
        }

        StopEmbarkationType dropOff = stopEmbarkation.dropOff;
        if (dropOff == StopEmbarkationType.CONTACT_DRIVER || dropOff == StopEmbarkationType.CONTACT_AGENCY) {
            return true;
        }
        StopEmbarkationType pickup = stopEmbarkation.pickup;
        return pickup == StopEmbarkationType.CONTACT_DRIVER || pickup == StopEmbarkationType.CONTACT_AGENCY;
    }

    /**
     * Applies the extractor only to non-null times and compares the results null-safely. Two null
     * times, or two values that are equal, report no change; a null time against one whose
     * extracted value is non-null reports a change.
     */
    public static <T> boolean isValueChanged(@Nullable Time original, @Nullable Time modified, @NonNull Function<Time, T> extractor) {
        T t1 = original != null ? extractor.apply(original) : null;
        T t2 = modified != null ? extractor.apply(modified) : null;

        return !CommonUtils.equalsNullSafe(t1, t2);
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // States that are not the Bundle written by onSaveInstanceState go straight to the
        // superclass.
        if (!(state instanceof Bundle)) {
            super.onRestoreInstanceState(state);
            return;
        }

        Bundle savedState = (Bundle) state;

        Parcelable superState = savedState.getParcelable("super");
        super.onRestoreInstanceState(superState);

        // The fields are set directly instead of through the setters, so their equality shortcuts
        // cannot skip the rebuild, and updateText runs once after all three are set. The defaults
        // match the field initial value and the constructor's mask default.
        prefixText = savedState.getCharSequence("prefixText", "");
        timeMetadataFlags = savedState.getInt("metadata", -1);
        time = savedState.getParcelable("time");

        updateText();
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // The superclass state is nested under "super" so that restore can hand it back unchanged;
        // the keys here must match those read in onRestoreInstanceState.
        Bundle outState = new Bundle(3);
        outState.putParcelable("super", super.onSaveInstanceState());
        outState.putCharSequence("prefixText", prefixText);
        outState.putInt("metadata", timeMetadataFlags);
        outState.putParcelable("time", time);

        return outState;
    }
}
