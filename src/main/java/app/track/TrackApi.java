package app.track;

import cn.solroto.api.model.AppBatchItem;
import cn.solroto.api.model.DeviceApiRes;
import cn.solroto.api.model.HeaderBean;
import cn.solroto.api.model.OkBean;
import cn.solroto.api.model.RegisterBean;
import cn.solroto.api.model.TrackEventParam;

import java.util.List;

import coroutine.SuspendContinuation;
import meta.JsonBody;
import meta.PostRequest;
import meta.PutRequest;

public interface TrackApi {

    @PostRequest("/client/device")
    Object register(@JsonBody HeaderBean headerBean, SuspendContinuation<? super DeviceApiRes<RegisterBean>> continuation);

    @PostRequest("/track/event/batch")
    Object reportTrackEvents(@JsonBody List<TrackEventParam> list, SuspendContinuation<? super DeviceApiRes<OkBean>> continuation);

    @PutRequest("/track/app/batch")
    Object reportAppBatch(@JsonBody List<AppBatchItem> list, SuspendContinuation<? super DeviceApiRes<OkBean>> continuation);
}
