/*
 * Gathers unrelated static helpers in one companion object: coroutine start and cancellation
 * plumbing, lock-free request counters, collection-to-array copying, byte-size and relative-time
 * formatting, ad analytics reporting, junk-file deletion and a few device queries. Every member is
 * a @JvmStatic function or @JvmField field of the companion, so Java callers reach them directly
 * on CleanUtils. The coroutine helpers chain together: startCoroutineSafelyWith builds a
 * continuation with createCoroutine and passes it through intercepted before resuming it. On
 * failure it completes the caller's continuation with the error and then rethrows. The counters
 * produced and addRequested share one rule: Long.MAX_VALUE means unbounded and is never changed.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.clean.util

import action.Action
import ad.AdSource
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.RemoteException
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import app.clean.bridge.AppContextHolder
import app.core.TrackHelper
import cn.solroto.api.model.TrackEventParam
import com.relation.together2.R
import com.solroto.clean.ui.main.bean.CountEntity
import com.solroto.clean.ui.main.bean.FirstJunkInfo
import config.AppConfig
import continuation.BaseContinuation
import continuation.InterceptableContinuation
import coroutine.CancellableImpl
import coroutine.EmptyState
import coroutine.IncompleteBox
import dispatch.InterceptedContinuation
import dispatch.StateSymbol
import java.io.File
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.hypot
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.disposeOnCancellation
import kotlinx.coroutines.internal.resumeCancellableWith
import openid.OpenIdHelper
import pair.KeyValue
import pair.KeyValueScope
import plugins.ErrorPlugins
import sdk.SdkHelper
import stats.Analytics
import suspendlambda.LambdaContinuation
import suspendlambda.RestrictedLambdaContinuation
import task.Task
import util.Callback
import util.JunkHelper

/**
 * Implements Task, Action and Callback but declares no instance state; all working code sits in
 * the companion.
 */
class CleanUtils() : Task, Action, Callback {

    /**
     * Ignores mode and delegates to the empty primary constructor.
     */
    constructor(mode: Int) : this()

    companion object {
        @JvmField
        var sLoggable: Boolean = false
        @JvmField
        var sCallback: Function2<*, *, *>? = null
        // @Volatile makes a write from one thread visible to readers on other threads without a
        // lock.
        @Volatile
        @JvmField
        var sRunning: Boolean = false
        // Shared zero-length result that collectionToArray returns for empty input, so no array is
        // allocated per call; callers get the same instance each time and must not expect a fresh
        // one.
        @JvmField
        val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)
        // Single shared instances of named state markers, each carrying the label passed in.
        @JvmField
        val COMPLETING_ALREADY = StateSymbol("COMPLETING_ALREADY")
        @JvmField
        val COMPLETING_WAITING_CHILDREN = StateSymbol("COMPLETING_WAITING_CHILDREN")
        @JvmField
        val COMPLETING_RETRY = StateSymbol("COMPLETING_RETRY")
        @JvmField
        val TOO_LATE_TO_CANCEL = StateSymbol("TOO_LATE_TO_CANCEL")
        @JvmField
        val SEALED = StateSymbol("SEALED")
        // Two shared empty states that differ only in the boolean passed to EmptyState.
        @JvmField
        val EMPTY_NEW = EmptyState(false)
        @JvmField
        val EMPTY_ACTIVE = EmptyState(true)

        @JvmStatic
        fun logDebug(message: String?) {
            // TextUtils.isEmpty covers both null and empty, so neither is ever logged, and nothing
            // is logged outside debug builds.
            if (AppConfig.isDebug && !TextUtils.isEmpty(message)) {
                Log.d("MadLog", message)
            }
        }

        @JvmStatic
        fun lerp(startValue: Float, endValue: Float, fraction: Float): Float {
            // Linear interpolation: fraction 0 gives startValue and 1 gives endValue; e.g. start
            // 10, end 20, fraction 0.25 gives 0.25*20 + 0.75*10 = 12.5. Fractions outside 0..1
            // extrapolate, because nothing clamps them.
            return fraction * endValue + (1.0f - fraction) * startValue
        }

        // Lock-free subtraction of n from the counter, returning the value actually stored.
        @JvmStatic
        fun produced(atomicLong: AtomicLong, n: Long): Long {
            var current: Long
            var update: Long
            do {
                current = atomicLong.get()
                // The unbounded marker is left as is, so the loop exits without writing.
                if (current == Long.MAX_VALUE) {
                    return Long.MAX_VALUE
                }
                update = current - n
                // Going below zero is reported through ErrorPlugins and clamped; e.g. current 3
                // and n 5 reports -2 and stores 0.
                if (update < 0L) {
                    ErrorPlugins.reportError(IllegalStateException("More produced than requested: $update"))
                    update = 0L
                }
            } while (!atomicLong.compareAndSet(current, update))
            return update
        }

        @JvmStatic
        fun startCoroutineSafely(
            dVar: Continuation<Any?>,
            receiver: Continuation<Any?>
        ) {
            try {
                // Resumes dVar with Unit through its interceptor, so the coroutine body starts on
                // its dispatcher rather than inline.
                intercepted(dVar).resumeCancellableWith(
                    Result.success(Unit)
                )
            } catch (th: Throwable) {
                // A failure during start is delivered to receiver first, so the waiting side
                // completes; the rethrow still lets the caller see the error.
                receiver.resumeWith(Result.failure(th))
                throw th
            }
        }

        @JvmStatic
        fun startCoroutineSafelyWith(
            handler: Function2<Any?, Continuation<Any?>, Any?>,
            e: Any?,
            r: Continuation<Any?>,
            info: Function1<*, *>?,
            n: Int
        ) {
            try {
                // The continuation is created unstarted, wrapped by its interceptor and only then
                // resumed, so the body of handler runs on the dispatcher of r's context.
                intercepted(
                    createCoroutine(
                        handler,
                        e,
                        r
                    )
                ).resumeCancellableWith(
                    Result.success(Unit)
                )
            } catch (th: Throwable) {
                // r serves both as the coroutine's completion and as the continuation told about a
                // startup failure.
                r.resumeWith(Result.failure(th))
                throw th
            }
        }

        @JvmStatic
        fun rethrowFatal(th: Throwable) {
            // Rethrows only VM errors, ThreadDeath and linkage errors; any other throwable returns
            // normally, so a caller can go on to handle ordinary failures after this check.
            if (th is VirtualMachineError) {
                throw th
            } else if (th is ThreadDeath) {
                throw th
            } else if (th is LinkageError) {
                throw th
            }
        }

        @JvmStatic
        fun collectionToArray(collection: Collection<*>): Array<Any?> {
            // Copies the collection into an Object array and tolerates a size that changes during
            // iteration: the array starts at the reported size, grows if more elements appear and
            // is trimmed if fewer do.
            val size = collection.size
            if (size == 0) {
                return EMPTY_ARRAY
            }
            val it: Iterator<*> = collection.iterator()
            // size was nonzero but the iterator is already exhausted, e.g. after a concurrent
            // removal.
            if (!it.hasNext()) {
                return EMPTY_ARRAY
            }
            var result = arrayOfNulls<Any>(size)
            var i = 0
            while (true) {
                val index = i + 1
                result[i] = it.next()
                // The array is full; it is returned if iteration is done and grown otherwise.
                if (index >= result.size) {
                    if (!it.hasNext()) {
                        return result
                    }
                    // ushr binds more loosely than the arithmetic, so this is (index*3+1)>>>1,
                    // about 1.5 times index; e.g. index 4 gives 13>>>1 = 6. The unsigned shift
                    // treats a product past Int range as unsigned, so the result stays positive.
                    var newSize = index * 3 + 1 ushr 1
                    // Growth failed to exceed index, which only happens near the Int limit: jump
                    // to the fixed cap, or throw OutOfMemoryError once index has reached it.
                    if (newSize <= index) {
                        if (index < 2147483645) {
                            newSize = 2147483645
                        } else {
                            throw OutOfMemoryError()
                        }
                    }
                    result = result.copyOf(newSize)
                } else if (!it.hasNext()) {
                    // Fewer elements than size: return a copy trimmed to the count actually read.
                    return result.copyOf(index)
                }
                i = index
            }
        }

        @JvmStatic
        fun collectionToTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            // Follows the toArray(T[]) contract: fills the caller's array when it is big enough,
            // otherwise allocates one of the same component type; a size that changes during
            // iteration is handled as in collectionToArray.
            val size = collection.size
            if (size == 0) {
                // Empty input returns the caller's array with its first slot set to null, marking
                // the end for readers that stop at null.
                if (array.size > 0) {
                    array[0] = null
                }
                return array
            }
            val it: Iterator<*> = collection.iterator()
            if (!it.hasNext()) {
                if (array.size > 0) {
                    array[0] = null
                }
                return array
            }
            var result: Array<Any?>
            if (size <= array.size) {
                result = array
            } else {
                // Reflection keeps the component type, so the result can be cast back to the
                // caller's array type; e.g. a String[] in yields a String[] out.
                @Suppress("UNCHECKED_CAST")
                result = java.lang.reflect.Array.newInstance(
                    array.javaClass.componentType,
                    size
                ) as Array<Any?>
            }
            var i = 0
            while (true) {
                val index = i + 1
                result[i] = it.next()
                if (index >= result.size) {
                    if (!it.hasNext()) {
                        return result
                    }
                    var newSize = index * 3 + 1 ushr 1
                    if (newSize <= index) {
                        if (index < 2147483645) {
                            newSize = 2147483645
                        } else {
                            throw OutOfMemoryError()
                        }
                    }
                    result = result.copyOf(newSize)
                } else if (!it.hasNext()) {
                    // Iteration ended early: a grown or new array is trimmed, while the caller's
                    // own array is returned as is, with a null written just past the last element.
                    if (result !== array) {
                        return result.copyOf(index)
                    }
                    array[index] = null
                    return array
                }
                i = index
            }
        }

        @JvmStatic
        fun toSingletonMap(map: Map<*, *>): Map<*, *> {
            // Takes the first entry in the map's own iteration order; an empty map makes next()
            // throw NoSuchElementException. The result is an immutable one-entry map.
            val entry: Map.Entry<*, *> =
                map.entries.iterator().next()
            return Collections.singletonMap(entry.key, entry.value)
        }

        @JvmStatic
        fun unwrapValue(unwrapValue: Any?): Any? {
            val r: IncompleteBox? = unwrapValue as? IncompleteBox
            // Unwraps the state held in an IncompleteBox; any other value, null included, passes
            // through unchanged.
            return if (r != null) r.state else unwrapValue
        }

        @JvmStatic
        fun createScope(context: CoroutineContext): CoroutineScope {
            // Adds a fresh Job only when the context has none, so the scope always has a job to
            // cancel; an existing Job is reused.
            return CoroutineScope(
                if (context.get(Job) === null) context.plus(
                    Job(
                        null
                    )
                ) else context
            )
        }

        @JvmStatic
        fun createJob(parent: Job?, start: Int): CompletableJob {
            // Returns a new parentless SupervisorJob; under a supervisor, one child's failure
            // cancels neither its siblings nor the job.
            return SupervisorJob(null)
        }

        @JvmStatic
        fun findHttpKey(adSource: AdSource): String {
            // Returns the first non-empty key whose bid URL starts with http, in the key iteration
            // order of bids; a null map or no match gives an empty string.
            val map = adSource.bids
            if (map != null) {
                for (key in map.keys) {
                    if (!TextUtils.isEmpty(key)) {
                        val bid = map[key]
                        if (bid != null && !TextUtils.isEmpty(bid.url)) {
                            if (bid.url.startsWith("http")) {
                                return key
                            }
                        }
                    }
                }
            }
            return ""
        }

        @JvmStatic
        fun reportRequestFail(type: String, key: String, code: String, message: String) {
            // Reports one failure to two sinks: an analytics event named key + _request_fail with
            // code and message, and a tracking event with action fail and the ad type.
            val params = mapOf(
                "code" to code,
                "message" to message
            )
            Analytics.instance.onEvent(key + "_request_fail", params)
            TrackHelper.instance.reportEvent(TrackEventParam.ad("fail", key, null, null, null, type))
        }

        @JvmStatic
        fun reportFill(type: String, key: String) {
            // Same two sinks as reportRequestFail, using the event key + _fill and action fill,
            // with no extra parameters.
            Analytics.instance.onEvent(key + "_fill")
            TrackHelper.instance.reportEvent(TrackEventParam.ad("fill", key, null, null, null, type))
        }

        // Lock-free addition to a counter; unlike produced, this returns the value seen before the
        // add.
        @JvmStatic
        fun addRequested(atomicLong: AtomicLong, n: Long): Long {
            var current: Long
            var update: Long
            do {
                current = atomicLong.get()
                if (current == Long.MAX_VALUE) {
                    return Long.MAX_VALUE
                }
                update = current + n
                // A sum that wraps past Long.MAX_VALUE becomes negative and is saturated to the
                // unbounded marker; e.g. MAX_VALUE-1 plus 5 stores MAX_VALUE.
                if (update < 0L) {
                    update = Long.MAX_VALUE
                }
            } while (!atomicLong.compareAndSet(current, update))
            return current
        }

        @JvmStatic
        fun getOuid(context: Context): String {
            // Fetches an OUID string from a system identity service, binding to it on first use
            // and waiting up to 3 seconds for the connection. Throws if SdkHelper is not
            // initialized or if called on the main thread, where the blocking wait is not allowed.
            // Returns an empty string on timeout, a refused bind or a RemoteException.
            if (!SdkHelper.initialized) {
                throw RuntimeException("SDK Need Init First!")
            }
            val openIdHelper: OpenIdHelper = OpenIdHelper.Holder.INSTANCE
            val applicationContext = context.applicationContext
            // Holding the helper's monitor serializes callers, so only one thread binds the
            // service or queries it at a time.
            val result: String = synchronized(openIdHelper) {
                if (Looper.myLooper() === Looper.getMainLooper()) {
                    throw IllegalStateException("Cannot run on MainThread")
                }
                if (openIdHelper.service == null) {
                    val intent = Intent()
                    intent.component =
                        ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService")
                    intent.action = "action.com.heytap.openid.OPEN_ID_SERVICE"
                    // The returned flag only says whether the bind was accepted; the connection
                    // itself arrives later through openIdHelper.connection.
                    val bound = applicationContext.bindService(intent, openIdHelper.connection, Context.BIND_AUTO_CREATE)
                    if (bound) {
                        // Blocks for at most 3000 ms on openIdHelper.lock; a notify on that lock
                        // ends the wait early, and service is checked again below either way.
                        synchronized(openIdHelper.lock) {
                            try {
                                (openIdHelper.lock as java.lang.Object).wait(3000L)
                            } catch (e: InterruptedException) {
                                // An interrupt is only printed; the service check below still
                                // runs.
                                e.printStackTrace()
                            }
                        }
                    }
                    // Still null after waiting means a timeout or a refused bind, so an empty
                    // string is returned.
                    if (openIdHelper.service == null) {
                        ""
                    } else {
                        try {
                            openIdHelper.getId(applicationContext, "OUID")
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                            ""
                        }
                    }
                } else {
                    // The service is already bound from an earlier call, so it is queried directly
                    // without binding again.
                    try {
                        openIdHelper.getId(applicationContext, "OUID")
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                        ""
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun checkArgument(value: Boolean) {
            // Throws an IllegalArgumentException without a message when value is false.
            if (!value) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkRadix(radix: Int): Int {
            // Accepts 2 through 36, the range used by Java's digit and number-parsing methods;
            // anything else makes require throw IllegalArgumentException naming the bad radix and
            // the range.
            require(radix >= 2 && radix <= 36) { "radix " + radix + " was not in valid range " + IntRange(
                2,
                36
            ) }
            return radix
        }

        @JvmStatic
        fun createCoroutine(
            createCoroutineUnintercepted: Function2<Any?, Continuation<Any?>, Any?>,
            e: Any?,
            r: Continuation<Any?>
        ): Continuation<Any?> {
            // Creates, without starting or intercepting it, a continuation that runs
            // createCoroutineUnintercepted with receiver e and completion r. A BaseContinuation
            // lambda builds its own continuation via create; any other function is wrapped, using
            // the restricted wrapper when r has EmptyCoroutineContext and the context-carrying one
            // otherwise.
            if (createCoroutineUnintercepted is BaseContinuation) {
                return createCoroutineUnintercepted.create(e, r)
            }
            val context = r.context
            return if (context === EmptyCoroutineContext) RestrictedLambdaContinuation(
                r,
                createCoroutineUnintercepted,
                e
            ) else LambdaContinuation(
                r,
                context,
                createCoroutineUnintercepted,
                e
            )
        }

        @JvmStatic
        fun subscribeWith(subject: CancellableContinuation<*>, observer: DisposableHandle) {
            // Registers observer so that it is disposed when subject is cancelled.
            subject.disposeOnCancellation(observer)
        }

        @JvmStatic
        fun distance(x: Float, y: Float, x2: Float, y2: Float): Float {
            // Euclidean distance between (x, y) and (x2, y2), computed in double by hypot to avoid
            // overflow when squaring, then narrowed to Float; e.g. (0,0) to (3,4) is 5.
            return hypot((x - x2).toDouble(), (y - y2).toDouble()).toFloat()
        }

        @JvmStatic
        fun maxDistance(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): Float {
            // Measures from (x1, y1) to (x2,y2), (x3,y2), (x3,y3) and (x2,y3) and keeps the
            // largest. On ties the later distance is taken, which is the same value; e.g. origin,
            // x2=3, y2=4, x3=-6, y3=-8 gives 5, 7.21, 10 and 8.54, so 10.
            var max = distance(x1, y1, x2, y2)
            val dis1 = distance(x1, y1, x3, y2)
            val dis2 = distance(x1, y1, x3, y3)
            val dis3 = distance(x1, y1, x2, y3)
            if (max > dis1 && max > dis2 && max > dis3) {
            } else if (dis1 > dis2 && dis1 > dis3) {
                max = dis1
            } else if (dis2 > dis3) {
                max = dis2
            } else {
                max = dis3
            }
            return max
        }

        @JvmStatic
        fun regionMatchesChar(c: Char, other: Char, ignoreCase: Boolean): Boolean {
            // Equal chars match at once; otherwise case is ignored only on request. Both are
            // uppercased, then those results are lowercased, which catches letters whose uppercase
            // forms differ but whose lowercase forms agree.
            if (c == other) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val uc = Character.toUpperCase(c)
            val oc = Character.toUpperCase(other)
            return uc == oc || Character.toLowerCase(uc) == Character.toLowerCase(
                oc
            )
        }

        @JvmStatic
        fun buildSizeEntity(number: Long): CountEntity {
            // Scales a byte count by 1024 while it is at least 1024, up to the peta unit, and
            // fills a CountEntity with the number, its text and a unit label. Values below 10 get
            // two decimals, below 100 one, otherwise none; e.g. 1536 gives "1.50" in kilo and
            // 5,000,000 gives "4.77" in mega. Locale.ENGLISH keeps a dot as the decimal separator.
            var unit: Int
            var totalSize = number.toFloat()
            if (totalSize >= 1024.0f) {
                unit = R.string.kilo_byte_short
                totalSize /= 1024.0f
            } else {
                unit = R.string.byte_short
            }
            if (totalSize >= 1024.0f) {
                unit = R.string.mega_byte_short
                totalSize /= 1024.0f
            }
            if (totalSize >= 1024.0f) {
                unit = R.string.giga_byte_short
                totalSize /= 1024.0f
            }
            if (totalSize >= 1024.0f) {
                unit = R.string.tera_byte_short
                totalSize /= 1024.0f
            }
            if (totalSize >= 1024.0f) {
                unit = R.string.peta_byte_short
                totalSize /= 1024.0f
            }

            var strSize: String
            if (totalSize < 1.0f) {
                strSize = String.format(Locale.ENGLISH, "%.2f", totalSize)
            } else if (totalSize < 10.0f) {
                strSize = String.format(Locale.ENGLISH, "%.2f", totalSize)
            } else if (totalSize < 100.0f) {
                strSize = String.format(Locale.ENGLISH, "%.1f", totalSize)
            } else {
                strSize = String.format(Locale.ENGLISH, "%.0f", totalSize)
            }

            val countEntity = CountEntity()
            countEntity.totalLong = number
            countEntity.totalSize = strSize

            AppContextHolder.getContext()
            // A failed label lookup is swallowed, leaving unit and resultSize unset while the
            // number fields are still filled.
            try {
                countEntity.unit = AppContextHolder.getContext().getString(unit)
                countEntity.resultSize = strSize + AppContextHolder.getContext().getString(unit)
            } catch (e: Exception) {

            }

            countEntity.number = number
            return countEntity
        }

        @JvmStatic
        fun formatFileSize(context: Context?, size: Long): String {
            // Same 1024-step scaling and decimal rules as buildSizeEntity, but returns one string
            // built from the clean_file_size_suffix resource, with the number and unit label as
            // its arguments; a null context returns an empty string. Here String.format uses the
            // device's default locale, so the decimal separator follows it.
            if (context == null) {
                return ""
            }

            var unit = R.string.byte_short
            var totalSize = size.toFloat()
            if (totalSize >= 1024.0f) {
                unit = R.string.kilo_byte_short
                totalSize /= 1024.0f
            }
            if (totalSize >= 1024.0f) {
                unit = R.string.mega_byte_short
                totalSize /= 1024.0f
            }
            if (totalSize >= 1024.0f) {
                unit = R.string.giga_byte_short
                totalSize /= 1024.0f
            }
            if (totalSize >= 1024.0f) {
                unit = R.string.tera_byte_short
                totalSize /= 1024.0f
            }
            if (totalSize >= 1024.0f) {
                unit = R.string.peta_byte_short
                totalSize /= 1024.0f
            }

            val sizeText: String
            if (totalSize < 1.0f) {
                sizeText = String.format("%.2f", totalSize)
            } else if (totalSize < 10.0f) {
                sizeText = String.format("%.2f", totalSize)
            } else if (totalSize < 100.0f) {
                sizeText = String.format("%.1f", totalSize)
            } else {
                sizeText = String.format("%.0f", totalSize)
            }
            return context.resources.getString(
                R.string.clean_file_size_suffix, sizeText, context.getString(unit)
            )
        }

        @JvmStatic
        fun deleteCheckedJunk(firstJunkList: ArrayList<*>?): Long {
            // Deletes the files of selected junk entries and returns the summed getTotalSize of
            // every selected entry, whole even if only some sub-items are deleted. A null list
            // gives 0, null elements are skipped, and other elements are cast to FirstJunkInfo, so
            // any other type throws ClassCastException.
            var totalSize: Long = 0
            if (firstJunkList == null) {
                return totalSize
            }
            for (j in firstJunkList.indices) {
                if (firstJunkList.get(j) == null) {
                    continue
                }
                // An entry counts as selected when fully checked, when it is three-level with
                // either the careful or the uncareful flag, or when partly checked with either
                // flag.
                if ((firstJunkList[j] as FirstJunkInfo).isAllchecked || (firstJunkList[j] as FirstJunkInfo).isIsthreeLevel && (firstJunkList[j] as FirstJunkInfo).isUncarefulIsChecked || (firstJunkList[j] as FirstJunkInfo).isIsthreeLevel && (firstJunkList[j] as FirstJunkInfo).isCarefulIsChecked || (
                            (firstJunkList[j] as FirstJunkInfo).isSomeShecked && ((firstJunkList[j] as FirstJunkInfo).isUncarefulIsChecked || (firstJunkList[j] as FirstJunkInfo).isCarefulIsChecked)
                            )
                ) {
                    totalSize += (firstJunkList[j] as FirstJunkInfo).getTotalSize()
                    if ((firstJunkList[j] as FirstJunkInfo).getSubGarbages() != null) {
                        for (subGarbage in
                        (firstJunkList[j] as FirstJunkInfo).getSubGarbages()) {
                            // A sub-item is deleted when it is checked itself or when its parent's
                            // careful flag is set; each failure is printed and the loop moves on
                            // to the next sub-item.
                            if (subGarbage.isChecked || (firstJunkList[j] as FirstJunkInfo).isCarefulIsChecked) {
                                try {
                                    if (subGarbage.filecatalog != null) {
                                        val file: File =
                                            File(
                                                subGarbage.filecatalog
                                            )
                                        if (file.exists()) {
                                            JunkHelper.deleteFile(
                                                file
                                            )
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    // The entry's own catalog path is deleted after its sub-items, again only if
                    // it exists, with failures printed.
                    try {
                        if ((firstJunkList[j] as FirstJunkInfo).garbageCatalog != null) {
                            if (File(
                                    (firstJunkList[j] as FirstJunkInfo).garbageCatalog
                                ).exists()
                            ) {
                                JunkHelper.deleteFile(
                                    File(
                                        (firstJunkList[j] as FirstJunkInfo).garbageCatalog
                                    )
                                )
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return totalSize
        }

        @JvmStatic
        fun getOrCreateCancellable(uCont: Continuation<Any?>): CancellableImpl<*> {
            // Reuses the cancellable continuation cached on an InterceptedContinuation when it can
            // be claimed and its state reset; otherwise builds a new CancellableImpl, passing 2
            // for an InterceptedContinuation and 1 for any other continuation.
            val r: InterceptedContinuation<*>? = uCont as? InterceptedContinuation<*>
            return if (r != null) {
                var cancellable = r.claimReusable()
                if (cancellable == null || !cancellable.resetStateReusable()) {
                    cancellable = null
                }
                cancellable ?: CancellableImpl(
                    uCont,
                    2
                )
            } else {
                CancellableImpl(
                    uCont,
                    1
                )
            }
        }

        @JvmStatic
        fun getSystemProperty(propName: String, defaultValue: String): String {
            // Reads an Android system property through reflection on
            // android.os.SystemProperties.get(String, String), which is not part of the public
            // SDK. Any failure returns defaultValue, which the call also returns when the property
            // is unset.
            var value = defaultValue
            try {
                val spClz = Class.forName("android.os.SystemProperties")
                val method = spClz.getMethod("get", String::class.java, String::class.java)
                value = method.invoke(spClz, propName, defaultValue) as String
            } catch (e: Exception) {
                e.printStackTrace()
                return defaultValue
            }

            return value
        }

        @JvmStatic
        fun formatRelativeTime(dateStr: String): String {
            // Parses dateStr as yyyy-MM-dd HH:mm in the device's time zone and shows the elapsed
            // time with Chinese suffixes, floored to one unit: seconds under 60, then minutes,
            // hours, days under 30, 30-day months under 365 days, then 365-day years. E.g. 90
            // minutes ago gives 1 in the hour unit. Future times, unparsable text and any thrown
            // error return dateStr unchanged.
            try {
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
                val date = sdf.parse(dateStr)
                if (date == null) {
                    return dateStr
                }
                val timestamp = date.time
                val now = System.currentTimeMillis()
                if (now < timestamp) {
                    return dateStr
                }
                val diffSeconds = (now - timestamp) / 1000
                return when {
                    diffSeconds < 60 -> "刚刚"
                    diffSeconds < 3600 -> "${(diffSeconds / 60).toInt()}分钟前"
                    diffSeconds < 86400 -> "${(diffSeconds / 3600).toInt()}小时前"
                    diffSeconds < 30 * 86400 -> "${(diffSeconds / 86400).toInt()}天前"
                    diffSeconds < 365 * 86400 -> "${(diffSeconds / (30 * 86400)).toInt()}月前"
                    else -> "${(diffSeconds / (365 * 86400)).toInt()}年前"
                }
            } catch (e: Throwable) {
                return dateStr
            }
        }

        @JvmStatic
        fun getSimStateCode(context: Context): Int {
            // Returns 0 when the SIM counts as usable and 1005 otherwise. All the listed states,
            // unknown included, count as unusable; every other state, such as ready, counts as
            // usable.
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            val simState = telephonyManager.simState
            // 仅在SIM卡就绪(或未知的其他状态)时视为可用
            val simReady = when (simState) {
                TelephonyManager.SIM_STATE_UNKNOWN,
                TelephonyManager.SIM_STATE_ABSENT,
                TelephonyManager.SIM_STATE_PIN_REQUIRED,
                TelephonyManager.SIM_STATE_PUK_REQUIRED,
                TelephonyManager.SIM_STATE_NETWORK_LOCKED,
                TelephonyManager.SIM_STATE_NOT_READY,
                TelephonyManager.SIM_STATE_PERM_DISABLED,
                TelephonyManager.SIM_STATE_CARD_IO_ERROR,
                TelephonyManager.SIM_STATE_CARD_RESTRICTED -> false
                else -> true
            }
            return if (!simReady) {
                1005
            } else {
                return 0
            }
        }

        @JvmStatic
        fun intercepted(receiver: Continuation<Any?>): Continuation<Any?> {
            // Returns the dispatcher-wrapped form when receiver is an InterceptableContinuation;
            // any other continuation comes back unchanged.
            return (receiver as? InterceptableContinuation)?.intercepted() ?: receiver
        }

        @JvmStatic
        fun isActiveScope(receiver: CoroutineScope): Boolean {
            // A scope without a Job counts as active, since nothing can cancel it; otherwise the
            // result is the job's isActive.
            val job = receiver.coroutineContext.get(Job)
            return job?.isActive ?: true
        }

        @JvmStatic
        fun isBlankChar(c: Char): Boolean {
            // Both tests are needed: isSpaceChar also accepts the non-breaking space U+00A0, which
            // isWhitespace rejects.
            return Character.isWhitespace(c) || Character.isSpaceChar(c)
        }

        @JvmStatic
        fun killProcessByName(packageName: String?, pid: Int) {
            // Null or empty names do nothing. Otherwise the background processes of the package
            // are killed unless JunkHelper marks it protected, and pid is killed directly only
            // when that call throws and pid is nonzero.
            if ((packageName != null) && (packageName.isNotEmpty())) {

                val activityManager: ActivityManager = AppContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                try {
                    if (!JunkHelper.isProtected(packageName)) {
                        activityManager.killBackgroundProcesses(packageName)
                    }
                } catch (e: Exception) {
                    if (pid != 0) {
                        try {
                            android.os.Process.killProcess(pid)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }

            }
        }

        @JvmStatic
        fun newPair(scope: KeyValueScope, key: String, value: Any?): KeyValue<Any?> {
            // Builds a KeyValue from key and value.
            return KeyValue(key,value)
        }

        @JvmStatic
        fun nextCapacity(i:Int):Int {
            // Capacity for i entries at a 0.75 load factor: negatives pass through, 0 to 2 get one
            // extra slot, and larger values get i/0.75+1, so i entries stay at 75% or less; e.g.
            // 12 gives 17. From 2^30 on, Int.MAX_VALUE is returned.
            if (i < 0) {
                return i
            } else if (i < 3) {
                return i + 1
            } else if (i < 1073741824) {
                // i < (1 shl 30)
                return (i / 0.75f + 1.0f).toInt()
            } else {
                return Int.MAX_VALUE
            }

        }

    }
}
