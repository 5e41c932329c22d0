// Stand-in for androidx.core's ViewPropertyAnimatorListenerAdapter: acts when an animation ends.
package animation;

public abstract class AnimationEndListener {
    public abstract void onAnimationEnd();
}
