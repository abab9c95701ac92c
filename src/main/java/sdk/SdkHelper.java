package sdk;

/** The OpenID SDK's start flag. */
public final class SdkHelper {
    /** Set once the OpenID SDK is started; {@code CleanUtils.getOuid} needs it. */
    public static boolean initialized;
}
