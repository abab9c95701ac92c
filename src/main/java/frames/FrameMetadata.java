package frames;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Kotlin's {@code DebugMetadata}: where a coroutine frame stands in the source. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface FrameMetadata {
    String c() default "";

    String f() default "";

    int[] l() default {};

    String m() default "";
}
