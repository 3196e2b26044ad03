/*
 * Stand-in for ARouter's @Route (the served ARouter 1.5.2 finds routes by scanning the APK's dex
 * files, which can't work under Robolectric). Kept at runtime so the stand-in router can read it
 * from the activities the manifest declares.
 */
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Route {
    String path();
}
