package com.cytadex.app.home.dashboard.suggestions

/** What one round of loading suggestions shares between its sources. */
class SuggestionSharedState
