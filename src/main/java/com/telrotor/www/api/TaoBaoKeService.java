/*
 * Declares the app's HTTP endpoints as a Retrofit interface, so that the implementation is
 * generated at runtime and each method call describes one request. Every method returns an RxJava
 * Observable, which sends its request only when subscribed. The response is deserialized into a
 * bean, or into a BaseResponse wrapping a list for paged collections. Callers build each JSON
 * RequestBody and query map themselves and pass the login token through the Authorization
 * parameter on every call, since no token is stored here. Calls without that parameter, such as
 * login, SMS code, banner and address lookups, go out without it. Paths start with a slash, so
 * Retrofit resolves them from the host root of the base URL and not beneath any path it carries.
 */
package com.telrotor.www.api;

import com.juzhe.www.common.https.BaseNoDataResponse;
import com.juzhe.www.common.https.BaseResponse;
import com.telrotor.www.bean.ACCodeBean;
import com.telrotor.www.bean.AddressQuBean;
import com.telrotor.www.bean.AddressShenBean;
import com.telrotor.www.bean.AddressShiBean;
import com.telrotor.www.bean.BannerList;
import com.telrotor.www.bean.BookDetilteBean;
import com.telrotor.www.bean.BookListbean;
import com.telrotor.www.bean.ConBean;
import com.telrotor.www.bean.CouresDeBean;
import com.telrotor.www.bean.CourresBean;
import com.telrotor.www.bean.DemandBean;
import com.telrotor.www.bean.DownUrlBean;
import com.telrotor.www.bean.EdtBean;
import com.telrotor.www.bean.EvaBean;
import com.telrotor.www.bean.FasltListBean;
import com.telrotor.www.bean.FavoritesBean;
import com.telrotor.www.bean.HelpBean;
import com.telrotor.www.bean.HelpDetitleBean;
import com.telrotor.www.bean.HelpLisrBean;
import com.telrotor.www.bean.ImgBean;
import com.telrotor.www.bean.LiftBean;
import com.telrotor.www.bean.LikeDatabean;
import com.telrotor.www.bean.LikeListBean;
import com.telrotor.www.bean.ListDetitleBean;
import com.telrotor.www.bean.MainBookListBean;
import com.telrotor.www.bean.MainListBean;
import com.telrotor.www.bean.MeCourBean;
import com.telrotor.www.bean.MeFavoritesBean;
import com.telrotor.www.bean.MeberDean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.bean.MusicDetitleBean;
import com.telrotor.www.bean.NumberBean;
import com.telrotor.www.bean.PDFdaownNumber;
import com.telrotor.www.bean.PayBean;
import com.telrotor.www.bean.PayOrderBean;
import com.telrotor.www.bean.SelectBean;
import com.telrotor.www.bean.SortBean;
import com.telrotor.www.bean.SvipBean;
import com.telrotor.www.bean.TeacherBean;
import com.telrotor.www.bean.UserLoginBean;
import com.telrotor.www.bean.VersionBean;
import com.telrotor.www.bean.WXBean;
import com.telrotor.www.bean.ZFBBean;
import com.telrotor.www.bean.ZJListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface TaoBaoKeService {
//    用户登录
    @Headers("content-type:application/json;charset=UTF-8")
    @POST("/auth/mobile/wechat/token/obtain/")
    Observable<ModelBean> getUserData(@Body RequestBody body);

//手机号登录
    @Headers("content-type:application/json;charset=UTF-8")
    @POST("/auth/mobile/sms/token/obtain/")
    Observable<ModelBean> getPhoneUserData(@Body RequestBody body);

    //获取验证码
    @Headers("content-type:application/json;charset=UTF-8")
    @POST("/auth/send_sms/")
    Observable<BaseNoDataResponse> getcode(@Body RequestBody body);

    //    首页轮播
    @GET("/public/banner/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<BannerList>>> getBannerList(@QueryMap Map<String, Object> parms);

    // 首页精选列表
    @GET("/mobile/score/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<MainListBean>>> getListData(@QueryMap Map<String, Object> params, @Header("Authorization") String Authorization);

    // /首页最新列表
    @GET("/mobile/score/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<MainListBean>>> getNewListData(@QueryMap Map<String, Object> parms, @Header("Authorization") String Authorization);

    //首页菜单列表
    @GET("/mobile/instrument/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<SelectBean>>> getList(@QueryMap Map<String, Object> parms);

    //首页主题树列表
    @GET("/mobile/score_cate/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<SortBean>>> getListSort(@QueryMap Map<String, Object> parms);

    //得到单个曲谱的详情
    @GET("/mobile/score/{id}")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<MusicDetitleBean> getMusicDetilte(@Header("Authorization") String Authorization, @Path("id") String id);

    //相似曲谱
    @GET("/mobile/score/similar_scores/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<MainListBean>>> getSimilarListData(@QueryMap Map<String, Object> parms, @Header("Authorization") String Authorization);

    //获取评论列表
    @GET("/mobile/comment/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<EvaBean>>> getEvaListData(@QueryMap Map<String, Object> params, @Header("Authorization") String Authorization);

    //获取单个评论
    @GET("/mobile/comment/{id}/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<EvaBean> getEvaDetitle(@Header("Authorization") String Authorization, @Path("id") String id);

    //用户是否喜欢该曲谱
    @POST("/mobile/score_liked/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<LikeDatabean> IsLike(@Header("Authorization") String Authorization, @Body RequestBody body);

    //喜欢单个曲谱
    @POST("/mobile/score/{id}/like/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<LikeDatabean> IsMusicLike(@Header("Authorization") String Authorization, @Body RequestBody body, @Path("id") String id);

    //取消喜欢
    @DELETE("/mobile/score_liked/{score_id}/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<LikeDatabean> delIsLike(@Header("Authorization") String Authorization, @Path("score_id") String id);

    //查看有哪些曲谱喜欢
    @GET("/mobile/score_liked/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<LikeListBean>>> getLikeListData(@QueryMap Map<String, Object> parms, @Header("Authorization") String Authorization);

    //领取免费课程
    @POST("/mobile/profile/get_free_curriculum/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<ACCodeBean> getConcer(@Body RequestBody body, @Header("Authorization") String Authorization);

    //绑定手机号
    @PATCH("/mobile/profile/set_phone/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<BaseNoDataResponse> BindPhone(@Body RequestBody body, @Header("Authorization") String Authorization);

//服务电话
    @GET("/mobile/setting/first/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<VersionBean> getVersion(@Header("Authorization") String Authorization);

    //得到用户自己
    @GET("/mobile/profile/myself/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<UserLoginBean> getUser(@Header("Authorization") String Authorization);

    //修改头像
    @PATCH("/mobile/profile/{id}/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<UserLoginBean> getImgHeade(@Body RequestBody body, @Header("Authorization") String Authorization, @Path("id") String id);

    //绑定微信
    @PATCH("/mobile/profile/bind_wechat/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<ModelBean> getBindWX(@Body RequestBody body, @Header("Authorization") String Authorization);

    //创作需求提交数据
    @POST("/mobile/customer_need/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<LiftBean> getDataList(@Body RequestBody body, @Header("Authorization") String Authorization);

    //谱子列表
    @GET("/mobile/customer_need/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<DemandBean>>> getDemandListData(@Header("Authorization") String Authorization, @QueryMap Map<String, Object> params);

    //修改提交的创作需求
    @PATCH("/mobile/customer_need/{id}/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<LiftBean> getBJDataList(@Body RequestBody body, @Header("Authorization") String Authorization, @Path("id") String id);

    //用户返回传递的数据
    @GET("/mobile/customer_need/{id}/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<LiftBean> getDataDetilte(@Header("Authorization") String Authorization, @Path("id") String id);

    //获取老师详情
    @GET("/mobile/teacher/{id}/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<TeacherBean> getTeacherDetile(@Header("Authorization") String Authorization, @Path("id") String id);

    /**
     *
     * /课程页面
     */

    // /5.0 首页课程
    @GET("/mobile/curriculum/newest_one/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<ConBean> getOneData(@QueryMap Map<String, Object> params, @Header("Authorization") String Authorization);

    //5.0获取课程主题列表
    @GET("/mobile/curriculum_cate/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<SortBean>>> getConListSort(@QueryMap Map<String, Object> parms);

    //获取课程列表
    @GET("/mobile/curriculum/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<ConBean>>> getConListData(@QueryMap Map<String, Object> params, @Header("Authorization") String Authorization);

    //课程详情
    @GET("/mobile/curriculum/{id}/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<CourresBean> getDetile(@Header("Authorization") String Authorization, @Path("id") String id);

    //查看更多课程
    @GET("/mobile/curriculum/recommend_list/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<ConBean>>> getQPListData(@QueryMap Map<String, Object> parms, @Header("Authorization") String Authorization);

    //更多曲谱的课程
    @GET("/mobile/curriculum/score_related_curriculums/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<ConBean>>> getSheeListData(@QueryMap Map<String, Object> parms, @Header("Authorization") String Authorization);

    /**
     *
     *
     * 积分商城页面
     */

    //获得积分商城列表
    @GET("")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<FasltListBean>>> getFasltListData(@QueryMap Map<String, Object> parms, @Header("Authorization") String Authorization);

    //收藏课程
    @POST("/mobile/curriculum/{id}/collect/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<FavoritesBean> getFavorites(@Header("Authorization") String Authorization, @Body RequestBody body, @Path("id") String id);

    /**
     *
     *
     * 课程练习详情
     */

    //获取练习课程列表
    @GET("/mobile/division/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<CouresDeBean>>> getDetilteList(@Header("Authorization") String Authorization, @QueryMap Map<String, Object> parms);

    //得到单个课程段落
    @GET("/mobile/division/{id}/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<ListDetitleBean> getListDetile(@Header("Authorization") String Authorization, @Path("id") String id);

//增加视频播放次数
    @GET("/mobile/division/{id}/add_viewed_count/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<NumberBean> getNumber(@Header("Authorization") String Authorization, @Path("id") String id);

    /**
     *
     * 我的模块
     */

    //订单支付
    @POST("/mobile/order/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<PayOrderBean> getOrder(@Body RequestBody body,@Header("Authorization") String Authorization);

    //微信支付
    @PATCH("/mobile/order/{id}/wechat_pay/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<WXBean> getWX( @Header("Authorization") String Authorization,@Path("id") String id);

    //支付宝支付
    @PATCH("/mobile/order/{id}/ali_pay/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<ZFBBean> getZFB( @Header("Authorization") String Authorization,@Path("id") String id);
    //支付列表
    @GET("/mobile/vip_membership/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<PayBean>>> getPayList(@QueryMap Map<String, Object> parms,@Header("Authorization") String Authorization);

    //帮助与反馈
    @GET("/mobile/feedback/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<HelpLisrBean>>> getHeleList(@QueryMap Map<String, Object> params,@Header("Authorization") String Authorization);

    //提交帮助与反馈
    @POST("/mobile/feedback/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<HelpBean> getHeleImg(@Body RequestBody body, @Header("Authorization") String Authorization);

    //得到单个帮助列表
    @GET("/mobile/feedback/{id}/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<HelpDetitleBean> getHelpDetitle(@Header("Authorization") String Authorization, @Path("id") String id);

    //重新编辑反馈
    @PATCH("/mobile/feedback/{id}/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<HelpDetitleBean> getHelpBJ(@Body RequestBody body, @Header("Authorization") String Authorization, @Path("id") String id);

    //    书籍主题列表
    @GET("/mobile/book_cate/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<SortBean>>> getListBookSort(@QueryMap Map<String,Object> parms);

    //书籍列表
    @GET("/mobile/book/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<MainBookListBean>>> getBookListData(@QueryMap Map<String,Object> parms);

//    曲谱中找热门的书籍
    @GET("/mobile/book/{id}/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<BookDetilteBean> getBookDetilte(@Header("Authorization") String Authorization,@Path("id") String id);

//    相关书籍
    @GET("/mobile/book_score/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<BookListbean>>> getBookList(@Header("Authorization") String Authorization,@QueryMap Map<String, Object> params);

    //会员折扣
    @GET("/mobile/vip_membership/one_year_svip/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<SvipBean> getSvipData(@Header("Authorization") String Authorization);

    //搜索页面
    @POST("/mobile/score_problem/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<EdtBean> getMusincImg(@Header("Authorization") String Authorization, @Body RequestBody body);

    //    获取阿里云上传凭证
    @GET("/auth/aliyun/token/obtain/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<ImgBean> getAliyunImg(@QueryMap Map<String, Object> parms);

    //评论页面
    @POST("/mobile/comment/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<BaseNoDataResponse> PutEva(@Body RequestBody body, @Header("Authorization") String Authorization);

    //领取优惠券
    @POST("/mobile/profile/receive_coupon/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<String> getCouPonQcode(@Body RequestBody body, @Header("Authorization") String Authorization);

    //点赞
    @POST("/mobile/comment/{id}/thumbup/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<BaseNoDataResponse> getEvaZan(@Body RequestBody body, @Header("Authorization") String Authorization,@Path("id") String id);

    //    投诉上传
    @POST("/mobile/comment_complain/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<BaseNoDataResponse> getPutEva(@Body RequestBody body, @Header("Authorization") String authorizaiton);

    //    收藏课程
    @GET("/mobile/curriculum/my_collected_curriculums/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<MeFavoritesBean>>> getFavListData(@QueryMap Map<String, Object> params, @Header("Authorization") String Authorization);

    //已购买课程列表
    @GET("/mobile/curriculum/my_bought_curriculums/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<MeCourBean>>> getCourListData(@QueryMap Map<String, Object> parms, @Header("Authorization") String Authorization);

    //    获取限定课程
    @GET("/mobile/curriculum/my_limited_curriculums/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<MeCourBean>>> getCourList2Data(@QueryMap Map<String, Object> parms, @Header("Authorization") String Authorization);

    //    下载pdf
    @GET("/mobile/score/{id}/download_pdf/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<DownUrlBean> downPdf(@Header("Authorization") String Authorization, @Path("id") String id);

    //下载次数
    @GET("/mobile/profile/get_remaining_pdf_download_count/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<PDFdaownNumber> getPdfNumber(@Header("Authorization") String Authorization);

    //获取会员信息
    @GET("/mobile/setting/first/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<MeberDean> getMenber(@Header("Authorization") String Authorization);

//    确认二维码登录
    @POST("/mobile/profile/confirm_qrcode_login/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<String> getQc(@Body RequestBody body, @Header("Authorization") String authorizaiton);

//    接受新用户邀请
    @POST("/mobile/profile/accept_as_new_user_invitation/")
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<UserLoginBean> getVipQc(@Body RequestBody body, @Header("Authorization") String authorizaiton);

//    省
    @GET(TaoBaoKeApi.ADDRESSSHEN)
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<AddressShenBean>>> getAddressShen(@QueryMap Map<String, Object> parms);

//    市
    @GET(TaoBaoKeApi.ADDRESSSHI)
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<AddressShiBean>>> getAddressShi(@QueryMap Map<String, Object> parms);

//    区
    @GET(TaoBaoKeApi.ADDRESSQu)
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<AddressQuBean>>> getAddressQu(@QueryMap Map<String, Object> parms);

//    最近使用的曲谱
    @GET(TaoBaoKeApi.ZJMUSIC)
    @Headers("content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<ZJListBean>>> getZJListData(@QueryMap Map<String, Object> parms, @Header("Authorization") String authorizaiton);
}
