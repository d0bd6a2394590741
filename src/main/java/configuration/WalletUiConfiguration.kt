package configuration

/**
 * The WALLET_UI_CONFIGURATION part: the wallet's own words for its lists, each null where the
 * default title stands (the quick purchase list's title, the recommended list's caption).
 */
data class WalletUiConfiguration(
    val title: String?,
    val caption: String?,
)
