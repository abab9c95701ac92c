package text;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/** Kotlin's default charset for {@code String.toByteArray()}: UTF-8. */
public final class CharsetHolder {
    public static final Charset defaultCharset = Charsets.UTF_8;
}
