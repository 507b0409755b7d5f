/*
 * Kept at runtime so reflection can read it. One method can list several ids and is then called
 * for clicks on any of them; a method without parameters cannot tell which view fired.
 */
package com.ralrelia.common.inject.annotation.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method that {@link com.ralrelia.common.InjectUtils#inject} calls when a view with one
 * of these ids is clicked; the method takes the clicked View or nothing.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnClick {
    int[] value();
}
