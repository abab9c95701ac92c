package listener;

/** Told which button of a two-button dialog was tapped. */
public interface DialogListener {
    void onConfirm();

    void onCancel();
}
