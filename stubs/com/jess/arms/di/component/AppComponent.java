/*
 * Stand-in for MVPArms' AppComponent (the library isn't served): what the app's Dagger components depend on.
 * MyApp builds it.
 */
package com.jess.arms.di.component;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;

import retrofit2.Retrofit;

public interface AppComponent {
    Application application();

    ImageLoader imageLoader();

    Retrofit retrofit();
}
