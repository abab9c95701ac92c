package rc;

/** What a flow's channel does when its buffer is full: {@link #SUSPEND} the sender. */
public enum d {
    SUSPEND
}
