// The user authentication structs of the app's server protocol: only the fields the app reads and
// writes.
namespace java com.telmezo.cytadex.protocol.userauth
include "commonauth_handwritten.idl"

// The answer of the device token migration: the user's new authentication (ids chosen).
struct MVDeviceTokenMigrationResponse {
  1: optional commonauth_handwritten.MVAuthenticationInfo authenticationInfo
}
