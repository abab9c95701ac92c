package presenter;

/** Holds the phone-clean screen its actions report to. */
public class PhoneCleanPresenter {
    public final Object view;

    public PhoneCleanPresenter(Object view) {
        this.view = view;
    }
}
