/*
 * Stand-in for org.simple.eventbus.Subscriber (AndroidEventBus): marks a one-parameter method that EventBus calls
 * for events posted under the same tag.
 */
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    String tag() default "";
}
