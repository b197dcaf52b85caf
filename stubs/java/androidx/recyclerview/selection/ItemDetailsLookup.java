/* Stand-in (stubs/) for androidx.recyclerview:recyclerview-selection's ItemDetailsLookup, which no registry
   here serves: only the members the app calls. */
package androidx.recyclerview.selection;

import android.view.MotionEvent;

/** Finds the item under a touch. */
public abstract class ItemDetailsLookup<K> {

    public abstract ItemDetails<K> getItemDetails(MotionEvent e);

    /** An item's adapter position and selection key. */
    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        public abstract K getSelectionKey();
    }
}
