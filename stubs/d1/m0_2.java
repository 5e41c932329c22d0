// Stand-in for androidx.recyclerview's ItemDecoration.
package d1;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public abstract class m0_2 {
    /** Draws over the list. */
    public void b(Canvas canvas, RecyclerView parent) {
    }
}
