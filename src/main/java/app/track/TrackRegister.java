/*
 * Runs a device registration request through TrackApiClient at most once per check, in three
 * suspending variants that share one Mutex so that only one of them holds the lock at a time. Each
 * variant is a resumable state machine: a nested continuation stores the held mutex and any needed
 * arguments, and a label records which suspension point to resume from. The register variant skips
 * work when ApiFactory already reports registration, re-checks under the lock, then logs the
 * result, collects a device event and awaits an app batch report. The other two variants gate on a
 * stored boolean flag and set it once the response carries a non-blank udid.
 */
package app.track;

import android.content.Context;

import app.core.ApiFactory;
import app.core.TextUtilsKt;
import cn.solroto.api.model.RegisterBean;
import cn.solroto.api.model.TrackEventParam;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.text.StringsKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;
import decoder.StringDecoder;

public final class TrackRegister {

    /**
     * When true, register also returns early if the stored flag under versionKey(true) is set, and
     * the collected device event gets false instead of true.
     */
    public static boolean debug;

    public static final TrackRegister instance = new TrackRegister();

    /**
     * Shared by all three register methods; each acquires it before calling
     * TrackApiClient.register and releases it on every return or throw, so concurrent callers wait
     * instead of sending parallel requests.
     */
    public static final Mutex mutex = MutexKt.Mutex(false);

    public final Object register(String appId, Continuation<? super Unit> completion) {
        // State machine of the suspending call; the sign bit of label marks a resumption.
        @DebugMetadata(c = "cn.solroto.api.track.TrackRegister", f = "TrackRegister.kt", l = {71, 34, 42}, m = "register")
        final class RegisterContinuation extends ContinuationImpl {
            // Holds the appId before the lock and register steps, but the held mutex before the
            // batch report step.
            public Object savedFirst;
            // Holds the mutex before the lock and register steps; cleared to null before the batch
            // report step.
            public Object savedSecond;
            public Object result;
            public int label;

            public RegisterContinuation(Continuation continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Setting the sign bit tells register that this call is a resumption, so it reuses
                // this object rather than wrapping it in a new one.
                label |= 0x80000000;
                // appId is passed as null here because the real value is restored from savedFirst
                // on labels 1 and 2.
                return TrackRegister.this.register(null, this);
            }
        }

        RegisterContinuation continuation = null;
        if (completion instanceof RegisterContinuation) {
            RegisterContinuation resumed = (RegisterContinuation) completion;
            if ((resumed.label & 0x80000000) != 0) {
                // Subtracting MIN_VALUE clears the sign bit with wraparound, e.g. 0x80000002
                // becomes 2, leaving the plain step number.
                resumed.label -= Integer.MIN_VALUE;
                continuation = resumed;
            }
        }
        // A fresh call, or a completion of another type, gets a new state object starting at label
        // 0.
        if (continuation == null) {
            continuation = new RegisterContinuation(completion);
        }

        Object state = continuation.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        Mutex lockedMutex;
        String registerAppId;

        if (label == 3) {
            // Resumed after the app batch report
            lockedMutex = (Mutex) continuation.savedFirst;
            try {
                // A failed batch report still releases the lock before the error propagates.
                ResultKt.throwOnFailure(state);
            } catch (Throwable t) {
                lockedMutex.unlock(null);
                throw t;
            }
            lockedMutex.unlock(null);
            return Unit.INSTANCE;
        }

        if (label == 2) {
            // Resumed after the register request
            lockedMutex = (Mutex) continuation.savedSecond;
            registerAppId = (String) continuation.savedFirst;
            try {
                ResultKt.throwOnFailure(state);
            } catch (Throwable t) {
                lockedMutex.unlock(null);
                throw t;
            }
        } else {
            if (label == 1) {
                // Resumed after acquiring the lock
                lockedMutex = (Mutex) continuation.savedSecond;
                // Overwrites the null argument from invokeSuspend with the appId saved before
                // suspending.
                appId = (String) continuation.savedFirst;
                ResultKt.throwOnFailure(state);
            } else if (label == 0) {
                ResultKt.throwOnFailure(state);
                ApiFactory apiFactory = ApiFactory.INSTANCE;
                // Fast path without the lock: nothing is sent when ApiFactory already reports a
                // registered device, or when debug is on and the versionKey(true) flag reads true.
                if (ApiFactory.isRegistered(apiFactory, false, 1)
                        || debug && apiFactory.getKv().decodeBool(apiFactory.versionKey(true), false)) {
                    return Unit.INSTANCE;
                }
                lockedMutex = mutex;
                // Arguments are saved before lock so the resumed call at label 1 can restore them.
                continuation.savedFirst = appId;
                continuation.savedSecond = lockedMutex;
                continuation.label = 1;
                // If the lock is free, lock returns without suspending and execution falls through
                // to the check below in this same call.
                if (lockedMutex.lock(null, continuation) == suspended) {
                    return suspended;
                }
            } else {
                // Any label other than 0 to 3 means the state object is corrupt.
                throw new IllegalStateException(StringDecoder.decode(""));
            }

            boolean alreadyRegistered;
            try {
                // Checked again under the lock so a caller that waited while another finished
                // registering does not send a second request.
                alreadyRegistered = ApiFactory.isRegistered(ApiFactory.INSTANCE, false, 1);
                if (!alreadyRegistered) {
                    continuation.savedFirst = appId;
                    continuation.savedSecond = lockedMutex;
                    continuation.label = 2;
                    // A non-suspended result is the RegisterBean itself and flows straight into
                    // the processing block below.
                    state = TrackApiClient.INSTANCE.register(continuation);
                    if (state == suspended) {
                        return suspended;
                    }
                }
            } catch (Throwable t) {
                lockedMutex.unlock(null);
                throw t;
            }
            // Lock was taken in this path, so it must be released before the early return.
            if (alreadyRegistered) {
                lockedMutex.unlock(null);
                return Unit.INSTANCE;
            }
            registerAppId = appId;
        }

        try {
            RegisterBean data = (RegisterBean) state;

            // Records the outcome with the appId, whether a response arrived, and the response
            // itself, for both null and non-null data.
            TextUtilsKt.requireMessage(StringDecoder.decode(""),
                    new StringBuilder().append(StringDecoder.decode("")).append(registerAppId)
                            .append(StringDecoder.decode("")).append(data != null)
                            .append(StringDecoder.decode("")).append(data).toString());

            // A null response ends the call with only the unlock below; no event or report is
            // sent.
            if (data != null) {
                TrackCollect.INSTANCE.collect(TrackEventParam.Companion.registerDevice(!debug));
                Context context = ApiFactory.INSTANCE.getContext();
                // The mutex moves to savedFirst for label 3, which reads it from there on
                // resumption.
                continuation.savedFirst = lockedMutex;
                continuation.savedSecond = null;
                continuation.label = 3;
                // When reportAppBatch completes without suspending, control falls to the unlock
                // after this block.
                if (TrackReport.instance.reportAppBatch(context, continuation) == suspended) {
                    return suspended;
                }
            }
        } catch (Throwable t) {
            lockedMutex.unlock(null);
            throw t;
        }

        lockedMutex.unlock(null);
        return Unit.INSTANCE;
    }

    public final Object registerBecauseATID(Continuation<? super Unit> completion) {
        // State machine of the suspending call; the sign bit of label marks a resumption.
        @DebugMetadata(c = "cn.solroto.api.track.TrackRegister", f = "TrackRegister.kt", l = {71, 51}, m = "registerBecauseATID")
        final class AtidContinuation extends ContinuationImpl {
            // Mutex held across the lock and register suspension points, restored on resumption.
            public Object savedMutex;
            public Object result;
            public int label;

            public AtidContinuation(Continuation continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                // Re-enters with this object so the sign bit check below picks it up.
                return TrackRegister.this.registerBecauseATID(this);
            }
        }

        AtidContinuation continuation = null;
        if (completion instanceof AtidContinuation) {
            AtidContinuation resumed = (AtidContinuation) completion;
            if ((resumed.label & 0x80000000) != 0) {
                // Clears the resumption bit, e.g. 0x80000001 becomes 1.
                resumed.label -= Integer.MIN_VALUE;
                continuation = resumed;
            }
        }
        if (continuation == null) {
            continuation = new AtidContinuation(completion);
        }

        Object state = continuation.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        Mutex lockedMutex;

        if (label == 2) {
            // Resumed after the register request
            lockedMutex = (Mutex) continuation.savedMutex;
            try {
                // A failed request rethrows here after releasing the lock.
                ResultKt.throwOnFailure(state);
            } catch (Throwable t) {
                lockedMutex.unlock(null);
                throw t;
            }
        } else {
            if (label == 1) {
                // Resumed after acquiring the lock
                lockedMutex = (Mutex) continuation.savedMutex;
                ResultKt.throwOnFailure(state);
            } else if (label == 0) {
                ResultKt.throwOnFailure(state);
                // Unlike register, no check happens before locking; the stored flag is read only
                // once the lock is held.
                lockedMutex = mutex;
                continuation.savedMutex = lockedMutex;
                continuation.label = 1;
                if (lockedMutex.lock(null, continuation) == suspended) {
                    return suspended;
                }
            } else {
                throw new IllegalStateException(StringDecoder.decode(""));
            }

            boolean alreadyRegistered;
            try {
                // The stored flag, read under the lock, decides whether a request is needed;
                // absent means false.
                alreadyRegistered = ApiFactory.INSTANCE.getKv().decodeBool(StringDecoder.decode(""), false);
                if (!alreadyRegistered) {
                    continuation.savedMutex = lockedMutex;
                    continuation.label = 2;
                    // A direct RegisterBean result skips the suspension and goes to the udid
                    // check.
                    state = TrackApiClient.INSTANCE.register(continuation);
                    if (state == suspended) {
                        return suspended;
                    }
                }
            } catch (Throwable t) {
                lockedMutex.unlock(null);
                throw t;
            }
            if (alreadyRegistered) {
                lockedMutex.unlock(null);
                return Unit.INSTANCE;
            }
        }

        try {
            RegisterBean data = (RegisterBean) state;
            // A response counts only if it has a non-null, non-blank udid; a null response or a
            // blank one such as spaces leaves the flag unset so a later call retries.
            boolean hasUdid = false;
            if (data != null) {
                String udid = data.getUdid();
                if (udid != null && !StringsKt.isBlank(udid)) {
                    hasUdid = true;
                }
            }
            if (hasUdid) {
                // Stored only on success, so the next call returns early at the alreadyRegistered
                // check.
                ApiFactory.INSTANCE.getKv().encode(StringDecoder.decode(""), true);
            }
        } catch (Throwable t) {
            lockedMutex.unlock(null);
            throw t;
        }

        // Reached on both the flag-set and flag-unset paths, so the lock is always released on
        // normal exit.
        lockedMutex.unlock(null);
        return Unit.INSTANCE;
    }

    public final Object registerBecauseLocation(Continuation<? super Unit> completion) {
        // State machine of the suspending call; the sign bit of label marks a resumption.
        @DebugMetadata(c = "cn.solroto.api.track.TrackRegister", f = "TrackRegister.kt", l = {71, 62}, m = "registerBecauseLocation")
        final class LocationContinuation extends ContinuationImpl {
            // Mutex held across the lock and register suspension points, restored on resumption.
            public Object savedMutex;
            public Object result;
            public int label;

            public LocationContinuation(Continuation continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                return TrackRegister.this.registerBecauseLocation(this);
            }
        }

        LocationContinuation continuation = null;
        if (completion instanceof LocationContinuation) {
            LocationContinuation resumed = (LocationContinuation) completion;
            // Only a continuation flagged by invokeSuspend is reused; any other completion gets a
            // new one.
            if ((resumed.label & 0x80000000) != 0) {
                resumed.label -= Integer.MIN_VALUE;
                continuation = resumed;
            }
        }
        if (continuation == null) {
            continuation = new LocationContinuation(completion);
        }

        Object state = continuation.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        Mutex lockedMutex;

        if (label == 2) {
            // Resumed after the register request
            lockedMutex = (Mutex) continuation.savedMutex;
            try {
                // Releases the lock before a failed request's error reaches the caller.
                ResultKt.throwOnFailure(state);
            } catch (Throwable t) {
                lockedMutex.unlock(null);
                throw t;
            }
        } else {
            if (label == 1) {
                // Resumed after acquiring the lock
                lockedMutex = (Mutex) continuation.savedMutex;
                ResultKt.throwOnFailure(state);
            } else if (label == 0) {
                ResultKt.throwOnFailure(state);
                // Same lock as the other two methods, so a location-driven request waits for any
                // running registration.
                lockedMutex = mutex;
                continuation.savedMutex = lockedMutex;
                continuation.label = 1;
                if (lockedMutex.lock(null, continuation) == suspended) {
                    return suspended;
                }
            } else {
                throw new IllegalStateException(StringDecoder.decode(""));
            }

            boolean alreadyRegistered;
            try {
                // Read under the lock, so a value written by a concurrent call that held the lock
                // first is seen here.
                alreadyRegistered = ApiFactory.INSTANCE.getKv().decodeBool(StringDecoder.decode(""), false);
                if (!alreadyRegistered) {
                    continuation.savedMutex = lockedMutex;
                    continuation.label = 2;
                    state = TrackApiClient.INSTANCE.register(continuation);
                    if (state == suspended) {
                        return suspended;
                    }
                }
            } catch (Throwable t) {
                lockedMutex.unlock(null);
                throw t;
            }
            if (alreadyRegistered) {
                lockedMutex.unlock(null);
                return Unit.INSTANCE;
            }
        }

        try {
            RegisterBean data = (RegisterBean) state;
            // Blank or missing udid leaves the flag false so this method sends again on its next
            // call.
            boolean hasUdid = false;
            if (data != null) {
                String udid = data.getUdid();
                if (udid != null && !StringsKt.isBlank(udid)) {
                    hasUdid = true;
                }
            }
            if (hasUdid) {
                // Marks success so later calls return without a request.
                ApiFactory.INSTANCE.getKv().encode(StringDecoder.decode(""), true);
            }
        } catch (Throwable t) {
            lockedMutex.unlock(null);
            throw t;
        }

        // Normal exit releases the lock whether or not the flag was written.
        lockedMutex.unlock(null);
        return Unit.INSTANCE;
    }
}
