package app.adapter.plugins;

import androidx.annotation.NonNull;

/**
 * One wallet entry in a merged list, tagged with the id of the provider that loaded it; the lists
 * use that id as the view type of the provider's items.
 */
public final class WalletItem implements Comparable<WalletItem> {
    public final int viewType;

    @NonNull
    public final WalletItem2 content;

    public WalletItem(int viewType, @NonNull WalletItem2 content) {
        this.viewType = viewType;
        this.content = content;
    }

    /** By the entries' priority, then by their timestamp, both ascending. */
    @Override
    public int compareTo(@NonNull WalletItem other) {
        int byPriority = Integer.compare(content.getPriority(), other.content.getPriority());
        return byPriority != 0 ? byPriority : Long.compare(content.getTimestamp(), other.content.getTimestamp());
    }
}
