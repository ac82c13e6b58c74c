/*
 * Dagger component injecting JobListFragment, with the screen bound as a JobListView and app-wide
 * bindings taken from AppComponent.
 */
package com.obvotix.xianzhi.di.component;

import com.jess.arms.di.component.AppComponent;
import com.obvotix.xianzhi.contract.view.JobListView;
import com.obvotix.xianzhi.mvp.ui.fragment.JobListFragment;

import dagger.BindsInstance;
import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface JobListComponent {
    void inject(JobListFragment screen);

    @Component.Builder
    interface Builder {
        /**
         * The view and appComponent are both required before build().
         */
        @BindsInstance
        Builder view(JobListView view);

        Builder appComponent(AppComponent appComponent);

        JobListComponent build();
    }
}
