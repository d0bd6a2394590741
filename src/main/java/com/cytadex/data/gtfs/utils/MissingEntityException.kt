package com.cytadex.data.gtfs.utils

/** A GTFS entity that something names by id is not in the metro's data. */
class MissingEntityException(message: String) : Exception(message)
