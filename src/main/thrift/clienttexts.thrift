namespace java com.telmezo.cytadex.protocol.clienttexts

// A text the app keeps under a number; its users name no value.
enum MVClientText {
}
