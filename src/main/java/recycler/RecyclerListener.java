package recycler;

import androidx.recyclerview.widget.RecyclerView;

import app.selection.AppSelectionFragment;

/**
 * Scroll listener; kind 1 keeps the app list's first visible position in the fragment's
 * scrollPosition, where the list returns after a tap rebuilds it.
 */
public final class RecyclerListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final AppSelectionFragment fragment;

    public RecyclerListener(int kind, AppSelectionFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int first = fragment.layoutManager.findFirstVisibleItemPosition();
        if (kind == 1 && first >= 0) {
            fragment.scrollPosition = first;
        }
    }
}
