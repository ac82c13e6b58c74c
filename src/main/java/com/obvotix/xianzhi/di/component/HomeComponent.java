/*
 * Dagger component that injects HomeFragment, with the screen bound as a HomeView and app-wide
 * bindings taken from AppComponent.
 */
package com.obvotix.xianzhi.di.component;

import com.jess.arms.di.component.AppComponent;
import com.obvotix.xianzhi.contract.view.HomeView;
import com.obvotix.xianzhi.mvp.ui.fragment.HomeFragment;

import dagger.BindsInstance;
import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface HomeComponent {
    void inject(HomeFragment screen);

    @Component.Builder
    interface Builder {
        /**
         * Both the view and appComponent must be given before build().
         */
        @BindsInstance
        Builder view(HomeView view);

        Builder appComponent(AppComponent appComponent);

        HomeComponent build();
    }
}
