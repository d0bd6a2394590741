package com.cytadex.payment.account.actions.model

import android.os.Parcelable

/**
 * What an account action asks the app to do next: open a deep link, load or register a smart card,
 * redeem a benefit or open a subscription. Each kind parcels itself.
 */
abstract class AccountActionIntent : Parcelable
