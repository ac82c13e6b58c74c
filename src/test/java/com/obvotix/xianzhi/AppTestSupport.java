package com.obvotix.xianzhi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.obvotix.xianzhi.app.AppPreferences;
import com.obvotix.xianzhi.app.MyApp;
import com.obvotix.xianzhi.app.util.GsonUtils;
import com.obvotix.xianzhi.mvp.model.api.Api;
import com.obvotix.xianzhi.mvp.model.entity.UserBean;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import server.StubServer;

/**
 * Shared by the tests: the server stand-in in-process (fresh seed data for each test, on the port MyApp was
 * pointed at), requests run in place of the io thread, timers on a clock only the test advances, the main
 * looper idled after each step, and the screens a test started destroyed after it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected static StubServer server;
    protected static final List<ActivityController<?>> screens = new ArrayList<>();
    protected TestScheduler clock;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
        System.setProperty("xianzhi.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void freshServer() {
        int port = server.port();
        server.stop();
        server = StubServer.start(port);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void resetRx() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
        RxJavaPlugins.reset();
    }

    protected static MyApp app() {
        return (MyApp) RuntimeEnvironment.getApplication();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent.setClass(app(), screen)).setup();
        screens.add(controller);
        idle();
        return controller.get();
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    /** Logs phone in on the server with the SMS code it logged, and stores the user as login does. */
    protected static UserBean login(String phone) {
        Api api = ArmsUtils.obtainAppComponentFromContext(app()).retrofit().create(Api.class);
        api.sendCode(phone).blockingFirst();
        UserBean user = api.login(phone, server.lastCode(phone)).blockingFirst().getData();
        AppPreferences.saveUser(app(), user.getToken(), GsonUtils.toJson(user.getInfo()));
        return user;
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }
}
