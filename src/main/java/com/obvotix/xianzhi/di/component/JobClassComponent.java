/*
 * Dagger component that injects JobClassActivity and CollectActivity; both screens bind themselves
 * as the same JobClassView type, with app-wide bindings from AppComponent.
 */
package com.obvotix.xianzhi.di.component;

import com.jess.arms.di.component.AppComponent;
import com.obvotix.xianzhi.contract.view.JobClassView;
import com.obvotix.xianzhi.mvp.ui.activity.CollectActivity;
import com.obvotix.xianzhi.mvp.ui.activity.JobClassActivity;

import dagger.BindsInstance;
import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface JobClassComponent {
    void inject(JobClassActivity screen);

    void inject(CollectActivity screen);

    @Component.Builder
    interface Builder {
        /**
         * Both this view and appComponent must be set before build(), whichever screen is
         * injected.
         */
        @BindsInstance
        Builder view(JobClassView view);

        Builder appComponent(AppComponent appComponent);

        JobClassComponent build();
    }
}
