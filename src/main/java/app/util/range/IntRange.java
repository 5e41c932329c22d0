/*
 * Describes an inclusive step-one range from start to end with value equality. All empty ranges
 * equal each other and hash to -1. Non-empty ranges compare by first and last.
 */
package app.util.range;

public final class IntRange extends IntProgression {
    static {
        new IntRange(1, 0);
    }

    public IntRange(int start, int end) {
        super(start, end, 1);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntRange) {
            // A pair where only one range is empty cannot share both bounds, so the field checks
            // return false for it.
            if (!isEmpty() || !((IntRange)other).isEmpty()) {
                if (this.first != ((IntRange)other).first) {
                    return false;
                }
                if (this.last != ((IntRange)other).last) {
                    return false;
                }
                return true;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (this.isEmpty()) {
            return -1;
        }
        // Computes first*31 + last, so 2..5 hashes to 67; large bounds wrap silently.
        return this.last + this.first * 31;
    }

    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        // Empty ranges print as well, e.g. 1..0.
        return this.first + ".." + this.last;
    }
}
