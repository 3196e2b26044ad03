/*
 * Builds the request data for the app's backend calls and returns each call's RxJava Observable
 * from a Retrofit service proxy. Most methods start from the map that
 * InterceptUtils.getRequstMap() returns and add their own fields. They then either hand that map
 * straight to the service, or serialize it with fastjson into a UTF-8 JSON RequestBody. The token
 * and any record id never go into the map; they are passed to the service as separate arguments. A
 * shared instance is kept in a static field, and the service it holds is fixed by whichever
 * getInstance call creates it first.
 */
package com.telrotor.www.mvp.model;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.juzhe.www.common.https.BaseNoDataResponse;
import com.juzhe.www.common.https.BaseResponse;
import com.juzhe.www.common.https.RetrofitManager;
import com.juzhe.www.common.https.intercept.InterceptUtils;
import com.telrotor.www.api.TaoBaoKeService;
import com.telrotor.www.bean.ACCodeBean;
import com.telrotor.www.bean.AddresBean;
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
import com.telrotor.www.bean.SnstrumentBean;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds one TaoBaoKeService proxy per instance; each public method fills in request fields and
 * returns the proxy's Observable as-is, without subscribing or transforming it.
 */
public class MainModel {
    /**
     * Assigned only in the constructors and never reassigned, so every method of one instance
     * talks through the same proxy.
     */
    private TaoBaoKeService mApiService;
    /**
     * Shared instance returned by both getInstance overloads; once set it is never replaced, so
     * the first overload to run decides which service, default or URL-specific, all later
     * getInstance callers receive.
     */
    private static MainModel musicModel;

    public MainModel(Context context) {
        // Uses the one-argument getRetrofitService, so no base URL is supplied from here.
        mApiService = RetrofitManager.getInstance().getRetrofitService(TaoBaoKeService.class);
    }

    public MainModel(Context context, String url) {
        // Same as the other constructor, except that url is forwarded to RetrofitManager together
        // with the service interface.
        mApiService = RetrofitManager.getInstance().getRetrofitService(TaoBaoKeService.class, url);
    }

    public static MainModel getInstance(Context context) {
        // Lazy creation: only a call that finds the field null builds an instance; every later
        // call returns the stored one unchanged.
        if (musicModel == null) {
            musicModel = new MainModel(context);
        }
        return musicModel;
    }

    public static MainModel getInstance(Context context, String url) {
        // If an instance already exists, for example one made earlier by getInstance(context),
        // this url is ignored and that instance is returned; a caller needing a different URL has
        // to use the public constructor directly.
        if (musicModel == null) {
            musicModel = new MainModel(context, url);
        }
        return musicModel;
    }

    /**
     * 广告图
     */
    public Observable<BaseResponse<List<BannerList>>> getBannerList(String cate) {
        // cate is added to the base map and the whole map is passed to the service, so this call
        // carries plain parameters rather than a JSON body.
        Map params = InterceptUtils.getRequstMap();
        params.put("cate", cate);
        return mApiService.getBannerList(params);
    }

    /**
     * 反馈上传图
     */
    public Observable<ImgBean> getAliyunImg(boolean is_public) {
        Map params = InterceptUtils.getRequstMap();
        // is_public is stored as a Boolean, not as a string, so it keeps its boolean type in
        // whatever the service builds from the map.
        params.put("is_public", is_public);
        return mApiService.getAliyunImg(params);
    }

    /**
     * 纠错图片
     */
    public Observable<EdtBean> getMusincImg(String pic_url, String score, String token) {
        Map params = InterceptUtils.getRequstMap();
        params.put("score", score);
        params.put("pic_url", pic_url);
        // Wrapping the map in fastjson's JSONObject and calling toString gives the JSON text of
        // every entry, including whatever getRequstMap had already put in the map.
        String Json = new JSONObject(params).toString();
        // The charset in the media type makes OkHttp encode the JSON text as UTF-8. The token goes to
        // the service separately, not in the body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Json);
        return mApiService.getMusincImg(token, requestBody);
    }

    /**
     * 登录信息
     */
    public Observable<UserLoginBean> getUser(String token) {
        InterceptUtils.getRequstMap();
        return mApiService.getUser(token);
    }

    /**
     * 评论详情
     */
    public Observable<EvaBean> getEvaDetitle(String id, String token) {
        InterceptUtils.getRequstMap();
        return mApiService.getEvaDetitle(token, id);
    }

    /**
     * 投诉评论
     */
    public Observable<BaseNoDataResponse> getPutEva(String comment, String complain_type, String other_reason, String token) {
        Map params = InterceptUtils.getRequstMap();
        params.put("comment", comment);
        params.put("complain_type", complain_type);
        // other_reason is added only when non-empty and must be non-null, because equals is called
        // on it; comment and complain_type are put as given with no check.
        if (!other_reason.equals("")) {
            params.put("other_reason", other_reason);
        }
        String Json = new JSONObject(params).toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Json);
        // Here the body comes before the token in the service call, the reverse of getMusincImg.
        return mApiService.getPutEva(requestBody, token);
    }

    /**
     * 超级会员数据
     */
    public Observable<SvipBean> getSvipData(String token) {
        InterceptUtils.getRequstMap();
        return mApiService.getSvipData(token);
    }

    /**
     * 关注公众号
     */
    public Observable<ACCodeBean> getConcer(String token, String qrcode) {
        Map params = InterceptUtils.getRequstMap();
        // Same shape as getQc: qrcode in the body, token passed to the service separately.
        params.put("qrcode", qrcode);
        String Json = new JSONObject(params).toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Json);
        return mApiService.getConcer(requestBody, token);
    }

    /**
     * 版本更新
     */
    public Observable<VersionBean> getVersion(String token) {
        InterceptUtils.getRequstMap();
        return mApiService.getVersion(token);
    }

    /**
     * 推广二维码
     */
    public Observable<String> getQc(String qrcode, String token) {
        Map params = InterceptUtils.getRequstMap();
        // The body carries only qrcode. token is passed to the service separately.
        params.put("qrcode", qrcode);
        String Json = new JSONObject(params).toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Json);
        return mApiService.getQc(requestBody, token);
    }

    /**
     * 检测是否开通会员
     */
    public Observable<UserLoginBean> getVipQc(String profile_id, String token) {
        Map params = InterceptUtils.getRequstMap();
        // profile_id goes in the body and token is passed separately.
        params.put("profile_id", profile_id);
        String Json = new JSONObject(params).toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Json);
        return mApiService.getVipQc(requestBody, token);
    }

    /**
     * 优惠券二维码
     */
    public Observable<String> getCouPonQcode(String qrcode_type, String coupon_code, String coupon_id, String token) {
        Map params = InterceptUtils.getRequstMap();
        // All three coupon fields are put unconditionally, so empty strings are sent as empty
        // values rather than left out.
        params.put("qrcode_type", qrcode_type);
        params.put("coupon_code", coupon_code);
        params.put("coupon_id", coupon_id);
        String Json = new JSONObject(params).toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Json);
        return mApiService.getCouPonQcode(requestBody, token);
    }


    /**
     * 修改用户信息
     */
    public Observable<UserLoginBean> getImgHeade(String avatar, String gender, String birthday, String nick_name, String province, String county, AddresBean address, SnstrumentBean instrument, SnstrumentBean curriculum_instrument, String id, String token, String age_decade, String music_basis) {
        Map params = InterceptUtils.getRequstMap();
        // Each plain string field is added only when non-empty, so passing "" leaves that key out
        // of the body; none of these strings may be null, since equals is called on every one.
        if (!avatar.equals("")) {
            params.put("avatar", avatar);
        }
        if (!gender.equals("")) {
            params.put("gender", gender);
        }
        if (!birthday.equals("")) {
            params.put("birthday", birthday);
        }
        if (!nick_name.equals("")) {
            params.put("nick_name", nick_name);
        }
        if (!county.equals("")) {
            params.put("county", county);
        }
        // The province string is stored under the key address, not province, which matters for the
        // address bean check below.
        if (!province.equals("")) {
            params.put("address", province);
        }
        if (!age_decade.equals("")) {
            params.put("age_decade", age_decade);
        }
        if (!music_basis.equals("")) {
            params.put("music_basis", music_basis);
        }
        // A non-null address bean overwrites the address key set from province just above. For
        // example, province "Sichuan" with a null bean sends address as the string "Sichuan"; with
        // a non-null bean, only the bean's object is sent under address.
        if (address != null) {
            // Serializing the bean to JSON text and parsing it back yields a JSONObject, so the
            // body holds a nested object built from the bean's properties instead of an escaped
            // string.
            params.put("address", JSONObject.parseObject(JSONObject.toJSONString(address)));
        }
        if (instrument != null) {
            // instrument and curriculum_instrument are nested the same way, and each one is left
            // out when null.
            params.put("instrument", JSONObject.parseObject(JSONObject.toJSONString(instrument)));
        }
        if (curriculum_instrument != null) {
            params.put("curriculum_instrument", JSONObject.parseObject(JSONObject.toJSONString(curriculum_instrument)));
        }
        String Json = new JSONObject(params).toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Json);
        // token and id travel beside the body; id is not part of the JSON.
        return mApiService.getImgHeade(requestBody, token, id);
    }

    /**
     * 帮助
     */
    public Observable<HelpBean> getHeleImg(List<String> pic_url_list, String content, String token, String name) {
        Map params = InterceptUtils.getRequstMap();
        // The list is put in as a List, so fastjson writes it as a JSON array of URL strings.
        params.put("pic_url_list", pic_url_list);
        params.put("content", content);
        String Json = new JSONObject(params).toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Json);
        return mApiService.getHeleImg(requestBody, token);
    }

    /**
     * 帮助编辑
     */
    public Observable<HelpDetitleBean> getHelpBJ(List<String> pic_url_list, String content, String token, String id) {
        Map params = InterceptUtils.getRequstMap();
        // Same body as getHeleImg; the only difference is that id is passed to the service
        // separately from the body.
        params.put("pic_url_list", pic_url_list);
        params.put("content", content);
        String Json = new JSONObject(params).toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Json);
        return mApiService.getHelpBJ(requestBody, token, id);
    }

    /**
     * 获取帮助详情
     */
    public Observable<HelpDetitleBean> getHelpDetitle(String token, String id) {
        InterceptUtils.getRequstMap();
        return mApiService.getHelpDetitle(token, id);
    }

    /**
     * 获取帮助列表
     */
    public Observable<BaseResponse<List<HelpLisrBean>>> getHeleList(String is_handled, String page, String size, String token) {
        Map params = InterceptUtils.getRequstMap();
        // An empty is_handled leaves the filter out of the request; page and size are always
        // added, and is_handled must not be null.
        if (!is_handled.equals("")) {
            params.put("is_handled", is_handled);
        }
        params.put("page", page);
        params.put("size", size);
        return mApiService.getHeleList(params, token);
    }

    /**
     * 标签
     */
    public Observable<BaseResponse<List<SortBean>>> getListSort(String size) {
        Map params = InterceptUtils.getRequstMap();
        params.put("size", size);
        return mApiService.getListSort(params);
    }

    /**
     * 课程标签
     */
    public Observable<BaseResponse<List<SortBean>>> getConListSort(String size) {
        // Same parameters as getListSort and getListBookSort; only the service method differs.
        Map params = InterceptUtils.getRequstMap();
        params.put("size", size);
        return mApiService.getConListSort(params);
    }

    /**
     * 书分类
     */
    public Observable<BaseResponse<List<SortBean>>> getListBookSort(String size) {
        Map params = InterceptUtils.getRequstMap();
        params.put("size", size);
        return mApiService.getListBookSort(params);
    }

    /**
     * 省数据
     */
    public Observable<BaseResponse<List<AddressShenBean>>> getAddressShen(String size) {
        Map params = InterceptUtils.getRequstMap();
        params.put("size", size);
        return mApiService.getAddressShen(params);
    }

    /**
     * 市数据
     */
    public Observable<BaseResponse<List<AddressShiBean>>> getAddressShi(String size, String id) {
        Map params = InterceptUtils.getRequstMap();
        params.put("size", size);
        // The id argument is sent under the key province.
        params.put("province", id);
        return mApiService.getAddressShi(params);
    }

    /**
     * 区数据
     */
    public Observable<BaseResponse<List<AddressQuBean>>> getAddressQu(String size, String id) {
        Map params = InterceptUtils.getRequstMap();
        params.put("size", size);
        // Unlike getAddressShi, the id here is sent under the key id.
        params.put("id", id);
        return mApiService.getAddressQu(params);
    }

    /**
     * 获取支付列表
     */
    public Observable<BaseResponse<List<PayBean>>> getPayList(String size, String device, String token) {
        Map params = InterceptUtils.getRequstMap();
        params.put("size", size);
        // size and device are both always put in the map, and token is passed to the service after
        // the map.
        params.put("device", device);
        return mApiService.getPayList(params, token);
    }

    /**
     * 获取支付订单
     */
    public Observable<PayOrderBean> getOrder(String id, String product_cate, List<Integer> list, String recommend_code, String usertoken) {
        Map params = InterceptUtils.getRequstMap();
        // recommend_code is left out when it is null or empty, and so is a null list (the SVIP
        // plan's two instrument ids). id is sent as object_id.
        if (recommend_code != null && !recommend_code.equals("")) {
            params.put("recommend_code", recommend_code);
        }
        if (list != null) {
            // The list is put as a List<Integer>, which fastjson writes as a JSON array of
            // numbers.
            params.put("instruments", list);
        }
        params.put("object_id", id);
        params.put("product_cate", product_cate);
        String Json = new JSONObject(params).toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Json);
        return mApiService.getOrder(requestBody, usertoken);
    }


    /**
     * 微信支付
     */
    public Observable<WXBean> getWX(String id, String token) {
        Map params = InterceptUtils.getRequstMap();
        params.put("id", id);
        return mApiService.getWX(token, id);
    }

    /**
     * 支付宝支付
     */
    public Observable<ZFBBean> getZFB(String id, String token) {
        Map params = InterceptUtils.getRequstMap();
        params.put("id", id);
        return mApiService.getZFB(token, id);
    }

    /**
     * 获取会员
     */
    public Observable<MeberDean> getMenber(String token) {
        InterceptUtils.getRequstMap();
        return mApiService.getMenber(token);
    }

    /**
     * The id and token are handed to the service in reverse order: token first, then id.
     */
    public Observable<NumberBean> getNumber(String id, String token) {
        return mApiService.getNumber(token, id);
    }


    //曲谱列表最新
    public Observable<BaseResponse<List<MainListBean>>> getNewListData(String page, String size, String token) {
        Map params = InterceptUtils.getRequstMap();
        // Only the paging fields are sent, with no filter; token goes to the service with the map.
        params.put("page", page);
        params.put("size", size);
        return mApiService.getNewListData(params, token);
    }

    /**
     * 曲谱列表
     */
    public Observable<BaseResponse<List<MainListBean>>> getListData(String instrument, String score_cates, String page, String search, String size, String token) {
        Map params = InterceptUtils.getRequstMap();
        // instrument is added only when non-empty; like search, it must not be null.
        if (!instrument.equals("")) {
            params.put("instrument", instrument);
        }
        // A non-empty search takes the place of score_cates. With search "abc" the map holds
        // search, page and size. With search "" it holds score_cates (even when that is empty),
        // page and size. page and size are set in both branches.
        if (!search.equals("")) {
            params.put("search", search);
            params.put("page", page);
            params.put("size", size);
        } else {
            params.put("score_cates", score_cates);
            params.put("page", page);
            params.put("size", size);
        }
        return mApiService.getListData(params, token);
    }

    /**
     * 曲谱评论列表
     */
    public Observable<BaseResponse<List<EvaBean>>> getEvaListData(String tier, String ordering, String score_id, String order, String size
            , String page, String token, String upper_comment) {
        Map params = InterceptUtils.getRequstMap();
        // Each filter is added only when non-empty, and each argument must be non-null. score_id
        // is sent as entity_id and order as entity_cate.
        if (!tier.equals("")) {
            params.put("tier", tier);
        }
        if (!ordering.equals("")) {
            params.put("ordering", ordering);
        }
        if (!score_id.equals("")) {
            params.put("entity_id", score_id);
        }
        if (!order.equals("")) {
            params.put("entity_cate", order);
        }
        if (!size.equals("")) {
            params.put("size", size);
        }
        if (!page.equals("")) {
            params.put("page", page);
        }
        if (!upper_comment.equals("")) {
            params.put("upper_comment", upper_comment);
        }
        return mApiService.getEvaListData(params, token);
    }

    /**
     * 相关曲谱
     */
    public Observable<BaseResponse<List<MainListBean>>> getSimilarListData(String score_id, String page, String size, String token) {
        Map params = InterceptUtils.getRequstMap();
        // All three fields are always put, and score_id is sent under its own name.
        params.put("score_id", score_id);
        params.put("page", page);
        params.put("size", size);
        return mApiService.getSimilarListData(params, token);
    }

    /**
     * 列表
     */
    public Observable<BaseResponse<List<ConBean>>> getConListData(String search, String instruments, String levels, String curriculum_cates, String page, String size, String token) {
        Map params = InterceptUtils.getRequstMap();
        Log.e("secah", search);
        // A non-empty search term replaces all three filters. For example, search="piano" sends
        // only search, page and size, even if instruments is set. search must not be null.
        if (!search.equals("")) {
            params.put("search", search);
        } else {
            if (!instruments.equals("")) {
                params.put("instruments", instruments);
            }
            if (!levels.equals("")) {
                params.put("levels", levels);
            }
            if (!curriculum_cates.equals("")) {
                params.put("curriculum_cates", curriculum_cates);
            }
        }

        // Adding page and size after either branch means every request is paged, whether it is a
        // search or a filtered list.
        params.put("page", page);
        params.put("size", size);
        return mApiService.getConListData(params, token);
    }

    /**
     * 七票兑换课程
     */
    public Observable<BaseResponse<List<ConBean>>> getQPListData(String page, String size, String token) {
        Map params = InterceptUtils.getRequstMap();
        // Same paging-only shape as getNewListData; token is passed with the map.
        params.put("page", page);
        params.put("size", size);
        return mApiService.getQPListData(params, token);
    }

    /**
     * 优惠券兑换课程
     */
    public Observable<ConBean> getOneData(String page, String size, String token) {
        // Sends the same paging fields as getQPListData but returns a single ConBean instead of a
        // BaseResponse list.
        Map params = InterceptUtils.getRequstMap();
        params.put("page", page);
        params.put("size", size);
        return mApiService.getOneData(params, token);
    }

    /**
     * 相关课程
     */
    public Observable<BaseResponse<List<ConBean>>> getSheeListData(String id, String page, String size, String token) {
        Map params = InterceptUtils.getRequstMap();
        // The id argument is sent as score_id, the same key getSimilarListData uses.
        params.put("score_id", id);
        params.put("page", page);
        params.put("size", size);
        return mApiService.getSheeListData(params, token);
    }

    /**
     * 书籍列表
     */
    public Observable<BaseResponse<List<MainBookListBean>>> getBookListData(String search, String instruments, String book_cates, String page, String size) {
        Map params = InterceptUtils.getRequstMap();
        // An empty search sends instruments and book_cates as given, even when they are empty; a
        // non-empty search sends only search. search must not be null, and no token is passed for
        // this list.
        if (search.equals("")) {
            params.put("instruments", instruments);
            params.put("book_cates", book_cates);
        } else {
            params.put("search", search);
        }

        params.put("page", page);
        params.put("size", size);
        return mApiService.getBookListData(params);
    }

    /**
     * 我的收藏
     */
    public Observable<BaseResponse<List<MeFavoritesBean>>> getFavListData(String token, String page, String size) {
        Map params = InterceptUtils.getRequstMap();
        // Paging fields only; the token is passed to the service with the map.
        params.put("page", page);
        params.put("size", size);
        return mApiService.getFavListData(params, token);
    }

    /**
     * 我的课程
     */
    public Observable<BaseResponse<List<MeCourBean>>> getCourListData(String token, String page, String size) {
        Map params = InterceptUtils.getRequstMap();
        params.put("page", page);
        params.put("size", size);
        return mApiService.getCourListData(params, token);
    }

    /**
     * 我的正进行课程
     */
    public Observable<BaseResponse<List<MeCourBean>>> getCourList2Data(String token, String page, String size) {
        Map params = InterceptUtils.getRequstMap();
        // Same parameters as getCourListData; only the service method differs.
        params.put("page", page);
        params.put("size", size);
        return mApiService.getCourList2Data(params, token);
    }

    /**
     * 我的庄家管理
     */
    public Observable<BaseResponse<List<ZJListBean>>> getZJListData(String token, String page, String size) {
        Map params = InterceptUtils.getRequstMap();
        params.put("page", page);
        params.put("size", size);
        return mApiService.getZJListData(params, token);
    }

    /**
     * 谱库管放
     */
    public Observable<BaseResponse<List<FasltListBean>>> getFasltListData(String token, String page, String size) {
        Map params = InterceptUtils.getRequstMap();
        // These paged list methods share one shape: page and size in the map and token beside it,
        // each through its own service method.
        params.put("page", page);
        params.put("size", size);
        return mApiService.getFasltListData(params, token);
    }

    /**
     * 收藏管放
     */
    public Observable<BaseResponse<List<LikeListBean>>> getLikeListData(String token, String page, String size) {
        Map params = InterceptUtils.getRequstMap();
        params.put("page", page);
        params.put("size", size);
        return mApiService.getLikeListData(params, token);
    }

    /**
     * 曲谱详情
     */
    public Observable<MusicDetitleBean> getMusicDetitle(String token, String id) {
        Map params = InterceptUtils.getRequstMap();
        params.put("id", id);
        return mApiService.getMusicDetilte(token, id);
    }

    /**
     * 取消收藏
     */
    public Observable<LikeDatabean> IsLike(String token, String score) {
        Map params = InterceptUtils.getRequstMap();
        // score goes in the body and token is passed to the service separately.
        params.put("score", score);
        String Json = new JSONObject(params).toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Json);
        // Argument order here is token first, then the body.
        return mApiService.IsLike(token, requestBody);
    }

    /**
     * 收藏
     */
    public Observable<LikeDatabean> IsMusicLike(String token, String id, boolean isLiked) {
        Map params = InterceptUtils.getRequstMap();
        // is_liked is the only body field and is sent as a JSON boolean; id goes to the service
        // separately.
        params.put("is_liked", isLiked);
        String Json = new JSONObject(params).toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Json);
        // Argument order is token, body, id.
        return mApiService.IsMusicLike(token, requestBody, id);
    }

    /**
     * 删除收藏
     */
    public Observable<LikeDatabean> delIsLike(String token, String scoreId) {
        // No request map is built; token and scoreId go straight to the service.
        return mApiService.delIsLike(token, scoreId);

    }

    /**
     * 下载曲谱
     */
    public Observable<DownUrlBean> downPdf(String token, String scoreId) {
        // Like delIsLike, this passes only the token and scoreId, with no map or body.
        return mApiService.downPdf(token, scoreId);
    }

    /**
     * 下载数量
     */
    public Observable<PDFdaownNumber> getPdfNumber(String token) {
        // Takes only the token, with no request map.
        return mApiService.getPdfNumber(token);
    }

    /**
     * 筛选乐器
     */
    public Observable<BaseResponse<List<SelectBean>>> getList(String size) {

        Map params = InterceptUtils.getRequstMap();
        // size is the only field added to the base map.
        params.put("size", size);
        return mApiService.getList(params);
    }

    /**
     * 曲谱订阅
     */
    public Observable<LiftBean> getDataList(String music_name, String author, SelectBean instrument, String tonality, String token) {
        Log.e("instrument", instrument.getCh_name());
        Map params = InterceptUtils.getRequstMap();
        params.put("music_name", music_name);
        // author is sent only when it is neither null nor empty. tonality is sent only when it is
        // not empty, and must not be null.
        if (author != null && !author.equals("")) {
            params.put("author", author);
        }
        if (!tonality.equals("")) {
            params.put("tonality", tonality);
        }
        // The SelectBean is nested as a JSON object. instrument must not be null, because the log
        // line above already calls getCh_name() on it.
        params.put("instrument", JSONObject.parseObject(JSONObject.toJSONString(instrument)));
        String Json = new JSONObject(params).toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Json);
        return mApiService.getDataList(requestBody, token);
    }

    /**
     * 曲谱订阅编辑
     */
    public Observable<LiftBean> getBJDataList(String music_name, String author, SelectBean instrument, String tonality, String token, String id) {
        Map params = InterceptUtils.getRequstMap();
        // Unlike getDataList, author and tonality are put without any empty or null check, so they
        // are always part of the map.
        params.put("music_name", music_name);
        params.put("author", author);
        params.put("tonality", tonality);
        // instrument is nested as a JSON object in the same way as in getDataList.
        params.put("instrument", JSONObject.parseObject(JSONObject.toJSONString(instrument)));
        String Json = new JSONObject(params).toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Json);
        // The body comes first, then token, then id.
        return mApiService.getBJDataList(requestBody, token, id);
    }

    /**
     * 曲谱订阅详情
     */
    public Observable<LiftBean> getDataDetilte(String token, String id) {
        InterceptUtils.getRequstMap();
        return mApiService.getDataDetilte(token, id);
    }

    /**
     * 获取免登录TOKEN
     */
    public Observable<ModelBean> getUserData(String appstore, String device_uuid, String code, String hardware_name, String software_name, String app_version) {
        Map params = InterceptUtils.getRequstMap();
        // hardware_name and software_name are each left out only when null. An empty string is
        // still sent.
        params.put("appstore", appstore);
        params.put("app_version", app_version);
        if (hardware_name != null) {
            params.put("hardware_name", hardware_name);
        }
        if (software_name != null) {
            params.put("software_name", software_name);
        }
        // device_type is fixed to the literal android for every request built here.
        params.put("device_type", "android");
        params.put("device_uuid", device_uuid);
        // code and device_uuid are put as given, with no check for empty or null.
        params.put("code", code);
        String Json = new JSONObject(params).toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Json);
        return mApiService.getUserData(requestBody);
    }

    /**
     * 绑定微信
     */
    public Observable<ModelBean> getBindWX(String appstore, String device_uuid, String code, String hardware_name, String software_name, String app_version, String token) {
        Map params = InterceptUtils.getRequstMap();
        // Same body as getUserData. token is passed separately to the service together with
        // the body.
        params.put("appstore", appstore);
        params.put("app_version", app_version);
        if (hardware_name != null) {
            params.put("hardware_name", hardware_name);
        }
        if (software_name != null) {
            params.put("software_name", software_name);
        }
        params.put("device_type", "android");
        params.put("device_uuid", device_uuid);
        params.put("code", code);
        String Json = new JSONObject(params).toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Json);
        return mApiService.getBindWX(requestBody, token);
    }

    /**
     * 快捷登录
     */
    public Observable<ModelBean> getPhoneUserData(String appstore, String phone, String device_uuid, String sms_code, String hardware_name, String software_name, String app_version) {
        Map params = InterceptUtils.getRequstMap();
        // The two name fields are left out only when null.
        params.put("appstore", appstore);
        params.put("app_version", app_version);
        if (hardware_name != null) {
            params.put("hardware_name", hardware_name);
        }
        if (software_name != null) {
            params.put("software_name", software_name);
        }
        params.put("device_type", "android");
        params.put("device_uuid", device_uuid);
        // phone and sms_code take the place of the code field that getUserData sends; the other
        // device fields are built the same way.
        params.put("phone", phone);
        params.put("sms_code", sms_code);
        String Json = new JSONObject(params).toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Json);
        return mApiService.getPhoneUserData(requestBody);
    }

    /**
     * 获取验证码
     */
    public Observable<BaseNoDataResponse> getcode(String phone) {
        Map params = InterceptUtils.getRequstMap();
        // Only phone is added to the base map, and no token is passed.
        params.put("phone", phone);
        String Json = new JSONObject(params).toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Json);
        return mApiService.getcode(requestBody);
    }


    /**
     * 评论
     */
    public Observable<BaseNoDataResponse> PutEva(String token, String entity_id, String entity_cate, String content, String upper_comment) {
        Map params = InterceptUtils.getRequstMap();
        // token is passed to the service alongside the body. upper_comment is added only when
        // non-empty, and must not be null.
        params.put("entity_id", entity_id);
        params.put("entity_cate", entity_cate);
        params.put("content", content);
        if (!upper_comment.equals("")) {
            params.put("upper_comment", upper_comment);
        }
        String Json = new JSONObject(params).toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Json);
        return mApiService.PutEva(requestBody, token);
    }

    /**
     * 点赞
     */
    public Observable<BaseNoDataResponse> getEvaZan(String token, String id, boolean is_thumbuped) {
        Map params = InterceptUtils.getRequstMap();
        // is_thumbuped is sent as a JSON boolean. token and id are passed to the service beside
        // the body.
        params.put("is_thumbuped", is_thumbuped);
        String Json = new JSONObject(params).toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Json);
        return mApiService.getEvaZan(requestBody, token, id);
    }

    /**
     * 快捷登录绑定手机号
     */
    public Observable<BaseNoDataResponse> BindPhone(String phone, String sms_code, String device_uuid, String token) {
        Map params = InterceptUtils.getRequstMap();
        // token is not in the body; it is passed to the service separately.
        params.put("phone", phone);
        params.put("sms_code", sms_code);
        // device_uuid is sent together with the phone and code, all three put without checks.
        params.put("device_uuid", device_uuid);
        String Json = new JSONObject(params).toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Json);
        return mApiService.BindPhone(requestBody, token);
    }

    /**
     * 需求列表
     */
    public Observable<BaseResponse<List<DemandBean>>> getDemandListData(String token, String status, String page, String size) {
        Map params = InterceptUtils.getRequstMap();
        // A non-empty status is sent as the filter. An empty status lists every status.
        if (!status.equals("")) {
            params.put("status", status);
        }
        params.put("page", page);
        params.put("size", size);
        // Argument order is token, then map, the reverse of getHeleList.
        return mApiService.getDemandListData(token, params);
    }

    /**
     * 书籍详情
     */
    public Observable<BookDetilteBean> getBookDetilte(String token, String id) {
        // The detail lookups that follow pass token and id directly, with no request map or body.
        return mApiService.getBookDetilte(token, id);
    }

    /**
     * 课程详情
     */
    public Observable<CourresBean> getDetile(String token, String id) {
        return mApiService.getDetile(token, id);
    }

    /**
     * 列表详情
     */
    public Observable<ListDetitleBean> getListDetile(String token, String id) {
        return mApiService.getListDetile(token, id);
    }

    /**
     * 老师详情
     */
    public Observable<TeacherBean> getTeacherDetile(String token, String id) {
        return mApiService.getTeacherDetile(token, id);
    }

    /**
     * 书籍章节列表
     */
    public Observable<BaseResponse<List<BookListbean>>> getBookList(String book, String page, String size, String token) {
        Map params = InterceptUtils.getRequstMap();
        // The book id is sent under the key book, and the service takes token first, then the map.
        params.put("book", book);
        params.put("page", page);
        params.put("size", size);
        return mApiService.getBookList(token, params);
    }

    /**
     * 课程章节列表
     */
    public Observable<BaseResponse<List<CouresDeBean>>> getDetilteList(String courres, String page, String size, String token) {
        Map params = InterceptUtils.getRequstMap();
        // The courres argument is sent under the key curriculum.
        params.put("curriculum", courres);
        params.put("page", page);
        params.put("size", size);
        return mApiService.getDetilteList(token, params);
    }

    /**
     * 收藏数据
     */
    public Observable<FavoritesBean> getFavorites(String token, String is_collected, String id) {
        Map params = InterceptUtils.getRequstMap();
        // is_collected is put as the string passed in, unlike the boolean is_liked in IsMusicLike.
        params.put("is_collected", is_collected);
        String Json = new JSONObject(params).toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Json);
        // Argument order is token, body, id, matching IsMusicLike.
        return mApiService.getFavorites(token, requestBody, id);
    }
}
