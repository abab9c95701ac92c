/*
 * Holds a label, start and end ints and a repeat count as a value type. equals and hashCode cover
 * all four fields, and equals compares the label null-safely.
 */
package app.wifi2;

import kotlin.jvm.internal.Intrinsics;

public final class AnimItem {
    public final String label;
    public final int start;
    public final int end;
    /**
     * This is the only mutable field, yet it takes part in equals and hashCode. Changing it
     * therefore changes an item's hash while the item sits in a hash-based collection.
     */
    public int repeat;

    public AnimItem(String label, int start, int end, int repeat) {
        this.label = label;
        this.start = start;
        this.end = end;
        this.repeat = repeat;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AnimItem)) {
            return false;
        }
        AnimItem other = (AnimItem) o;
        return Intrinsics.areEqual(label, other.label) && start == other.start && end == other.end && repeat == other.repeat;
    }

    @Override
    public int hashCode() {
        return (((((label.hashCode() * 31) + start) * 31) + end) * 31) + repeat;
    }

    @Override
    public String toString() {
        return "AnimItem(label=" + label + ", start=" + start + ", end=" + end + ", repeat=" + repeat + ')';
    }
}
