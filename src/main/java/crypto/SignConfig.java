package crypto;

/** Settings of the request signature. */
public final class SignConfig {
    public static int flag;
}
