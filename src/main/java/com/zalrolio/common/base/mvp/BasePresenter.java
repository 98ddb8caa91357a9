/*
 * Binds a presenter to one view and one model. attachView keeps the view only through a weak
 * reference, wraps it in a dynamic proxy and creates the model if none exists, and presenter code
 * then reaches the view through getView. The proxy forwards a call only while the presenter is
 * attached and the view can still be reached, so calls on a detached or collected view do nothing.
 * detachView drops the model and the reference, so the next attachView builds a fresh model.
 */
package com.zalrolio.common.base.mvp;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Presenter 基类，持有 model 以及 view 的弱引用和代理
 *
 * @param <M> model 类型
 * @param <V> view 类型
 */

public abstract class BasePresenter<M extends BaseModel, V extends BaseView> {
    private WeakReference<V> viewRef;
    private V viewProxy;
    private M model;

    /**
     * attachView calls this only while no model exists, and getModel returns its result until
     * detachView clears it.
     */
    protected abstract M createModel();

    @SuppressWarnings("unchecked")
    public void attachView(V view) {
        this.viewRef = new WeakReference<>(view);
        // The proxy implements only the interfaces that getInterfaces returns for the view's own
        // class.
        this.viewProxy = (V) Proxy.newProxyInstance(
                view.getClass().getClassLoader()
                , view.getClass().getInterfaces()
                //这样，就代理着与该presenter持有的view
                //对于P层来说，在对view进行调用时，还是只用调用attachView时传入的参数view
                , new ViewHandler(viewRef.get()));
        if (model == null) {
            model = createModel();
        }
    }

    // view 已解绑时，对代理的调用不做任何事并返回 null
    private class ViewHandler implements InvocationHandler {

        private WeakReference<BaseView> view;

        ViewHandler(BaseView view) {
            this.view = new WeakReference<>(view);
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws
                Throwable {
            BaseView target = view.get();
            if (isViewAttached() && target != null)
                return method.invoke(target, args);
            return null;
        }
    }

    public void detachView() {
        this.model = null;
        if (isViewAttached()) {
            viewRef.clear();
            viewRef = null;
        }
    }

    protected M getModel() {
        return model;
    }

    /**
     * 在P层获取到view时，是通过getView的方法获取的代理过得view，而不要直接调用viewRef持有的view
     */
    public V getView() {
        return viewProxy;
    }

    protected boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }
}
