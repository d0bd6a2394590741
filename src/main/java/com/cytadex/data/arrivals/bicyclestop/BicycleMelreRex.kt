package com.cytadex.data.arrivals.bicyclestop

/**
 * The real-time state of a bicycle stop (its bicycles and free docks), as a rental leg's ends and a
 * walk to a bicycle stop are shown with it. Its answer is not in the sources, and no reader takes a
 * member of it, so it carries none.
 */
class BicycleMelreRex
