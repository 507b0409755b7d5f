/*
 * Catalogues every client operation as an enum constant, binding each one to the message class its
 * request is read as, the message class its reply is built from, whether the caller must be logged
 * in, and a short Chinese description. Each constant is created once through the private
 * constructor from the four values written in its declaration, and the getters hand those values
 * back. The setters overwrite the same fields, so every caller of that constant sees the change
 * from then on. The constant name, not the class pair, is what tells operations apart, because
 * several constants share the same request or response class.
 */
package com.valrivio.seller.entity.message.client.suport;

import com.valrivio.seller.entity.message.client.PageRequest;
import com.valrivio.seller.entity.message.client.RequestMessage;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.client.accessserver.GetImgServerAddressResponse;
import com.valrivio.seller.entity.message.client.ad.GetAdInfoRequest;
import com.valrivio.seller.entity.message.client.ad.GetAdInfoResponse;
import com.valrivio.seller.entity.message.client.article.ArticleCatalogsResponse;
import com.valrivio.seller.entity.message.client.article.ArticleListRequest;
import com.valrivio.seller.entity.message.client.article.ArticleListResponse;
import com.valrivio.seller.entity.message.client.article.MCourseArticleCatalogsResponse;
import com.valrivio.seller.entity.message.client.article.MCourseArticleListRequest;
import com.valrivio.seller.entity.message.client.article.MCourseArticleListResponse;
import com.valrivio.seller.entity.message.client.auth.DoctorDeptResponse;
import com.valrivio.seller.entity.message.client.auth.FindHospitalNameRequest;
import com.valrivio.seller.entity.message.client.auth.FindHospitalNameResponse;
import com.valrivio.seller.entity.message.client.auth.GetSellerQualificationRequest;
import com.valrivio.seller.entity.message.client.auth.GetSellerQualificationResponse;
import com.valrivio.seller.entity.message.client.auth.SaveSellerQualificationRequest;
import com.valrivio.seller.entity.message.client.chat.DoctorCommonWordsRequest;
import com.valrivio.seller.entity.message.client.chat.DoctorCommonWordsResponse;
import com.valrivio.seller.entity.message.client.logistics.LogisticsQueryRequest;
import com.valrivio.seller.entity.message.client.logistics.LogisticsQueryResponse;
import com.valrivio.seller.entity.message.client.message.FindUserMessageCountResponse;
import com.valrivio.seller.entity.message.client.message.FindUserMessageRequest;
import com.valrivio.seller.entity.message.client.message.FindUserMessageResponse;
import com.valrivio.seller.entity.message.client.message.GetNewSystemNoticeResponse;
import com.valrivio.seller.entity.message.client.message.MakeUserMessageReadRequest;
import com.valrivio.seller.entity.message.client.mystore.AddStoreProductRequest;
import com.valrivio.seller.entity.message.client.mystore.DelStoreProductRequest;
import com.valrivio.seller.entity.message.client.mystore.MyStoreSearchRequest;
import com.valrivio.seller.entity.message.client.mystore.MyStoreSearchResultResponse;
import com.valrivio.seller.entity.message.client.mystore.SellerProductListRequest;
import com.valrivio.seller.entity.message.client.mystore.SellerProductListResponse;
import com.valrivio.seller.entity.message.client.order.BuyerPointLogResponse;
import com.valrivio.seller.entity.message.client.order.FindUserOrderRequest;
import com.valrivio.seller.entity.message.client.order.FindUserOrderResponse;
import com.valrivio.seller.entity.message.client.product.HotCatalogProductListRequest;
import com.valrivio.seller.entity.message.client.product.HotCatalogProductListResponse;
import com.valrivio.seller.entity.message.client.product.HotLabelListResponse;
import com.valrivio.seller.entity.message.client.product.ProductAutoCompleteRequest;
import com.valrivio.seller.entity.message.client.product.ProductAutoCompleteResponse;
import com.valrivio.seller.entity.message.client.product.ProductCatalogRequest;
import com.valrivio.seller.entity.message.client.product.ProductCatalogResponse;
import com.valrivio.seller.entity.message.client.product.ProductCommentRequest;
import com.valrivio.seller.entity.message.client.product.ProductCommentResponse;
import com.valrivio.seller.entity.message.client.product.ProductDetailRequest;
import com.valrivio.seller.entity.message.client.product.ProductDetailResponse;
import com.valrivio.seller.entity.message.client.product.ProductHotCatalogRequest;
import com.valrivio.seller.entity.message.client.product.ProductHotCatalogResponse;
import com.valrivio.seller.entity.message.client.product.ProductHotSingleListResponse;
import com.valrivio.seller.entity.message.client.product.ProductImgDetailResponse;
import com.valrivio.seller.entity.message.client.product.ProductListRequest;
import com.valrivio.seller.entity.message.client.product.ProductListResponse;
import com.valrivio.seller.entity.message.client.product.ProductPromotionRequest;
import com.valrivio.seller.entity.message.client.product.ProductPromotionResponse;
import com.valrivio.seller.entity.message.client.product.ProductSearchRequest;
import com.valrivio.seller.entity.message.client.recipe.DelRecipeRequest;
import com.valrivio.seller.entity.message.client.recipe.GetPrescriptionCaseRequest;
import com.valrivio.seller.entity.message.client.recipe.GetPrescriptionCatalogRequest;
import com.valrivio.seller.entity.message.client.recipe.GetPrescriptionProductRequest;
import com.valrivio.seller.entity.message.client.recipe.GetRecipeProductRequest;
import com.valrivio.seller.entity.message.client.recipe.GetRecipeProductResponse;
import com.valrivio.seller.entity.message.client.recipe.HangUpDocPhoneRequest;
import com.valrivio.seller.entity.message.client.recipe.ModifyCountForRecipeRequest;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionAutographRequest;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionAutographResponse;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionCaseResponse;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionCatalogResponse;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionListResponse;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionProductListResponse;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionProductResponse;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionRequest;
import com.valrivio.seller.entity.message.client.recipe.RecipeListRequest;
import com.valrivio.seller.entity.message.client.recipe.RecipeListResponse;
import com.valrivio.seller.entity.message.client.recipe.RecipeNoResponse;
import com.valrivio.seller.entity.message.client.recipe.SaveRecipeRequest;
import com.valrivio.seller.entity.message.client.scan.ScanByBarCodeRequest;
import com.valrivio.seller.entity.message.client.scan.ScanByBarCodeResponse;
import com.valrivio.seller.entity.message.client.scan.ScanByRecommendRequest;
import com.valrivio.seller.entity.message.client.share.GetShareContentRequest;
import com.valrivio.seller.entity.message.client.share.GetShareContentResponse;
import com.valrivio.seller.entity.message.client.share.GroupPushRequest;
import com.valrivio.seller.entity.message.client.store.AttentionListRequest;
import com.valrivio.seller.entity.message.client.store.AttentionListResponse;
import com.valrivio.seller.entity.message.client.store.AttentionRequest;
import com.valrivio.seller.entity.message.client.store.StoreInfoRequest;
import com.valrivio.seller.entity.message.client.store.StoreInfoResponse;
import com.valrivio.seller.entity.message.client.tag.UserSellerOneBuyerTagRequest;
import com.valrivio.seller.entity.message.client.tag.UserSellerTagAllResponse;
import com.valrivio.seller.entity.message.client.tag.UserSellerTagRequest;
import com.valrivio.seller.entity.message.client.tag.UserSellerTagResponse;
import com.valrivio.seller.entity.message.client.upload.SendVoiceToWxRequest;
import com.valrivio.seller.entity.message.client.user.CaptchaSendRequest;
import com.valrivio.seller.entity.message.client.user.CreateFeedbackReqest;
import com.valrivio.seller.entity.message.client.user.ForgotPwdRequest;
import com.valrivio.seller.entity.message.client.user.GetAttentionUserListRequest;
import com.valrivio.seller.entity.message.client.user.GetAttentionUserListResponse;
import com.valrivio.seller.entity.message.client.user.GetPersnoalFileRequest;
import com.valrivio.seller.entity.message.client.user.GetPersnoalFileResponse;
import com.valrivio.seller.entity.message.client.user.GetPwdQuestionRequest;
import com.valrivio.seller.entity.message.client.user.GetPwdQuestionResponse;
import com.valrivio.seller.entity.message.client.user.LoginRequest;
import com.valrivio.seller.entity.message.client.user.LoginResponse;
import com.valrivio.seller.entity.message.client.user.ModifyPwdRequest;
import com.valrivio.seller.entity.message.client.user.ModifyWithdrawPwdRequest;
import com.valrivio.seller.entity.message.client.user.RecommendProductRequest;
import com.valrivio.seller.entity.message.client.user.RecommendProductResponse;
import com.valrivio.seller.entity.message.client.user.RegistRequest;
import com.valrivio.seller.entity.message.client.user.SaveSellerRemarkPatientRequest;
import com.valrivio.seller.entity.message.client.user.SellerBasicSettingRequest;
import com.valrivio.seller.entity.message.client.user.SellerBindCopartnerRequest;
import com.valrivio.seller.entity.message.client.user.SellerBindCopartnerResponse;
import com.valrivio.seller.entity.message.client.user.SellerStoreInfoResponse;
import com.valrivio.seller.entity.message.client.user.GetTimUserSigResponse;
import com.valrivio.seller.entity.message.client.user.SetWithdrawPwdRequest;
import com.valrivio.seller.entity.message.client.user.UserImageUpdateReqest;
import com.valrivio.seller.entity.message.client.user.UserInfoResponse;
import com.valrivio.seller.entity.message.client.user.ValidateQuestionRequest;
import com.valrivio.seller.entity.message.client.version.CheckAppVersionRequest;
import com.valrivio.seller.entity.message.client.version.CheckAppVersionResponse;
import com.valrivio.seller.entity.message.client.withdraw.BankCardListResponse;
import com.valrivio.seller.entity.message.client.withdraw.BindBankCardRequest;
import com.valrivio.seller.entity.message.client.withdraw.DeleteBankCardRequest;
import com.valrivio.seller.entity.message.client.withdraw.GetHisWithdrawAccountRequest;
import com.valrivio.seller.entity.message.client.withdraw.GetHisWithdrawAccountResponse;
import com.valrivio.seller.entity.message.client.withdraw.GetUserWithdrawListRequest;
import com.valrivio.seller.entity.message.client.withdraw.GetUserWithdrawListResponse;
import com.valrivio.seller.entity.message.client.withdraw.GetWithDrawDetailRequest;
import com.valrivio.seller.entity.message.client.withdraw.GetWithDrawDetailResponse;
import com.valrivio.seller.entity.message.client.withdraw.RecordWithdrawAccountRequest;
import com.valrivio.seller.entity.message.client.withdraw.UserWithdrawRequest;
import com.valrivio.seller.entity.message.client.withdraw.ValidWithdrawPwdRequest;
import com.valrivio.seller.entity.message.client.workstation.MyIncomeDetailRequest;
import com.valrivio.seller.entity.message.client.workstation.MyIncomeDetailResponse;
import com.valrivio.seller.entity.message.client.workstation.MyStoreOrdersRequest;
import com.valrivio.seller.entity.message.client.workstation.MyStoreOrdersResponse;
import com.valrivio.seller.entity.message.client.workstation.SellerFundDetailRequest;
import com.valrivio.seller.entity.message.client.workstation.SellerFundDetailResponse;
import com.valrivio.seller.entity.message.client.workstation.SellerOrderDetailRequest;
import com.valrivio.seller.entity.message.client.workstation.SellerOrderDetailResponse;
import com.valrivio.seller.entity.message.client.workstation.SellerPrivacyRequest;
import com.valrivio.seller.entity.message.client.workstation.SellerPrivacyResponse;
import com.valrivio.seller.entity.message.client.workstation.UserRequipmentInfoRequest;
import com.valrivio.seller.entity.message.client.workstation.WorkStationStatRequest;
import com.valrivio.seller.entity.message.client.workstation.WorkStationStatResponse;
import com.valrivio.seller.entity.message.vo.OrderInfoDetailRequest;
import com.valrivio.seller.entity.message.vo.OrderInfoDetailResponse;

/**
 * 消息格式对象枚举,标识请求,响应类型和是否需要登录
 */
public enum MessageType {

    /**
     * Arguments go response class first, then request class, then the login flag, then the memo,
     * which is the reverse of how the request/response pair is usually read. Login passes false
     * here and replies with LoginResponse rather than the base ResponseMessage.
     */
    Login(LoginResponse.class, LoginRequest.class, false, "登录"),// 登录
    Regist(ResponseMessage.class, RegistRequest.class, false, "注册"),// 注册
    ModifyPassWord(ResponseMessage.class, ModifyPwdRequest.class, false, "修改密码"),// 修改密码
    ForgotPassWord(ResponseMessage.class, ForgotPwdRequest.class, false, "忘记密码"),// 忘记密码
    /**
     * UserInfo is the first constant that requires login (true). It declares the base
     * RequestMessage as its request type, so its request is read as the base class with no
     * operation-specific subtype.
     */
    UserInfo(UserInfoResponse.class, RequestMessage.class, true, "获得用户信息"),// 获得用户信息
    SendCaptchaSMS(ResponseMessage.class, CaptchaSendRequest.class, false, "发送手机验证码"),// 发送手机验证码
    // 商品信息
    ProductCatalog(ProductCatalogResponse.class, ProductCatalogRequest.class, false, "产品分类列表"),// 产品分类
    ProductList(ProductListResponse.class, ProductListRequest.class, false, "产品列表"),// 产品列表
    ProductDetail(ProductDetailResponse.class, ProductDetailRequest.class, false, "产品详情"),// 产品详情
    /**
     * ProductImgDetail uses the same request class as ProductDetail with a different response
     * class. Looking up a constant from a request class alone can therefore match more than one
     * constant, for example both ProductDetail and ProductImgDetail for ProductDetailRequest.
     */
    ProductImgDetail(ProductImgDetailResponse.class, ProductDetailRequest.class, false, "产品图文详情"),// 产品图文详情
    /**
     * ProductSearch replies with ProductListResponse, the same response class as ProductList.
     * Response classes are shared between constants just as request classes are.
     */
    ProductSearch(ProductListResponse.class, ProductSearchRequest.class, false, "产品全文检索"),// 产品全文检索
    ProductAutoComplete(ProductAutoCompleteResponse.class, ProductAutoCompleteRequest.class, false, "产品关键字自动补充"),// 产品关键字自动补充
    ProductComment(ProductCommentResponse.class, ProductCommentRequest.class, false, "产品评论"),// 产品评论
    /**
     * HotLableList keeps its spelling as declared. Because valueOf matches constant names exactly,
     * callers must use this exact spelling.
     */
    HotLableList(HotLabelListResponse.class, RequestMessage.class, false, "热门标签"),// 热门标签

    // 店铺
    StoreInfo(StoreInfoResponse.class, StoreInfoRequest.class, false, "药企店铺信息"),// 药企店铺信息
    /**
     * AttentionList and DelAttention require login (true), while StoreInfo above them does not.
     * The flag is set per constant, so neighbouring operations in one group can differ.
     */
    AttentionList(AttentionListResponse.class, AttentionListRequest.class, true, "关注的店铺列表"),// 关注的店铺列表
    DelAttention(ResponseMessage.class, AttentionRequest.class, true, "取消关注药企店铺"),// 取消关注药企店铺

    // 发现、营销内容
    FindArticleCatalogs(ArticleCatalogsResponse.class, RequestMessage.class, false, "发现-文章栏目"),// 发现栏目列表
    FindArticleList(ArticleListResponse.class, ArticleListRequest.class, false, "发现-文章内容列表"),// 营销内容列表
    SellerMCourseArticleCatalogs(MCourseArticleCatalogsResponse.class, RequestMessage.class, false, "卖家版-微课堂-文章栏目"),// 营销微课堂列表
    SellerMCourseArticleList(MCourseArticleListResponse.class, MCourseArticleListRequest.class, false, "卖家版-微课堂-文章内容列表"),// 微课堂内容列表
    ProductHotCatalog(ProductHotCatalogResponse.class, ProductHotCatalogRequest.class, false, "空中药房-健康热卖类"),// 健康热卖类
    ProductHotSingle(ProductHotSingleListResponse.class, RequestMessage.class, false, "空中药房-热销单品"),// 热销单品
    HotCatalogProductList(HotCatalogProductListResponse.class, HotCatalogProductListRequest.class, false, "空中药房-健康热卖类-产品列表"),// 健康热卖类产品列表
    /**
     * The three message-box constants from here on all pass true. FindUserMessageCount takes the
     * base RequestMessage, while FindUserMessage and MakeUserMessageRead take their own request
     * subtypes.
     */
    FindUserMessage(FindUserMessageResponse.class, FindUserMessageRequest.class, true, "消息盒子"),// 消息盒子
    FindUserMessageCount(FindUserMessageCountResponse.class, RequestMessage.class, true, "消息盒子-消息数和首条消息"),// 消息盒子-消息数和首条消息
    MakeUserMessageRead(ResponseMessage.class, MakeUserMessageReadRequest.class, true, "消息盒子-标记消息已读"),// 消息盒子-标记消息已读
    FindUserOrder(FindUserOrderResponse.class, FindUserOrderRequest.class, true, "我的订单-订单列表"),//我的订单-订单列表
    /**
     * OrderInfoDetail takes both classes from the vo package instead of a client subpackage. It
     * still compiles only because those classes satisfy the ResponseMessage and RequestMessage
     * bounds of the constructor.
     */
    OrderInfoDetail(OrderInfoDetailResponse.class, OrderInfoDetailRequest.class, true, "我的订单-订单详情"),//我的订单-订单详情
    SetWithdrawPwd(ResponseMessage.class, SetWithdrawPwdRequest.class, true, "设置提现密码"),//设置提现密码
    ModifyWithdrawPwd(ResponseMessage.class, ModifyWithdrawPwdRequest.class, true, "修改提现密码"),//修改提现密码
    GetPwdQuestion(GetPwdQuestionResponse.class, GetPwdQuestionRequest.class, true, "获取密码问题"),//获取密码问题
    ValidateQuestion(ResponseMessage.class, ValidateQuestionRequest.class, true, "验证密保问题"),//验证密保问题
    /**
     * ScanByRecommend requires login (true), but ScanByBarCode on the next line does not (false).
     * The two scan operations are split by the flag, not by where they are declared.
     */
    ScanByRecommend(ResponseMessage.class, ScanByRecommendRequest.class, true, "买家扫卖家推荐用药二维码，自动加入购物车（扫处方）"),//扫处方买家扫卖家推荐用药二维码，自动加入购物车
    ScanByBarCode(ScanByBarCodeResponse.class, ScanByBarCodeRequest.class, false, "买家扫物品条形码，返回商品编号（扫物品）"),//扫物品扫物品条形码，返回商品编号
    /**
     * UpdateUserImage passes false while CreateFeedback passes true. The login flag is written by
     * hand for each constant and does not follow from the request class.
     */
    UpdateUserImage(ResponseMessage.class, UserImageUpdateReqest.class, false, "修改头像"),//修改头像
    CreateFeedback(ResponseMessage.class, CreateFeedbackReqest.class, true, "留言"),//留言
    /**
     * FindPointLogList uses PageRequest directly as its request type rather than an
     * operation-specific subclass. The Class<? extends RequestMessage> bound means PageRequest
     * must be a RequestMessage subtype for this line to compile.
     */
    FindPointLogList(BuyerPointLogResponse.class, PageRequest.class, true, "积分日志"),//积分日志
    GetWorkStationStat(WorkStationStatResponse.class, WorkStationStatRequest.class, true, "卖家版-工作站统计"),//工作站统计（卖家版）
    SellerStoreProductList(SellerProductListResponse.class, SellerProductListRequest.class, true, "卖家版-我的店铺-分销商品列表"),//我的店铺-分销商品列表
    MyIncomeDetail(MyIncomeDetailResponse.class, MyIncomeDetailRequest.class, true, "卖家版-工作站-我的收入-详情"),//我的收入
    MyStoreOrdersList(MyStoreOrdersResponse.class, MyStoreOrdersRequest.class, true, "卖家版-工作站-我的收入-交易订单列表(通用)"),//我的收入订单列表（卖家版）
    SellerFundDetailList(SellerFundDetailResponse.class, SellerFundDetailRequest.class, true, "卖家版-工作站-我的收入-资金明细"),//我的收入资金明细
    SellerOrderDetailList(SellerOrderDetailResponse.class, SellerOrderDetailRequest.class, true, "卖家版-工作站-我的收入-订单详情"),//我的收入订单详情
    AddStoreProduct(ResponseMessage.class, AddStoreProductRequest.class, true, "卖家版-我的店铺-加入我的药房"),//我的店铺-加入我的药房
    DelStoreProduct(ResponseMessage.class, DelStoreProductRequest.class, true, "卖家版-我的店铺-删除药品"),//我的店铺-删除药品
    GetWithdrawList(GetUserWithdrawListResponse.class, GetUserWithdrawListRequest.class, true, "卖家版-提现记录"),//提现记录
    /**
     * This notification constant pairs the two base classes and does not require login. Its
     * payload is therefore typed only as the base RequestMessage.
     */
    AlipayResultNotify(ResponseMessage.class, RequestMessage.class, false, "支付宝支付结果异步通知处理"), // 支付宝支付结果异步通知处理
    Withdraw(ResponseMessage.class, UserWithdrawRequest.class, true, "卖家版-提现"), // 卖家版-提现
    RecordWithdrawAccount(ResponseMessage.class, RecordWithdrawAccountRequest.class, true, "记录用户的提现账号"),//记录用户的提现账号
    GetHisWithdrawAccount(GetHisWithdrawAccountResponse.class, GetHisWithdrawAccountRequest.class, true, "获取用户的历史提现账号"),//获取用户的历史提现账号
    GetWithDrawDetail(GetWithDrawDetailResponse.class, GetWithDrawDetailRequest.class, true, "卖家版-提现详情"),//提现详情
    SellerBasicSetting(ResponseMessage.class, SellerBasicSettingRequest.class, true, "卖家版-个人中心-基本设置"),// 卖家版-个人中心-基本设置
    GetImgServerAddress(GetImgServerAddressResponse.class, RequestMessage.class, false, "获取服务器地址"), // 获取图片服务器地址 URL
    SellerStoreInfo(SellerStoreInfoResponse.class, RequestMessage.class, true, "卖家版-个人中心-店铺基本信息"), // 卖家版-个人中心-店铺基本信息
    /**
     * ValidWithdrawPwd carries only its memo and has no trailing line comment. getMemo is the only
     * description of it available at run time.
     */
    ValidWithdrawPwd(ResponseMessage.class, ValidWithdrawPwdRequest.class, true, "验证提现密码"),

    DelRecipe(ResponseMessage.class, DelRecipeRequest.class, true, "卖家版-工作站-删除处方"),//删除处方
    /**
     * SaveRecipe replies with RecipeNoResponse instead of the base ResponseMessage.
     */
    SaveRecipe(RecipeNoResponse.class, SaveRecipeRequest.class, true, "卖家版-工作站-保存处方  "),//保存处方
    /**
     * GetRecipeProduct and RecipeList both require login and each has its own request and response
     * subtypes.
     */
    GetRecipeProduct(GetRecipeProductResponse.class, GetRecipeProductRequest.class, true, "卖家版-工作站-获取处方以及药品"),
    RecipeList(RecipeListResponse.class, RecipeListRequest.class, true, "卖家版-工作站-处方列表"),

    GetAttentionUserList(GetAttentionUserListResponse.class, GetAttentionUserListRequest.class, true, "卖家版-工作站-获取关注店铺用户列表"),
    /**
     * RecommendProduct requires login and has its own request and response subtypes.
     */
    RecommendProduct(RecommendProductResponse.class, RecommendProductRequest.class, true, "卖家版-工作站-推荐产品"),

    CheckAppVersion(CheckAppVersionResponse.class, CheckAppVersionRequest.class, false, "客户端检查是否有新版本"),// 客户端检查是否有新版本
    GetShareContent(GetShareContentResponse.class, GetShareContentRequest.class, false, "获取分享内容"),// 获取分享内容
    /**
     * GetNewSystemNotice takes the base RequestMessage and does not require login.
     */
    GetNewSystemNotice(GetNewSystemNoticeResponse.class, RequestMessage.class, false, "获取当前时间需要推送的公告"),// 获取当前时间需要推送的公告
    /**
     * ModifyCountForRecipe replies with the base ResponseMessage and requires login.
     */
    ModifyCountForRecipe(ResponseMessage.class, ModifyCountForRecipeRequest.class, true, "修改处方商品数量"),
    SearchInMyStore(MyStoreSearchResultResponse.class, MyStoreSearchRequest.class, true, "专家版店铺内搜索"),
    GetSellerQualification(GetSellerQualificationResponse.class, GetSellerQualificationRequest.class, true, "专家版获取认证信息"),
    SaveSellerQualification(ResponseMessage.class, SaveSellerQualificationRequest.class, true, "专家版保存认证信息"),
    FindHospitalName(FindHospitalNameResponse.class, FindHospitalNameRequest.class, true, "模糊查询医院全称"),
    /**
     * ProductPromotion passes false, like the other product lookups near the top of the list.
     */
    ProductPromotion(ProductPromotionResponse.class, ProductPromotionRequest.class, false, "获取商品详情优惠活动"),
    SellerBindCopartner(SellerBindCopartnerResponse.class, SellerBindCopartnerRequest.class, true, "分销商根据邀请码绑定合伙人"),
    GetAdInfos(GetAdInfoResponse.class, GetAdInfoRequest.class, false, "获取广告位列表-新接口"),//获取广告位列表-新接口
    SaveOrUpdateSellerRemarkPatient(ResponseMessage.class, SaveSellerRemarkPatientRequest.class, true, "备注患者信息"),


    /**
     * GetTimUserSig takes the base RequestMessage, returns its own response subtype and requires
     * login.
     */
    GetTimUserSig(GetTimUserSigResponse.class, RequestMessage.class, true, "获取TIM用户Sig"),
    /**
     * DoctorDeptList takes the base RequestMessage and passes false, so it is open without login.
     */
    DoctorDeptList(DoctorDeptResponse.class, RequestMessage.class, false, "获取医生科室列表"),
    GroupPush(ResponseMessage.class, GroupPushRequest.class, true, "群推"),

    /**
     * UpdateSerllerPrivacy keeps its spelling as declared. It replies with SellerPrivacyResponse,
     * not the base type, even though it is an update.
     */
    UpdateSerllerPrivacy(SellerPrivacyResponse.class, SellerPrivacyRequest.class, true, "更新用户隐私设置"),
    UpdateUserRequipmentInfo(ResponseMessage.class, UserRequipmentInfoRequest.class, true, "上传用户设备信息"),


    /**
     * SendVoiceToWx requires login and replies with the base ResponseMessage.
     */
    SendVoiceToWx(ResponseMessage.class, SendVoiceToWxRequest.class, true, "专家发送语音到微信"),

    /**
     * LogisticsQuery passes false, so the login flag does not block it.
     */
    LogisticsQuery(LogisticsQueryResponse.class, LogisticsQueryRequest.class, false, "物流查询"),
    /**
     * DoctorCommonWordModify requires login and replies with DoctorCommonWordsResponse.
     */
    DoctorCommonWordModify(DoctorCommonWordsResponse.class, DoctorCommonWordsRequest.class, true, "医生常用语修改"),

    //客户标签
    GetAttentionUserTagList(UserSellerTagAllResponse.class, GetAttentionUserListRequest.class, true , "卖家版-工作站-获取关注店铺用户列表按标签分组"),
    /**
     * GetOneSellerTagBuyerInfo and SaveOrUpdateUserSellerTag declare an identical response class,
     * request class and login flag. Only their name, ordinal and memo tell them apart.
     */
    GetOneSellerTagBuyerInfo(UserSellerTagResponse.class, UserSellerTagRequest.class, true , "卖家版-工作站-查询某个标签下的所有用户"),
    SaveOrUpdateUserSellerTag(UserSellerTagResponse.class, UserSellerTagRequest.class, true , "卖家版-工作站-保存修改标签"),
    /**
     * DeleteUserSellerTagByNo reuses UserSellerTagRequest but replies with the base
     * ResponseMessage.
     */
    DeleteUserSellerTagByNo(ResponseMessage.class, UserSellerTagRequest.class, true , "卖家版-工作站-删除修改标签"),
    /**
     * GetAllUserSellerTagTotalByNo takes the base RequestMessage and replies with
     * UserSellerTagAllResponse, the same response class as GetAttentionUserTagList above it.
     */
    GetAllUserSellerTagTotalByNo(UserSellerTagAllResponse.class, RequestMessage.class, true , "卖家版-工作站-查询医生顾问的所有标签及患者数量统计"),
    /**
     * SaveOrUpdateOneOfBuyerTag and GetOneOfBuyerTag declare the same request class, response
     * class and flag. GetOneOfBuyerTag therefore reports the base ResponseMessage as its reply
     * type.
     */
    SaveOrUpdateOneOfBuyerTag(ResponseMessage.class, UserSellerOneBuyerTagRequest.class, true , "卖家版-工作站-保存更新某个患者标签"),
    GetOneOfBuyerTag(ResponseMessage.class, UserSellerOneBuyerTagRequest.class, true , "卖家版-工作站-获取某个患者的所有标签"),
    /**
     * GetPersonalFile uses classes spelled GetPersnoalFile. The constant name and the class names
     * differ in spelling and must each be written as declared.
     */
    GetPersonalFile(GetPersnoalFileResponse.class, GetPersnoalFileRequest.class, true , "卖家版-工作站-获取某个患者的个人档案"),


    //云处方
    HangUpDocPhone(ResponseMessage.class, HangUpDocPhoneRequest.class, true, "处方问诊-挂断处方医生通话"),
    /**
     * GetPrescriptionCase, like every constant in this prescription group, passes true for the
     * login flag.
     */
    GetPrescriptionCase(PrescriptionCaseResponse.class, GetPrescriptionCaseRequest.class, true, "处方问诊-获取用户处方病例"),
    AddPrescriptionAutograph(ResponseMessage.class,PrescriptionAutographRequest.class,true, "处方问诊-新增医生签名"),
    /**
     * GetPrescriptionAutograph takes the base RequestMessage, while AddPrescriptionAutograph above
     * it has its own request subtype.
     */
    GetPrescriptionAutograph(PrescriptionAutographResponse.class,RequestMessage.class,true, "处方问诊-获取医生签名"),
    /**
     * PrescriptionProductAutoCpt declares the same two classes as ProductAutoComplete but requires
     * login (true where ProductAutoComplete passes false). Only the constant decides which rule
     * applies.
     */
    PrescriptionProductAutoCpt(ProductAutoCompleteResponse.class,ProductAutoCompleteRequest.class,true, "处方问诊-处方产品关键字自动补全"),
    /**
     * PrescriptionProductSearch reuses ProductSearchRequest from ProductSearch but replies with
     * PrescriptionProductListResponse instead of ProductListResponse.
     */
    PrescriptionProductSearch(PrescriptionProductListResponse.class,ProductSearchRequest.class,true, "处方问诊-处方产品全文检索"),
    GetPrescriptionCatalog(PrescriptionCatalogResponse.class,GetPrescriptionCatalogRequest.class,true, "处方问诊-获取处方药分类"),
    GetPrescriptionProduct(PrescriptionProductResponse.class,GetPrescriptionProductRequest.class,true, "处方问诊-获取处方药列表"),
    /**
     * AddPrescription replies with PrescriptionProductResponse, the same response class as
     * GetPrescriptionProduct above it.
     */
    AddPrescription(PrescriptionProductResponse.class,PrescriptionRequest.class,true, "处方问诊-新增处方"),
    /**
     * GetPrescriptionList reuses GetPrescriptionCaseRequest from GetPrescriptionCase with a
     * different response class.
     */
    GetPrescriptionList(PrescriptionListResponse.class,GetPrescriptionCaseRequest.class,true, "处方问诊-获取处方列表"),

    //银行卡
    SellerBankCardList(BankCardListResponse.class, RequestMessage.class, true, "卖家版-我的银行卡列表"),
    /**
     * BindBankCard and DeleteBankCard reply with the base ResponseMessage, while
     * SellerBankCardList has its own response subtype.
     */
    BindBankCard(ResponseMessage.class, BindBankCardRequest.class, true, "卖家版-绑定银行卡"),
    /**
     * DeleteBankCard is the last constant and has no trailing comma. A constant added after it
     * needs a comma here and must sit before the semicolon. Adding or reordering constants changes
     * ordinal() for every constant that follows.
     */
    DeleteBankCard(ResponseMessage.class, DeleteBankCardRequest.class, true, "卖家版-删除银行卡")


   ;

    /**
     * None of these four fields is final, so the setters below can replace each value after the
     * constant is built.
     */
    private boolean needLogin;// 是否需要登录
    private String memo;// 备注
    /**
     * Holds the class written first in each declaration.
     */
    private Class<? extends ResponseMessage> respType;// 响应的对象类型
    /**
     * Holds the class written second in each declaration. Several constants hold the same class
     * here, for example ProductDetail and ProductImgDetail.
     */
    private Class<? extends RequestMessage> reqType;// 请求的对象类型

    /**
     * Enum constructors run once per constant, when the enum is initialised. The parameter order
     * (response, request, flag, memo) must match every declaration above, because the compiler
     * only checks the types. Swapping the first two arguments would fail the bounds, but two
     * booleans or two strings would not be caught.
     */
    private MessageType(Class<? extends ResponseMessage> respType,
                        Class<? extends RequestMessage> reqType, boolean needLogin,
                        String memo) {
        // The four assignments copy the declaration values in directly, without checks. A null
        // passed here would be stored as it is.
        this.respType = respType;
        this.reqType = reqType;
        this.needLogin = needLogin;
        this.memo = memo;
    }

    /**
     * @return the memo
     */
    public String getMemo() {
        // Returns the memo as currently stored. This is the declared text unless setMemo has since
        // replaced it.
        return memo;

    }

    /**
     * @return the reqType
     */
    public Class<? extends RequestMessage> getReqType() {
        // Returns the class set second in the declaration, or whatever setReqType last stored. It
        // may be the base RequestMessage itself, as for UserInfo.
        return reqType;

    }

    /**
     * @return the respType
     */
    public Class<? extends ResponseMessage> getRespType() {
        // Returns the class set first in the declaration, or whatever setRespType last stored.
        // Often it is the base ResponseMessage for operations that declare no reply subtype.
        return respType;

    }

    /**
     * @return the needLogin
     */
    public boolean isNeedLogin() {
        // Returns the current login flag. For example, it is false for Login and true for UserInfo
        // unless setNeedLogin has changed it.
        return needLogin;

    }

    /**
     * Each constant is a single instance, so this replaces the memo for every holder of that
     * constant in the running program. Nothing here saves the change, so on a restart the
     * constructor sets the declared text again.
     */
    public void setMemo(String memo) {
        this.memo = memo;

    }

    /**
     * For example, calling UserInfo.setNeedLogin(false) makes isNeedLogin return false for
     * UserInfo everywhere in the program until it is set again or the program restarts.
     */
    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;

    }

    /**
     * Accepts any RequestMessage subtype or null and stores it as given. Afterwards getReqType
     * returns the new value for this constant in every caller.
     */
    public void setReqType(Class<? extends RequestMessage> reqType) {
        this.reqType = reqType;

    }

    /**
     * Accepts any ResponseMessage subtype or null and stores it as given. The change is shared by
     * everyone using this constant, just like the other setters.
     */
    public void setRespType(Class<? extends ResponseMessage> respType) {
        this.respType = respType;

    }

}
