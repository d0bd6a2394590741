package app.installation

import com.cytadex.data.core.installation.Installation

/**
 * Provides an [Installation] object.
 */
fun interface InstallationProvider {
    /**
     * Being a fun interface, a provider can be given as a lambda.
     */
    fun getInstallation(): Installation
}
