/*
 * Callback that takes a Boolean result. When the result is true, it stores the password in the
 * MMKV instance from WifiPasswordStore, keyed by the network name; when it is false, it shows a
 * toast. It returns Unit in both cases.
 */
package cn.solroto.wifi.v2.ui.scan;

import com.tencent.mmkv.MMKV;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import store.WifiPasswordStore;
import util.ToastUtils;

public final class SavePasswordAction extends Lambda implements Function1 {
    public final String ssid;
    public final String pwd;

    public SavePasswordAction(String ssid, String pwd) {
        super(1);
        this.ssid = ssid;
        this.pwd = pwd;
    }

    @Override
    public Object invoke(Object result) {
        // Unboxing the cast throws if the result is null or is not a Boolean, so the caller must
        // pass a real Boolean.
        if((Boolean)result) {
            String ssid = this.ssid;
            Intrinsics.checkNotNullExpressionValue(ssid, "ssid");
            String pwd = this.pwd;
            Intrinsics.checkNotNullParameter(pwd, "pwd");

            MMKV mmkv = WifiPasswordStore.mmkv.getValue();
            mmkv.encode(ssid, pwd);
        } else {
            ToastUtils.showToast("密码错误");
        }

        return Unit.INSTANCE;
    }
}
