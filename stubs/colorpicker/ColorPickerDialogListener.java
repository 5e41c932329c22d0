// Stand-in for a colour picker library's listener.
package colorpicker;

public interface ColorPickerDialogListener {
    void onColorSelected(int dialogId, int color);

    void onDialogDismissed();
}
