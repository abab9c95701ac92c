/*
 * Serializes access to the track event stub database behind one coroutine mutex: each of the five
 * suspend operations locks the shared mutex, makes one DAO call, then unlocks. The database comes
 * from a lazy holder filled by DatabaseFactory, so it is built on the first getDao call. Each
 * operation is written in Kotlin's continuation-passing form: a frame class local to the method
 * saves the arguments and the mutex before lock may suspend, and on resumption invokeSuspend
 * re-enters the same method, which restores them and carries on past the lock. Errors inside the
 * locked section are printed and swallowed, and the operation returns Unit, 0 or an empty list.
 */
package app.trackdb;

import cn.solroto.api.db.TrackEventStubDB;

import kotlinx.coroutines.sync.MutexKt;
import decoder.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import app.core.TextUtilsKt;

import kotlin.ResultKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlinx.coroutines.sync.Mutex;

/**
 * Both the mutex and the database are static, so every instance, not only INSTANCE, shares them.
 */
public final class TrackEventStubDBHelper {

    public static final TrackEventStubDBHelper INSTANCE = new TrackEventStubDBHelper();
    /**
     * Created unlocked; all five operations take this one lock, so at most one DAO call made
     * through this helper runs at a time.
     */
    public static final Mutex mutex = MutexKt.Mutex(false);
    public static final Lazy database;

    static {
        // LazyKt.lazy with no mode is synchronized, so DatabaseFactory.invoke runs at most once
        // even if threads race on the first access.
        database = LazyKt.lazy(DatabaseFactory.INSTANCE);
    }


    /**
     * Each call goes through the lazy holder; the first call builds the database on the calling
     * thread.
     */
    public final TrackEventStubDao getDao() {
        return ((TrackEventStubDB) database.getValue()).trackEventStubDao();
    }


    /**
     * Suspends until the mutex is free, then inserts the stub; it returns Unit when done, or the
     * COROUTINE_SUSPENDED marker while it is waiting.
     */
    public final Object insert(TrackEventStub stub, Continuation<? super Unit> continuation) {
        // Suspension state kept while waiting for the mutex
        @DebugMetadata(c = "cn.solroto.api.db.TrackEventStubDBHelper", f = "TrackEventStubDBHelper.kt", l = 106, m = "insert")
        final class InsertContinuation extends ContinuationImpl {
            /**
             * Holds the stub across suspension, because the resumed call gets null in its place.
             */
            public Object entity;
            public Object lock;
            /**
             * The value or failure delivered when the lock wait resumes.
             */
            public Object result;
            /**
             * 0 means a fresh call and 1 means resumed after the lock; the sign bit flags a
             * resumption that is in progress.
             */
            public int label;

            public InsertContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Sets the sign bit to tell the re-entered method that this frame is its own
                // resumption; for example, label 1 becomes 0x80000001.
                label |= Integer.MIN_VALUE;
                // The null stub is only a placeholder; the real one is restored from entity on the
                // label 1 path.
                return TrackEventStubDBHelper.this.insert(null, this);
            }
        }
        InsertContinuation frame;
        frameReady:
        {
            // Reuses the frame only when it is this method's own and carries the resume flag;
            // removing the flag gives back the real label, for example 0x80000001 - MIN_VALUE = 1.
            if (continuation instanceof InsertContinuation) {
                frame = (InsertContinuation) continuation;
                int label = frame.label;
                if ((label & Integer.MIN_VALUE) != 0) {
                    frame.label = label - Integer.MIN_VALUE;
                    break frameReady;
                }
            }
            // A fresh frame wraps the caller's continuation, so that finishing it resumes the
            // caller.
            frame = new InsertContinuation(continuation);
        }

        Object result = frame.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = frame.label;
        Mutex lock;
        if (label != 0) {
            // Only labels 0 and 1 exist, so any other value is an impossible state.
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            lock = (Mutex) frame.lock;
            TrackEventStub saved = (TrackEventStub) frame.entity;
            // Rethrows when the lock wait completed with a failure, so the body never runs without
            // the lock.
            ResultKt.throwOnFailure(result);
            stub = saved;
        } else {
            ResultKt.throwOnFailure(result);
            // The argument and the mutex are saved before lock is called, since a suspended call
            // returns and loses its locals.
            frame.entity = stub;
            frame.lock = mutex;
            frame.label = 1;
            lock = mutex;
            // If the mutex is free, lock returns at once and execution falls through; otherwise
            // the suspension marker goes up to the caller.
            if (lock.lock(null, frame) == suspended) {
                return suspended;
            }
        }

        try {
            // Building the message calls stub.toString through stringPlus; if this call throws,
            // the insert is skipped.
            TextUtilsKt.requireMessage(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), stub));
            INSTANCE.getDao().insert(stub);
        } catch (Throwable error) {
            try {
                error.printStackTrace();
            } catch (Throwable fatal) {
                // If printing the error itself throws, the mutex is released before rethrowing, so
                // it is not left held.
                lock.unlock(null);
                throw fatal;
            }
        }

        // Reached on success and on a swallowed error alike, so the mutex is released in both
        // cases.
        lock.unlock(null);
        return Unit.INSTANCE;
    }


    /**
     * Removes a row by the stub's rowId, under the same lock and resume protocol as insert; other
     * fields play no part in the match.
     */
    public final Object delete(TrackEventStub stub, Continuation<? super Unit> continuation) {
        // Suspension state kept while waiting for the mutex
        @DebugMetadata(c = "cn.solroto.api.db.TrackEventStubDBHelper", f = "TrackEventStubDBHelper.kt", l = 106, m = "delete")
        final class DeleteContinuation extends ContinuationImpl {
            public Object entity;
            public Object lock;
            public Object result;
            public int label;

            public DeleteContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= Integer.MIN_VALUE;
                // Re-enters delete with a null stub; the stored entity supplies the real one on
                // resume.
                return TrackEventStubDBHelper.this.delete(null, this);
            }
        }
        DeleteContinuation frame;
        frameReady:
        {
            if (continuation instanceof DeleteContinuation) {
                frame = (DeleteContinuation) continuation;
                int label = frame.label;
                if ((label & Integer.MIN_VALUE) != 0) {
                    frame.label = label - Integer.MIN_VALUE;
                    break frameReady;
                }
            }
            frame = new DeleteContinuation(continuation);
        }

        Object result = frame.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = frame.label;
        Mutex lock;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            lock = (Mutex) frame.lock;
            TrackEventStub saved = (TrackEventStub) frame.entity;
            ResultKt.throwOnFailure(result);
            stub = saved;
        } else {
            ResultKt.throwOnFailure(result);
            frame.entity = stub;
            frame.lock = mutex;
            frame.label = 1;
            lock = mutex;
            if (lock.lock(null, frame) == suspended) {
                return suspended;
            }
        }

        try {
            TextUtilsKt.requireMessage(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), stub));
            // Only rowId is passed, so a stub whose other fields differ from the stored row still
            // deletes that row.
            INSTANCE.getDao().deleteById(stub.rowId);
        } catch (Throwable error) {
            try {
                error.printStackTrace();
            } catch (Throwable fatal) {
                lock.unlock(null);
                throw fatal;
            }
        }

        lock.unlock(null);
        return Unit.INSTANCE;
    }


    /**
     * Deletes the given stubs in one DAO call and returns the count the DAO reports, boxed as
     * Integer on return.
     */
    public final Object deleteList(List<TrackEventStub> list, Continuation<? super Integer> continuation) {
        // Suspension state kept while waiting for the mutex
        @DebugMetadata(c = "cn.solroto.api.db.TrackEventStubDBHelper", f = "TrackEventStubDBHelper.kt", l = 106, m = "deleteList")
        final class DeleteListContinuation extends ContinuationImpl {
            /**
             * Saves the list reference across the lock wait, the same way entity does in the
             * single-row methods.
             */
            public Object list;
            public Object lock;
            public Object result;
            public int label;

            public DeleteListContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= Integer.MIN_VALUE;
                return TrackEventStubDBHelper.this.deleteList(null, this);
            }
        }
        DeleteListContinuation frame;
        frameReady:
        {
            if (continuation instanceof DeleteListContinuation) {
                frame = (DeleteListContinuation) continuation;
                int label = frame.label;
                if ((label & Integer.MIN_VALUE) != 0) {
                    frame.label = label - Integer.MIN_VALUE;
                    break frameReady;
                }
            }
            frame = new DeleteListContinuation(continuation);
        }

        Object result = frame.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = frame.label;
        Mutex lock;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            lock = (Mutex) frame.lock;
            List<TrackEventStub> saved = (List<TrackEventStub>) frame.list;
            ResultKt.throwOnFailure(result);
            list = saved;
        } else {
            ResultKt.throwOnFailure(result);
            frame.list = list;
            frame.lock = mutex;
            frame.label = 1;
            lock = mutex;
            if (lock.lock(null, frame) == suspended) {
                return suspended;
            }
        }

        int deleted;
        try {
            // list.size() runs inside the try, so a null list raises an exception that is caught,
            // and the result is 0.
            TextUtilsKt.requireMessage(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(list.size())));
            deleted = INSTANCE.getDao().deleteList(list);
        } catch (Throwable error) {
            try {
                error.printStackTrace();
                // On failure the result is 0, which a caller cannot tell apart from a call that
                // deleted no rows.
                deleted = 0;
            } catch (Throwable fatal) {
                lock.unlock(null);
                throw fatal;
            }
        }

        lock.unlock(null);
        return deleted;
    }


    /**
     * Returns the DAO's row count under the lock; the frame saves only the mutex, since there are
     * no arguments.
     */
    public final Object count(Continuation<? super Integer> continuation) {
        // Suspension state kept while waiting for the mutex
        @DebugMetadata(c = "cn.solroto.api.db.TrackEventStubDBHelper", f = "TrackEventStubDBHelper.kt", l = 106, m = "count")
        final class CountContinuation extends ContinuationImpl {
            public Object lock;
            public Object result;
            public int label;

            public CountContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= Integer.MIN_VALUE;
                return TrackEventStubDBHelper.this.count(this);
            }
        }
        CountContinuation frame;
        frameReady:
        {
            if (continuation instanceof CountContinuation) {
                frame = (CountContinuation) continuation;
                int label = frame.label;
                if ((label & Integer.MIN_VALUE) != 0) {
                    frame.label = label - Integer.MIN_VALUE;
                    break frameReady;
                }
            }
            frame = new CountContinuation(continuation);
        }

        Object result = frame.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = frame.label;
        Mutex lock;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            lock = (Mutex) frame.lock;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            frame.lock = mutex;
            frame.label = 1;
            // Here lock is assigned after the lock call rather than before it, as in insert; both
            // paths end up with the same static mutex.
            if (mutex.lock(null, frame) == suspended) {
                return suspended;
            }
            lock = mutex;
        }

        int count;
        try {
            // The count is read before the message is built, so if the message call throws, a
            // count that was read correctly is replaced by 0.
            count = INSTANCE.getDao().count();
            TextUtilsKt.requireMessage(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(count)));
        } catch (Throwable error) {
            try {
                error.printStackTrace();
                count = 0;
            } catch (Throwable fatal) {
                lock.unlock(null);
                throw fatal;
            }
        }

        lock.unlock(null);
        return count;
    }


    /**
     * Returns the list the DAO gives for the limit, read under the mutex, or an empty list on
     * failure.
     */
    public final Object take(int limit, Continuation<? super List<TrackEventStub>> continuation) {
        // Suspension state kept while waiting for the mutex
        @DebugMetadata(c = "cn.solroto.api.db.TrackEventStubDBHelper", f = "TrackEventStubDBHelper.kt", l = 106, m = "take")
        final class TakeContinuation extends ContinuationImpl {
            /**
             * An int cannot be passed as null on resume, so the limit is kept here and restored on
             * the label 1 path.
             */
            public int limit;
            public Object lock;
            public Object result;
            public int label;

            public TakeContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= Integer.MIN_VALUE;
                // The 0 is only a placeholder; the saved limit is read back from the frame once
                // the lock is held.
                return TrackEventStubDBHelper.this.take(0, this);
            }
        }
        TakeContinuation frame;
        frameReady:
        {
            if (continuation instanceof TakeContinuation) {
                frame = (TakeContinuation) continuation;
                int label = frame.label;
                if ((label & Integer.MIN_VALUE) != 0) {
                    frame.label = label - Integer.MIN_VALUE;
                    break frameReady;
                }
            }
            frame = new TakeContinuation(continuation);
        }

        Object result = frame.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = frame.label;
        Mutex lock;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            limit = frame.limit;
            lock = (Mutex) frame.lock;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            frame.lock = mutex;
            frame.limit = limit;
            frame.label = 1;
            if (mutex.lock(null, frame) == suspended) {
                return suspended;
            }
            lock = mutex;
        }

        List list;
        try {
            list = INSTANCE.getDao().take(limit);
            // The message uses list.size(), so if the DAO returned null, the exception is caught
            // and the result becomes the empty list.
            TextUtilsKt.requireMessage(StringDecoder.decode(""),
                    StringDecoder.decode("") + list.size()
                    + StringDecoder.decode(""));
        } catch (Throwable error) {
            try {
                error.printStackTrace();
                // The shared EmptyList singleton is returned on failure; it cannot be modified.
                list = EmptyList.INSTANCE;
            } catch (Throwable fatal) {
                lock.unlock(null);
                throw fatal;
            }
        }

        lock.unlock(null);
        return list;
    }

    /**
     * Instances can be made in addition to INSTANCE, but they add no state of their own, because
     * the mutex and the database are static.
     */
    public TrackEventStubDBHelper() {
    }
}
