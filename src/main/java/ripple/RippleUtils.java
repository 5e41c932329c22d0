package ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

public abstract class RippleUtils {

	public static final boolean lollipopOrLater = Build.VERSION.SDK_INT >= 21;
	public static final int[] enabledPressedStates = new int[] {android.R.attr.state_enabled, android.R.attr.state_pressed};
	public static final String TAG = RippleUtils.class.getSimpleName();

	/**
	 * Returns a transparent ColorStateList for null. On API 22-27 it warns
	 * when the default color is transparent but the enabled and pressed color
	 * is not, and returns the given list unchanged.
	 */
	public static
	ColorStateList sanitize(ColorStateList color) {
		if (color == null) {
			return ColorStateList.valueOf(0);
		}
		// This only logs on API 22-27, where the default color is used to finish ripple
		// animations. The list is still returned unchanged.
		if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 27 &&
				Color.alpha(color.getDefaultColor()) == 0 && Color.alpha(color.getColorForState(enabledPressedStates,
				Color.TRANSPARENT)) != 0) {
			Log.w(TAG,
					"Use a non-transparent color for the default color as it will be used to finish ripple animations.");
		}
		return color;
	}

	/**
	 * Checks a <code>state</code> for whether it should have ripple enabled.
	 *
	 * @return Whether the state set contains the enabled state and one of the focused, pressed or hovered states.
	 */
	public static boolean hasEnabledAndActiveState(int[] state) {
		boolean stateEnabled = false;
		boolean stateActive = false;
		// Order in the array does not matter. Any one of focused, pressed or hovered counts as
		// active, and an empty array gives false.
		for (int currentState : state) {
			if (currentState  == android.R.attr.state_enabled) {
				stateEnabled = true;
			} else if (currentState ==  android.R.attr.state_focused
					|| currentState == android.R.attr.state_pressed
					|| currentState == android.R.attr.state_hovered) {
				stateActive = true;
			}
		}
		return (stateEnabled && stateActive);
	}

}
