package androidx.compose.ui.graphics;

public final class s_2 {
    /**
     * Has no body, so calling it does nothing.
     */
    public static void a() {
    }
}
