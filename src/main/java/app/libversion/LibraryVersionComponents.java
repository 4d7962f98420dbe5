/*
 * Builds Owner registrations that provide LibraryInfo for a library. contextComponent defers the
 * version lookup to a LibraryVersionComponent and declares a dependency on Context so the scope
 * can supply one. libraryComponent wraps an already built LibraryVersion in a ConstantProvider and
 * declares no dependencies.
 */
package app.libversion;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;

import app.dependency.ConstantProvider;
import app.dependency.Dependency;
import app.dependency.Owner;

public final class LibraryVersionComponents {
    public interface VersionProvider<T> {
        String versionFor(Context context);
    }

    public static Owner<?> contextComponent(final String libraryName, final VersionProvider<Context> versionProvider) {
        Class[] additionalInterfaces = new Class[0];
        HashSet providedInterfaces = new HashSet<>();
        HashSet dependencies = new HashSet<>();
        HashSet otherTypes = new HashSet<>();
        providedInterfaces.add(LibraryInfo.class);
        // Every extra interface must be non-null before it joins the provided set.
        for (Class additionalInterface : additionalInterfaces) {
            if (additionalInterface == null) {
                throw new NullPointerException("Null interface");
            }
        }
        Collections.addAll(providedInterfaces, additionalInterfaces);
        Dependency contextDependency = new Dependency(1, 0, Context.class);
        // The provided set here is LibraryInfo plus any extra interfaces, so the check fails only
        // if Context itself were one of them.
        if (providedInterfaces.contains(contextDependency.interfaceClass)) {
            throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
        }
        dependencies.add(contextDependency);
        LibraryVersionComponent factory = new LibraryVersionComponent(libraryName, versionProvider);
        // The sets are copied into new HashSets before being handed to the Owner.
        return new Owner<>(new HashSet(providedInterfaces), new HashSet(dependencies), 0, 1, factory, otherTypes);
    }

    public static Owner<?> libraryComponent(final String libraryName, final String version) {
        // Building the value here means a null name or version throws at registration rather than
        // when it is first provided.
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        Class[] additionalInterfaces = new Class[0];
        HashSet providedInterfaces = new HashSet<>();
        HashSet dependencies = new HashSet<>();
        HashSet otherTypes = new HashSet<>();
        providedInterfaces.add(LibraryInfo.class);
        Collections.addAll(providedInterfaces, additionalInterfaces);
        ConstantProvider factory = new ConstantProvider(libraryVersion);
        return new Owner<>(new HashSet(providedInterfaces), new HashSet(dependencies), 0, 1, factory, otherTypes);
    }
}
