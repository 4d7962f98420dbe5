package app.dependency;

import app.inject.InstanceProvider;

import java.util.Set;

/**
 * Lookup of instances, sets of instances and their providers by type.
 */

public interface DependencyRegistry {
    <T> T get(Class<T> type);

    <T> InstanceProvider<T> getProvider(Class<T> type);

    <T> InstanceProvider<Set<T>> getAllProviders(Class<T> type);

    <T> Set<T> getAll(Class<T> type);
}
