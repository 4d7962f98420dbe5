package app.dependency;

import com.google.firebase.inject.Provider;

import java.util.Set;

/**
 * Lookup of instances, sets of instances and their providers by type.
 */

public interface DependencyRegistry {
    <T> T get(Class<T> type);

    <T> Provider<T> getProvider(Class<T> type);

    <T> Provider<Set<T>> getAllProviders(Class<T> type);

    <T> Set<T> getAll(Class<T> type);
}
