// Stand-in for a colour picker library's dialog builder.
package colorpicker;

public class ColorPickerDialogBuilder {
    public int dialogType;
    public boolean showAlphaSlider;
    public boolean showPresets;
    public int color;

    public ColorPickerDialog create() {
        ColorPickerDialog dialog = new ColorPickerDialog();
        dialog.dialogType = dialogType;
        dialog.showAlphaSlider = showAlphaSlider;
        dialog.showPresets = showPresets;
        dialog.color = color;
        return dialog;
    }
}
