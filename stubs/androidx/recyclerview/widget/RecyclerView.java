// Stand-in for androidx.recyclerview's RecyclerView: a scrolling list or grid that builds and
// binds every row through its adapter.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import d1.e1_2;
import d1.h0_2;
import d1.o0_2;

public class RecyclerView extends ScrollView {

    public abstract static class Adapter {
        /** Observers of this adapter; b() tells them the data changed. */
        public final h0_2 a = new h0_2();

        /** Item count. */
        public abstract int a();

        /** Binds a holder to a position. */
        public abstract void c(e1_2 holder, int position);

        /** Creates a holder. */
        public abstract e1_2 d(RecyclerView parent);

        /** A holder was recycled. */
        public void e(e1_2 holder) {
        }
    }

    public abstract static class OnScrollListener {
        /** The list scrolled by dx, dy. */
        public abstract void b(RecyclerView recyclerView, int dx, int dy);
    }

    public final LinearLayout rows;
    public final List<e1_2> holders = new ArrayList<>();
    public final List<OnScrollListener> scrollListeners = new ArrayList<>();
    public Adapter adapter;
    public o0_2 layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(o0_2 manager) {
        layoutManager = manager;
        manager.recyclerView = this;
        rebuild();
    }

    public o0_2 getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.a.observers.remove(this);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.a.observers.add(this);
        }
        rebuild();
    }

    /** Adds a scroll listener. */
    public void h(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** Builds and binds every row again. */
    public void rebuild() {
        Adapter old = adapter;
        for (e1_2 holder : holders) {
            if (old != null) {
                old.e(holder);
            }
        }
        holders.clear();
        rows.removeAllViews();
        if (adapter == null || layoutManager == null) {
            return;
        }
        int span = Math.max(1, layoutManager.spanCount());
        LinearLayout row = null;
        for (int i = 0; i < adapter.a(); i++) {
            e1_2 holder = adapter.d(this);
            adapter.c(holder, i);
            holders.add(holder);
            if (span == 1) {
                rows.addView(holder.a);
                continue;
            }
            if (i % span == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(span);
                rows.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            row.addView(holder.a, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (layoutManager != null) {
            layoutManager.o = getHeight();
            layoutManager.onLayoutDone();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.b(this, l - oldl, t - oldt);
        }
    }
}
