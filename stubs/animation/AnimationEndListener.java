// Stand-in for androidx.core's ViewPropertyAnimatorListenerAdapter: acts when an animation ends.
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public abstract class AnimationEndListener extends AnimatorListenerAdapter {
    public abstract void onAnimationEnd();

    @Override
    public void onAnimationEnd(Animator animation) {
        onAnimationEnd();
    }
}
