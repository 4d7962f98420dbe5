/*
 * Holds a library's name and version as an immutable value, rejecting null for either field at
 * construction; equality and hashing are based on both fields together.
 */
package app.libversion;


public final class LibraryVersion extends LibraryInfo {
    public final String libraryName;
    public final String version;

    public LibraryVersion(final String libraryName, final String version) {
        // The name is checked and assigned before the version is checked, so a null version still
        // throws.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public final String getVersion() {
        return this.version;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        // Matches any LibraryInfo, not only LibraryVersion, by comparing the getter results, so
        // another implementation with the same name and version is equal.
        if (!(obj instanceof LibraryInfo)) {
            return false;
        }
        final LibraryInfo libraryInfo = (LibraryInfo)obj;
        final String libraryName = libraryInfo.getLibraryName();
        return this.libraryName.equals(libraryName) && this.version.equals(libraryInfo.getVersion()) && equal;
    }

    @Override
    public final int hashCode() {
        // Mixes both field hashes so that swapping name and version values usually gives a
        // different hash.
        return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder append = new StringBuilder("LibraryVersion{libraryName=").append(this.libraryName).append(", version=");
        final String version = this.version;
        return append.append(version).append("}").toString();
    }
}
