/*
 * Checked exception whose only constructor supplies a fixed message naming the collection.
 */
package collection;

public final class CollectionServiceException extends Exception {
    public CollectionServiceException() {
        super("Failed to create a NamedCollection service with the collection name [ADBUserProfile]");
    }
}
