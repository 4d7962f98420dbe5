/*
 * Builds a LibraryVersion on each provide call, pairing the fixed library name with a version
 * looked up for the Context.
 */
package app.libversion;

import android.content.Context;

import app.dependency.Provider;
import app.dependency.Scope;

public final class LibraryVersionComponent implements Provider {
    public final String libraryName;
    public final LibraryVersionComponents.VersionProvider versionProvider;

    public LibraryVersionComponent(final String libraryName, final LibraryVersionComponents.VersionProvider versionProvider) {
        this.libraryName = libraryName;
        this.versionProvider = versionProvider;
    }

    @Override
    public final Object provide(final Scope scope) {
        // The scope must be able to supply a Context; it is passed to the version provider each
        // time.
        final Context context = scope.get(Context.class);
        return new LibraryVersion(this.libraryName, this.versionProvider.versionFor(context));
    }
}
