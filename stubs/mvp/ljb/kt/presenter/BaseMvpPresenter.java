// Stand-in for the KtMvp library's (mvp.ljb.kt) base presenter: holds the view it is attached to and the model it
// creates from getModelClass(), and detaches when the view's lifecycle is destroyed.
package mvp.ljb.kt.presenter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import mvp.ljb.kt.contract.IModelContract;
import mvp.ljb.kt.contract.IPresenterContract;
import mvp.ljb.kt.contract.IViewContract;

public abstract class BaseMvpPresenter<V extends IViewContract, M extends IModelContract>
        implements IPresenterContract, LifecycleEventObserver {

    private V mView;
    private M mModel;

    public abstract Class<M> getModelClass();

    @Override
    @SuppressWarnings("unchecked")
    public void attachView(IViewContract view) {
        mView = (V) view;
        initModel();
        if (view instanceof LifecycleOwner) {
            ((LifecycleOwner) view).getLifecycle().addObserver(this);
        }
    }

    /** Creates the model from getModelClass() unless it exists already. */
    public void initModel() {
        if (mModel == null) {
            mModel = newInstance(getModelClass());
        }
    }

    public V getView() {
        return mView;
    }

    public V getMvpView() {
        return mView;
    }

    public M getModel() {
        initModel();
        return mModel;
    }

    public M getPresenter() {
        return getModel();
    }

    /** The attached view's context: the activity itself, or the fragment's host. */
    public Context getContext() {
        if (mView instanceof Fragment) {
            return ((Fragment) mView).getContext();
        }
        return (Context) mView;
    }

    /** Called once the view is destroyed, just before the presenter lets go of it. */
    public void onDestroy() {
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            onDestroy();
            mView = null;
        }
    }

    /** Instantiates a presenter or model class through its no-argument constructor; a Kotlin object gives its INSTANCE. */
    public static <T> T newInstance(Class<T> cls) {
        try {
            try {
                Field instance = cls.getDeclaredField("INSTANCE");
                if (Modifier.isStatic(instance.getModifiers()) && cls.isAssignableFrom(instance.getType())) {
                    return cls.cast(instance.get(null));
                }
            } catch (NoSuchFieldException notAnObject) {
                // an ordinary class
            }
            Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + cls.getName(), e);
        }
    }
}
