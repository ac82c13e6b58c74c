/*
 * Base for the screen presenters: it builds the Api from Retrofit, runs each call on an IO thread
 * and delivers the answer on the main thread, wrapped in the view's showLoading and hideLoading.
 * request splits answers into success, server refusal and request failure. requestPage builds
 * paging on top of it, keeping the last loaded page in one counter and telling a PageView whether
 * more pages remain. All subscriptions sit in one CompositeDisposable, which onDestroy clears.
 */
package com.obvotix.xianzhi.mvp.presenter;

import com.obvotix.xianzhi.app.AppPreferences;
import com.obvotix.xianzhi.app.MyApp;
import com.obvotix.xianzhi.contract.view.IBaseView;
import com.obvotix.xianzhi.contract.view.RefreshView;
import com.obvotix.xianzhi.mvp.model.api.Api;
import com.obvotix.xianzhi.mvp.model.entity.BaseResponse;
import com.obvotix.xianzhi.mvp.model.entity.JobListBean;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;

/**
 * Sends the screens' requests to the server off the main thread and answers on it. A refusal or a failed request
 * shows its message on the screen. Lists come in pages of PAGE_SIZE; a shorter page is the last.
 */
public class BasePresenter<V extends IBaseView> {
    /**
     * A page with at least this many items counts as possibly followed by more.
     */
    public static final int PAGE_SIZE = 10;
    protected final V mRootView;
    protected final Api mApi;
    /**
     * Holds every live request so onDestroy can cancel them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Number of the last page loaded; there is one counter per presenter, so each presenter drives
     * one paged list.
     */
    private int page = 1;

    public BasePresenter(V view, Retrofit retrofit) {
        this.mRootView = view;
        this.mApi = retrofit.create(Api.class);
    }

    /** The logged-in user's token; empty for a guest. */
    protected static String token() {
        // Read from preferences on every call, so a new login applies to the next request.
        return AppPreferences.getToken(MyApp.getApplication());
    }

    public interface Callback<T> {
        void call(T value);
    }

    /** onData gets the successful answer; onFail the refusal, or null when the request itself failed. */
    protected <T> void request(Observable<BaseResponse<T>> observable, final Callback<BaseResponse<T>> onData,
                               final Callback<BaseResponse<T>> onFail) {
        // Called before subscribing, and both branches below call hideLoading, so the two always
        // pair.
        mRootView.showLoading();
        disposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<T>>() {
                    @Override
                    public void accept(BaseResponse<T> response) {
                        mRootView.hideLoading();
                        // A refusal, including code 2 for a frozen account, takes the else branch,
                        // which shows msg before onFail runs; onData must not be null, while
                        // onFail may be.
                        if (response.isSuccess()) {
                            onData.call(response);
                        } else {
                            mRootView.showMessage(response.getMsg());
                            if (onFail != null) {
                                onFail.call(response);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Any error from the Observable, such as no network or an unparsable body,
                        // ends here with a fixed message, so each onFail must cope with a null
                        // response.
                        mRootView.hideLoading();
                        mRootView.showMessage("网络异常，请稍后重试");
                        if (onFail != null) {
                            onFail.call(null);
                        }
                    }
                }));
    }

    /** How a list screen takes its pages. */
    public interface PageView<T> {
        void showPage(boolean refresh, List<T> data);

        void finishRefresh(boolean hasMore);

        void finishLoadMore(boolean hasMore);

        void refreshFailed();

        void loadMoreFailed();
    }

    /** Ends a RefreshView's refresh and load-more as the pages come. */
    public abstract static class RefreshPages<T> implements PageView<T> {
        private final RefreshView view;

        public RefreshPages(RefreshView view) {
            this.view = view;
        }

        @Override
        public void finishRefresh(boolean hasMore) {
            // With more data the refresh ends and any earlier no-more state is reset; without it,
            // load-more is also marked as finished, so the list stops asking.
            if (hasMore) {
                view.finishRefreshAndResetNoMoreData();
            } else {
                view.finishRefresh();
                view.finishLoadMoreWithNoMoreData();
            }
        }

        @Override
        public void finishLoadMore(boolean hasMore) {
            if (hasMore) {
                view.finishLoadMore();
            } else {
                view.finishLoadMoreWithNoMoreData();
            }
        }

        @Override
        public void refreshFailed() {
            view.finishRefreshFailed();
        }

        @Override
        public void loadMoreFailed() {
            view.finishLoadMoreFailed();
        }
    }

    /**
     * Maps a page number to the call that fetches it, so requestPage can page any list endpoint.
     */
    public interface PageRequest<T> {
        Observable<BaseResponse<List<T>>> page(int page);
    }

    /** The server's jobs of className, whose title or class holds keyword, in sort order ("" = any). */
    protected PageRequest<JobListBean> jobs(final String className, final String keyword, final String sort) {
        return new PageRequest<JobListBean>() {
            @Override
            public Observable<BaseResponse<List<JobListBean>>> page(int page) {
                return mApi.getJobList(page, className, keyword, sort);
            }
        };
    }

    /** refresh asks page one and replaces the list; otherwise the next page is appended. */
    protected <T> void requestPage(final boolean refresh, PageRequest<T> request, final PageView<T> view) {
        // Example: after pages 1 to 3, page is 3, so load-more asks for 4 and a refresh asks for
        // 1.
        final int next = refresh ? 1 : page + 1;
        request(request.page(next), new Callback<BaseResponse<List<T>>>() {
            @Override
            public void call(BaseResponse<List<T>> response) {
                List<T> data = response.getData();
                // The counter moves only here; a failed request leaves it alone, so retrying
                // load-more asks for the same page again.
                page = next;
                view.showPage(refresh, data);
                // Example: 10 items on page 4 mean more may follow; 7 items make page 4 the last,
                // and finishLoadMore(false) marks no more data.
                boolean hasMore = data.size() >= PAGE_SIZE;
                if (refresh) {
                    view.finishRefresh(hasMore);
                } else {
                    view.finishLoadMore(hasMore);
                }
            }
        }, new Callback<BaseResponse<List<T>>>() {
            @Override
            public void call(BaseResponse<List<T>> response) {
                // Runs for both refusals and failed requests; the response is never read here, so
                // the null from a failed request is harmless.
                if (refresh) {
                    view.refreshFailed();
                } else {
                    view.loadMoreFailed();
                }
            }
        });
    }

    public void onDestroy() {
        // clear disposes every pending request, so no answer reaches a destroyed screen, and the
        // composite stays usable afterwards.
        disposables.clear();
    }
}
