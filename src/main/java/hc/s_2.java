package hc;

/** The end of a scan's progress: values up to {@code max} belong to the scan. */
public final class s_2 {
    public final long max;

    public s_2(long max) {
        this.max = max;
    }
}
