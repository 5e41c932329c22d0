/*
 * Describes an arithmetic sequence of ints from first toward last by a nonzero step, and hands
 * iteration to IntProgressionIterator. The constructor snaps last onto the sequence, down for a
 * positive step or up for a negative one, so the iterator can stop on equality with it.
 */
package app.util.range;

import java.util.Iterator;

public abstract class IntProgression implements Iterable<Integer> {
    public final int first;
    /**
     * The snapped end: for a non-empty progression it is reachable from first in whole steps.
     */
    public final int last;
    public final int step;

    public IntProgression(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        // Negating Integer.MIN_VALUE yields itself in two's complement, so negatedStep below would
        // stay negative.
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = first;
        // Move the last element onto the sequence that starts at first with the given step.
        if (step > 0) {
            // When first is not below last the progression is empty or holds one element, and last
            // is kept as given.
            if (first < last) {
                // Java's % keeps the dividend's sign, so both remainders are lifted to be
                // non-negative before their difference is taken mod step; e.g. first=1, last=10,
                // step=4 gives lastMod 2, firstMod 1, difference 1, so last becomes 9 and the
                // sequence is 1, 5, 9.
                int lastMod = last % step;
                if (lastMod < 0) {
                    lastMod += step;
                }
                int firstMod = first % step;
                int difference = lastMod - (firstMod < 0 ? firstMod + step : firstMod);
                if (difference < 0) {
                    difference += step;
                }
                last -= difference;
            }
        } else {
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            // Mirror case: first=10, last=2, step=-3 gives firstMod 1, lastMod 2, difference 2, so
            // last rises to 4, giving 10, 7, 4.
            if (first > last) {
                int negatedStep = - step;
                int firstMod = first % negatedStep;
                if (firstMod < 0) {
                    firstMod += negatedStep;
                }
                int lastMod = last % negatedStep;
                int difference = firstMod - (lastMod < 0 ? lastMod + negatedStep : lastMod);
                if (difference < 0) {
                    difference += negatedStep;
                }
                last += difference;
            }
        }
        this.last = last;
        this.step = step;
    }

    @Override
    public final Iterator<Integer> iterator() {
        // Each call builds a fresh iterator, so a progression can be walked any number of times.
        return new IntProgressionIterator(this.first, this.last, this.step);
    }
}
