/*
 * Defines the two sides, left and right, as plain enum constants.
 */
package app.selection;

public enum Side {
    LEFT,
    RIGHT
}
