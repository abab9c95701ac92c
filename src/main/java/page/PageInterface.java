package page;

/** A screen (activity or fragment) that list adapters are made for and act through. */
public interface PageInterface {
}
