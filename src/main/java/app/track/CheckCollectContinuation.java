package app.track;

import coroutine.SuspendContinuation;
import frames.ContinuationFrame;
import frames.FrameMetadata;

@FrameMetadata(c = "cn.solroto.api.track.TrackCollect", f = "TrackCollect.kt", l = {114, 62}, m = "checkCollect")
public final class CheckCollectContinuation extends ContinuationFrame {
        public Object param;
        public Object mutex;
    public int label;
        public Object result;
        public final TrackCollect trackCollect;

    public CheckCollectContinuation(TrackCollect trackCollect, SuspendContinuation<? super CheckCollectContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.trackCollect = trackCollect;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return TrackCollect.checkCollect(this.trackCollect, null, this);
    }
}
