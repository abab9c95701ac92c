/*
 * Builds a JSON header describing device, app, market, location and risk data, drawn from system
 * APIs, an MMKV store and ApiFactory settings, and attaches it to every outgoing OkHttp request.
 * buildHeader gathers the values and headerJson serializes them with the shared Gson. intercept
 * then Base64-encodes that JSON when ApiFactory.logEnabled is set, or passes it through
 * HeaderCipher otherwise. It also adds the entries of the static headers map, an agent header
 * derived from a system property, and, only when logging is off, a timestamp-and-nonce pair with a
 * hex digest signature. Every call rebuilds the header from scratch, so changes to stored values
 * show up on the next request.
 */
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

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import decoder.StringDecoder;
import crypto.HeaderCipher;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class HeaderInterceptor implements Interceptor {
    public static final HeaderInterceptor instance = new HeaderInterceptor();
    /**
     * Insertion order is kept, and these entries are copied into every request before the
     * generated headers. A later header() call with the same name replaces the earlier value, so
     * the generated ones take precedence.
     */
    public static final Map<String, String> headers = new LinkedHashMap<>();
    /**
     * serializeNulls makes absent fields appear as explicit JSON nulls instead of being dropped
     * from the payload.
     */
    public static final Gson gson = new GsonBuilder().serializeNulls().create();

    /**
     * Each call runs buildHeader again, so with logging on intercept builds the header twice per
     * request.
     */
    public final String headerJson() {
        String json = gson.toJson(buildHeader());
        Intrinsics.checkNotNullExpressionValue(json, StringDecoder.decode(""));
        return json;
    }

    /**
     * Every device identifier falls back to an empty string when it cannot be read, then goes
     * through nullIfBlank. Only failures outside those guarded reads escape, rethrown unchanged by
     * the outer catch.
     */
    public final HeaderBean buildHeader() {
        try {
            // Multi-process mode lets values written by other processes of the app be read here.
            MMKV kv = MMKV.mmkvWithID(StringDecoder.decode(""), MMKV.MULTI_PROCESS_MODE);
            Context context = ApiFactory.INSTANCE.getContext();
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Object systemService = context.getSystemService(StringDecoder.decode(""));
            // A missing system service aborts the whole build with an exception instead of falling
            // back.
            if (systemService == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }
            TelephonyManager telephonyManager = (TelephonyManager) systemService;
            String imei;
            try {
                // API 26 and later use getImei and older versions use getDeviceId. A
                // SecurityException, or a null result tripping the null check, lands in the catch
                // and yields an empty string.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imei = telephonyManager.getImei();
                } else {
                    imei = telephonyManager.getDeviceId();
                }
                Intrinsics.checkNotNullExpressionValue(imei, StringDecoder.decode(""));
            } catch (Exception ignored) {
                imei = "";
            }
            String imeiValue = TextUtilsKt.nullIfBlank(imei);
            String oaid = TextUtilsKt.nullIfBlank(kv.decodeString(StringDecoder.decode("")));
            String skippedMac = StringDecoder.decode("");
            // Picks the first interface whose name matches case-insensitively and whose formatted
            // address is non-blank and differs from skippedMac. If no interface passes, mac ends
            // as an empty string.
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            Intrinsics.checkNotNullExpressionValue(interfaces, StringDecoder.decode(""));
            Iterator<NetworkInterface> iterator = interfaces.iterator();
            String mac;
            while (true) {
                if (!iterator.hasNext()) {
                    mac = "";
                    break;
                }
                NetworkInterface networkInterface = iterator.next();
                // Any exception while reading one interface only skips to the next one.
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
                    // Removes the last character of the joined per-byte output; the guard avoids
                    // failing on an empty address.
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
                } catch (Exception ignored) {
                    continue;
                }
                // Reached only when every check above passed, so the current mac is kept.
                break;
            }
            String macValue = TextUtilsKt.nullIfBlank(mac);
            Context appContext = ApiFactory.INSTANCE.getContext();
            Intrinsics.checkNotNullParameter(appContext, StringDecoder.decode(""));
            String androidId;
            try {
                // A null result trips the null check and, like any read failure, becomes an empty
                // string.
                androidId = Settings.System.getString(appContext.getContentResolver(), StringDecoder.decode(""));
                Intrinsics.checkNotNullExpressionValue(androidId, StringDecoder.decode(""));
            } catch (Exception ignored) {
                androidId = "";
            }
            String androidIdValue = TextUtilsKt.nullIfBlank(androidId);
            String deviceId = TextUtilsKt.nullIfBlank(kv.decodeString(StringDecoder.decode("")));
            String bucketId = TextUtilsKt.nullIfBlank(kv.decodeString(StringDecoder.decode("")));
            // If the lookup fails, packageInfo stays null, and the app section later uses a
            // fallback version name and version code 0.
            PackageInfo packageInfo = null;
            try {
                ApiFactory apiFactory = ApiFactory.INSTANCE;
                packageInfo = apiFactory.getContext().getPackageManager().getPackageInfo(apiFactory.getContext().getPackageName(), 0);
            } catch (Exception ignored) {
                // package info stays null
            }
            HeaderBean.Location savedLocation = kv.decodeParcelable(StringDecoder.decode(""), HeaderBean.Location.class);
            // Without a saved location, a Location with every field null is sent instead.
            HeaderBean.Location location = savedLocation == null
                    ? new HeaderBean.Location(null, null, null, null, null, null) : savedLocation;
            String activationTime = TextUtilsKt.nullIfBlank(kv.decodeString(StringDecoder.decode("")));
            String marketCode = TextUtilsKt.nullIfBlank(kv.decodeString(StringDecoder.decode("")));
            ApiFactory apiFactory = ApiFactory.INSTANCE;
            // Absence of the key gives null rather than 0, so an unset level stays distinguishable
            // from a stored 0; riskScore below follows the same rule.
            Integer riskLevel = apiFactory.getKv().containsKey(StringDecoder.decode(""))
                    ? Integer.valueOf(apiFactory.getKv().decodeInt(StringDecoder.decode(""))) : null;
            String channel = ApiFactory.channel;
            // channel must be set before the first request; otherwise the Kotlin
            // uninitialized-property exception is thrown and the build fails.
            if (channel == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            HeaderBean.Market market = new HeaderBean.Market(channel, marketCode);
            String storedBdid = apiFactory.getKv().decodeString(StringDecoder.decode(""));
            String bdid = TextUtilsKt.nullIfBlank(storedBdid == null ? "" : storedBdid);
            String storedAtid = apiFactory.getKv().decodeString(StringDecoder.decode(""));
            String atid = TextUtilsKt.nullIfBlank(storedAtid == null ? "" : storedAtid);
            String installTime = TextUtilsKt.nullIfBlank(apiFactory.getInstallTime());
            // The stored value wins; ApiFactory.riskCode is used only when nothing is stored under
            // the key.
            String storedRiskCode = apiFactory.getKv().decodeString(StringDecoder.decode(""), ApiFactory.riskCode);
            String riskCode = TextUtilsKt.nullIfBlank(storedRiskCode == null ? "" : storedRiskCode);
            String storedRiskAdvice = apiFactory.getKv().decodeString(StringDecoder.decode(""), "");
            String riskAdvice = TextUtilsKt.nullIfBlank(storedRiskAdvice == null ? "" : storedRiskAdvice);
            Integer riskScore = apiFactory.getKv().containsKey(StringDecoder.decode(""))
                    ? Integer.valueOf(apiFactory.getKv().decodeInt(StringDecoder.decode(""), 0)) : null;
            String storedRiskTags = apiFactory.getKv().decodeString(StringDecoder.decode(""), "");
            String riskTags = TextUtilsKt.nullIfBlank(storedRiskTags != null ? storedRiskTags : "");
            HeaderBean.Device device = new HeaderBean.Device(imeiValue, oaid, macValue, androidIdValue, deviceId, bucketId, Build.BRAND, Build.MANUFACTURER, Build.MODEL, Build.BOARD, Build.HARDWARE, Build.FINGERPRINT,
                    Build.HOST, bdid, null, atid);
            // A stored mediation type overrides the ApiFactory.mediationType default.
            int mediationType = apiFactory.getKv().decodeInt(StringDecoder.decode(""), ApiFactory.mediationType);
            HeaderBean.Ad ad = new HeaderBean.Ad(mediationType);
            String appId = ApiFactory.appId;
            // appId has the same precondition as channel: it must be initialized before any header
            // is built.
            if (appId == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            String packageName = apiFactory.getContext().getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, StringDecoder.decode(""));
            String versionName;
            // Either a missing PackageInfo or a null versionName selects the fallback name.
            if (packageInfo == null || (versionName = packageInfo.versionName) == null) {
                versionName = StringDecoder.decode("");
            }
            int versionCode = packageInfo == null ? 0 : packageInfo.versionCode;
            HeaderBean.App app = new HeaderBean.App(appId, packageName, versionName, versionCode, activationTime, installTime);
            HeaderBean.Risk risk = new HeaderBean.Risk(riskLevel, riskCode, riskAdvice, riskScore, riskTags);
            return new HeaderBean(device, new HeaderBean.Os(), ad, app, market, location, risk);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, StringDecoder.decode(""));
        if (ApiFactory.logEnabled) {
            // Logs the plain JSON; this is a separate build from the one sent below.
            Log.d(StringDecoder.decode(""), headerJson());
        }
        String headerValue;
        // Base64 with NO_WRAP keeps the value on one line, as a header value cannot contain line
        // breaks. Without logging, the bytes come from HeaderCipher.encrypt instead.
        if (ApiFactory.logEnabled) {
            String headerJson = headerJson();
            Charset charset = Charsets.UTF_8;
            byte[] bytes = headerJson.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, StringDecoder.decode(""));
            byte[] encoded = Base64.encode(bytes, Base64.NO_WRAP);
            Intrinsics.checkNotNullExpressionValue(encoded, StringDecoder.decode(""));
            headerValue = new String(encoded, charset);
        } else {
            String headerJson = headerJson();
            Charset charset = Charsets.UTF_8;
            byte[] bytes = headerJson.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, StringDecoder.decode(""));
            byte[] encrypted = HeaderCipher.encrypt(bytes);
            Intrinsics.checkNotNullExpressionValue(encrypted, StringDecoder.decode(""));
            headerValue = new String(encrypted, charset);
        }
        Request.Builder newBuilder = chain.request().newBuilder();
        // Static entries go first, so the headers added below overwrite any entry with the same
        // name.
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            newBuilder.header(entry.getKey(), entry.getValue());
        }
        newBuilder.header(StringDecoder.decode(""), headerValue);
        ApiFactory apiFactory = ApiFactory.INSTANCE;
        // This extra header is sent only when logging is off, alongside the signature headers.
        if (!ApiFactory.logEnabled) {
            newBuilder.header(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        String agentHeader = StringDecoder.decode("");
        Context context = apiFactory.getContext();
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // A missing property is treated as an empty string. Characters outside 32 to 126 are
        // replaced with a formatted escape, because OkHttp rejects such characters in header
        // values; 'A' (65) is kept, while 'é' (233) is escaped.
        String property = System.getProperty(StringDecoder.decode(""));
        String signature = "";
        if (property == null) {
            property = "";
        }
        // keep printable ASCII, escape everything else
        StringBuffer buffer = new StringBuffer();
        int i = 0;
        while (i < property.length()) {
            char character = property.charAt(i);
            i++;
            if (Intrinsics.compare(character, 31) > 0 && Intrinsics.compare(character, 127) < 0) {
                buffer.append(character);
                continue;
            }
            String escaped = String.format(StringDecoder.decode(""), Arrays.copyOf(new Object[]{Integer.valueOf(character)}, 1));
            Intrinsics.checkNotNullExpressionValue(escaped, StringDecoder.decode(""));
            buffer.append(escaped);
        }
        String agent = buffer.toString();
        Intrinsics.checkNotNullExpressionValue(agent, StringDecoder.decode(""));
        StringsKt.indexOf(agent, ' ', 0, false);
        List parts = CollectionsKt.toMutableList(StringsKt.split(agent, new char[]{}, false, 0));
        StringBuilder appAgentBuilder = new StringBuilder().append(context.getPackageName()).append('/');
        StringDecoder.decode("");
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            Intrinsics.checkNotNullExpressionValue(versionName, StringDecoder.decode(""));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "";
        }
        String appAgent = appAgentBuilder.append(versionName).toString();
        // The first space-separated element is replaced with packageName/versionName, and the
        // other elements are kept.
        parts.set(0, appAgent);
        String prefix = StringDecoder.decode("");
        String agentSuffix = ApiFactory.INSTANCE.getKv().decodeString(StringDecoder.decode(""));
        // A stored suffix, or an empty one, is appended after the fixed prefix as the last
        // element.
        parts.add(Intrinsics.stringPlus(prefix, agentSuffix == null ? "" : agentSuffix));
        // Elements are joined with single spaces; a limit of -1 means nothing is truncated.
        newBuilder.header(agentHeader, CollectionsKt.joinToString(parts, " ", "", "", -1, "...", null));
        if (!ApiFactory.logEnabled) {
            String[] valueArray = new String[2];
            // The signed values are the current time in milliseconds and a 16-character nonce,
            // drawn with java.util.Random from the decoded alphabet.
            valueArray[0] = String.valueOf(System.currentTimeMillis());
            String alphabet = StringDecoder.decode("");
            Random random = new Random();
            StringBuilder nonceBuilder = new StringBuilder();
            for (int j = 0; j < 16; j++) {
                nonceBuilder.append(alphabet.charAt(random.nextInt(alphabet.length())));
            }
            String nonce = nonceBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(nonce, StringDecoder.decode(""));
            valueArray[1] = nonce;
            List<String> values = CollectionsKt.listOf(valueArray);
            String valuesJson;
            try {
                // If serialization fails, the values header is sent as an empty string while the
                // signature is still computed.
                valuesJson = new Gson().toJson(values);
            } catch (Throwable th) {
                th.printStackTrace();
                valuesJson = "";
            }
            // The signature covers a sorted copy of the values plus a fixed element added when it
            // is absent. Sorting uses String natural order, so the insertion position does not
            // matter. The sorted strings are concatenated with no separator before hashing.
            ArrayList<String> sorted = new ArrayList<>(values);
            if (!sorted.contains(StringDecoder.decode(""))) {
                sorted.add(0, StringDecoder.decode(""));
            }
            Collections.sort(sorted);
            StringBuilder joinedBuilder = new StringBuilder();
            for (String value : sorted) {
                joinedBuilder.append(value);
            }
            String joined = joinedBuilder.toString();
            byte[] digest;
            try {
                MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(""));
                messageDigest.update(joined.getBytes());
                digest = messageDigest.digest();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                digest = null;
            }
            // Each byte is masked to 0 to 255 before hex conversion, so -1 becomes ff. A one-digit
            // result such as 0x0a, which gives "a", gets the decoded prefix; two-digit results are
            // appended as they are.
            for (int j = 0; j < digest.length; j++) {
                String hexString = Integer.toHexString(digest[j] & 0xff);
                signature = hexString.length() == 1
                        ? new StringBuilder(signature).append(StringDecoder.decode("")).append(hexString).toString()
                        : signature + hexString;
            }
            Intrinsics.checkNotNullExpressionValue(signature, StringDecoder.decode(""));
            Pair<String, String>[] pairs = new Pair[2];
            pairs[0] = new Pair<>(StringDecoder.decode(""), valuesJson);
            pairs[1] = new Pair<>(StringDecoder.decode(""), signature);
            // Adds two headers: the JSON of the values and the hex signature.
            for (Map.Entry<String, String> entry : MapsKt.mapOf(pairs).entrySet()) {
                newBuilder.header(entry.getKey(), entry.getValue());
            }
        }
        // Always forwards a rebuilt request; the original request is never sent unchanged.
        return chain.proceed(newBuilder.build());
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
