package mvp;

/** Base of the clean tools' presenters: {@code view} is the screen the presenter reports to. */
public class BasePresenter {
    public Object view;
}
