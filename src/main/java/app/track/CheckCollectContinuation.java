/*
 * Holds the suspended state of TrackCollect.checkCollect between resumptions: the event parameter,
 * the locked mutex, the state label and the last result. When resumed, invokeSuspend stores the
 * result, sets the high bit of label to mark the call as a resumption, and re-enters checkCollect
 * with this frame.
 */
package app.track;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "cn.solroto.api.track.TrackCollect", f = "TrackCollect.kt", l = {114, 62}, m = "checkCollect")
public final class CheckCollectContinuation extends ContinuationImpl {
        public Object param;
        public Object mutex;
    public int label;
        public Object result;
        public final TrackCollect trackCollect;

    public CheckCollectContinuation(TrackCollect trackCollect, Continuation<? super CheckCollectContinuation> continuation) {
        super((Continuation) continuation);
        this.trackCollect = trackCollect;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return TrackCollect.checkCollect(this.trackCollect, null, this);
    }
}
