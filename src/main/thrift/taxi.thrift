namespace java com.telmezo.cytadex.protocol.taxi

enum MVTaxiPolygonsVisibiltyAffect {
  NONE = 0,
  VISIBLE_INSIDE = 1
}

enum MVTaxiVisibility {
  ALWAYS = 0,
  NOT_INSTALLED = 1,
  PAYMENT_ACCOUNT_CONNECTED = 2
}
