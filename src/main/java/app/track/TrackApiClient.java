/*
 * Makes the three tracking network calls through a lazily built TrackApi and turns the responses
 * into simple results. Each suspend method runs as a state machine: a per-method frame records the
 * label and last result, and a resumed call re-enters the same method with the label's high bit
 * set. appBatch and batchReport return false instead of throwing. register stores the returned
 * device data in ApiFactory's key-value store and retries after 200 ms, counting failures in the
 * static failureCount.
 */
package app.track;

import android.util.Log;

import cn.solroto.api.model.AppBatchItem;
import cn.solroto.api.model.DeviceApiRes;
import cn.solroto.api.model.HeaderBean;
import cn.solroto.api.model.OkBean;
import cn.solroto.api.model.RegisterBean;
import cn.solroto.api.model.TrackEventParam;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import app.core.ApiFactory;
import app.core.HeaderInterceptor;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.ResultKt;
import kotlinx.coroutines.DelayKt;
import decoder.StringDecoder;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TrackApiClient {

    /**
     * Counts failed register attempts. It is static and nothing in this class resets it, so
     * failures add up across separate register calls, and the limit of 3 applies to their total.
     */
    public static int failureCount;
    public static final TrackApiClient INSTANCE = new TrackApiClient();

    /**
     * Built on the first getValue by TrackApiProvider and then shared by every request in this
     * class.
     */
    public static final Lazy apiLazy = LazyKt.lazy(TrackApiProvider.INSTANCE);

    /**
     * Sends the app items in one PUT and returns, boxed, whether the response data reports ok. A
     * null data object, a null ok flag, a failed request or a bad cast all yield false.
     */
    public final Object appBatch(List<AppBatchItem> list, Continuation<? super Boolean> continuation) {
        @DebugMetadata(c = "cn.solroto.api.track.TrackApiClient", f = "TrackApiClient.kt", l = 100, m = "appBatch")
        final class AppBatchContinuation extends ContinuationImpl {
            public Object result;
            public int label;

            public AppBatchContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                return TrackApiClient.this.appBatch(null, this);
            }
        }
        AppBatchContinuation frame;
        resume: {
            // A frame is reused only if it is this method's own type and has the resumption bit
            // set. Subtracting Integer.MIN_VALUE clears that bit and restores the stored label, so
            // 0x80000001 becomes 1. Otherwise the continuation belongs to the caller, and a new
            // frame wraps it.
            if (continuation instanceof AppBatchContinuation) {
                frame = (AppBatchContinuation) continuation;
                int state = frame.label;
                if ((state & 0x80000000) != 0) {
                    frame.label = state - Integer.MIN_VALUE;
                    break resume;
                }
            }
            frame = new AppBatchContinuation(continuation);
        }
        Object result = frame.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = frame.label;
        boolean ok = false;
        done: {
            Throwable error;
            failed: {
                // Label 1 means the request suspended and result now holds its outcome. A failed
                // outcome is rethrown here and caught, so it is printed and reported as false.
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    try {
                        ResultKt.throwOnFailure(result);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                    try {
                        TrackApi trackApi = getTrackApi();
                        frame.label = 1;
                        result = trackApi.reportAppBatch(list, frame);
                        if (result == suspended) {
                            return suspended;
                        }
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    // A result that is not a DeviceApiRes, or data that is not an OkBean, throws a
                    // ClassCastException, which the catch below turns into false.
                    OkBean data = (OkBean) ((DeviceApiRes) result).getData();
                    if (data == null) {
                        break done;
                    }
                    Boolean okValue = data.getOk();
                    if (okValue == null) {
                        break done;
                    }
                    ok = okValue;
                    break done;
                } catch (Throwable e) {
                    error = e;
                }
            }
            error.printStackTrace();
        }
        return ok;
    }

    /**
     * Uploads the events in one POST, then waits 1000 ms before returning, so each upload that
     * gets a response holds the caller for at least a second. Returns true when the response code
     * is 400001 or the data reports ok.
     */
    public final Object batchReport(List<TrackEventParam> list, Continuation<? super Boolean> continuation) {
        @DebugMetadata(c = "cn.solroto.api.track.TrackApiClient", f = "TrackApiClient.kt", l = {76, 86}, m = "batchReport")
        final class BatchReportContinuation extends ContinuationImpl {
            // Keeps the computed outcome, 1 for success and 0 otherwise, across the suspension in
            // delay.
            public int status;
            public Object result;
            public int label;

            public BatchReportContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                return TrackApiClient.this.batchReport(null, this);
            }
        }
        BatchReportContinuation frame;
        resume: {
            if (continuation instanceof BatchReportContinuation) {
                frame = (BatchReportContinuation) continuation;
                int state = frame.label;
                if ((state & 0x80000000) != 0) {
                    frame.label = state - Integer.MIN_VALUE;
                    break resume;
                }
            }
            frame = new BatchReportContinuation(continuation);
        }
        Object result = frame.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = frame.label;
        int status;
        done: {
            Throwable error;
            failed: {
                if (label != 0) {
                    // Label 2 resumes after the delay and restores the outcome saved in the frame.
                    // If the delay itself failed, for example by cancellation, the error is
                    // printed and the result becomes false.
                    if (label != 1) {
                        if (label != 2) {
                            throw new IllegalStateException(StringDecoder.decode(""));
                        }
                        status = frame.status;
                        try {
                            ResultKt.throwOnFailure(result);
                            break done;
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                    }
                    try {
                        ResultKt.throwOnFailure(result);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                    try {
                        TrackApi trackApi = getTrackApi();
                        frame.label = 1;
                        result = trackApi.reportTrackEvents(list, frame);
                        if (result == suspended) {
                            return suspended;
                        }
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    DeviceApiRes res = (DeviceApiRes) result;
                    Integer code = res.getCode();
                    // Code 400001 is treated as a successful report.
                    if (code == null || code.intValue() != 400001) {
                        OkBean data = (OkBean) res.getData();
                        if (data != null) {
                            Boolean ok = data.getOk();
                            if (ok != null) {
                                // For a code other than 400001, data with ok=true gives 1, and
                                // data with ok=null gives 0.
                                status = ok.booleanValue() ? 1 : 0;
                            } else {
                                status = 0;
                            }
                        } else {
                            status = 0;
                        }
                    } else {
                        status = 1;
                    }
                    // The outcome and the next label go into the frame before delay, so a
                    // suspended wait resumes at label 2 with the same outcome.
                    frame.status = status;
                    frame.label = 2;
                    if (DelayKt.delay(1000L, frame) == suspended) {
                        return suspended;
                    }
                    break done;
                } catch (Throwable e) {
                    error = e;
                }
            }
            error.printStackTrace();
            // Any error replaces the outcome with 0, so a network failure, a bad cast or a failed
            // delay all return false.
            status = 0;
        }
        return status != 0;
    }

    /**
     * Each call reads the shared Lazy, so the first call can throw if TrackApiProvider cannot
     * build the service. The request methods catch that and treat it as a failed attempt.
     */
    public final TrackApi getTrackApi() {
        return (TrackApi) apiLazy.getValue();
    }

    /**
     * Registers the device, stores the returned fields and returns the RegisterBean, or null when
     * the response has no data. On failure it prints and logs the error. It then either returns
     * null once failureCount has reached 3, or waits 200 ms, increments the count and returns the
     * result of calling itself again.
     */
    public final Object register(Continuation<? super RegisterBean> continuation) {
        @DebugMetadata(c = "cn.solroto.api.track.TrackApiClient", f = "TrackApiClient.kt", l = {30, 50, 52}, m = "register")
        final class RegisterContinuation extends ContinuationImpl {
            // Holds the instance on which the retry is made, so it survives the suspensions at
            // labels 1 and 2.
            public Object client;
            public Object result;
            public int label;

            public RegisterContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                return TrackApiClient.this.register(this);
            }
        }
        RegisterContinuation frame;
        resume: {
            if (continuation instanceof RegisterContinuation) {
                frame = (RegisterContinuation) continuation;
                int state = frame.label;
                if ((state & 0x80000000) != 0) {
                    frame.label = state - Integer.MIN_VALUE;
                    break resume;
                }
            }
            frame = new RegisterContinuation(continuation);
        }
        Object result = frame.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = frame.label;
        TrackApiClient trackApiClient;
        retry: {
            Throwable error;
            failed: {
                requestFailed: {
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                if (label != 3) {
                                    throw new IllegalStateException(StringDecoder.decode(""));
                                }
                                ResultKt.throwOnFailure(result);
                                return (RegisterBean) result;
                            }
                            // Label 2 resumes after the 200 ms wait. A failed wait is not caught
                            // and is thrown to the caller; otherwise control goes on to the retry.
                            trackApiClient = (TrackApiClient) frame.client;
                            ResultKt.throwOnFailure(result);
                            break retry;
                        }
                        trackApiClient = (TrackApiClient) frame.client;
                        try {
                            ResultKt.throwOnFailure(result);
                        } catch (Throwable e) {
                            error = e;
                            break requestFailed;
                        }
                    } else {
                        ResultKt.throwOnFailure(result);
                        try {
                            TrackApi trackApi = getTrackApi();
                            // The header is built inside the try, so an exception from it counts
                            // as a failed attempt and leads to the retry path.
                            HeaderBean headerBean = HeaderInterceptor.instance.buildHeader();
                            frame.client = this;
                            frame.label = 1;
                            result = trackApi.register(headerBean, frame);
                        } catch (Throwable e) {
                            error = e;
                            // trackApiClient must be set on this path too, because the retry after
                            // the delay calls register on it.
                            trackApiClient = this;
                            break failed;
                        }
                        if (result == suspended) {
                            return suspended;
                        }
                        trackApiClient = this;
                    }
                    try {
                        // Null text fields are stored as empty strings, except the market code,
                        // which is passed as it is. The risk score and risk level are written only
                        // when present.
                        RegisterBean data = (RegisterBean) ((DeviceApiRes) result).getData();
                        if (data != null) {
                            String bucketId = data.getBucket_id();
                            if (bucketId == null) {
                                bucketId = "";
                            }
                            String udid = data.getUdid();
                            if (udid == null) {
                                udid = "";
                            }
                            ApiFactory apiFactory = ApiFactory.INSTANCE;
                            String riskAdvice = data.getRisk_advice();
                            StringDecoder.decode("");
                            apiFactory.getKv().encode(StringDecoder.decode(""), riskAdvice == null ? "" : riskAdvice);
                            Integer riskScore = data.getRisk_score();
                            if (riskScore != null) {
                                apiFactory.getKv().encode(StringDecoder.decode(""), riskScore.intValue());
                            }
                            String riskTags = data.getRisk_tags();
                            StringDecoder.decode("");
                            apiFactory.getKv().encode(StringDecoder.decode(""), riskTags == null ? "" : riskTags);
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            apiFactory.getKv().encode(StringDecoder.decode(""), udid);
                            apiFactory.getKv().encode(StringDecoder.decode(""), bucketId);
                            String activationTime = data.getActivation_time();
                            StringDecoder.decode("");
                            apiFactory.getKv().encode(StringDecoder.decode(""), activationTime == null ? "" : activationTime);
                            String marketCode = data.getMarket_code();
                            apiFactory.getKv().encode(StringDecoder.decode(""), marketCode);
                            Integer riskLevel = data.getRisk_level();
                            if (riskLevel != null) {
                                apiFactory.getKv().encode(StringDecoder.decode(""), riskLevel.intValue());
                            }
                            // A true flag is written under the key ApiFactory.versionKey derives
                            // from TrackRegister.debug, after all other fields have been stored.
                            apiFactory.getKv().encode(apiFactory.versionKey(TrackRegister.debug), true);
                        }
                        // A null data object is returned as it is and does not count as a failure,
                        // so it triggers no retry.
                        return data;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
            }
            // Both the request-failure path and the parse-failure path reach this line with error
            // set and trackApiClient naming the instance to retry on.
            error.printStackTrace();
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""), error);
            // Gives up after three failed attempts, otherwise retries after a short delay.
            if (failureCount >= 3) {
                // Starting from failureCount 0, failures at counts 0, 1 and 2 each wait and retry
                // and raise it to 3, so the fourth consecutive failure returns null.
                return null;
            }
            frame.client = trackApiClient;
            frame.label = 2;
            if (DelayKt.delay(200L, frame) == suspended) {
                return suspended;
            }
        }
        // The counter is raised before the retry call, so the retry sees the new value when it
        // checks the limit.
        failureCount++;
        frame.client = null;
        frame.label = 3;
        result = trackApiClient.register(frame);
        if (result == suspended) {
            return suspended;
        }
        return (RegisterBean) result;
    }
}
