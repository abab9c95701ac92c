package util;

/** A type CleanUtils carries; it asks for no member. */
public interface Callback {
}
