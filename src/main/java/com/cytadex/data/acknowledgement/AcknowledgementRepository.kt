/*
 * Declares a suspending lookup of acknowledgements for one metro id.
 */
package com.cytadex.data.acknowledgement

import app.acknowledgements.Acknowledgements

interface AcknowledgementRepository {
    suspend fun getAcknowledgements(metroId: String): Acknowledgements
}
