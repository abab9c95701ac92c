/*
 * Checked exception holding only a message; callers must declare or catch it.
 */
package exceptions;

public class StreamException extends Exception {
    private static final long serialVersionUID = 1L;

    public StreamException(String message) {
        super(message);
    }

}
