/*
 * Decides whether the runtime camera extensions library reports a version at or above a requested
 * one. The version source is chosen once and cached in INSTANCE. It is a RealVersionSource that
 * queries the library, or a NullVersionSource when the library classes are missing, in which case
 * every check returns false.
 */
package extension;

import androidx.camera.extensions.impl.ExtensionVersionImpl;

import camera.surface.l0_2;

import java.util.Objects;

public abstract class ExtenderVersionChecker
{
    /**
     * volatile, so the unsynchronized first read sees a fully constructed source published by
     * another thread.
     */
    public static volatile ExtenderVersionChecker INSTANCE;
    
    public abstract Version getVersion();
    
    /**
     * Double-checked lazy setup: the lock is taken only while INSTANCE is null, and the test is
     * repeated inside the lock so racing threads create just one source. Returns true when runtime
     * is at or above the request, comparing major first and then minor, with patch ignored. E.g.
     * runtime 1.5.0 against 1.3.0 gives compare(5, 3) > 0, so true; against 2.0.0 it gives
     * compare(1, 2) < 0, so false.
     */
    public static boolean isVersionSupported(final Version version) {
        Object o;
        if (ExtenderVersionChecker.INSTANCE != null) {
            o = ExtenderVersionChecker.INSTANCE;
        }
        else {
            synchronized (ExtenderVersionChecker.class) {
                if (ExtenderVersionChecker.INSTANCE == null) {
                    try {
                        ExtenderVersionChecker.INSTANCE = new RealVersionSource();
                    }
                    catch (NoClassDefFoundError noClassDefFoundError) {
                        l0_2.b("ExtenderVersion");
                        ExtenderVersionChecker.INSTANCE = new NullVersionSource();
                    }
                }
            }
            o = ExtenderVersionChecker.INSTANCE;
        }
        final Version runtimeVersion = ((ExtenderVersionChecker)o).getVersion();
        if (runtimeVersion == null) {
            return false;
        }
        final int major = version.getMajor();
        final int minor = version.getMinor();
        return (runtimeVersion.getMajor() == major ? Integer.compare(runtimeVersion.getMinor(), minor) : Integer.compare(runtimeVersion.getMajor(), major)) >= 0;
    }
    
    public static final class NullVersionSource extends ExtenderVersionChecker
    {
        @Override
        public final Version getVersion() {
            return null;
        }
    }
    
    public static final class RealVersionSource extends ExtenderVersionChecker
    {
        /**
         * Shared across instances and created only while still null.
         */
        public static ExtensionVersionImpl extensionVersion;
        public ParsedVersion version;
        
        /**
         * Sends MIN_VERSION as "1.5.0" to the library and parses the version string it answers
         * with; an unparsable answer leaves version null, so isVersionSupported returns false.
         */
        public RealVersionSource() {
            if (RealVersionSource.extensionVersion == null) {
                RealVersionSource.extensionVersion = new ExtensionVersionImpl();
            }
            final ParsedVersion parseVersion = Version.parseVersion(RealVersionSource.extensionVersion.checkApiVersion(ExtensionVersionCheck.INSTANCE.MIN_VERSION.toString()));
            // Only accept a runtime version with the same major version
            if (parseVersion != null && ExtensionVersionCheck.INSTANCE.MIN_VERSION.major == parseVersion.major) {
                this.version = parseVersion;
            }
            Objects.toString(this.version);
            l0_2.b("ExtenderVersion");
        }
        
        @Override
        public final Version getVersion() {
            return this.version;
        }
    }
}
