/*
 * Declares the three Retrofit endpoints used for tracking: device registration with a HeaderBean,
 * batched event upload, and batched app-item upload. Each method is a suspend function that takes
 * the caller's Continuation and yields a DeviceApiRes wrapping the typed payload.
 */
package app.track;

import cn.solroto.api.model.AppBatchItem;
import cn.solroto.api.model.DeviceApiRes;
import cn.solroto.api.model.HeaderBean;
import cn.solroto.api.model.OkBean;
import cn.solroto.api.model.RegisterBean;
import cn.solroto.api.model.TrackEventParam;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface TrackApi {

    @POST("/client/device")
    Object register(@Body HeaderBean headerBean, Continuation<? super DeviceApiRes<RegisterBean>> continuation);

    @POST("/track/event/batch")
    Object reportTrackEvents(@Body List<TrackEventParam> list, Continuation<? super DeviceApiRes<OkBean>> continuation);

    @PUT("/track/app/batch")
    Object reportAppBatch(@Body List<AppBatchItem> list, Continuation<? super DeviceApiRes<OkBean>> continuation);
}
