/*
 * Sends a named bridge call to a screen of the cleaning app. invoke reads call.method, narrows it
 * by hash code, confirms the exact name, and starts the matching activity from the Application
 * context with the new-task flag. Three actions first ask FeatureChecker; when it refuses, they
 * open NewCleanFinishPlusActivity with a title instead. A name that matches no branch does
 * nothing. invoke returns Unit on every normal path and never calls the result callback.
 */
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
     * Context for every Intent and startActivity call; it is not an Activity, so each intent
     * carries FLAG_ACTIVITY_NEW_TASK.
     */
    public final Application application;

    public CleanActionBridge(Application application) {
        // Arity 2 tells the Kotlin Lambda base class that this function takes the call and the
        // result callback.
        super(2);
        this.application = application;
    }

    @Override
    public Object invoke(Object callArgument, Object callbackArgument) {
        // Both casts throw ClassCastException when the caller passes other types, and they run
        // before the null checks below.
        BridgeCall call = (BridgeCall) callArgument;
        Function1 result = (Function1) callbackArgument;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "resultCallback");
        // method must be non-null, because hashCode is called on it directly.
        String method = call.method;
        // Each branch compares the hash first and then confirms with equals, so a different name
        // that shares a hash falls through and does nothing.
        int hashCode = method.hashCode();
        if (hashCode == -590273540) {
            if (method.equals("startExternalClean")) {
                // Argument values must be Integer or absent; a missing cleanSize or isInstall
                // becomes 0, e.g. a call with only cleanSize 512 starts the clean with 512 and 0.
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
                        if (hashCode == 1603649068 && method.equals("startKillVirusActivity")) {
                            // When the check fails, a finish screen with the feature title and the
                            // unused flag is shown instead of the feature itself.
                            if (FeatureChecker.canStartVirusKill()) {
                                Intent intent = new Intent(application, VirusKillActivity.class);
                                // The new-task flag is required when starting an activity
                                // from a non-activity context.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                application.startActivity(intent);
                            } else {
                                // The class is set later, inside the try, so a failure to start
                                // this fallback is printed and swallowed; exceptions from the
                                // direct start above reach the caller of invoke.
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("title", "病毒查杀");
                                intent.putExtra("unused", true);
                                // This null check only matters if the bridge was built with a null
                                // Application; in that case nothing is started.
                                Context context = application;
                                if (context != null) {
                                    try {
                                        intent.setClass(context, NewCleanFinishPlusActivity.class);
                                        context.startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else if (hashCode == 1769082567 && method.equals("startWifiMeasure")) {
                            Intent intent = new Intent(application, WiFiSecurityScanActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The scan screen always receives the type extra as the fixed value
                            // 111.
                            intent.putExtra("type", 111);
                            application.startActivity(intent);
                        }
                    } else if (method.equals("startPhoneAccess")) {
                        // The title goes in through a Bundle that putExtras merges, together with
                        // the autoClick flag.
                        Bundle bundle = new Bundle();
                        bundle.putString("ITEM_TITLE_NAME", application.getString(R.string.tool_one_key_speed));
                        Intent intent = new Intent(application, PhoneCleanActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("autoClick", true);
                        intent.putExtras(bundle);
                        application.startActivity(intent);
                    }
                } else if (method.equals("startNetSpeed")) {
                    if (FeatureChecker.canStartNetSpeed()) {
                        Intent intent = new Intent(application, NetWorkActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        application.startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("title", "网络加速");
                        intent.putExtra("unused", true);
                        Context context = application;
                        if (context != null) {
                            try {
                                intent.setClass(context, NewCleanFinishPlusActivity.class);
                                context.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } else if (method.equals("startSuperPower")) {
                // Same pattern as the other checked actions: the feature screen with autoClick if
                // allowed, otherwise the finish screen.
                if (FeatureChecker.canStartSuperPower()) {
                    Intent intent = new Intent(application, PhoneSuperPowerActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("autoClick", true);
                    application.startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // This fallback also sends empty num and unit extras, which the other two
                    // fallbacks leave out.
                    intent.putExtra("title", application.getString(R.string.tool_super_power_saving));
                    intent.putExtra("num", "");
                    intent.putExtra("unit", "");
                    intent.putExtra("unused", true);
                    Context context = application;
                    if (context != null) {
                        try {
                            intent.setClass(context, NewCleanFinishPlusActivity.class);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else if (method.equals("startSoftwareCheck")) {
            // Unlike the other actions, this one is handed to ToolLauncher, and no flag or extras
            // are set here.
            ToolLauncher.INSTANCE.startSoftwareCheck(application);
        }
        // No result goes back through the callback; Unit only satisfies the Function2 return type.
        return kotlin.Unit.INSTANCE;
    }
}
