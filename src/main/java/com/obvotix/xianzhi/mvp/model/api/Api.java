/*
 * Declares the server's endpoints for Retrofit; BasePresenter builds an implementation with
 * retrofit.create, and each call returns an Observable of one BaseResponse whose data type varies
 * by endpoint. Paths are relative to the Retrofit base URL, and every call except getConfig posts
 * form-encoded fields.
 */
package com.obvotix.xianzhi.mvp.model.api;

import com.obvotix.xianzhi.mvp.model.entity.BaseResponse;
import com.obvotix.xianzhi.mvp.model.entity.ConfigBean;
import com.obvotix.xianzhi.mvp.model.entity.JobInfoBean;
import com.obvotix.xianzhi.mvp.model.entity.JobListBean;
import com.obvotix.xianzhi.mvp.model.entity.MessageBean;
import com.obvotix.xianzhi.mvp.model.entity.UserBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** The app's server. */
public interface Api {
    /**
     * The only GET call; it takes no parameters and returns the start-up ConfigBean.
     */
    @GET("api/Index/config")
    Observable<BaseResponse<ConfigBean>> getConfig();

    /**
     * Pages count from 1, as requestPage asks page 1 on a refresh; a page shorter than PAGE_SIZE
     * ends the list.
     */
    @FormUrlEncoded
    @POST("api/Job/lists")
    Observable<BaseResponse<List<JobListBean>>> getJobList(@Field("page") int page, @Field("class_name") String className,
                                                           @Field("keyword") String keyword, @Field("sort") String sort);

    /**
     * Returns the job's detail and its related jobs together in one JobInfoBean.
     */
    @FormUrlEncoded
    @POST("api/Job/info")
    Observable<BaseResponse<JobInfoBean>> getJobInfo(@Field("token") String token, @Field("id") String id);

    /**
     * Only success or failure matters here, so data is left as Object.
     */
    @FormUrlEncoded
    @POST("api/Job/collect")
    Observable<BaseResponse<Object>> collectJob(@Field("token") String token, @Field("id") String id);

    /**
     * Takes the same token and job id as collectJob.
     */
    @FormUrlEncoded
    @POST("api/Job/cancelCollect")
    Observable<BaseResponse<Object>> cancelCollectJob(@Field("token") String token, @Field("id") String id);

    /** data 1: this user had got the contact before; 0: recorded now. */
    @FormUrlEncoded
    @POST("api/Job/contact")
    Observable<BaseResponse<Integer>> getJobContact(@Field("token") String token, @Field("id") String id);

    /**
     * Asks for a code for phone; the code then goes to login together with the same phone.
     */
    @FormUrlEncoded
    @POST("api/User/sendCode")
    Observable<BaseResponse<Object>> sendCode(@Field("phone") String phone);

    /**
     * The UserBean answer holds the token that later calls send as their token field.
     */
    @FormUrlEncoded
    @POST("api/User/login")
    Observable<BaseResponse<UserBean>> login(@Field("phone") String phone, @Field("code") String code);

    /** data: the phone the one-key token stands for. */
    @FormUrlEncoded
    @POST("api/User/tokenLogin")
    Observable<BaseResponse<String>> loginByToken(@Field("access_token") String token);

    /**
     * Reloads the profile that belongs to the token.
     */
    @FormUrlEncoded
    @POST("api/User/info")
    Observable<BaseResponse<UserBean>> getUserInfo(@Field("token") String token);

    /**
     * Every profile field goes as a string, including sex and age, which UserBean keeps as ints.
     */
    @FormUrlEncoded
    @POST("api/User/save")
    Observable<BaseResponse<Object>> saveUserInfo(@Field("token") String token, @Field("sex") String sex,
                                                  @Field("age") String age, @Field("school") String school,
                                                  @Field("introduce") String introduce, @Field("name") String name,
                                                  @Field("image") String image);

    /**
     * Paged from 1 like getJobList, but scoped by token.
     */
    @FormUrlEncoded
    @POST("api/User/collects")
    Observable<BaseResponse<List<JobListBean>>> getCollectList(@Field("token") String token, @Field("page") int page);

    /**
     * Paged from 1 like getJobList, but scoped by token.
     */
    @FormUrlEncoded
    @POST("api/User/contacts")
    Observable<BaseResponse<List<JobListBean>>> getContactList(@Field("token") String token, @Field("page") int page);

    /**
     * Sends the text under the user's token; the answer carries no data of interest.
     */
    @FormUrlEncoded
    @POST("api/User/feedback")
    Observable<BaseResponse<Object>> feedback(@Field("token") String token, @Field("content") String content);

    /**
     * Sends no token, so it can be called without a login.
     */
    @FormUrlEncoded
    @POST("api/User/appeal")
    Observable<BaseResponse<Object>> appeal(@Field("content") String content);

    /**
     * Paged from 1 and sent without a token.
     */
    @FormUrlEncoded
    @POST("api/Message/lists")
    Observable<BaseResponse<List<MessageBean>>> getMessageList(@Field("page") int page);

    /**
     * Fetches one message by its id.
     */
    @FormUrlEncoded
    @POST("api/Message/info")
    Observable<BaseResponse<MessageBean>> getMessageInfo(@Field("id") String id);
}
