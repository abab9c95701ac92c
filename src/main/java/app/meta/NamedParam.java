/*
 * Runtime-retained annotation that can only be placed on parameters; its one required value
 * attaches a name to that parameter, readable through reflection.
 */
package app.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 命名参数注解，用来指定一个参数的名字。
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface NamedParam {
    String value();
}
