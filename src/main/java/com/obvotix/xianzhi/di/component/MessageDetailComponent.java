/*
 * Dagger component injecting MessageDetailActivity, with the screen bound as a MessageDetailView
 * and app-wide bindings taken from AppComponent.
 */
package com.obvotix.xianzhi.di.component;

import com.jess.arms.di.component.AppComponent;
import com.obvotix.xianzhi.contract.view.MessageDetailView;
import com.obvotix.xianzhi.mvp.ui.activity.MessageDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface MessageDetailComponent {
    void inject(MessageDetailActivity screen);

    @Component.Builder
    interface Builder {
        /**
         * The view and appComponent are both required before build().
         */
        @BindsInstance
        Builder view(MessageDetailView view);

        Builder appComponent(AppComponent appComponent);

        MessageDetailComponent build();
    }
}
