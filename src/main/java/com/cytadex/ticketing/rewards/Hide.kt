package com.cytadex.ticketing.rewards

/**
 * Represents the hidden state.
 */
internal data object Hide
