// Stand-in for androidx.recyclerview's adapter data observable.
package d1;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class h0_2 {
    public final List<RecyclerView> observers = new ArrayList<>();

    /** The data changed: every list showing the adapter builds its rows again. */
    public void b() {
        for (RecyclerView view : new ArrayList<>(observers)) {
            view.rebuild();
        }
    }
}
