/* Stand-in (stubs/) for androidx.recyclerview:recyclerview-selection's Selection, which no registry
   here serves: only the members the app calls. */
package androidx.recyclerview.selection;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/** The selected keys, in the order they were selected. */
public class Selection<K> implements Iterable<K> {
    final Set<K> keys = new LinkedHashSet<>();

    public int size() { return keys.size(); }

    public boolean contains(K key) { return keys.contains(key); }

    @Override public Iterator<K> iterator() { return keys.iterator(); }
}
