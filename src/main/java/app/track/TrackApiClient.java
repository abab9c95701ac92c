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

    public static int failureCount;
    public static final TrackApiClient INSTANCE = new TrackApiClient();

    public static final Lazy apiLazy = LazyKt.lazy(TrackApiProvider.INSTANCE);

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
            if ((Object) continuation instanceof AppBatchContinuation) {
                frame = (AppBatchContinuation) (Object) continuation;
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

    public final Object batchReport(List<TrackEventParam> list, Continuation<? super Boolean> continuation) {
        @DebugMetadata(c = "cn.solroto.api.track.TrackApiClient", f = "TrackApiClient.kt", l = {76, 86}, m = "batchReport")
        final class BatchReportContinuation extends ContinuationImpl {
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
            if ((Object) continuation instanceof BatchReportContinuation) {
                frame = (BatchReportContinuation) (Object) continuation;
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
        boolean success = true;
        int status;
        done: {
            Throwable error;
            failed: {
                if (label != 0) {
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
            status = 0;
        }
        return status == 0 ? false : success;
    }

    public final TrackApi getTrackApi() {
        return (TrackApi) apiLazy.getValue();
    }

    public final Object register(Continuation<? super RegisterBean> continuation) {
        @DebugMetadata(c = "cn.solroto.api.track.TrackApiClient", f = "TrackApiClient.kt", l = {30, 50, 52}, m = "register")
        final class RegisterContinuation extends ContinuationImpl {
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
            if ((Object) continuation instanceof RegisterContinuation) {
                frame = (RegisterContinuation) (Object) continuation;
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
                            HeaderBean headerBean = HeaderInterceptor.instance.buildHeader();
                            frame.client = this;
                            frame.label = 1;
                            result = trackApi.register(headerBean, frame);
                        } catch (Throwable e) {
                            error = e;
                            trackApiClient = this;
                            break failed;
                        }
                        if (result == suspended) {
                            return suspended;
                        }
                        trackApiClient = this;
                    }
                    try {
                        RegisterBean data = (RegisterBean) ((DeviceApiRes) result).getData();
                        if (data != null) {
                            String bucket_id = data.getBucket_id();
                            String emptyText = "";
                            if (bucket_id == null) {
                                bucket_id = "";
                            }
                            String udid = data.getUdid();
                            if (udid == null) {
                                udid = "";
                            }
                            ApiFactory apiFactory = ApiFactory.INSTANCE;
                            String risk_advice = data.getRisk_advice();
                            String riskAdvice = risk_advice == null ? "" : risk_advice;
                            StringDecoder.decode("");
                            apiFactory.getKv().encode(StringDecoder.decode(""), riskAdvice);
                            Integer risk_score = data.getRisk_score();
                            if (risk_score != null) {
                                apiFactory.getKv().encode(StringDecoder.decode(""), risk_score.intValue());
                            }
                            String risk_tags = data.getRisk_tags();
                            String riskTags = risk_tags == null ? "" : risk_tags;
                            StringDecoder.decode("");
                            apiFactory.getKv().encode(StringDecoder.decode(""), riskTags);
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            apiFactory.getKv().encode(StringDecoder.decode(""), udid);
                            apiFactory.getKv().encode(StringDecoder.decode(""), bucket_id);
                            String activation_time = data.getActivation_time();
                            String activationTime = activation_time != null ? activation_time : emptyText;
                            StringDecoder.decode("");
                            apiFactory.getKv().encode(StringDecoder.decode(""), activationTime);
                            String market_code = data.getMarket_code();
                            apiFactory.getKv().encode(StringDecoder.decode(""), market_code);
                            Integer risk_level = data.getRisk_level();
                            if (risk_level != null) {
                                risk_level.intValue();
                                apiFactory.getKv().encode(StringDecoder.decode(""), risk_level.intValue());
                            }
                            boolean versionFlag = TrackRegister.debug;
                            apiFactory.getKv().encode(apiFactory.versionKey(versionFlag), true);
                        }
                        return data;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
            }
            error.printStackTrace();
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""), error);
            // Gives up after three failed attempts, otherwise retries after a short delay.
            if (failureCount >= 3) {
                return null;
            }
            frame.client = trackApiClient;
            frame.label = 2;
            if (DelayKt.delay(200L, frame) == suspended) {
                return suspended;
            }
        }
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
