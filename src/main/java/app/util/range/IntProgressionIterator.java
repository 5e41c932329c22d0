/*
 * Walks an int progression lazily, yielding first, first+step and so on up to and including the
 * final element. A hasMore flag, not a bound check, marks the end. Removal is refused.
 */
package app.util.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntProgressionIterator implements Iterator<Integer> {
    public boolean hasMore;
    public final int finalElement;
    public final int step;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        boolean hasElements = false;
        boolean isIncreasing = step > 0;
        // There are elements only if first has not passed last in the step's direction; e.g. step
        // 1 with first 1 and last 0 yields nothing.
        if (!isIncreasing ? first >= last : first <= last) {
            hasElements = true;
        }
        this.hasMore = hasElements;
        this.next = hasElements ? first : last;
    }

    public final Integer nextValue() {
        int value = this.next;
        // finalElement must be reachable from first in whole steps, as IntProgression ensures.
        // Reaching it clears hasMore instead of adding the step, so nothing is added past the end;
        // a further call throws.
        if (value == this.finalElement) {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }
            this.hasMore = false;
        } else {
            // Example: first 1, last 9, step 4 returns 1, 5, then 9.
            this.next = value + this.step;
        }
        return value;
    }

    public final void throwReadOnly() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public final Integer next() {
        return this.nextValue();
    }

    @Override
    public final void remove() {
        // Always throws, because the progression is read-only.
        throwReadOnly();
    }
}
