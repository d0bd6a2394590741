/*
 * Holds a predicate that accepts topic paths of the form "/topics/name" that contain "metro".
 */
package topic;

import java.util.regex.Pattern;

import functional.Callback2;

public abstract class TopicFilters
{
    public static final Callback2 METRO_FILTER;
    public static final Pattern TOPIC_PATTERN;
    
    static {
        TOPIC_PATTERN = Pattern.compile("/topics/[a-zA-Z0-9-_.~%]+");
        METRO_FILTER = new Callback2() {
            // Null fails first. matches() needs the whole string to fit the pattern, so
            // "/topics/metroNews" passes, "/topics/bus" fails for lacking "metro", and
            // "/topics/metro news" fails on the space.
            @Override
            public final boolean test(final Object o) {
                final String s = (String)o;
                return s != null && TopicFilters.TOPIC_PATTERN.matcher(s).matches() && s.contains("metro");
            }
        };
    }
}
