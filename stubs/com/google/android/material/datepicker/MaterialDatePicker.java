// Stand-in for Material Components' date picker dialog: calendar or text input mode.
package com.google.android.material.datepicker;

public class k_2 {
    public static final int INPUT_MODE_CALENDAR = 1;
    public static final int INPUT_MODE_TEXT = 2;
    /** The input mode. */
    public int Y = INPUT_MODE_CALENDAR;

    /** Switches the input mode. */
    public void N(int inputMode) {
        Y = inputMode;
    }
}
