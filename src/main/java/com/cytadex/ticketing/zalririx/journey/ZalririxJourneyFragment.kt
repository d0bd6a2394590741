package com.cytadex.ticketing.zalririx.journey

import androidx.fragment.app.Fragment

/**
 * Interim: the Zalririx tab's journey page (Ready, Tracking, CheckingIn, CheckingOut, Closing and
 * Closed states). Its content, ReadyFragment and TrackingFragment over ZalririxJourneyViewModel,
 * waits for that view model (in no source) and the SDK's start; until then the page is empty.
 */
class ZalririxJourneyFragment : Fragment()
