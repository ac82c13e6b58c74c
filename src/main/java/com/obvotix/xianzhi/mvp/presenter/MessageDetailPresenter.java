/*
 * Loads a single message by id and hands its data to MessageDetailView.showMessageDetail. The
 * request carries no login token and passes no failure callback, so only a successful load reaches
 * the view.
 */
package com.obvotix.xianzhi.mvp.presenter;

import com.obvotix.xianzhi.contract.view.MessageDetailView;
import com.obvotix.xianzhi.mvp.model.entity.BaseResponse;
import com.obvotix.xianzhi.mvp.model.entity.MessageBean;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class MessageDetailPresenter extends BasePresenter<MessageDetailView> {
    @Inject
    public MessageDetailPresenter(MessageDetailView view, Retrofit retrofit) {
        super(view, retrofit);
    }

    /** Loads the message; the server marks it read. */
    public void getMessageInfo(String id) {
        request(mApi.getMessageInfo(id), new Callback<BaseResponse<MessageBean>>() {
            @Override
            public void call(BaseResponse<MessageBean> response) {
                mRootView.showMessageDetail(response.getData());
            }
        }, null);
    }
}
