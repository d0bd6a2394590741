/*
 * Immutable Version whose numbers come straight from the constructor, with a description that may
 * be empty but never null.
 */
package extension;

public final class ParsedVersion extends Version
{
    public final int major;
    public final int minor;
    public final int patch;
    public final String description;
    
    public ParsedVersion(final int major, final int minor, final int patch, final String description) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        // parseVersion passes "" when the input has no suffix, so parsed versions always pass this
        // check.
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
    }
    
    @Override
    public final String getDescription() {
        return this.description;
    }
    
    @Override
    public final int getMajor() {
        return this.major;
    }
    
    @Override
    public final int getMinor() {
        return this.minor;
    }
    
    @Override
    public final int getPatch() {
        return this.patch;
    }
}
