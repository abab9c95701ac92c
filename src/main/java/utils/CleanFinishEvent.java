package utils;

/** The event posted when a cache clean finishes with nothing to delete. */
public class CleanFinishEvent {
}
