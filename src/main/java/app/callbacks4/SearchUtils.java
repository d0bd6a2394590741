/*
 * Helpers for location search results: distances from a point to each descriptor, a grid key for a
 * coordinate, and bold highlighting of a query inside result texts. highlightText caches compiled
 * query patterns in a small LRU cache. It returns its input unchanged when nothing is highlighted,
 * which highlightAll uses to keep unchanged items.
 */
package app.callbacks4;

import android.text.SpannableString;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import app.util3.MathUtils;
import app.util3.StringUtils2;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.transit.LocationDescriptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import collections.CollectionUtils;
import listitems.ExtraListItem;

final public class SearchUtils {
    @NonNull
    public static final LruCache<String, Pattern> patternCache = new LruCache<>(10);
    /** The texts a row is matched against by a query filter: its title and its text subtitles. */
    public static final Function<SearchRequest, List<CharSequence>> cache = item -> {
        List<CharSequence> texts = new ArrayList<>();
        if (item.title != null) texts.add(item.title);
        if (item.subtitles != null) {
            for (ExtraListItem subtitle : item.subtitles) {
                if (subtitle.isText()) texts.add(subtitle.text);
            }
        }
        return texts;
    };
    public static final StyleSpan boldSpan = new StyleSpan(1);

    @NonNull
    public static Map<LocationDescriptor, Integer> distancesFrom(List<LocationDescriptor> list, LatLonE6 latLonE6) {
        if (latLonE6 == null || CollectionUtils.isEmpty(list)) {
            return Collections.EMPTY_MAP;
        }
        // Keyed by identity, so callers must look up with the same descriptor instances;
        // descriptors without a location get no entry.
        IdentityHashMap identityHashMap = new IdentityHashMap(list.size());
        for (LocationDescriptor next : list) {
            LatLonE6 location = next.getLocation();
            if (location != null) {
                // Distances are rounded to the nearest whole unit.
                identityHashMap.put(next, Integer.valueOf(Math.round(latLonE6.distanceTo(location))));
            }
        }
        return identityHashMap;
    }

    public static List<ExtraListItem> highlightAll(@NonNull String query, List<ExtraListItem> list) {
        // A null or empty list is returned as is.
        if (CollectionUtils.isEmpty(list)) {
            return list;
        }
        ArrayList arrayList = new ArrayList(list.size());
        for (ExtraListItem next : list) {
            if (!next.isText()) {
                arrayList.add(next);
            } else {
                CharSequence charSequence = next.text;
                CharSequence highlightText = highlightText(charSequence, query);
                // This is a reference comparison: highlightText returns its very argument when it
                // adds no span, so the original item is kept.
                if (charSequence == highlightText) {
                    arrayList.add(next);
                } else {
                    arrayList.add(new ExtraListItem(highlightText, null));
                }
            }
        }
        return arrayList;
    }

    @NonNull
    public static String locationKey(@NonNull LatLonE6 latLonE6) {
        // Each E6 coordinate goes through floorToMultiple with step 1000 before the two are joined
        // with an underscore.
        return MathUtils.floorToMultiple(latLonE6.latitudeE6, 1000) + "_" + MathUtils.floorToMultiple(latLonE6.longitudeE6, 1000);
    }

    public static CharSequence highlightText(CharSequence charSequence, @NonNull String query) {
        if (StringUtils2.isEmpty(charSequence)) {
            return charSequence;
        }
        Pattern pattern = null;
        if (!StringUtils2.isEmpty(query)) {
            LruCache<String, Pattern> patterns = patternCache;
            Pattern cached = patterns.get(query);
            if (cached == null) {
                try {
                    // LITERAL makes regex characters in the query match as plain text; the case
                    // flags make matching case-insensitive beyond ASCII.
                    pattern = Pattern.compile(query, Pattern.CASE_INSENSITIVE | Pattern.LITERAL | Pattern.UNICODE_CASE);
                } catch (Throwable th) {
                    // No highlighting when the pattern can't be built.
                }
                // A failed compile is not cached, so the same query is tried again next time.
                if (pattern != null) {
                    patterns.put(query, pattern);
                }
            } else {
                pattern = cached;
            }
        }
        if (pattern != null) {
            Matcher matcher = pattern.matcher(charSequence);
            // Only the first match is bolded.
            if (matcher.find()) {
                SpannableString spannableString = new SpannableString(charSequence);
                // wrap gives each string its own span object, since one CharacterStyle instance
                // may mark only one region of a Spanned while boldSpan is shared.
                spannableString.setSpan(CharacterStyle.wrap(boldSpan), matcher.start(), matcher.end(), 33);
                return spannableString;
            }
        }
        return charSequence;
    }
}
