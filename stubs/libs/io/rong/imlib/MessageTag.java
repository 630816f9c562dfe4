// Stand-in for RongCloud IMLib MessageTag (working replacement): names a message type; read when the type is registered.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    int NONE = 0, ISPERSISTED = 1, ISCOUNTED = 2;
    String value();
    int flag() default NONE;
}
