/*
 * Runtime field annotation read by checkValid: a non-empty list limits the field to those numbers,
 * an empty list requires non-zero.
 */
package com.cm.check;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@Inherited
public @interface MyTag {
	double[] value(); //这些值必须只能其中的一个
}
