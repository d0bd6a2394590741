/*
 * Gives callers access to an AdProvider without knowing how it is built.
 */
package app.ads4

interface AdProviderHolder
{
    fun getAdProvider(): AdProvider
}
