// Stand-in for a colour picker library's dialog: preset swatches, and an alpha slider when asked.
// A tapped swatch is reported to the activity as onColorSelected(dialogType, colour).
package colorpicker;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;

public class ColorPickerDialog extends DialogFragment {
    public static final int[] PRESETS = {0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5, 0xFF2196F3,
            0xFF009688, 0xFF4CAF50, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548, 0xFF9E9E9E, 0xFF000000, 0xFFFFFFFF};
    public int dialogType;
    public boolean showAlphaSlider;
    public boolean showPresets;
    public int color;
    public LinearLayout swatches;
    public SeekBar alphaSlider;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        int size = (int) (32 * getActivity().getResources().getDisplayMetrics().density);
        swatches = new LinearLayout(getActivity());
        for (int preset : showPresets ? PRESETS : new int[]{color}) {
            View swatch = new View(getActivity());
            swatch.setBackgroundColor(preset);
            swatch.setOnClickListener(v -> select(preset));
            swatches.addView(swatch, new LinearLayout.LayoutParams(size, size));
        }
        root.addView(swatches);
        if (showAlphaSlider) {
            alphaSlider = new SeekBar(getActivity());
            alphaSlider.setMax(255);
            alphaSlider.setProgress(Color.alpha(color));
            root.addView(alphaSlider);
        }
        return root;
    }

    /** Reports the colour, with the slider's alpha, and closes. */
    public void select(int preset) {
        int alpha = alphaSlider != null ? alphaSlider.getProgress() : Color.alpha(preset);
        color = (preset & 0x00FFFFFF) | (alpha << 24);
        ((ColorPickerDialogListener) getActivity()).onColorSelected(dialogType, color);
        dismiss();
    }

    @Override
    public void onDestroyView() {
        ((ColorPickerDialogListener) getActivity()).onDialogDismissed();
    }
}
