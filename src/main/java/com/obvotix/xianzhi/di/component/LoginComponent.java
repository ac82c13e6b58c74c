/*
 * Dagger component that injects LoginActivity, binding the screen as an ILoginView beside the
 * app-wide bindings of AppComponent.
 */
package com.obvotix.xianzhi.di.component;

import com.jess.arms.di.component.AppComponent;
import com.obvotix.xianzhi.contract.view.ILoginView;
import com.obvotix.xianzhi.mvp.ui.activity.LoginActivity;

import dagger.BindsInstance;
import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface LoginComponent {
    void inject(LoginActivity screen);

    @Component.Builder
    interface Builder {
        /**
         * Both this view and appComponent must be given before build().
         */
        @BindsInstance
        Builder view(ILoginView view);

        Builder appComponent(AppComponent appComponent);

        LoginComponent build();
    }
}
