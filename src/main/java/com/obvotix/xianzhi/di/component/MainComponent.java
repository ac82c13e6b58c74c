/*
 * Dagger component that injects MainActivity, binding the screen as an IMainView beside the
 * app-wide bindings of AppComponent.
 */
package com.obvotix.xianzhi.di.component;

import com.jess.arms.di.component.AppComponent;
import com.obvotix.xianzhi.contract.view.IMainView;
import com.obvotix.xianzhi.mvp.ui.activity.MainActivity;

import dagger.BindsInstance;
import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface MainComponent {
    void inject(MainActivity screen);

    @Component.Builder
    interface Builder {
        /**
         * Both this view and appComponent must be given before build().
         */
        @BindsInstance
        Builder view(IMainView view);

        Builder appComponent(AppComponent appComponent);

        MainComponent build();
    }
}
