/*
 * Pages through the message list for MessageView. An anonymous PageRequest turns each page number
 * into a getMessageList call, which sends no token. RefreshPages then routes each page and its
 * refresh flag to showMessageList.
 */
package com.obvotix.xianzhi.mvp.presenter;

import com.obvotix.xianzhi.contract.view.MessageView;
import com.obvotix.xianzhi.mvp.model.entity.BaseResponse;
import com.obvotix.xianzhi.mvp.model.entity.MessageBean;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import retrofit2.Retrofit;

public class MessagePresenter extends BasePresenter<MessageView> {
    @Inject
    public MessagePresenter(MessageView view, Retrofit retrofit) {
        super(view, retrofit);
    }

    /** The messages, newest first. */
    public void requestMessageList(boolean isRefresh) {
        requestPage(isRefresh, new PageRequest<MessageBean>() {
            @Override
            public Observable<BaseResponse<List<MessageBean>>> page(int page) {
                // The page number comes from requestPage; this method only forwards it.
                return mApi.getMessageList(page);
            }
        }, new RefreshPages<MessageBean>(mRootView) {
            @Override
            public void showPage(boolean refresh, List<MessageBean> data) {
                mRootView.showMessageList(refresh, data);
            }
        });
    }
}
