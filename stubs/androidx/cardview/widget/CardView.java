// Stand-in for androidx.cardview's CardView: a raised frame.
package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed at 4dp, ignoring any cardElevation attribute.
        setElevation(4 * context.getResources().getDisplayMetrics().density);
        setClickable(true);
    }
}
