/*
 * Declares the parcelable purchase intents and a visitor over them, so a caller can branch on an
 * intent's concrete type without instanceof checks. An implementation's accept calls the visit
 * method for its own type and returns that method's result, as PurchaseGenericIntent and
 * PurchaseCartIntent do.
 */
package com.cytadex.ticketing.purchase;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.ticketing.protocol.PurchaseTicketIntent;
import com.cytadex.ticketing.protocol.QuickPurchaseIntent;
import com.cytadex.ticketing.purchase.cart.PurchaseCartIntent;
import com.cytadex.ticketing.purchase.itinerary.PurchaseItineraryIntent;
import com.cytadex.ticketing.purchase.storedvalue.PayAsYouGoPurchaseIntent;
import com.cytadex.ticketing.purchase.storedvalue.PurchaseStoredValueAutoLoadIntent;
import com.cytadex.ticketing.purchase.storedvalue.PurchaseStoredValueIntent;
import com.cytadex.ticketing.purchase.web.PurchaseIntercityIntent;

/**
 * Intent to start as purchase execution
 */
public interface PurchaseIntent extends Parcelable {

	/**
	 * Every method is abstract, so each visitor must handle every intent type, and adding an
	 * intent type means adding a method here and to every visitor.
	 */
	interface PurchaseIntentVisitor<R> {

		R visitTicket(@NonNull PurchaseTicketIntent purchaseIntent);

		R visitStoredValue(@NonNull PurchaseStoredValueIntent purchaseIntent);

		R visitPayAsYouGo(@NonNull PayAsYouGoPurchaseIntent purchaseIntent);

		R visitIntercity(@NonNull PurchaseIntercityIntent purchaseIntercityIntent);

		R visitItinerary(@NonNull PurchaseItineraryIntent purchaseItineraryIntent);

		R visitGeneric(@NonNull PurchaseGenericIntent purchaseGenericIntent);

		R visitQuickPurchase(@NonNull QuickPurchaseIntent quickPurchaseIntent);

		R visitCart(@NonNull PurchaseCartIntent purchaseCartIntent);

		R visitStoredValueAutoLoad(@NonNull PurchaseStoredValueAutoLoadIntent purchaseStoredValueAutoLoadIntent);
	}

	<R> R accept(@NonNull PurchaseIntentVisitor<R> visitor);
}
