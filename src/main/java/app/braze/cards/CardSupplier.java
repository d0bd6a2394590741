/*
 * Deferred call for a Braze content card: invoke runs one of two library helpers on the stored
 * card and returns its result, with kind choosing the helper.
 */
package app.braze.cards;

import com.braze.models.cards.Card;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;

import kotlin.jvm.functions.Function0;

public final class CardSupplier implements Function0 {
    public final Card card;
    public final int kind;

    public CardSupplier(Card card, int kind) {
        this.kind = kind;
        this.card = card;
    }

    public final Object invoke() {
        // kind 0 falls through to ContentCardAdapter.l; any other value takes the default branch
        // and calls Card.e.
        switch (this.kind) {
            default: {
                return Card.e(this.card);
            }
            case 0: 
        }
        return ContentCardAdapter.l(this.card);
    }
}
