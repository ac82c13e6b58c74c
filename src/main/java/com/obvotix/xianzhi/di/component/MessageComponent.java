/*
 * Dagger component injecting MessageFragment, with the screen bound as a MessageView and app-wide
 * bindings taken from AppComponent.
 */
package com.obvotix.xianzhi.di.component;

import com.jess.arms.di.component.AppComponent;
import com.obvotix.xianzhi.contract.view.MessageView;
import com.obvotix.xianzhi.mvp.ui.fragment.MessageFragment;

import dagger.BindsInstance;
import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface MessageComponent {
    void inject(MessageFragment screen);

    @Component.Builder
    interface Builder {
        /**
         * The view and appComponent are both required before build().
         */
        @BindsInstance
        Builder view(MessageView view);

        Builder appComponent(AppComponent appComponent);

        MessageComponent build();
    }
}
