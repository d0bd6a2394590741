package com.cytadex.app.home.dashboard.suggestions

/** The kind of suggestion a source offers, named by its key; equal keys are the same kind. */
data class SuggestionCardConfig(val key: String)
