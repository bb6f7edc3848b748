package mvp;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.annotation.Annotation;

/**
 * Creates the presenter a screen names with its PresenterBinding annotation, hands it the screen
 * as its view, and starts, stops and drops it with the screen's lifecycle.
 */
public class PresenterDelegate<P> implements DefaultLifecycleObserver {

    public final Object host;
    private P presenter;
    private boolean destroyed;

    public PresenterDelegate(LifecycleOwner host) {
        this.host = host;
        host.getLifecycle().addObserver(this);
    }

    /** The screen's presenter, created and given its view on first use; null once the screen is destroyed or when it names none. */
    @SuppressWarnings("unchecked")
    public P getPresenter() {
        if (presenter == null && !destroyed) {
            Class<?> presenterClass = bindingOf(host.getClass());
            if (presenterClass != null) {
                try {
                    java.lang.reflect.Constructor<?> constructor = presenterClass.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    presenter = (P) constructor.newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create presenter " + presenterClass.getName(), e);
                }
                if (presenter instanceof BasePresenter) {
                    ((BasePresenter<Object>) presenter).takeView(host);
                }
            }
        }
        return presenter;
    }

    public P get() {
        return getPresenter();
    }

    public P a() {
        return getPresenter();
    }

    /** The presenter class named by the nearest PresenterBinding (or RequiresPresenter) annotation, under whichever package it stands. */
    static Class<?> bindingOf(Class<?> cls) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Annotation annotation : c.getDeclaredAnnotations()) {
                Class<? extends Annotation> type = annotation.annotationType();
                if (type.getSimpleName().equals("PresenterBinding") || type.getSimpleName().equals("RequiresPresenter")) {
                    try {
                        return (Class<?>) type.getMethod("value").invoke(annotation);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        getPresenter();
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        if (getPresenter() instanceof BasePresenter) {
            ((BasePresenter<?>) presenter).start();
        }
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        if (presenter instanceof BasePresenter) {
            ((BasePresenter<?>) presenter).stop();
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (presenter instanceof BasePresenter) {
            ((BasePresenter<?>) presenter).dropView();
        }
        presenter = null;
        destroyed = true;
        owner.getLifecycle().removeObserver(this);
    }
}
