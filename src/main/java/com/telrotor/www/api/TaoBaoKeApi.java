/*
 * Holds the server-relative paths of a mobile client's backend endpoints as string constants,
 * grouped roughly by feature: authentication, profile, courses, scores, books, comments, orders
 * and payment, feedback and region lookup. No host is included, so each value is only a path and a
 * base address has to be joined to it before a request is made. Paths containing a brace
 * placeholder such as {id} or {score_id} are templates, and the caller must replace the
 * placeholder with a real value first. For example, WXPAY becomes /mobile/order/42/wechat_pay/ for
 * order 42. Several constants hold identical strings, including VERSION and FIRST, LIKEMUSICLIST
 * and LIKEMUSIC, and MEDEMAND and DEMAND. Any difference in how they are used comes from the
 * calling code, not from this class.
 */
package com.telrotor.www.api;

/**
 * Has no fields or methods other than public static final String constants and keeps no state.
 * Because these are compile-time constants, Java copies their values into each class that reads
 * them. After a path is edited, every user must be recompiled, or it will keep the old string.
 * Placeholder names are not uniform: DELMUSICLIST uses {score_id} while the rest use {id}. Any
 * substitution that matches placeholders by name therefore has to use the exact name in the
 * string.
 */
public class TaoBaoKeApi {
    /**
     * 获取验证码
     */
    public static final String GETCODE = "/auth/send_sms/";

    /**
     * 手机登录
     */
    public static final String PHONELOGIN = "/auth/mobile/sms/token/obtain/";

    //获取个人信息的请求地址
    public static final String PERSINIMG = "/mobile/profile/{id}/";

    //绑定手机号码
    public static final String GETINDPHONECODE = "/mobile/profile/set_phone/";

    //绑定微信号码
    public static final String BINDWX = "/mobile/profile/bind_wechat/";

    //获取个人信息
    public static final String USERBEAN = "/mobile/profile/myself/";

    //收藏信息的接口
    public static final String FAVLIST = "/mobile/curriculum/my_collected_curriculums/";

    //收藏的内容
    public static final String FAVORITES = "/mobile/curriculum/{id}/collect/";

    //我购买的课程
    public static final String MECOURLIST = "/mobile/curriculum/my_bought_curriculums/";

    //下载PDF的
    public static final String PDFURL = "/mobile/score/{id}/download_pdf/";
    //喜欢列表
    public static final String LIKEMUSICLIST = "/mobile/score_liked/";
    //收藏列表的
    public static final String FASLTMUSIC = "";
    //删除曲谱课
    public  static final String DELMUSICLIST="/mobile/score_liked/{score_id}/";

    //图书详情
    public static final String BOOKDETITLE = "/mobile/book/{id}/";

    //图书详情的曲谱列表
    public static final String BOOKDETITLELIST = "/mobile/book_score/";

    //点击喜欢曲谱
    public static final String LOVEMUISC = "/mobile/score/{id}/like/";

    //需求列表
    public static final String MEDEMAND = "/mobile/customer_need/";

    //需求详情
    public static final String DEMANDBJ = "/mobile/customer_need/{id}/";

    //评论相关的接口
    public static final String PUTEVA = "/mobile/comment/";
    /**
     * This complaint path for a comment is separate from the comment paths around it, so reporting
     * a comment goes to /mobile/comment_complain/ rather than to /mobile/comment/.
     */
    public static final String PUTEVADATA = "/mobile/comment_complain/";
    /**
     * EVALIST holds the same string as PUTEVA but is a separate constant. Editing one leaves the
     * other unchanged, so both must be updated if the comment list and comment submission paths
     * are meant to stay together.
     */
    public static final String EVALIST = "/mobile/comment/";
    //评论点赞
    public static final String EVAZAN = "/mobile/comment/{id}/thumbup/";
    //评论详情
    public static final String EVAREPDETITLE = "/mobile/comment/{id}/";


    //获取版本号的
    public static final String VERSION = "/mobile/setting/first/";

    //更新课程的浏览次数
    public static final String COURNUMBER = "/mobile/division/{id}/add_viewed_count/";

    //获取初始设置
    public static final String FIRST = "/mobile/setting/first/";

    //获取所有乐器分类
    public static final String MUSICLIST = "/mobile/instrument/";

    //选集列表页面
    public static final String LISTDETITLE = "/mobile/division/";

    //课程详情
    public  static  final  String  COURESDETITLE = "/mobile/curriculum/{id}/";


    //订单详情
    public static final String ORDERDETITLE = "/mobile/order/";

    //获取课程列表的接口
    public static final String MIANCONLIST = "/mobile/curriculum/";
    //推荐课程的列表
    public static final String MIANNEWCONLIST = "/mobile/curriculum/recommend_list/";
    //获取曲谱列表
    public  static  final  String MIANLIST="/mobile/score/";
    //首页最新一条的获取
    public  static  final  String MIANONENEWCONLIST="/mobile/curriculum/newest_one/";
    //首页课程的列表数据获取
    public  static  final  String  MIANSHEECONLIST="/mobile/curriculum/score_related_curriculums/";
    //首页相似曲谱接口
    public  static  final  String MIANSIMLIST="/mobile/score/similar_scores/";
    //首页分类侧滑接口
    public  static  final  String  MIANSORT="/mobile/score_cate/";
    //首页课程分类侧滑接口
    public  static  final  String  CONMIANSORT="/mobile/division/{id}/";
    //首页课程分类列表接口
    public  static  final  String  CONMIANSORTLIST="/mobile/curriculum_cate/";
    //首页图书列表接口
    public  static  final  String  MIANBOOKLIST="/mobile/book/";

    //首页图书分类列表接口
    public  static  final  String  MIANBOOKSORT="/mobile/book_cate/";

    //首页曲谱详情接口的
    public  static  final  String MIANMUSICDETITLE="/mobile/score/{id}";
    //获取听课券优惠券的
    public  static  final  String  CONPONQCODE="/mobile/profile/receive_coupon/";
    //听课券兑换会员的
    public  static  final  String  VIPQCODE="/mobile/profile/accept_as_new_user_invitation/";
    //VIP获取赠送课程兑换券的
    public  static  final  String  FREEQCODE="/mobile/profile/get_free_curriculum/";
    //确认二维码登录的
    public  static  final  String  QCODE="/mobile/profile/confirm_qrcode_login/";
    //我的视频课
    public  static   final  String MECOURLIST1="/mobile/curriculum/my_limited_curriculums/";
    //微信登录获取token
    public  static  final  String MUSICWXLIST="/auth/mobile/wechat/token/obtain/";
    //当前用户的PDF曲谱剩余下载次数
    public  static  final  String  MUSICPDF="/mobile/profile/get_remaining_pdf_download_count/";
    //会员课程列表
    public  static  final  String MENBERPAY="/mobile/vip_membership/";

    //支付宝支付的
    public static final String ZFBPAY="/mobile/order/{id}/ali_pay/";

    //微信支付
    public static final String WXPAY="/mobile/order/{id}/wechat_pay/";

    //轮播图
    public  static  final  String BANNER="/public/banner/";
    //获取阿里云token
    public  static  final  String ALIYUN="/auth/aliyun/token/obtain/";
    //老师详情
    public  static  final  String TEACHERDETITLE="/mobile/teacher/{id}/";
    //最近浏览的曲谱
    public  static  final  String ZJMUSIC="/mobile/recent_scores/";
    //喜欢的曲谱
    public  static  final  String LIKEMUSIC="/mobile/score_liked/";

    //一年SVIP会员
    public  static  final  String SVIPUSERBEAN="/mobile/vip_membership/one_year_svip/";
    //曲谱问题反馈
    public  static  final  String EDJMUSICVIEW="/mobile/score_problem/";

    //意见反馈
    public  static  final  String  GETHELP="/mobile/feedback/";

    //反馈详情
    public  static  final  String HELEDETITLE="/mobile/feedback/{id}/";

    //提交用户需求
    public  static  final String DEMAND="/mobile/customer_need/";

    //省
    public  static  final  String  ADDRESSSHEN="/public/province/";
    //市
    public static  final  String   ADDRESSSHI="/public/city/";
    //区县
    public  static  final  String  ADDRESSQu="/public/county/";


}
