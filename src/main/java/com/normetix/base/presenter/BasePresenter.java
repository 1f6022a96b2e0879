/*
 * Gives presenters a common set of collaborators: a weakly held Context, the view, the user info
 * model, a primary interactor and an optional list of further interactors. The nested Builder
 * collects these through chained setters. Its build method checks the four required values,
 * creates the requested presenter subclass by reflection through its no-argument constructor, and
 * then calls initPresent followed by setOtherInteractors before returning it.
 */
package com.normetix.base.presenter;

import android.content.Context;

import com.normetix.base.interactor.BaseInteractor;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseView;

import java.lang.ref.WeakReference;
import java.util.List;

public class BasePresenter<I extends BaseInteractor,V extends BaseView>{
    /**
     * Held weakly so the presenter does not keep the Context alive; get() returns null once it has
     * been collected, so readers must check for that.
     */
    protected WeakReference<Context> weakCurrentContext;
    protected V view;
    protected UserInfoModel userInfoModel;
    protected I interactor;
    protected List<BaseInteractor> otherInteractors;

    protected BasePresenter() {
    }

    public void initPresent(Context context,V view,UserInfoModel userInfoModel, I interactor){
        this.weakCurrentContext = new WeakReference<>(context);
        this.view = view;
        this.userInfoModel = userInfoModel;
        this.interactor = interactor;
    }

    public void setOtherInteractors(List<BaseInteractor> otherInteractors) {
        this.otherInteractors = otherInteractors;
    }

    public static final class Builder<I extends BaseInteractor, V extends BaseView> {
        private Context currentContext;
        private V baseView;
        private UserInfoModel userInfoModel;
        private I interactor;
        protected List<BaseInteractor> otherInteractors;

        public Builder<I, V> setInteractor(I interactor) {
            this.interactor = interactor;
            return this;
        }


        public Builder<I, V> setCurrentContext(Context currentContext) {
            this.currentContext = currentContext;
            return this;
        }

        public Builder<I, V> attachView(BaseView baseView) {
            // The view is cast to V unchecked because of erasure, so a view of the wrong type is
            // only noticed later, where it is used as V.
            this.baseView = (V) baseView;
            return this;
        }

        public Builder<I, V> setGlobalUserInfo(UserInfoModel userInfoModel) {
            this.userInfoModel = userInfoModel;
            return this;
        }

        /**
         * Checks run in the order context, view, user info, interactor, so only the first missing
         * value is reported. The first three raise IllegalStateException and a missing interactor
         * raises IllegalArgumentException.
         */
        public <P extends BasePresenter<I, V>> P build(Class<P> presenterClass) {
            if (currentContext == null) {
                throw new IllegalStateException("Current Context required.");
            }

            if (baseView == null) {
                throw new IllegalStateException("BaseView required.");
            }

            if (userInfoModel == null) {
                throw new IllegalStateException("Global User required.");
            }

            if (interactor == null) {
                throw new IllegalArgumentException("Interactor required.");
            }
            try {
                // The presenter class needs a no-argument constructor that reflection can reach.
                // If instantiation throws one of the three caught exceptions, the stack trace is
                // printed and build returns null, so callers must handle null.
                P updatePresenter = presenterClass.newInstance();
                updatePresenter.initPresent(currentContext, baseView,userInfoModel, interactor);
                // The builder's otherInteractors is passed on exactly as held, which may be null.
                updatePresenter.setOtherInteractors(otherInteractors);
                return updatePresenter;
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
