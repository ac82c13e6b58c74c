/*
 * Dagger component that injects MineFragment, binding the screen as an IMineView beside the
 * app-wide bindings of AppComponent.
 */
package com.obvotix.xianzhi.di.component;

import com.jess.arms.di.component.AppComponent;
import com.obvotix.xianzhi.contract.view.IMineView;
import com.obvotix.xianzhi.mvp.ui.fragment.MineFragment;

import dagger.BindsInstance;
import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface MineComponent {
    void inject(MineFragment screen);

    @Component.Builder
    interface Builder {
        /**
         * Both this view and appComponent must be given before build().
         */
        @BindsInstance
        Builder view(IMineView view);

        Builder appComponent(AppComponent appComponent);

        MineComponent build();
    }
}
