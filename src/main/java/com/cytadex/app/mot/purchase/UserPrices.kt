/*
 * Pairs the main user's activation price with the anonymous user's price.
 */
package com.cytadex.app.mot.purchase

import com.cytadex.app.mot.model.MotActivationPrice

data class UserPrices(val mainUserPrice: MotActivationPrice, val anonymousUserPrice: MotActivationPrice)
