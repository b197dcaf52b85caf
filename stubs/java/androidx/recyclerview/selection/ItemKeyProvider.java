/* Stand-in (stubs/) for androidx.recyclerview:recyclerview-selection's ItemKeyProvider, which no registry
   here serves: only the members the app calls. */
package androidx.recyclerview.selection;

/** Maps adapter positions to selection keys and back. */
public abstract class ItemKeyProvider<K> {
    public static final int SCOPE_CACHED = 1;

    /** Scope is how far keys can be mapped; this stand-in asks the provider every time. */
    protected ItemKeyProvider(int scope) { }

    public abstract K getKey(int position);

    public abstract int getPosition(K key);
}
