// Stand-in for Material Components' date picker dialog: calendar or text input mode.
package com.google.android.material.datepicker;

public class MaterialDatePicker {
    public static final int INPUT_MODE_CALENDAR = 1;
    public static final int INPUT_MODE_TEXT = 2;
    public int inputMode = INPUT_MODE_CALENDAR;

    public void setInputMode(int inputMode) {
        this.inputMode = inputMode;
    }
}
