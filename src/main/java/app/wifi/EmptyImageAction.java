/*
 * Does nothing with the image and returns Unit. The shared INSTANCE can serve wherever a no-op
 * ImageView callback is needed.
 */
package app.wifi;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyImageAction extends Lambda<Unit> implements Function1<ImageView, Unit> {
    public static final EmptyImageAction INSTANCE = new EmptyImageAction();

    public EmptyImageAction() {
        // An arity of 1 matches Function1.
        super(1);
    }

    @Override
    public Unit invoke(ImageView imageView) {
        return Unit.INSTANCE;
    }
}
