// Stand-in for Material Components' carousel keyline (one line of a keyline state).
package app.carousel;

public final class Keyline {
}
