/*
 * Declares a method-only annotation kept at runtime, so reflection can read the alternative names
 * it carries from a command method.
 */
package com.taobao.pandora.qos.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 命令别名，添加该注解的命令方法允许在QOS中使用别名调用
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD })
@Inherited
@Documented
public @interface CommandAlias {

    // Each element is one alternative name; since the member is named value, callers can write
    // @CommandAlias({"a", "b"}) without a key.
    String[] value();

}
