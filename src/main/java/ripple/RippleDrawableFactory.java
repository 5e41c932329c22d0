package ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;

import com.draletro.appfolderswidgetfree.R;

import resourcecompat.ColorStateListCompat;

import utils.AppUtils;

public abstract class RippleDrawableFactory {

	
	/**
	 * @param context The context used to resolve {@code colorControlHighlight}.
	 * @param radius The inset applied on every side of the oval mask.
	 * @return A ripple {@link Drawable} in the highlight color, or transparent when that color cannot be resolved.
	 */
	public static Drawable create(Context context, int radius) {
		return createRipple(context, radius);
	}
	
	
	private static Drawable createRipple(Context context, int radius) {
		GradientDrawable oval = new GradientDrawable();
		oval.setColor(Color.WHITE);
		oval.setShape(GradientDrawable.OVAL);
		
		// The white oval only serves as the mask, so it limits where the ripple draws. The inset
		// shrinks it by radius on each side.
		Drawable maskDrawable = new InsetDrawable(oval, radius,radius,radius,radius);
		int rippleNormalColor = Color.TRANSPARENT;
		ColorStateList rippleColor = null;
		// Stays transparent when the attribute cannot be resolved or no color list is obtained.
		ColorStateList filledRipple = ColorStateList.valueOf(rippleNormalColor);
		TypedValue value = AppUtils.resolveAttribute(context, R.attr.colorControlHighlight);

		if (value != null) {
			// A nonzero resourceId means the attribute refers to a color resource, which may be a
			// state list. Otherwise data holds the color inline.
			if (value.resourceId != 0) {
				rippleColor = ColorStateListCompat.getColorStateList(context, value.resourceId);
			} else {
				rippleColor = ColorStateList.valueOf(value.data);
			}
		}
		if (rippleColor != null) {
			filledRipple = rippleColor;
		}
		RippleDrawable rippleDrawable = new RippleDrawable(
				filledRipple,
				null, maskDrawable);
		
		return rippleDrawable;
	}
}
