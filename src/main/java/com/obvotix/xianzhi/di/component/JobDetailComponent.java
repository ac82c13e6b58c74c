/*
 * Dagger component injecting JobDetailActivity, with the screen bound as a JobDetailView and
 * app-wide bindings taken from AppComponent.
 */
package com.obvotix.xianzhi.di.component;

import com.jess.arms.di.component.AppComponent;
import com.obvotix.xianzhi.contract.view.JobDetailView;
import com.obvotix.xianzhi.mvp.ui.activity.JobDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface JobDetailComponent {
    void inject(JobDetailActivity screen);

    @Component.Builder
    interface Builder {
        /**
         * The view and appComponent are both required before build().
         */
        @BindsInstance
        Builder view(JobDetailView view);

        Builder appComponent(AppComponent appComponent);

        JobDetailComponent build();
    }
}
