// Stand-in for androidx.recyclerview's ViewHolder.
package d1;

import android.view.View;

public class e1_2 {
    /** The item view. */
    public final View a;

    public e1_2(View itemView) {
        this.a = itemView;
    }
}
