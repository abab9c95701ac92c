package app.wifi;

import android.widget.ImageView;

import gc.l_2;

/**
 * Does nothing with the view. The shared INSTANCE can be reused freely.
 */
public final class EmptyImageAction extends hc.i implements l_2<ImageView, wb.l_2> {
    public static final EmptyImageAction INSTANCE = new EmptyImageAction();

    public EmptyImageAction() {
        super(1);
    }

    @Override
    public wb.l_2 invoke(ImageView imageView) {
        return wb.l_2.a;
    }
}
