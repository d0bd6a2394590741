package com.cytadex.app.topup;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.image.ImageUtils;
import com.cytadex.util.CurrencyAmount;
import com.telmezo.cytadex.protocol.transitcardalert.MVCardBalanceStat;
import com.telmezo.cytadex.protocol.transitcardalert.MVCardPresentationType;
import com.telmezo.cytadex.protocol.transitcardalert.MVCardStatusResponse;
import com.telmezo.cytadex.protocol.transitcardalert.MVTopUpStateResponse;

import java.util.ArrayList;
import java.util.List;

import app.request.AppDeepLinkConverter;
import app.request.ThriftRequest;
import topup.CardBalance;
import topup.TopupRequest;

/**
 * The user's top-up state: the cards (null when the server sent no card list, which the section
 * shows as its general call-to-action) and the top-up page's address.
 */
public class TopUpState extends ThriftRequest<TopupRequest, TopUpState, MVTopUpStateResponse> {

    public List<TopUpCard> cards;
    public String url;

    public TopUpState() {
        super(MVTopUpStateResponse.class);
    }

    @Override
    public void onResponse(TopupRequest request, MVTopUpStateResponse response) throws BadResponseException {
        url = response.url;
        if (response.cards == null) {
            cards = null;
            return;
        }
        List<TopUpCard> result = new ArrayList<>(response.cards.size());
        for (MVCardStatusResponse card : response.cards) {
            result.add(toTopUpCard(card));
        }
        cards = result;
    }

    /** An unknown presentation type rejects the answer rather than guessing a type. */
    static TopUpCard toTopUpCard(MVCardStatusResponse card) throws BadResponseException {
        TopUpCard.Type type;
        MVCardPresentationType presentationType = card.presentationType;
        if (presentationType == MVCardPresentationType.REGULAR) {
            type = TopUpCard.Type.REGULAR;
        } else if (presentationType == MVCardPresentationType.BALANCE) {
            type = TopUpCard.Type.BALANCE;
        } else {
            throw new BadResponseException("Unknown top up card type: " + presentationType);
        }
        // No balance stat gives no balance; a stat without a pending balance gives none either.
        CardBalance balance = null;
        if (card.isSetBalanceStat()) {
            MVCardBalanceStat stat = card.balanceStat;
            CurrencyAmount pending = stat.isSetPendingBalance() ? AppDeepLinkConverter.toCurrencyAmount(stat.pendingBalance) : null;
            balance = new CardBalance(AppDeepLinkConverter.toCurrencyAmount(stat.balance), pending, stat.isInLowBalance);
        }
        return new TopUpCard(type, ImageUtils.toImage(card.cardImage), card.cardTypeDescription, card.cardPublisher,
                card.urlToTopup, balance);
    }
}
