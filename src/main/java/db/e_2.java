package db;

/** RxJava's {@code UndeliverableException}: an error that has nowhere to go. */
public final class e_2 extends IllegalStateException {

    public e_2(Throwable cause) {
        super("The exception could not be delivered to the consumer", cause);
    }
}
