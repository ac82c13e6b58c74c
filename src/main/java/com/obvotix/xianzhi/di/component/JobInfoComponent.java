/*
 * Dagger component that injects JobInfoActivity and FeedbackActivity; both screens are bound as
 * the same JobInfoView type, with app-wide bindings from AppComponent.
 */
package com.obvotix.xianzhi.di.component;

import com.jess.arms.di.component.AppComponent;
import com.obvotix.xianzhi.contract.view.JobInfoView;
import com.obvotix.xianzhi.mvp.ui.activity.FeedbackActivity;
import com.obvotix.xianzhi.mvp.ui.activity.JobInfoActivity;

import dagger.BindsInstance;
import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface JobInfoComponent {
    void inject(JobInfoActivity screen);

    void inject(FeedbackActivity screen);

    @Component.Builder
    interface Builder {
        /**
         * Both this view and appComponent must be set before build(), whichever screen is
         * injected.
         */
        @BindsInstance
        Builder view(JobInfoView view);

        Builder appComponent(AppComponent appComponent);

        JobInfoComponent build();
    }
}
