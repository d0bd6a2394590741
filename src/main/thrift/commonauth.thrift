namespace java com.telmezo.cytadex.protocol.commonauth

// The user the server created; handed on whole by its users.
struct MVCreateUser {
}

struct MVRefreshToken {
  1: required i64 issueTime
  2: required i64 expirationTime
  3: required string token
}
