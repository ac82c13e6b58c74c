/*
 * Dagger component injecting JobContactActivity, with the screen bound as a JobContactView and
 * app-wide bindings taken from AppComponent.
 */
package com.obvotix.xianzhi.di.component;

import com.jess.arms.di.component.AppComponent;
import com.obvotix.xianzhi.contract.view.JobContactView;
import com.obvotix.xianzhi.mvp.ui.activity.JobContactActivity;

import dagger.BindsInstance;
import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface JobContactComponent {
    void inject(JobContactActivity screen);

    @Component.Builder
    interface Builder {
        /**
         * Bound only as JobContactView; Dagger does not also bind its supertype JobClassView.
         */
        @BindsInstance
        Builder view(JobContactView view);

        Builder appComponent(AppComponent appComponent);

        JobContactComponent build();
    }
}
