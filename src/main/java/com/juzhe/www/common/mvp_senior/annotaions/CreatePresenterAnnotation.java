/*
 * Class annotation read by BasePresenter.create, which instantiates the presenter class it names;
 * RUNTIME retention is what lets getAnnotation see it at all.
 */
package com.juzhe.www.common.mvp_senior.annotaions;

import com.juzhe.www.common.https.BasePresenter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the presenter class that BaseMvpActivity and BaseMvpFragment create for a screen.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CreatePresenterAnnotation {
    Class<? extends BasePresenter> value();
}
