/* Stand-in (stubs/) for androidx.recyclerview:recyclerview-selection's StorageStrategy, which no registry
   here serves: only the members the app calls. The selection is not saved across instance state. */
package androidx.recyclerview.selection;

/** The key type a selection holds. */
public final class StorageStrategy<K> {
    private StorageStrategy() { }

    public static StorageStrategy<Long> createLongStorage() { return new StorageStrategy<>(); }
}
