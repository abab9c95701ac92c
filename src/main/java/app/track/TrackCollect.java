/*
 * Filters tracking events and stores the accepted ones in a local database. collect launches a
 * CollectCoroutine on an IO-dispatched scope, which calls checkCollect. checkCollect takes the
 * shared mutex, asks shouldCollect, releases the mutex, logs the decision and, if the event is
 * accepted, serialises its extra options to JSON and inserts a TrackEventStub. shouldCollect reads
 * the static enabled flag, rateLimit, excludedKeys and a stored count, and updates
 * lastReportTimes. It accepts a cache key only when more than 1000 ms have passed since that key
 * was last accepted.
 */
package app.track;

import cn.solroto.api.model.TrackEventParam;

import com.google.gson.Gson;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.core.ApiFactory;
import app.core.TextUtilsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;
import kotlin.ResultKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import app.clean.util.CleanUtils;
import kotlinx.coroutines.sync.MutexKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import decoder.StringDecoder;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.text.StringsKt;
import app.trackdb.TrackEventStub;
import app.trackdb.TrackEventStubDBHelper;

public final class TrackCollect {

        public static final TrackCollect INSTANCE = new TrackCollect();

        public static final CoroutineScope scope = CleanUtils.createScope(Dispatchers.getIO());
        /**
         * Maps each event's cacheKey to the wall-clock milliseconds when it was last accepted.
         * This class only adds or overwrites entries and never removes them.
         */
        public static final ConcurrentHashMap<String, Long> lastReportTimes = new ConcurrentHashMap<>();
        public static boolean enabled = true;
        /**
         * shouldCollect treats values below 0 or above 100 as 100. The stored-count limit is
         * rateLimit times 100, so 100 gives 10000.
         */
        public static int rateLimit = 100;
        public static List<String> excludedKeys = CollectionsKt.emptyList();
        /**
         * Serialises shouldCollect, so the read and the update of lastReportTimes for one key
         * cannot interleave between two concurrent events.
         */
        public static final Mutex mutex = MutexKt.Mutex(false);

        // State 1 resumes after the mutex is taken, state 2 after the event is stored.
        public static final Object checkCollect(TrackCollect trackCollect, TrackEventParam param, Continuation continuation) {
                Objects.requireNonNull(trackCollect);
                CheckCollectContinuation frame;
                resume: {
                        if (continuation instanceof CheckCollectContinuation) {
                                frame = (CheckCollectContinuation) continuation;
                                int state = frame.label;
                                if ((state & 0x80000000) != 0) {
                                        frame.label = state - Integer.MIN_VALUE;
                                        break resume;
                                }
                        }
                        frame = new CheckCollectContinuation(trackCollect, continuation);
                }
                Object result = frame.result;
                Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                int label = frame.label;
                Mutex lockedMutex;
                if (label != 0) {
                        if (label != 1) {
                                if (label != 2) {
                                        throw new IllegalStateException(StringDecoder.decode(""));
                                }
                                ResultKt.throwOnFailure(result);
                                return Unit.INSTANCE;
                        }
                        // Resuming at label 1 means the lock has been granted, so the mutex and
                        // the event saved before suspending are restored from the frame.
                        lockedMutex = (Mutex) frame.mutex;
                        TrackEventParam savedParam = (TrackEventParam) frame.param;
                        ResultKt.throwOnFailure(result);
                        param = savedParam;
                } else {
                        ResultKt.throwOnFailure(result);
                        // The event and the mutex are saved in the frame before lock, because the
                        // parameter arrives as null on resumption.
                        lockedMutex = TrackCollect.mutex;
                        frame.param = param;
                        frame.mutex = lockedMutex;
                        frame.label = 1;
                        if (lockedMutex.lock(null, frame) == suspended) {
                                return suspended;
                        }
                }
                boolean shouldCollect;
                // The unlock sits in finally, so an exception from shouldCollect cannot leave the
                // mutex held. The database insert below runs outside the lock.
                try {
                        shouldCollect = INSTANCE.shouldCollect(param);
                } finally {
                        lockedMutex.unlock(null);
                }
                TextUtilsKt.requireMessage(StringDecoder.decode(""),
                                StringDecoder.decode("") + shouldCollect + StringDecoder.decode("") + param);
                if (shouldCollect) {
                        Intrinsics.checkNotNullParameter(param, StringDecoder.decode(""));
                        String json;
                        try {
                                // If Gson cannot serialise the extras, the error is printed and
                                // the event is still stored, with a null JSON field.
                                json = new Gson().toJson(param.getOpt_extra());
                        } catch (Throwable e) {
                                e.printStackTrace();
                                json = null;
                        }
                        TrackEventStub trackEventStub = new TrackEventStub(0L, param.getCategory(), param.getAction(), param.getOpt_label(), param.getOpt_value(), json);
                        // The frame's references are cleared before the insert, since state 2
                        // needs neither the event nor the mutex.
                        frame.param = null;
                        frame.mutex = null;
                        frame.label = 2;
                        if (TrackEventStubDBHelper.INSTANCE.insert(trackEventStub, frame) == suspended) {
                                return suspended;
                        }
                }
                return Unit.INSTANCE;
        }

        public final boolean shouldCollect(TrackEventParam param) {
                boolean collect = false;
                if (!TrackCollect.enabled) {
                        return false;
                }
                int limit = TrackCollect.rateLimit;
                if (!(limit >= 0 && limit < 101)) {
                        limit = 100;
                }
                String key = param.excludeKey();
                // The stored count is parsed as an integer. A missing or non-numeric value counts
                // as 0, so it never blocks collection.
                String stored = ApiFactory.INSTANCE.getKv().decodeString(StringDecoder.decode(""));
                int amount;
                Integer parsed;
                if (stored != null && (parsed = StringsKt.toIntOrNull(stored)) != null) {
                        amount = parsed;
                } else {
                        amount = 0;
                }

                // Keys matching an entry of excludedKeys are not subject to the stored count limit.
                Iterator<String> iterator = excludedKeys.iterator();
                boolean excluded;
                while (true) {
                        if (!iterator.hasNext()) {
                                excluded = false;
                                break;
                        }
                        // The match is a case-sensitive substring test of the event's excludeKey
                        // against each entry. An empty excludedKeys list excludes nothing.
                        if (StringsKt.contains(key, iterator.next(), false)) {
                                excluded = true;
                                break;
                        }
                }
                // With limit 100, a stored count of 10000 or more rejects every event whose key is
                // not excluded.
                if (!excluded && amount >= limit * 100) {
                        return false;
                }

                String cacheKey = param.cacheKey();
                ConcurrentHashMap<String, Long> reportTimes = TrackCollect.lastReportTimes;
                Long last = reportTimes.get(cacheKey);
                long lastTime = last == null ? 0L : last;
                long now = System.currentTimeMillis();
                // An unseen key reads as time 0 and is accepted. With now 5000 and a last time of
                // 4200, the gap of 800 ms rejects the event and leaves the map unchanged.
                if (now - lastTime > 1000L) {
                        reportTimes.put(cacheKey, now);
                        collect = true;
                }
                return collect;
        }

        /**
         * Returns at once. Filtering and storing run later on scope, and the caller gets no result
         * from them.
         */
        public final void collect(TrackEventParam param) {
                Intrinsics.checkNotNullParameter(param, StringDecoder.decode(""));
                BuildersKt.launch(TrackCollect.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectCoroutine(param, null));
        }
}
