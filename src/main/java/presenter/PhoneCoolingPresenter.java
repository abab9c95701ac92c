package presenter;

/** Holds the phone-cooling screen its process list goes to. */
public class PhoneCoolingPresenter {
    public final Object view;

    public PhoneCoolingPresenter(Object view) {
        this.view = view;
    }
}
