/*
 * Base for presenters that screens attach to: create builds one by reflection from the view
 * class's annotation, then attachView and detachView bracket the span in which getView returns the
 * screen. Callers such as ProgressObserver check getView for null before touching the screen, so a
 * detached screen is never reached.
 */
package com.juzhe.www.common.https;

import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;

/**
 * Holds the view between attachView and detachView; getView() is null outside that span.
 */
public abstract class BasePresenter<V extends IBaseView> {
    private V mView;

    /**
     * Creates the presenter named by the view class's @CreatePresenterAnnotation, or null when the
     * class has none.
     */
    @SuppressWarnings("unchecked")
    public static <P extends BasePresenter> P create(Class<?> viewClass) {
        CreatePresenterAnnotation annotation = viewClass.getAnnotation(CreatePresenterAnnotation.class);
        if (annotation == null) {
            return null;
        }
        try {
            // A presenter class without a reachable no-argument constructor, or whose constructor
            // throws, surfaces as IllegalStateException with the reflective error as its cause.
            return (P) annotation.value().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + annotation.value(), e);
        }
    }

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public V getView() {
        return mView;
    }
}
