/*
 * Serves paged job lists to any JobClassView: jobs of one class, a keyword search, the user's
 * collected jobs and the jobs whose contact was taken. Each public method builds a page source and
 * passes it to requestPage, together with the isRefresh flag and the shared pages adapter. The
 * class and search lists reuse jobs, with the class name as its first argument and the keyword as
 * its second. The collect and contact lists call the API directly with the login token and the
 * page number they are handed.
 */
package com.obvotix.xianzhi.mvp.presenter;

import com.obvotix.xianzhi.contract.view.JobClassView;
import com.obvotix.xianzhi.mvp.model.entity.BaseResponse;
import com.obvotix.xianzhi.mvp.model.entity.JobListBean;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import retrofit2.Retrofit;

public class JobClassPresenter extends BasePresenter<JobClassView> {
    @Inject
    public JobClassPresenter(JobClassView view, Retrofit retrofit) {
        super(view, retrofit);
    }

    /** Jobs of the class named className ("" = all). */
    public void getJobList(boolean isRefresh, String className) {
        requestPage(isRefresh, jobs(className, "", ""), pages(mRootView));
    }

    /** Jobs whose title holds keyword (SearchActivity). */
    public void searchJobList(boolean isRefresh, String keyword) {
        requestPage(isRefresh, jobs("", keyword, ""), pages(mRootView));
    }

    /** Jobs the user collected (CollectActivity). */
    public void getCollectList(boolean isRefresh) {
        requestPage(isRefresh, new PageRequest<JobListBean>() {
            @Override
            public Observable<BaseResponse<List<JobListBean>>> page(int page) {
                return mApi.getCollectList(token(), page);
            }
        }, pages(mRootView));
    }

    /** Jobs whose contact the user got (ContactActivity). */
    public void getContactList(boolean isRefresh) {
        requestPage(isRefresh, new PageRequest<JobListBean>() {
            @Override
            public Observable<BaseResponse<List<JobListBean>>> page(int page) {
                return mApi.getContactList(token(), page);
            }
        }, pages(mRootView));
    }

    /** How a JobClassView (and the contact screen's more-jobs list) takes its pages. */
    static PageView<JobListBean> pages(final JobClassView view) {
        // Static so JobContactPresenter can reuse the same adapter with its own view, whose rows
        // also arrive through setJobList.
        return new RefreshPages<JobListBean>(view) {
            @Override
            public void showPage(boolean refresh, List<JobListBean> data) {
                view.setJobList(refresh, data);
            }
        };
    }
}
