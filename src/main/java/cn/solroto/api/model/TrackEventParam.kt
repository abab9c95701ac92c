/*
 * Models one analytics tracking event as a category, an action, an optional label, an optional
 * numeric value and an optional extra block carrying the event time and ad details. The
 * companion's factory methods are the intended way to build events: each fills the category and
 * action from literals decoded through StringDecoder and stamps the extra block with the current
 * time. Callers then derive string keys from an event through cacheKey and excludeKey, and
 * toString gives a readable form for logging.
 */
package cn.solroto.api.model

import androidx.annotation.Keep
import decoder.StringDecoder
import java.io.Serializable

@Keep
data class TrackEventParam(
    val category: String?,
    val action: String?,
    val opt_label: String?,
    val opt_value: Long?,
    val opt_extra: OptExtra?
) : Serializable {

    /**
     * event_time defaults to 0 and is set to the current time in milliseconds only by the
     * companion factories. The other fields stay null unless ad supplies them.
     */
    data class OptExtra(
        val event_time: Long = 0L,
        val ecpm: Double? = null,
        val ad_type: Int? = null,
        val request_id: String? = null
    ) : Serializable {

        /**
         * String concatenation renders null ecpm, ad_type or request_id as "null", so this never
         * throws on missing fields.
         */
        override fun toString(): String {
            return StringDecoder.decode("") + event_time + StringDecoder.decode("") + ecpm +
                StringDecoder.decode("") + ad_type + StringDecoder.decode("") + request_id + ")"
        }
    }

    /**
     * Holds shared constants and factory methods, so events can be built without constructing the
     * class directly.
     */
    companion object {

        @JvmField
        val category_app: String = StringDecoder.decode("")

        @JvmField
        val category_page: String = StringDecoder.decode("")

        @JvmField
        val category_config: String = StringDecoder.decode("")

        @JvmField
        val category_scene: String = StringDecoder.decode("")

        @JvmField
        val category_device: String = StringDecoder.decode("")

        @JvmField
        val category_ad: String = StringDecoder.decode("")

        @JvmField
        val category_h5: String = StringDecoder.decode("")

        @JvmField
        val action_start: String = StringDecoder.decode("")

        @JvmField
        val action_stop: String = StringDecoder.decode("")

        @JvmField
        val action_show: String = StringDecoder.decode("")

        @JvmField
        val action_get: String = StringDecoder.decode("")

        @JvmField
        val action_reg: String = StringDecoder.decode("")

        @JvmField
        val action_ping: String = StringDecoder.decode("")

        @JvmField
        val action_view: String = StringDecoder.decode("")

        /**
         * Returns an extra block that has only the timestamp set; ecpm, ad_type and request_id are
         * left null.
         */
        private fun optExtraTime() : OptExtra {
            return OptExtra(System.currentTimeMillis())
        }

        /**
         * 应用启动
         * [参数opt_value] 空
         */
        fun appStart(fg: String?): TrackEventParam {
            // The caller's fg becomes the label, and the value is left null.
            return TrackEventParam(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                fg,
                null,
                optExtraTime()
            )
        }

        /**
         * 应用停止
         */
        fun appStop(stop: String?, opt_value: Long?): TrackEventParam {
            // Unlike appStart, the caller's opt_value is passed through unchanged.
            return TrackEventParam(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                stop,
                opt_value,
                optExtraTime()
            )
        }

        /**
         * 广告展示
         * [参数opt_extra.event_time] 埋点触发时刻的当前系统时间戳，单位‘毫秒’
         */
        @JvmStatic
        @JvmOverloads
        fun ad(
            type: String,
            opt: String,
            action: Int? = null,
            ecpm: Double? = null,
            adType: Int? = null,
            requestId: String? = null
        ): TrackEventParam {
            // The caller's type is used as the action rather than the category, and opt is used as
            // the label. A non-null action is widened to Long (3 becomes 3L), while null stays
            // null. @JvmOverloads generates Java overloads for the trailing default parameters.
            return TrackEventParam(
                StringDecoder.decode(""),
                type,
                opt,
                action?.toLong(),
                OptExtra(System.currentTimeMillis(), ecpm, adType, requestId)
            )
        }

        /**
         * 应用页面展示
         * [参数opt_value] 空
         */
        fun pageShow(): TrackEventParam {
            // Every field except the timestamp is fixed, so all page-show events share the same
            // keys.
            return TrackEventParam(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                null,
                optExtraTime()
            )
        }

        /**
         * 获取自定义配置
         * [参数opt_label] key
         * [参数opt_value] 空
         */
        fun configGet(configKey: String = StringDecoder.decode("")): TrackEventParam {
            // When configKey is omitted, its default is decoded again on each call.
            return TrackEventParam(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                configKey,
                null,
                optExtraTime()
            )
        }

        /**
         * 注册统计
         * [参数opt_value] 空
         */
        fun registerDevice(result: Boolean): TrackEventParam {
            // The boolean chooses which literal is decoded for the label, so the label has one of
            // two fixed values.
            return TrackEventParam(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(if (result) "" else ""),
                null,
                optExtraTime()
            )
        }

        /**
         * 在线统计
         * [参数opt_label] 空
         * [参数opt_value] 空
         */
        fun ping(): TrackEventParam {
            // Label and value are null, so both keys render the label as "null".
            return TrackEventParam(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                null,
                null,
                optExtraTime()
            )
        }

        /**
         * 场景展示
         */
        fun sceneShow(category: String, value: Int) =
            TrackEventParam(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                category.replace(StringDecoder.decode(""), ""),
                value.toLong(),
                optExtraTime()
            )

        /**
         * 场景曝光
         * [参数opt_value] 空
         */
        @JvmStatic
        fun sceneExpose(category: String) =
            TrackEventParam(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                category.replace(StringDecoder.decode(""), ""),
                null,
                optExtraTime()
            )

        /**
         * H5显示
         */
        fun h5(pv: Int) =
            TrackEventParam(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                pv.toLong(),
                optExtraTime()
            )

        /**
         * 设备统计
         */
        @JvmStatic
        @JvmOverloads
        fun device(category: String, enter_from: String?, result: Int? = null): TrackEventParam {
            // The category argument is stored as the action, and enter_from as the label. A
            // non-null result is widened to Long.
            return TrackEventParam(
                StringDecoder.decode(""),
                category,
                enter_from,
                result?.toLong(),
                optExtraTime()
            )
        }
    }

    /**
     * The empty appends add nothing, so the key is the three fields joined directly. A null field
     * appends "null", so category "x", action "y" and a null label give "xynull". Value and extra
     * are ignored.
     */
    fun cacheKey(): String {
        return buildString {
            append(category)
            append("")
            append(action)
            append("")
            append(opt_label)
        }
    }

    /**
     * Joins the same three fields with underscores, so the example above gives "x_y_null". Events
     * that differ only in value or time produce the same key.
     */
    fun excludeKey(): String {
        return "${category}_${action}_$opt_label"
    }

    /**
     * Appends opt_extra through its own toString, and a null extra appears as "null".
     */
    override fun toString(): String {
        return buildString {
            append(StringDecoder.decode(""))
            append(category)
            append("")
            append(action)
            append("")
            append(opt_label)
            append("")
            append(opt_value)
            append(StringDecoder.decode(""))
            append(opt_extra)
            append(')')
        }
    }
}
