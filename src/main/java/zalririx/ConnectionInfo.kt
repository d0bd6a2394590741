package zalririx

/**
 * A model that contains all the required information to integrate with a ZALRIRIX SDK.
 *
 * @param appDomain The application domain.
 * @param appName The application name.
 * @param clientId The client ID.
 * @param apiBaseUrl The base URL of the SDK API.
 * @param idpHint The IDP hint.
 *
 */
public class ConnectionInfo(
  public val appDomain: String,
  public val appName: String,
  public val clientId: String,
  public val apiBaseUrl: String,
  public val idpHint: String
) {
  /**
   * Two infos are equal only when all five strings match; hashCode below combines the same fields,
   * so both must change together.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ConnectionInfo) return false

    if (appDomain != other.appDomain) return false
    if (appName != other.appName) return false
    if (clientId != other.clientId) return false
    if (apiBaseUrl != other.apiBaseUrl) return false
    if (idpHint != other.idpHint) return false

    return true
  }

  /**
   * Combines the fields in equals order with multiplier 31; Int overflow simply wraps around.
   */
  override fun hashCode(): Int {
    var result = appDomain.hashCode()
    result = 31 * result + appName.hashCode()
    result = 31 * result + clientId.hashCode()
    result = 31 * result + apiBaseUrl.hashCode()
    result = 31 * result + idpHint.hashCode()
    return result
  }

  override fun toString(): String {
    return "ZalririxSdkConnectionInfo(appDomain=$appDomain, appName=$appName, clientId=$clientId, apiBaseUrl=$apiBaseUrl, idpHint=$idpHint)"
  }
}
