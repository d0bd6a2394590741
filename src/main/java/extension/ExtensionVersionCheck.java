/*
 * Holds the minimum extension version, 1.5.0, parsed once when the class loads, and compares other
 * versions against it.
 */
package extension;

public final class ExtensionVersionCheck
{
    public static final ExtensionVersionCheck INSTANCE;
    public final ParsedVersion MIN_VERSION;
    
    static {
        INSTANCE = new ExtensionVersionCheck();
    }
    
    public ExtensionVersionCheck() {
        this.MIN_VERSION = Version.parseVersion("1.5.0");
    }
    
    /**
     * True when MIN_VERSION is at or above the given version: 1.4.2 gives compare(5, 4) > 0, so
     * true; 1.6.0 gives compare(5, 6) < 0 and 2.0.0 gives compare(1, 2) < 0, both false.
     */
    public static boolean isAtLeastMinVersion(final Version version) {
        final ParsedVersion minVersion = ExtensionVersionCheck.INSTANCE.MIN_VERSION;
        final int major = version.getMajor();
        final int minor = version.getMinor();
        // Compares major first, then minor; patch is ignored
        return (minVersion.getMajor() == major ? Integer.compare(minVersion.getMinor(), minor) : Integer.compare(minVersion.getMajor(), major)) >= 0;
    }
}
