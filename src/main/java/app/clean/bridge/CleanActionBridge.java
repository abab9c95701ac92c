package app.clean.bridge;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import channel.BridgeCall;

import com.solroto.clean.ui.clean.activity.SuperCleanActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.activity.NetWorkActivity;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.activity.PhoneSuperPowerActivity;
import com.solroto.clean.ui.toolbox.WiFiSecurityScanActivity;
import com.solroto.clean.ui.viruskill.VirusKillActivity;
import com.relation.together2.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import launcher.ToolLauncher;

import util.FeatureChecker;

/**
 * 根据调用的方法名启动对应的功能页面
 */
public final class CleanActionBridge extends Lambda implements Function2 {
    /**
     * Every launch uses this Application context rather than an Activity, so each started screen
     * needs the new-task flag.
     */
    public final Application application;

    public CleanActionBridge(Application application) {
        super(2);
        this.application = application;
    }

    /**
     * Opens the screen that matches the call's method name. An unknown name opens nothing. The
     * result callback is never invoked here, and every path returns the same value.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        // These casts throw ClassCastException if the caller passes any other types.
        BridgeCall call = (BridgeCall) obj;
        Function1 result = (Function1) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "resultCallback");
        String str = call.method;
        // The hash only narrows the branch. Each match is confirmed with equals, so a different
        // name with the same hash opens nothing.
        int hashCode = str.hashCode();
        if (hashCode == -590273540) {
            if (str.equals("startExternalClean")) {
                // A missing argument defaults to 0. A value that is not an Integer throws
                // ClassCastException.
                Integer cleanSize = (Integer) call.argument("cleanSize");
                if (cleanSize == null) {
                    cleanSize = 0;
                }
                Integer isInstall = (Integer) call.argument("isInstall");
                SuperCleanActivity.start(application, cleanSize, isInstall == null ? 0 : isInstall);
            }
        } else if (hashCode != -456810913) {
            if (hashCode != 168143948) {
                if (hashCode != 1407354668) {
                    if (hashCode != 1492207280) {
                        if (hashCode == 1603649068 && str.equals("startKillVirusActivity")) {
                            if (FeatureChecker.canStartVirusKill()) {
                                Intent intent = new Intent(application, VirusKillActivity.class);
                                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is required
                                // when starting an activity from a non-activity context.
                                intent.addFlags(268435456);
                                application.startActivity(intent);
                            } else {
                                // When the feature check fails, the finish page opens instead,
                                // with the feature title and the "unused" flag set.
                                Intent intent2 = new Intent();
                                intent2.addFlags(268435456);
                                intent2.putExtra("title", "病毒查杀");
                                intent2.putExtra("unused", true);
                                Context context = application;
                                if (context != null) {
                                    // Failures in this fallback are printed and swallowed. The
                                    // direct launch above is not wrapped, so its exceptions reach
                                    // the caller.
                                    try {
                                        intent2.setClass(context, NewCleanFinishPlusActivity.class);
                                        context.startActivity(intent2);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else if (hashCode == 1769082567 && str.equals("startWifiMeasure")) {
                            Intent intent8 = new Intent(application, WiFiSecurityScanActivity.class);
                            intent8.addFlags(268435456);
                            intent8.putExtra("type", 111);
                            application.startActivity(intent8);
                        }
                    } else if (str.equals("startPhoneAccess")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ITEM_TITLE_NAME", application.getString(R.string.tool_one_key_speed));
                        Intent intent3 = new Intent(application, PhoneCleanActivity.class);
                        intent3.addFlags(268435456);
                        intent3.putExtra("autoClick", true);
                        intent3.putExtras(bundle);
                        application.startActivity(intent3);
                    }
                } else if (str.equals("startNetSpeed")) {
                    if (FeatureChecker.canStartNetSpeed()) {
                        Intent intent4 = new Intent(application, NetWorkActivity.class);
                        intent4.addFlags(268435456);
                        application.startActivity(intent4);
                    } else {
                        Intent intent5 = new Intent();
                        intent5.addFlags(268435456);
                        intent5.putExtra("title", "网络加速");
                        intent5.putExtra("unused", true);
                        Context context2 = application;
                        if (context2 != null) {
                            try {
                                intent5.setClass(context2, NewCleanFinishPlusActivity.class);
                                context2.startActivity(intent5);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                }
            } else if (str.equals("startSuperPower")) {
                if (FeatureChecker.canStartSuperPower()) {
                    Intent intent6 = new Intent(application, PhoneSuperPowerActivity.class);
                    intent6.addFlags(268435456);
                    intent6.putExtra("autoClick", true);
                    application.startActivity(intent6);
                } else {
                    // num and unit are sent as empty strings.
                    Intent intent7 = new Intent();
                    intent7.addFlags(268435456);
                    intent7.putExtra("title", application.getString(R.string.tool_super_power_saving));
                    intent7.putExtra("num", "");
                    intent7.putExtra("unit", "");
                    intent7.putExtra("unused", true);
                    Context context3 = application;
                    if (context3 != null) {
                        try {
                            intent7.setClass(context3, NewCleanFinishPlusActivity.class);
                            context3.startActivity(intent7);
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    }
                }
            }
        } else if (str.equals("startSoftwareCheck")) {
            ToolLauncher.INSTANCE.startSoftwareCheck(application);
        }
        return kotlin.Unit.INSTANCE;
    }
}
