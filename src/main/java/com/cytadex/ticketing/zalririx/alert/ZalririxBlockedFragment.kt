package com.cytadex.ticketing.zalririx.alert

import androidx.fragment.app.Fragment

/**
 * The Zalririx tab's page for a payment account whose credit check blocks ticketing (argument
 * "creditCheckStatus"). Its layout and view model are in no source, so it shows nothing.
 */
class ZalririxBlockedFragment : Fragment()
