/*
 * Runtime-retained qualifier. Like Local, it tells apart bindings of the same type at injection
 * points.
 */
package com.normevel.data.source;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Remote {

}
