package badges;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Keeps the number of red badges the app shows on its toolbar icons, one manager for the app.
 */
public final class RedBadgeManager {

    private static volatile RedBadgeManager instance;

    private int badgeCount;

    @NonNull
    public static RedBadgeManager get(@NonNull Context context) {
        if (instance == null) {
            synchronized (RedBadgeManager.class) {
                if (instance == null) {
                    instance = new RedBadgeManager();
                }
            }
        }
        return instance;
    }

    public synchronized int getBadgeCount() {
        return badgeCount;
    }

    public synchronized boolean hasBadges() {
        return badgeCount > 0;
    }
}
