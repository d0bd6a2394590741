package navigation

/** The application component's navigator, for the composables that start screens. */
interface NavigatorEntryPoint {
    fun navigator(): DeprecatedNavigator
}
