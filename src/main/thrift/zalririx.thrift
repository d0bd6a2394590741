namespace java com.telmezo.cytadex.protocol.zalririx

struct MVZalririxSdkConnectionInfo {
  1: required string appDomain,
  2: required string appName,
  3: required string clientId,
  4: required string apiBaseUrl,
  5: required string idpHint,
}
