package app.adapter.plugins;

/**
 * An entry that the wallet lists (a ticket, a ride, a quick purchase, ...), as a provider loads it.
 * Its priority and timestamp order the wallet's merged lists.
 */
public interface WalletItem2 {
    long getTimestamp();

    int getPriority();
}
