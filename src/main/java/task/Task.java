package task;

/** A type CleanUtils carries; it asks for no member. */
public interface Task {
}
