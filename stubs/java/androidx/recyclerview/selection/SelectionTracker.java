/* Stand-in (stubs/) for androidx.recyclerview:recyclerview-selection's SelectionTracker, which no registry
   here serves: only the members the app calls. A tap on an item toggles its key, a long press selects it,
   each where the predicate allows; the adapter is told which items changed. */
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

/** Keeps the set of selected keys of a RecyclerView. */
public class SelectionTracker<K> {
    private final Selection<K> selection = new Selection<>();
    private final RecyclerView recyclerView;
    private final ItemKeyProvider<K> keyProvider;
    private final SelectionPredicate<K> predicate;

    SelectionTracker(RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
            ItemDetailsLookup<K> detailsLookup, SelectionPredicate<K> predicate) {
        this.recyclerView = recyclerView;
        this.keyProvider = keyProvider;
        this.predicate = predicate;
        GestureDetector gestures = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onSingleTapUp(MotionEvent e) {
                ItemDetailsLookup.ItemDetails<K> item = detailsLookup.getItemDetails(e);
                if (item == null) return false;
                K key = item.getSelectionKey();
                // A tap selects its item even while nothing is selected; in the library, a tap
                // with no selection activates the item, and only a long press starts selecting.
                return selection.contains(key) ? deselect(key) : select(key);
            }

            @Override public void onLongPress(MotionEvent e) {
                ItemDetailsLookup.ItemDetails<K> item = detailsLookup.getItemDetails(e);
                if (item != null) select(item.getSelectionKey());
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                gestures.onTouchEvent(e);
                return false;
            }
        });
    }

    public Selection<K> getSelection() { return selection; }

    public boolean isSelected(K key) { return selection.contains(key); }

    private boolean select(K key) {
        if (selection.contains(key) || !predicate.canSetStateForKey(key, true)) return false;
        if (!predicate.canSelectMultiple()) clearSelection();
        selection.keys.add(key);
        changed(key);
        return true;
    }

    private boolean deselect(K key) {
        if (!selection.contains(key) || !predicate.canSetStateForKey(key, false)) return false;
        selection.keys.remove(key);
        changed(key);
        return true;
    }

    public boolean clearSelection() {
        if (selection.size() == 0) return false;
        List<K> keys = new ArrayList<>(selection.keys);
        selection.keys.clear();
        for (K key : keys) changed(key);
        return true;
    }

    private void changed(K key) {
        int position = keyProvider.getPosition(key);
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // No payload is passed here; the library passes SELECTION_CHANGED_MARKER so that adapters
        // can rebind just the selection state.
        if (adapter != null && position != RecyclerView.NO_POSITION) adapter.notifyItemChanged(position);
    }

    /** Which keys and positions may change state, and whether more than one may be selected. */
    public abstract static class SelectionPredicate<K> {
        public abstract boolean canSetStateForKey(K key, boolean nextState);

        public abstract boolean canSetStateAtPosition(int position, boolean nextState);

        public abstract boolean canSelectMultiple();
    }

    /** Builds a tracker for a RecyclerView from its key provider and item lookup. */
    public static final class Builder<K> {
        private final RecyclerView recyclerView;
        private final ItemKeyProvider<K> keyProvider;
        private final ItemDetailsLookup<K> detailsLookup;
        private SelectionPredicate<K> predicate = new SelectionPredicate<K>() {
            @Override public boolean canSetStateForKey(K key, boolean nextState) { return true; }
            @Override public boolean canSetStateAtPosition(int position, boolean nextState) { return true; }
            @Override public boolean canSelectMultiple() { return true; }
        };

        /**
         * Nothing is checked, and selectionId and storage go unused; the library's Builder rejects
         * a null or blank selectionId and null arguments.
         */
        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.detailsLookup = detailsLookup;
        }

        public Builder<K> withSelectionPredicate(SelectionPredicate<K> predicate) {
            this.predicate = predicate;
            return this;
        }

        public SelectionTracker<K> build() {
            return new SelectionTracker<>(recyclerView, keyProvider, detailsLookup, predicate);
        }
    }
}
