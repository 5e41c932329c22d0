// Stand-in for androidx.recyclerview's Adapter, under the name the app extends.
package d1;

import androidx.recyclerview.widget.RecyclerView;

public abstract class g0_2 extends RecyclerView.Adapter {
}
