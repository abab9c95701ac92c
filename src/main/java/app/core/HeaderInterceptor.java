package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;

import cn.solroto.api.model.HeaderBean;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.net.NetworkInterface;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import decoder.StringDecoder;
import crypto.HeaderCipher;
import crypto.SignConfig;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class HeaderInterceptor implements Interceptor {
    public static final HeaderInterceptor instance = new HeaderInterceptor();
    public static final Map<String, String> headers = new LinkedHashMap<>();
    public static final Gson gson = new GsonBuilder().serializeNulls().create();

    public final String headerJson() {
        String json = gson.toJson(buildHeader());
        Intrinsics.checkNotNullExpressionValue(json, StringDecoder.decode(""));
        return json;
    }

    public final HeaderBean buildHeader() {
        try {
            String empty = "";
            MMKV kv = MMKV.mmkvWithID(StringDecoder.decode(""), 2);
            Context context = ApiFactory.INSTANCE.getContext();
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Object systemService = context.getSystemService(StringDecoder.decode(""));
            if (systemService == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }
            TelephonyManager telephonyManager = (TelephonyManager) systemService;
            String imei;
            try {
                if (Build.VERSION.SDK_INT >= 26) {
                    imei = telephonyManager.getImei();
                } else {
                    imei = telephonyManager.getDeviceId();
                }
                Intrinsics.checkNotNullExpressionValue(imei, StringDecoder.decode(""));
            } catch (Exception unused) {
                imei = "";
            }
            String imeiValue = TextUtilsKt.nullIfBlank(imei);
            String storedValue = TextUtilsKt.nullIfBlank(kv.decodeString(StringDecoder.decode("")));
            String skippedMac = StringDecoder.decode("");
            List interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            Intrinsics.checkNotNullExpressionValue(interfaces, StringDecoder.decode(""));
            Iterator it = interfaces.iterator();
            String mac;
            while (true) {
                if (!it.hasNext()) {
                    mac = "";
                    break;
                }
                NetworkInterface networkInterface = (NetworkInterface) it.next();
                try {
                    if (!StringsKt.equals(networkInterface.getName(), StringDecoder.decode(""), true)) {
                        continue;
                    }
                    byte[] hardwareAddress = networkInterface.getHardwareAddress();
                    if (hardwareAddress == null) {
                        continue;
                    }
                    StringBuilder sb = new StringBuilder();
                    int length = hardwareAddress.length;
                    int i = 0;
                    while (i < length) {
                        byte b = hardwareAddress[i];
                        i++;
                        String part = String.format(StringDecoder.decode(""), Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
                        Intrinsics.checkNotNullExpressionValue(part, StringDecoder.decode(""));
                        sb.append(part);
                    }
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    String joined = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(joined, StringDecoder.decode(""));
                    mac = joined.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(mac, StringDecoder.decode(""));
                    if (StringsKt.isBlank(mac)) {
                        continue;
                    }
                    if (Intrinsics.areEqual(mac, skippedMac)) {
                        continue;
                    }
                } catch (Exception unused2) {
                    continue;
                }
                break;
            }
            String macValue = TextUtilsKt.nullIfBlank(mac);
            Context appContext = ApiFactory.INSTANCE.getContext();
            Intrinsics.checkNotNullParameter(appContext, StringDecoder.decode(""));
            String androidId;
            try {
                androidId = Settings.System.getString(appContext.getContentResolver(), StringDecoder.decode(""));
                Intrinsics.checkNotNullExpressionValue(androidId, StringDecoder.decode(""));
            } catch (Exception unused3) {
                androidId = "";
            }
            String androidIdValue = TextUtilsKt.nullIfBlank(androidId);
            String storedValue2 = TextUtilsKt.nullIfBlank(kv.decodeString(StringDecoder.decode("")));
            String storedValue3 = TextUtilsKt.nullIfBlank(kv.decodeString(StringDecoder.decode("")));
            PackageInfo packageInfo = null;
            try {
                ApiFactory apiFactory = ApiFactory.INSTANCE;
                packageInfo = apiFactory.getContext().getPackageManager().getPackageInfo(apiFactory.getContext().getPackageName(), 0);
            } catch (Exception unused4) {
                // package info stays null
            }
            HeaderBean.Location savedLocation = kv.decodeParcelable(StringDecoder.decode(""), HeaderBean.Location.class);
            HeaderBean.Location location = savedLocation == null
                    ? new HeaderBean.Location(null, null, null, null, null, null) : savedLocation;
            String appValue = TextUtilsKt.nullIfBlank(kv.decodeString(StringDecoder.decode("")));
            String marketValue = TextUtilsKt.nullIfBlank(kv.decodeString(StringDecoder.decode("")));
            ApiFactory apiFactory = ApiFactory.INSTANCE;
            Integer riskFlag = apiFactory.getKv().containsKey(StringDecoder.decode(""))
                    ? Integer.valueOf(apiFactory.getKv().decodeInt(StringDecoder.decode(""))) : null;
            String userId = ApiFactory.userId;
            if (userId == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            HeaderBean.Market market = new HeaderBean.Market(userId, marketValue);
            String decodeString = apiFactory.getKv().decodeString(StringDecoder.decode(""));
            String nullIfBlank11 = TextUtilsKt.nullIfBlank(decodeString == null ? "" : decodeString);
            String decodeString2 = apiFactory.getKv().decodeString(StringDecoder.decode(""));
            String nullIfBlank12 = TextUtilsKt.nullIfBlank(decodeString2 == null ? "" : decodeString2);
            String savedValue = TextUtilsKt.nullIfBlank(apiFactory.getSavedValue());
            String languageValue = apiFactory.getKv().decodeString(StringDecoder.decode(""), ApiFactory.language);
            String nullIfBlank13 = TextUtilsKt.nullIfBlank(languageValue == null ? "" : languageValue);
            String riskValue = apiFactory.getKv().decodeString(StringDecoder.decode(""), "");
            String nullIfBlank14 = TextUtilsKt.nullIfBlank(riskValue == null ? "" : riskValue);
            Integer riskFlag2 = apiFactory.getKv().containsKey(StringDecoder.decode(""))
                    ? Integer.valueOf(apiFactory.getKv().decodeInt(StringDecoder.decode(""), 0)) : null;
            String riskValue2 = apiFactory.getKv().decodeString(StringDecoder.decode(""), "");
            String nullIfBlank15 = TextUtilsKt.nullIfBlank(riskValue2 != null ? riskValue2 : empty);
            HeaderBean.Device device = new HeaderBean.Device(imeiValue, storedValue, macValue, androidIdValue, storedValue2, storedValue3, Build.BRAND, Build.MANUFACTURER, Build.MODEL, Build.BOARD, Build.HARDWARE, Build.FINGERPRINT,
                    Build.HOST, nullIfBlank11, null, nullIfBlank12);
            int adVersion = apiFactory.getKv().decodeInt(StringDecoder.decode(""), ApiFactory.cacheVersion);
            HeaderBean.Ad ad = new HeaderBean.Ad(adVersion);
            String sessionKey = ApiFactory.sessionKey;
            if (sessionKey == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            String packageName = apiFactory.getContext().getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, StringDecoder.decode(""));
            String versionName;
            if (packageInfo == null || (versionName = packageInfo.versionName) == null) {
                versionName = StringDecoder.decode("");
            }
            int versionCode = packageInfo == null ? 0 : packageInfo.versionCode;
            HeaderBean.App app = new HeaderBean.App(sessionKey, packageName, versionName, versionCode, appValue, savedValue);
            HeaderBean.Risk risk = new HeaderBean.Risk(riskFlag, nullIfBlank13, nullIfBlank14, riskFlag2, nullIfBlank15);
            return new HeaderBean(device, new HeaderBean.Os(), ad, app, market, location, risk);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, StringDecoder.decode(""));
        ApiFactory apiFactory = ApiFactory.INSTANCE;
        if (ApiFactory.logEnabled) {
            Log.d(StringDecoder.decode(""), headerJson());
        }
        String str;
        if (ApiFactory.logEnabled) {
            String headerJson = headerJson();
            Charset charset = Charsets.UTF_8;
            byte[] bytes = headerJson.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, StringDecoder.decode(""));
            byte[] encode = Base64.encode(bytes, 2);
            Intrinsics.checkNotNullExpressionValue(encode, StringDecoder.decode(""));
            str = new String(encode, charset);
        } else {
            String headerJson2 = headerJson();
            Charset charset2 = Charsets.UTF_8;
            byte[] bytes2 = headerJson2.getBytes(charset2);
            Intrinsics.checkNotNullExpressionValue(bytes2, StringDecoder.decode(""));
            byte[] encrypted = HeaderCipher.encrypt(bytes2);
            Intrinsics.checkNotNullExpressionValue(encrypted, StringDecoder.decode(""));
            str = new String(encrypted, charset2);
        }
        Request.Builder newBuilder = chain.request().newBuilder();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            newBuilder.header(entry.getKey(), entry.getValue());
        }
        newBuilder.header(StringDecoder.decode(""), str);
        ApiFactory apiFactory2 = ApiFactory.INSTANCE;
        if (!ApiFactory.logEnabled) {
            newBuilder.header(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        String agentHeader = StringDecoder.decode("");
        Context context = apiFactory2.getContext();
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        String property = System.getProperty(StringDecoder.decode(""));
        String signature = "";
        if (property == null) {
            property = "";
        }
        // keep printable ASCII, escape everything else
        StringBuffer buffer = new StringBuffer();
        int i = 0;
        while (i < property.length()) {
            char charAt = property.charAt(i);
            i++;
            if (Intrinsics.compare(charAt, 31) > 0 && Intrinsics.compare(charAt, 127) < 0) {
                buffer.append(charAt);
                continue;
            }
            String escaped = String.format(StringDecoder.decode(""), Arrays.copyOf(new Object[]{Integer.valueOf(charAt)}, 1));
            Intrinsics.checkNotNullExpressionValue(escaped, StringDecoder.decode(""));
            buffer.append(escaped);
        }
        String agent = buffer.toString();
        Intrinsics.checkNotNullExpressionValue(agent, StringDecoder.decode(""));
        StringsKt.indexOf(agent, ' ', 0, false);
        List parts = CollectionsKt.toMutableList(StringsKt.split(agent, new char[]{}, false, 0));
        StringBuilder sb2 = new StringBuilder().append((Object) context.getPackageName()).append('/');
        StringDecoder.decode("");
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            Intrinsics.checkNotNullExpressionValue(versionName, StringDecoder.decode(""));
        } catch (PackageManager.NameNotFoundException e4) {
            e4.printStackTrace();
            versionName = "";
        }
        String appAgent = sb2.append((Object) versionName).toString();
        ArrayList partList = (ArrayList) parts;
        partList.set(0, appAgent);
        String prefix = StringDecoder.decode("");
        String decodeString = ApiFactory.INSTANCE.getKv().decodeString(StringDecoder.decode(""));
        partList.add(Intrinsics.stringPlus(prefix, decodeString == null ? "" : decodeString));
        newBuilder.header(agentHeader, CollectionsKt.joinToString(parts, " ", "", "", -1, "...", null));
        if (!ApiFactory.logEnabled) {
            String[] strArr = new String[2];
            strArr[0] = String.valueOf(System.currentTimeMillis());
            int signFlag = SignConfig.flag;
            String alphabet = StringDecoder.decode("");
            Random random = new Random();
            StringBuilder sb4 = new StringBuilder();
            for (int j = 0; j < 16; j++) {
                sb4.append(alphabet.charAt(random.nextInt(alphabet.length())));
            }
            String nonce = sb4.toString();
            Intrinsics.checkNotNullExpressionValue(nonce, StringDecoder.decode(""));
            strArr[1] = nonce;
            List values = CollectionsKt.listOf(strArr);
            String valuesJson;
            try {
                valuesJson = new Gson().toJson(values);
            } catch (Throwable th) {
                th.printStackTrace();
                valuesJson = "";
            }
            ArrayList sorted = new ArrayList<>(values);
            if (!sorted.contains(StringDecoder.decode(""))) {
                sorted.add(0, StringDecoder.decode(""));
            }
            int signFlag2 = SignConfig.flag;
            Collections.sort(sorted);
            StringBuilder sb6 = new StringBuilder();
            for (String value : (ArrayList<String>) sorted) {
                sb6.append(value);
            }
            String joined = sb6.toString();
            byte[] digest;
            try {
                MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(""));
                messageDigest.update(joined.getBytes());
                digest = messageDigest.digest();
            } catch (NoSuchAlgorithmException e7) {
                e7.printStackTrace();
                digest = null;
            }
            for (int j = 0; j < digest.length; j++) {
                String hexString = Integer.toHexString(digest[j] & 0xff);
                signature = hexString.length() == 1
                        ? new StringBuilder(signature).append(StringDecoder.decode("")).append(hexString).toString()
                        : signature + hexString;
            }
            Intrinsics.checkNotNullExpressionValue(signature, StringDecoder.decode(""));
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair<>(StringDecoder.decode(""), valuesJson);
            pairs[1] = new Pair<>(StringDecoder.decode(""), signature);
            for (Map.Entry entry2 : (Set<Map.Entry>) MapsKt.mapOf(pairs).entrySet()) {
                newBuilder.header((String) entry2.getKey(), (String) entry2.getValue());
            }
        }
        return chain.proceed(newBuilder.build());
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
