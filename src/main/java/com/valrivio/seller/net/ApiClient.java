/*
 * Builds one typed request object per server operation of a seller app and posts it through the
 * OkHttpRequestor singleton, tagged with a MessageType constant that selects the operation. Each
 * static method fills its request from the arguments, sometimes leaving a field unset when an
 * argument is null, empty, zero or a sentinel, and passes the caller's ResultCallback along
 * unchanged. The class keeps no state of its own. Several methods read the current user id, seller
 * type or store id from the UserInfo singleton, so those send whatever UserInfo holds at call
 * time. Paged calls fix the page size at 14, and methods that take a prebuilt request clear its
 * sign field in place before posting that same object.
 */
package com.valrivio.seller.net;

import android.text.TextUtils;

import com.ralrelia.common.utils.StringUtils;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.AdBannerType;
import com.valrivio.seller.entity.enums.AttentionType;
import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.entity.enums.CaptchaType;
import com.valrivio.seller.entity.enums.CatalogType;
import com.valrivio.seller.entity.enums.CertificateType;
import com.valrivio.seller.entity.enums.DrawChannelType;
import com.valrivio.seller.entity.enums.GroupPushType;
import com.valrivio.seller.entity.enums.LoginOrRegistType;
import com.valrivio.seller.entity.enums.LogisticsType;
import com.valrivio.seller.entity.enums.OrderStatus;
import com.valrivio.seller.entity.enums.OrderbyType;
import com.valrivio.seller.entity.enums.OrdersQueryRange;
import com.valrivio.seller.entity.enums.PasswordType;
import com.valrivio.seller.entity.enums.ProductSortField;
import com.valrivio.seller.entity.enums.SellerType;
import com.valrivio.seller.entity.enums.ShareType;
import com.valrivio.seller.entity.enums.StoreQueryType;
import com.valrivio.seller.entity.enums.UserMessageType;
import com.valrivio.seller.entity.message.client.RequestMessage;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.client.accessserver.GetImgServerAddressResponse;
import com.valrivio.seller.entity.message.client.ad.GetAdInfoRequest;
import com.valrivio.seller.entity.message.client.ad.GetAdInfoResponse;
import com.valrivio.seller.entity.message.client.article.ArticleCatalogsResponse;
import com.valrivio.seller.entity.message.client.article.ArticleListRequest;
import com.valrivio.seller.entity.message.client.article.ArticleListResponse;
import com.valrivio.seller.entity.message.client.article.MCourseArticleCatalogsResponse;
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
import com.valrivio.seller.entity.message.client.product.HotCatalogProductListRequest;
import com.valrivio.seller.entity.message.client.product.HotCatalogProductListResponse;
import com.valrivio.seller.entity.message.client.product.HotLabelListResponse;
import com.valrivio.seller.entity.message.client.product.ProductAutoCompleteResponse;
import com.valrivio.seller.entity.message.client.product.ProductCatalogFilterResponse;
import com.valrivio.seller.entity.message.client.product.ProductCatalogRequest;
import com.valrivio.seller.entity.message.client.product.ProductCatalogResponse;
import com.valrivio.seller.entity.message.client.product.ProductCommentRequest;
import com.valrivio.seller.entity.message.client.product.ProductCommentResponse;
import com.valrivio.seller.entity.message.client.product.ProductDetailRequest;
import com.valrivio.seller.entity.message.client.product.ProductDetailResponse;
import com.valrivio.seller.entity.message.client.product.ProductHotCatalogRequest;
import com.valrivio.seller.entity.message.client.product.ProductHotCatalogResponse;
import com.valrivio.seller.entity.message.client.product.ProductHotSingleListRequest;
import com.valrivio.seller.entity.message.client.product.ProductHotSingleListResponse;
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
import com.valrivio.seller.entity.message.client.recipe.PrescriptionAutographRequest;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionAutographResponse;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionCaseResponse;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionCatalogResponse;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionDetailVo;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionListResponse;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionProductListResponse;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionProductResponse;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionRequest;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionVo;
import com.valrivio.seller.entity.message.client.recipe.RecipeListRequest;
import com.valrivio.seller.entity.message.client.recipe.RecipeListResponse;
import com.valrivio.seller.entity.message.client.recipe.RecipeNoResponse;
import com.valrivio.seller.entity.message.client.recipe.SaveRecipeRequest;
import com.valrivio.seller.entity.message.client.search.Page;
import com.valrivio.seller.entity.message.client.search.Sorter;
import com.valrivio.seller.entity.message.client.share.GetShareContentRequest;
import com.valrivio.seller.entity.message.client.share.GetShareContentResponse;
import com.valrivio.seller.entity.message.client.share.GroupPushRequest;
import com.valrivio.seller.entity.message.client.store.AttentionRequest;
import com.valrivio.seller.entity.message.client.suport.MessageType;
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
import com.valrivio.seller.entity.message.client.user.GetTimUserSigResponse;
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
import com.valrivio.seller.entity.message.client.user.SetWithdrawPwdRequest;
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
import com.valrivio.seller.entity.message.vo.ArticleVo;
import com.valrivio.seller.entity.message.vo.ProductVo;
import com.valrivio.seller.entity.message.vo.PromotionVo;
import com.valrivio.seller.entity.message.vo.UserVo;

import java.util.List;

/**
 * 服务接口客户端
 */
public class ApiClient {

    /**
     * Sends the seller number and product code list as given, with no null or empty check, so an
     * empty list is posted unchanged; delStoreProduct has the same argument shape, and the two
     * differ only in request class and MessageType.
     */
    public static void addStoreProduct(Long sellerNo, List<String> productCodes, ResultCallback<ResponseMessage> resultCallback) {
        AddStoreProductRequest request = new AddStoreProductRequest();
        request.setSellerNo(sellerNo);
        request.setProductCodes(productCodes);
        OkHttpRequestor.getInstance().post(MessageType.AddStoreProduct, request, resultCallback);
    }

    /**
     * 删除处方
     *
     * @param recipeNo       处方ID
     * @param resultCallback 回调
     */
    public static void delRecipe(String recipeNo, ResultCallback<ResponseMessage> resultCallback) {
        // The recipe number is forwarded without a null or empty check, so a blank value is still
        // posted under MessageType.DelRecipe.
        DelRecipeRequest request = new DelRecipeRequest();
        request.setRecipeNo(recipeNo);
        OkHttpRequestor.getInstance().post(MessageType.DelRecipe, request, resultCallback);
    }

    /**
     * Mirror of addStoreProduct: the same seller number and code list, wrapped in
     * DelStoreProductRequest and sent as MessageType.DelStoreProduct, so a change to one argument
     * shape should be made in both.
     */
    public static void delStoreProduct(Long sellerNo, List<String> productCodes, ResultCallback<ResponseMessage> resultCallback) {
        DelStoreProductRequest request = new DelStoreProductRequest();
        request.setSellerNo(sellerNo);
        request.setProductCodes(productCodes);
        OkHttpRequestor.getInstance().post(MessageType.DelStoreProduct, request, resultCallback);
    }

    /**
     * Wraps the prescription header and its detail lines into one PrescriptionRequest under
     * MessageType.AddPrescription; although the name starts with get, it submits data, and the
     * reply is read as a PrescriptionProductResponse.
     */
    public static void getAddPrescription(PrescriptionVo prescription, List<PrescriptionDetailVo> prescriptionDetails, ResultCallback<PrescriptionProductResponse> resultCallback) {
        PrescriptionRequest request = new PrescriptionRequest();
        request.setPrescription(prescription);
        request.setPrescriptionDetails(prescriptionDetails);
        OkHttpRequestor.getInstance().post(MessageType.AddPrescription, request, resultCallback);
    }

    /**
     * Posts only the autograph URL string under MessageType.AddPrescriptionAutograph; this method
     * performs no upload of its own.
     */
    public static void getAddPrescriptionAutograph(String autographUrl, ResultCallback<ResponseMessage> result) {
        PrescriptionAutographRequest request = new PrescriptionAutographRequest();
        request.setAutographUrl(autographUrl);
        OkHttpRequestor.getInstance().post(MessageType.AddPrescriptionAutograph, request, result);
    }

    /**
     * Sends a bare RequestMessage with no fields set; unlike getOneOfBuyerTag, no buyer is named,
     * and the totals come back as a UserSellerTagAllResponse.
     */
    public static void getAllUserSellerTagTotal(ResultCallback<UserSellerTagAllResponse> result) {
        RequestMessage request = new RequestMessage();
        OkHttpRequestor.getInstance().post(MessageType.GetAllUserSellerTagTotalByNo, request, result);
    }

    /**
     * 获取关注用户列表
     *
     * @param searchName
     * @param resultCallback
     */
    public static void getAttentionUserList(int pageIndex, String searchName, ResultCallback<GetAttentionUserListResponse> resultCallback) {
        // The data type is always LoginOrRegistType.weixin whatever the caller wants, and the page
        // size is fixed at 14, so only the page index and search text vary between calls.
        GetAttentionUserListRequest request = new GetAttentionUserListRequest();
        request.setPageIndex(pageIndex);
        request.setPageSize(14);
        request.setDataType(LoginOrRegistType.weixin);
        // When StringUtils.isEmpty reports searchName empty, the field is left unset, so the
        // request carries no search filter rather than an empty one.
        if (!StringUtils.isEmpty(searchName)) {
            request.setSearchName(searchName);
        }
        OkHttpRequestor.getInstance().post(MessageType.GetAttentionUserList, request, resultCallback);
    }

    /**
     * 版本升级
     *
     * @param versionCode
     * @param resultCallback
     */
    public static void getCheckAppVersion(int versionCode, ResultCallback<CheckAppVersionResponse> resultCallback) {
        // The OS type is hard-coded to "android", so only the integer version code supplied by the
        // caller varies from call to call.
        CheckAppVersionRequest request = new CheckAppVersionRequest();
        request.setOsType("android");
        request.setVersionCode(versionCode);
        OkHttpRequestor.getInstance().post(MessageType.CheckAppVersion, request, resultCallback);
    }

    /**
     * 意见反馈
     *
     * @param mobile
     * @param content
     * @param resultCallback
     */
    public static void getCreateFeedback(String mobile, String content, ResultCallback<ResponseMessage> resultCallback) {
        // Mobile and content are forwarded without validation, so blank input still reaches the
        // server as a feedback request.
        CreateFeedbackReqest reqest = new CreateFeedbackReqest();
        reqest.setMobile(mobile);
        reqest.setContent(content);
        OkHttpRequestor.getInstance().post(MessageType.CreateFeedback, reqest, resultCallback);
    }

    /**
     * The attention type is fixed to AttentionType.SellerStore, so this request always targets a
     * seller-store attention; buyerNo and the store id go out as passed, null included.
     */
    public static void getDelAttention(Long buyerNo, Long sellerStoreId, ResultCallback<PrescriptionListResponse> result) {
        AttentionRequest request = new AttentionRequest();
        request.setBuyerNo(buyerNo);
        request.setStoreId(sellerStoreId);
        request.setAttentionType(AttentionType.SellerStore);
        OkHttpRequestor.getInstance().post(MessageType.DelAttention, request, result);
    }

    /**
     * Identifies the tag group by tagRelationNo alone; the same UserSellerTagRequest class also
     * serves getOneSellerTagBuyerInfo and saveOrUpdateUserSellerTag, where more of its fields are
     * filled.
     */
    public static void getDeleteUserSellerTagByNo(String tagRelationNo, ResultCallback<ResponseMessage> result) {
        UserSellerTagRequest request = new UserSellerTagRequest();
        request.setTagRelationNo(tagRelationNo);
        OkHttpRequestor.getInstance().post(MessageType.DeleteUserSellerTagByNo, request, result);
    }

    /**
     * 常用语修改
     *
     * @param words
     * @param resultCallback
     */
    public static void getDoctorCommonWordModify(List<String> words, ResultCallback<DoctorCommonWordsResponse> resultCallback) {
        DoctorCommonWordsRequest request = new DoctorCommonWordsRequest();
        // A null list leaves the words field at whatever the request class starts with, while an
        // empty list is still set and sent as an empty list.
        if (words != null) {
            request.setWords(words);
        }
        OkHttpRequestor.getInstance().post(MessageType.DoctorCommonWordModify, request, resultCallback);
    }

    /**
     * 医生科室列表
     *
     * @param resultCallback
     */
    public static void getDoctorDeptList(ResultCallback<DoctorDeptResponse> resultCallback) {
        // No parameters are needed: a bare RequestMessage is posted under
        // MessageType.DoctorDeptList.
        RequestMessage request = new RequestMessage();
        OkHttpRequestor.getInstance().post(MessageType.DoctorDeptList, request, resultCallback);
    }

    /**
     * 处方列表
     *
     * @param pageIndex      页码
     * @param resultCallback 回调
     */
    public static void getDoctorPrescriptionList(int pageIndex, ResultCallback<PrescriptionListResponse> resultCallback) {
        // The seller number comes from the UserInfo singleton rather than an argument, so the list
        // is of the signed-in user; getUserPrescriptionList shares MessageType.GetPrescriptionList
        // but filters by buyer instead.
        GetPrescriptionCaseRequest request = new GetPrescriptionCaseRequest();
        request.setPage(new Page(pageIndex, 14));
        request.setSellerNo(UserInfo.getInstance().getUserId());
        OkHttpRequestor.getInstance().post(MessageType.GetPrescriptionList, request, resultCallback);
    }

    /**
     * 获取知识库分类列表
     *
     * @param result 返回
     */
    public static void getFindArticleCatalogs(ResultCallback<ArticleCatalogsResponse> result) {
        // Sends a RegistRequest with none of its fields set as the body of the catalog query;
        // getMCourseArticleCatalogs and getNewSystemNotice follow the same pattern.
        RegistRequest request = new RegistRequest();
        OkHttpRequestor.getInstance().post(MessageType.FindArticleCatalogs, request, result);
    }

    /**
     * All three filters are passed through without null checks, so a null catalogId or goodArticle
     * is sent as null; paging goes through a Page object of size 14.
     */
    public static void getFindArticleList(Long catalogId, int pageIndex, Bool goodArticle, ResultCallback<ArticleListResponse> result) {
        ArticleListRequest request = new ArticleListRequest();
        request.setCatalogId(catalogId);
        request.setGoodArticle(goodArticle);
        request.setPage(new Page(pageIndex, 14));
        OkHttpRequestor.getInstance().post(MessageType.FindArticleList, request, result);
    }

    /**
     * 查询医院名称列表
     *
     * @param searchWords
     * @param resullCallback
     */
    public static void getFindHospitalName(String searchWords, ResultCallback<FindHospitalNameResponse> resullCallback) {
        // The search words are forwarded unchecked, with no trimming or minimum length, so an
        // empty string is posted as is.
        FindHospitalNameRequest request = new FindHospitalNameRequest();
        request.setSearchWords(searchWords);
        OkHttpRequestor.getInstance().post(MessageType.FindHospitalName, request, resullCallback);
    }

    /**
     * 查询提醒消息
     *
     * @param msgType
     * @param pageIndex
     * @param resullCallback
     */
    public static void getFindUserMessage(UserMessageType msgType, int pageIndex, ResultCallback<FindUserMessageResponse> resullCallback) {
        // Pairs a UserMessageType filter with a 14-item page; getMakeUserMessageRead takes the
        // same enum, so a type used for listing here can be passed there when marking a message
        // read.
        FindUserMessageRequest request = new FindUserMessageRequest();
        request.setType(msgType);
        request.setPage(new Page(pageIndex, 14));
        OkHttpRequestor.getInstance().post(MessageType.FindUserMessage, request, resullCallback);
    }

    /**
     * 查询消息数量
     *
     * @param resultCallback
     */
    public static void getFindUserMessageCount(ResultCallback<FindUserMessageCountResponse> resultCallback) {
        // A bare RequestMessage with no type filter, so the count is not narrowed by message type,
        // unlike the listing in getFindUserMessage.
        RequestMessage request = new RequestMessage();
        OkHttpRequestor.getInstance().post(MessageType.FindUserMessageCount, request, resultCallback);
    }

    /**
     * 忘记密码
     *
     * @param mobile
     * @param passwoord
     * @param validCode
     * @param resultCallback
     */
    public static void getForgotPassWord(String mobile, String passwoord, String validCode, ResultCallback<ResponseMessage> resultCallback) {
        // Password type is fixed to PasswordType.Login, so this path cannot reach the withdraw
        // password, which getModifyWithdrawPwdByQuestion handles separately; mobile, new password
        // and code are all forwarded unchecked.
        ForgotPwdRequest request = new ForgotPwdRequest();
        request.setMobile(mobile);
        request.setPassWord(passwoord);
        request.setValidCode(validCode);
        request.setPassWordType(PasswordType.Login);
        OkHttpRequestor.getInstance().post(MessageType.ForgotPassWord, request, resultCallback);
    }

    /**
     * 获取广告
     *
     * @param position
     * @param adBannerType
     * @param result
     */
    public static void getGetAdInfos(String position,
                                     AdBannerType adBannerType, ResultCallback<GetAdInfoResponse> result) {
        // Position and banner type are forwarded as given, with no defaults filled in when either
        // is null.
        GetAdInfoRequest request = new GetAdInfoRequest();
        request.setPosition(position);
        request.setAdBannerType(adBannerType);
        OkHttpRequestor.getInstance().post(MessageType.GetAdInfos, request, result);
    }

    /**
     * 获取图片服务器地址
     *
     * @param resultCallback 回调
     */
    public static void getGetImgServerAddress(ResultCallback<GetImgServerAddressResponse> resultCallback) {
        // Takes nothing but the callback, so the body carries only what RequestMessage itself
        // defines.
        RequestMessage request = new RequestMessage();
        OkHttpRequestor.getInstance().post(MessageType.GetImgServerAddress, request, resultCallback);
    }

    /**
     * 获取忘记密码问题
     *
     * @param passWordType
     * @param resultCallback
     */
    public static void getGetPwdQuestion(PasswordType passWordType, ResultCallback<GetPwdQuestionResponse> resultCallback) {
        // The password type is the caller's choice here, unlike getForgotPassWord, which fixes
        // Login, and getValidateQuestion, which fixes Cash.
        GetPwdQuestionRequest request = new GetPwdQuestionRequest();
        request.setPasswordType(passWordType);
        OkHttpRequestor.getInstance().post(MessageType.GetPwdQuestion, request, resultCallback);
    }

    /**
     * 获取认证信息
     *
     * @param sellerType
     * @param resultCallback
     */
    public static void getGetSellerAuth(SellerType sellerType, ResultCallback<GetSellerQualificationResponse> resultCallback) {
        // Only the seller type is sent to choose the qualification record; no seller number is
        // placed in the request.
        GetSellerQualificationRequest request = new GetSellerQualificationRequest();
        request.setSellerType(sellerType);
        OkHttpRequestor.getInstance().post(MessageType.GetSellerQualification, request, resultCallback);
    }

    /**
     * promotionVo must be non-null, because its static URL and activity name are read before
     * posting and become the push share URL and title; all four group-push methods share
     * MessageType.GroupPush and differ in GroupPushType and the fields they fill.
     */
    public static void getGroupPushAd(List<Long> buyerNoList, PromotionVo promotionVo, ResultCallback<ResponseMessage> result) {
        GroupPushRequest request = new GroupPushRequest();
        request.setGroupPushType(GroupPushType.Adbanners);
        request.setBuyerNoList(buyerNoList);
        request.setPushShareUrl(promotionVo.getStaticUrl());
        request.setTitle(promotionVo.getActivityName());
        OkHttpRequestor.getInstance().post(MessageType.GroupPush, request, result);
    }

    /**
     * 群推文章
     */
    public static void getGroupPushArticle(List<Long> buyerNoList, ArticleVo articleVo, ResultCallback<ResponseMessage> result) {
        // Like getGroupPushAd, but the share URL and title come from an ArticleVo, which must be
        // non-null, and the push type is GroupPushType.Article.
        GroupPushRequest request = new GroupPushRequest();
        request.setGroupPushType(GroupPushType.Article);
        request.setBuyerNoList(buyerNoList);
        request.setPushShareUrl(articleVo.getShareUrl());
        request.setTitle(articleVo.getTitle());
        OkHttpRequestor.getInstance().post(MessageType.GroupPush, request, result);
    }

    /**
     * Carries free text in doctorAdvised instead of a URL and title; each setter touches its own
     * field, so their order has no effect.
     */
    public static void getGroupPushDoctorAdvice(List<Long> buyerNoList, String doctorAdvised, ResultCallback<ResponseMessage> result) {
        GroupPushRequest request = new GroupPushRequest();
        request.setDoctorAdvised(doctorAdvised);
        request.setBuyerNoList(buyerNoList);
        request.setGroupPushType(GroupPushType.DoctorAdvice);
        OkHttpRequestor.getInstance().post(MessageType.GroupPush, request, result);
    }

    /**
     * Sends product codes instead of a share URL; neither list is checked, so an empty buyer or
     * product list is posted unchanged.
     */
    public static void getGroupPushProduct(List<Long> buyerNoList, List<String> productCodeList, ResultCallback<ResponseMessage> result) {
        GroupPushRequest request = new GroupPushRequest();
        request.setGroupPushType(GroupPushType.Product);
        request.setBuyerNoList(buyerNoList);
        request.setProductCodeList(productCodeList);
        OkHttpRequestor.getInstance().post(MessageType.GroupPush, request, result);
    }

    /**
     * Both the buyer and seller numbers come from the caller; nothing is read from UserInfo here,
     * so the caller decides which seller is named.
     */
    public static void getHangUpDocPhone(Long buyerNo, Long sellerNo, ResultCallback<ResponseMessage> result) {
        HangUpDocPhoneRequest request = new HangUpDocPhoneRequest();
        request.setBuyerNo(buyerNo);
        request.setSellerNo(sellerNo);
        OkHttpRequestor.getInstance().post(MessageType.HangUpDocPhone, request, result);
    }

    public static void getHisWithdrawAccount(DrawChannelType channelType, ResultCallback<GetHisWithdrawAccountResponse> resultCallback) {
        // The user number is taken from the UserInfo singleton, so the lookup is for the signed-in
        // user's stored account on the given channel.
        GetHisWithdrawAccountRequest request = new GetHisWithdrawAccountRequest();
        request.setChannelType(channelType);
        request.setUserNo(UserInfo.getInstance().getUserId());
        OkHttpRequestor.getInstance().post(MessageType.GetHisWithdrawAccount, request, resultCallback);
    }

    /**
     * 查询热销分类商品列表
     *
     * @param pageIndex
     * @param resullCallback
     */
    public static void getHotCatalogProductList(int catalogId, int pageIndex, ResultCallback<HotCatalogProductListResponse> resullCallback) {
        // catalogId is a primitive int, so it has no null case, unlike the Long and Integer ids
        // elsewhere; paging is a Page of size 14.
        HotCatalogProductListRequest request = new HotCatalogProductListRequest();
        request.setCatalogId(catalogId);
        request.setPage(new Page(pageIndex, 14));
        OkHttpRequestor.getInstance().post(MessageType.HotCatalogProductList, request, resullCallback);
    }

    /**
     * 热门标签
     *
     * @param resultCallback
     */
    public static void getHotLableList(ResultCallback<HotLabelListResponse> resultCallback) {
        // Takes no filter; a bare RequestMessage is posted under MessageType.HotLableList.
        RequestMessage request = new RequestMessage();
        OkHttpRequestor.getInstance().post(MessageType.HotLableList, request, resultCallback);
    }

    /**
     * 登录
     *
     * @param request        请求参数
     * @param resultCallback
     */
    public static void getLogin(LoginRequest request, ResultCallback<LoginResponse> resultCallback) {
        // Clears sign on the caller's own LoginRequest before posting; the object is changed in
        // place, so a caller that reuses it afterwards sees sign as null.
        request.setSign(null);
        OkHttpRequestor.getInstance().post(MessageType.Login, request, resultCallback);
    }

    /**
     * Copies the order status, business order number and order string from the caller, and stores
     * the LogisticsType in the request's code field.
     */
    public static void getLogisticsQuery(OrderStatus status, Long bizOrderNo, LogisticsType type, String order, ResultCallback<LogisticsQueryResponse> result) {
        LogisticsQueryRequest queryRequest = new LogisticsQueryRequest();
        queryRequest.setOrderStatus(status);
        queryRequest.setBizOrderNo(bizOrderNo);
        queryRequest.setCode(type);
        queryRequest.setOrder(order);
        // Sort direction and output format are fixed to "desc" and "json", so callers cannot
        // change either through this method.
        queryRequest.setOrd("desc");
        queryRequest.setShow("json");
        OkHttpRequestor.getInstance().post(MessageType.LogisticsQuery, queryRequest, result);
    }

    /**
     * Same empty RegistRequest pattern as getFindArticleCatalogs, posted as
     * SellerMCourseArticleCatalogs with its own response type.
     */
    public static void getMCourseArticleCatalogs(ResultCallback<MCourseArticleCatalogsResponse> resultCallback) {
        RegistRequest request = new RegistRequest();
        OkHttpRequestor.getInstance().post(MessageType.SellerMCourseArticleCatalogs, request, resultCallback);
    }

    /**
     * Unlike getFindArticleList there is no goodArticle filter; only the catalog id and a 14-item
     * Page are set.
     */
    public static void getMCourseArticleList(Long catalogId, int pageIndex, ResultCallback<MCourseArticleListResponse> resultCallback) {
        ArticleListRequest request = new ArticleListRequest();
        request.setCatalogId(catalogId);
        request.setPage(new Page(pageIndex, 14));
        OkHttpRequestor.getInstance().post(MessageType.SellerMCourseArticleList, request, resultCallback);
    }

    /**
     * 消息已读
     *
     * @param msgType
     * @param msgNo
     * @param resultCallback
     */
    public static void getMakeUserMessageRead(UserMessageType msgType, Long msgNo,
                                              ResultCallback<ResponseMessage> resultCallback) {
        // msgNo fills readMsgId and msgType fills readMsgType; neither is checked, so a null msgNo
        // is posted as null.
        MakeUserMessageReadRequest request = new MakeUserMessageReadRequest();
        request.setReadMsgId(msgNo);
        request.setReadMsgType(msgType);
        OkHttpRequestor.getInstance().post(MessageType.MakeUserMessageRead, request, resultCallback);
    }

    /**
     * 修改密码
     *
     * @param oldPassWord
     * @param newPassword
     * @param resultCallback
     */
    public static void getModifyPassWord(String oldPassWord, String newPassword, ResultCallback<ResponseMessage> resultCallback) {
        // Password type is fixed to PasswordType.Login, so the withdraw password cannot be changed
        // here; that goes through getModifyWithdrawPwd.
        ModifyPwdRequest request = new ModifyPwdRequest();
        request.setOldPassWord(oldPassWord);
        request.setPassWord(newPassword);
        request.setPassWordType(PasswordType.Login);
        OkHttpRequestor.getInstance().post(MessageType.ModifyPassWord, request, resultCallback);
    }

    /**
     * 修改提现密码
     */
    public static void getModifyWithdrawPwd(String oldPassword, String newPassword, ResultCallback<ResponseMessage> resultCallback) {
        // The confirmation field is filled with the same newPassword, so it always matches; any
        // second-entry check has to happen in the caller before this runs. ByPassword mode sends
        // the old password alongside.
        ModifyWithdrawPwdRequest request = new ModifyWithdrawPwdRequest();
        request.setOldPassword(oldPassword);
        request.setPassword(newPassword);
        request.setConfirmPwd(newPassword);
        request.setModifyType(ModifyWithdrawPwdRequest.ModifyWithdrawPwdType.ByPassword);
        OkHttpRequestor.getInstance().post(MessageType.ModifyWithdrawPwd, request, resultCallback);
    }

    /**
     * 通过问题修改提现密码
     */
    public static void getModifyWithdrawPwdByQuestion(String ques, String ans, String newPassword, ResultCallback<ResponseMessage> resultCallback) {
        // ByQuestion mode leaves oldPassword unset and sends the security question and answer
        // instead, while confirmPwd again mirrors newPassword.
        ModifyWithdrawPwdRequest request = new ModifyWithdrawPwdRequest();
        request.setPassword(newPassword);
        request.setConfirmPwd(newPassword);
        request.setModifyType(ModifyWithdrawPwdRequest.ModifyWithdrawPwdType.ByQuestion);
        request.setQuestion(ques);
        request.setAnswer(ans);
        OkHttpRequestor.getInstance().post(MessageType.ModifyWithdrawPwd, request, resultCallback);
    }

    /**
     * Only the seller number is sent; no date range or paging exists for this income query.
     */
    public static void getMyIncomeDetail(Long sellerNo, ResultCallback<MyIncomeDetailResponse> resultCallback) {
        MyIncomeDetailRequest request = new MyIncomeDetailRequest();
        request.setSellerNo(sellerNo);
        OkHttpRequestor.getInstance().post(MessageType.MyIncomeDetail, request, resultCallback);
    }

    /**
     * @param sellerNo
     * @param pageIndex
     * @param resultCallback
     */
    public static void getMyStoreOrdersList(Long sellerNo, int pageIndex, ResultCallback<MyStoreOrdersResponse> resultCallback) {
        // Query range is fixed to OrdersQueryRange.Today and no status filter is set; the overload
        // further down lets the caller choose both. Page size is 14.
        MyStoreOrdersRequest request = new MyStoreOrdersRequest();
        request.setSellerNo(sellerNo);
        request.setQueryRange(OrdersQueryRange.Today);
        request.setPageSize(14);
        request.setPageIndex(pageIndex);
        OkHttpRequestor.getInstance().post(MessageType.MyStoreOrdersList, request, resultCallback);
    }

    /**
     * 系统通知
     */
    public static void getNewSystemNotice(ResultCallback<GetNewSystemNoticeResponse> resultCallback) {
        // Another empty RegistRequest call; no read state or paging is sent with it.
        RegistRequest request = new RegistRequest();
        OkHttpRequestor.getInstance().post(MessageType.GetNewSystemNotice, request, resultCallback);
    }

    /**
     * Fetches the tags of one buyer; saveOrUpdateOneOfBuyerTag uses the same request class with a
     * tag list added to write them back.
     */
    public static void getOneOfBuyerTag(Long buyerNo, ResultCallback<UserSellerTagAllResponse> resultCallback) {
        UserSellerOneBuyerTagRequest request = new UserSellerOneBuyerTagRequest();
        request.setBuyerNo(buyerNo);
        OkHttpRequestor.getInstance().post(MessageType.GetOneOfBuyerTag, request, resultCallback);
    }

    /**
     * Reads one tag group by its relation number, into the same UserSellerTagResponse type that
     * saveOrUpdateUserSellerTag returns.
     */
    public static void getOneSellerTagBuyerInfo(String tagRelationNo, ResultCallback<UserSellerTagResponse> resultCallback) {
        UserSellerTagRequest request = new UserSellerTagRequest();
        request.setTagRelationNo(tagRelationNo);
        OkHttpRequestor.getInstance().post(MessageType.GetOneSellerTagBuyerInfo, request, resultCallback);
    }

    /**
     * Only the buyer number identifies the file, and a null buyerNo is posted as null.
     */
    public static void getPersonalFile(Long buyerNo, ResultCallback<GetPersnoalFileResponse> resultCallback) {
        GetPersnoalFileRequest request = new GetPersnoalFileRequest();
        request.setBuyerNo(buyerNo);
        OkHttpRequestor.getInstance().post(MessageType.GetPersonalFile, request, resultCallback);
    }

    /**
     * Posts a GetPrescriptionCaseRequest with no fields set, so no buyer or seller filter applies;
     * the reply is read as PrescriptionAutographResponse.
     */
    public static void getPrescriptionAutograph(ResultCallback<PrescriptionAutographResponse> result) {
        GetPrescriptionCaseRequest request = new GetPrescriptionCaseRequest();
        OkHttpRequestor.getInstance().post(MessageType.GetPrescriptionAutograph, request, result);
    }

    /**
     * 就诊人处方列表
     *
     * @param accountNo      就诊人编号
     * @param sellerNo
     * @param name           个人姓名
     * @param mobile         手机号
     * @param resultCallback 回调
     */
    public static void getPrescriptionCase(Long accountNo, Long sellerNo, String name, String mobile, ResultCallback<PrescriptionCaseResponse> resultCallback) {
        // accountNo is stored as the buyer number; none of the four filters is checked, so the
        // server receives whatever combination the caller supplies, nulls included.
        GetPrescriptionCaseRequest request = new GetPrescriptionCaseRequest();
        request.setBuyerNo(accountNo);
        request.setSellerNo(sellerNo);
        request.setBuyerName(name);
        request.setBuyerMobile(mobile);
        OkHttpRequestor.getInstance().post(MessageType.GetPrescriptionCase, request, resultCallback);
    }

    /**
     * parentCatalogId is handed to the setter without a null check.
     */
    public static void getPrescriptionCatalog(Integer parentCatalogId, ResultCallback<PrescriptionCatalogResponse> resultCallback) {
        GetPrescriptionCatalogRequest request = new GetPrescriptionCatalogRequest();
        request.setParentCatalogId(parentCatalogId);
        OkHttpRequestor.getInstance().post(MessageType.GetPrescriptionCatalog, request, resultCallback);
    }

    /**
     * 获取处方商品
     *
     * @param catalogId      分类ID
     * @param currentPage    当前页数
     * @param resultCallback 回调
     */
    public static void getPrescriptionProduct(Integer catalogId, int currentPage, ResultCallback<PrescriptionProductResponse> resultCallback) {
        // Same 14-item paging as the other list calls; catalogId goes to the setter without a null
        // check.
        GetPrescriptionProductRequest request = new GetPrescriptionProductRequest();
        request.setPage(new Page(currentPage, 14));
        request.setCatalogId(catalogId);
        OkHttpRequestor.getInstance().post(MessageType.GetPrescriptionProduct, request, resultCallback);
    }

    /**
     * Clears sign on the caller's request object in place, as getLogin does, then posts it as
     * PrescriptionProductAutoCpt; the caller builds the rest of the request.
     */
    public static void getPrescriptionProductAutoCpt(RequestMessage request, ResultCallback<ProductAutoCompleteResponse> resultCallback) {
        request.setSign(null);
        OkHttpRequestor.getInstance().post(MessageType.PrescriptionProductAutoCpt, request, resultCallback);
    }

    /**
     * 商品检索
     *
     * @param searchKey      检索关键字
     * @param currentPage    当前页数
     * @param resultCallback 回调
     */
    public static void getPrescriptionProductSearch(String searchKey, int currentPage, ResultCallback<PrescriptionProductListResponse> resultCallback) {
        // Reuses ProductSearchRequest without a sorter, unlike getProductSearch, and posts it as
        // PrescriptionProductSearch, whose reply is a prescription product list.
        ProductSearchRequest request = new ProductSearchRequest();
        request.setSearchKey(searchKey);
        request.setPage(new Page(currentPage, 14));
        OkHttpRequestor.getInstance().post(MessageType.PrescriptionProductSearch, request, resultCallback);
    }

    /**
     * 自动完成
     *
     * @param request        请求参数
     * @param resultCallback 回调
     */
    public static void getProductAutoComplete(RequestMessage request, ResultCallback<ProductAutoCompleteResponse> resultCallback) {
        // Same in-place sign clearing as getPrescriptionProductAutoCpt; only the MessageType,
        // ProductAutoComplete, differs.
        request.setSign(null);
        OkHttpRequestor.getInstance().post(MessageType.ProductAutoComplete, request, resultCallback);
    }

    /**
     * 分类
     *
     * @param catalogType    分类类型
     * @param catalogId      分类ID
     * @param resultCallback 回调
     */
    public static void getProductCatalog(CatalogType catalogType, Integer catalogId, ResultCallback<ProductCatalogResponse> resultCallback) {
        ProductCatalogRequest request = new ProductCatalogRequest();
        // Each filter is set only when non-null, so passing null for both sends neither; for
        // example (null, 5) sends only catalog id 5.
        if (catalogType != null) {
            request.setCatalogType(catalogType);
        }
        if (catalogId != null) {
            request.setCatalogId(catalogId);
        }
        OkHttpRequestor.getInstance().post(MessageType.ProductCatalog, request, resultCallback);
    }

    /**
     * 商品补充分类过滤
     *
     * @param catalogType
     * @param catalogId
     * @param result
     */
    public static void getProductCatalogFilter(CatalogType catalogType, Integer catalogId, ResultCallback<ProductCatalogFilterResponse> result) {
        // Builds the same request as the three-argument getProductCatalog and posts it under
        // MessageType.ProductCatalog as well; only the expected reply type,
        // ProductCatalogFilterResponse, differs.
        ProductCatalogRequest request = new ProductCatalogRequest();
        if (catalogType != null) {
            request.setCatalogType(catalogType);
        }
        if (catalogId != null) {
            request.setCatalogId(catalogId);
        }
        OkHttpRequestor.getInstance().post(MessageType.ProductCatalog, request, result);
    }

    /**
     * 评论
     *
     * @param productCode    商品编码
     * @param currentPage    当前页数
     * @param resultCallback 回调
     */
    public static void getProductComment(String productCode, int currentPage, ResultCallback<ProductCommentResponse> resultCallback) {
        // Paging here is currentPage plus a pageSize of 14 set on the request itself, not a Page
        // object.
        ProductCommentRequest request = new ProductCommentRequest();
        request.setProductCode(productCode);
        request.setCurrentPage(currentPage);
        request.setPageSize(14);
        OkHttpRequestor.getInstance().post(MessageType.ProductComment, request, resultCallback);
    }

    /**
     * 商品详情
     *
     * @param productCode    商品编码
     * @param resultCallback 回调
     */
    public static void getProductDetail(String productCode, ResultCallback<ProductDetailResponse> resultCallback) {
        // Only the product code is sent; getProductImgDetail reuses ProductDetailRequest under a
        // different MessageType.
        ProductDetailRequest request = new ProductDetailRequest();
        request.setProductCode(productCode);
        OkHttpRequestor.getInstance().post(MessageType.ProductDetail, request, resultCallback);
    }

    /**
     * 获取热门分类
     *
     * @param resultCallback 回调
     */
    public static void getProductHotCatalog(ResultCallback<ProductHotCatalogResponse> resultCallback) {
        // Posts a ProductHotCatalogRequest with no fields set.
        ProductHotCatalogRequest request = new ProductHotCatalogRequest();
        OkHttpRequestor.getInstance().post(MessageType.ProductHotCatalog, request, resultCallback);
    }

    /**
     * 精品单品
     *
     * @param goodMedicine   精品标识
     * @param resultCallback 回调
     */
    public static void getProductHotSingle(Bool goodMedicine, ResultCallback<ProductHotSingleListResponse> resultCallback) {
        // goodMedicine is forwarded as given; Bool is an enum type, so null is still possible and
        // is sent unchanged.
        ProductHotSingleListRequest request = new ProductHotSingleListRequest();
        request.setGoodMedicine(goodMedicine);
        OkHttpRequestor.getInstance().post(MessageType.ProductHotSingle, request, resultCallback);
    }

    /**
     * 获取商品详情(图片)
     *
     * @param productCode    商品编码
     * @param resultCallback 回调
     */
    public static void getProductImgDetail(String productCode, ResultCallback<ResponseMessage> resultCallback) {
        // Same body as getProductDetail, posted as ProductImgDetail, with the reply read as a
        // plain ResponseMessage.
        ProductDetailRequest request = new ProductDetailRequest();
        request.setProductCode(productCode);
        OkHttpRequestor.getInstance().post(MessageType.ProductImgDetail, request, resultCallback);
    }

    /**
     * 商品列表
     *
     * @param currentPage    当前页数
     * @param catalogType    分类类型
     * @param catalogId      分类ID
     * @param storeQueryType 店铺类型
     * @param storeId        店铺ID
     * @param sortField      排序字段
     * @param desc           是否降序
     * @param resultCallback 回调
     */
    public static void getProductList(int currentPage, CatalogType catalogType, Integer catalogId, StoreQueryType storeQueryType, Long storeId, ProductSortField sortField, Bool desc, ResultCallback<ProductListResponse> resultCallback) {
        ProductListRequest request = new ProductListRequest();
        request.setCurrentPage(currentPage);
        request.setPageSize(14);
        // The catalog filter is applied only when type and id are both non-null; for example a
        // catalogType with a null catalogId sends no catalog filter at all.
        if (catalogType != null && catalogId != null) {
            request.setCatalogType(catalogType);
            request.setCatalogId(catalogId);
        }
        // The store filter follows the same rule: storeQueryType and storeId must both be
        // non-null, or neither is sent.
        if (storeQueryType != null && storeId != null) {
            request.setStoreQueryType(storeQueryType);
            request.setStoreId(storeId);
        }
        // A sorter is added only for a non-null sortField; desc is passed as is, so a null desc
        // still reaches the Sorter.
        if (sortField != null) {
            request.setSorter(new Sorter<>(sortField, desc));
        }
        OkHttpRequestor.getInstance().post(MessageType.ProductList, request, resultCallback);
    }

    /**
     * 商品优惠
     *
     * @param productCode    商品编码
     * @param resultCallback 回调
     */
    public static void getProductPromotion(String productCode, ResultCallback<ProductPromotionResponse> resultCallback) {
        ProductPromotionRequest request = new ProductPromotionRequest();
        request.setProductCode(productCode);
        OkHttpRequestor.getInstance().post(MessageType.ProductPromotion, request, resultCallback);
    }

    /**
     * 商品检索
     *
     * @param searchKey      检索关键字
     * @param currentPage    当前页数
     * @param sortField      排序字段
     * @param desc           是否降序
     * @param resultCallback 回调
     */
    public static void getProductSearch(String searchKey, int currentPage,
                                        ProductSortField sortField, Bool desc, ResultCallback<ProductListResponse> resultCallback) {
        // Uses a Page(currentPage, 14) object rather than separate page fields; sorting follows
        // getProductList's rule and is present only when sortField is non-null.
        ProductSearchRequest request = new ProductSearchRequest();
        request.setSearchKey(searchKey);
        request.setPage(new Page(currentPage, 14));
        if (sortField != null) {
            request.setSorter(new Sorter<>(sortField, desc));
        }
        OkHttpRequestor.getInstance().post(MessageType.ProductSearch, request, resultCallback);
    }

    /**
     * 获取处方列表
     */
    public static void getRecipeList(ResultCallback<RecipeListResponse> resultCallback) {
        // No arguments and no paging: a plain RecipeListRequest is posted.
        RecipeListRequest request = new RecipeListRequest();
        OkHttpRequestor.getInstance().post(MessageType.RecipeList, request, resultCallback);
    }

    /**
     * Fetches the products of one saved recipe by its recipe number, the same kind of key that
     * saveRecipe and delRecipe send.
     */
    public static void getRecipeProduct(String recipeNo, ResultCallback<GetRecipeProductResponse> resultCallback) {
        GetRecipeProductRequest request = new GetRecipeProductRequest();
        request.setRecipeNo(recipeNo);
        OkHttpRequestor.getInstance().post(MessageType.GetRecipeProduct, request, resultCallback);
    }

    /**
     * 智能推荐药材
     *
     * @param recipeNo
     * @param productCode
     * @param buyerNo
     * @param resultCallback
     */
    public static void getRecommendProduct(String recipeNo, String productCode, Long buyerNo, ResultCallback<RecommendProductResponse> resultCallback) {
        RecommendProductRequest request = new RecommendProductRequest();
        // Each of the three inputs is optional: an empty recipe or product string
        // (TextUtils.isEmpty also treats null as empty) is left out. For example ("", "P1", 0L)
        // sends only product code P1.
        if (!TextUtils.isEmpty(recipeNo)) {
            request.setRecipeNo(recipeNo);
        }
        if (!TextUtils.isEmpty(productCode)) {
            request.setProductCode(productCode);
        }
        // The null check must come first, because comparing the Long with 0 unboxes it and would
        // throw on null; a zero buyerNo is left out like a null one.
        if (buyerNo != null && buyerNo != 0) {
            request.setBuyerNo(buyerNo);
        }

        OkHttpRequestor.getInstance().post(MessageType.RecommendProduct, request, resultCallback);
    }

    public static void getRecordWithdrawAccount(DrawChannelType channelType, String realName, String aliAccount,
                                                String BankAccount, ResultCallback<ResponseMessage> resultCallback) {
        RecordWithdrawAccountRequest request = new RecordWithdrawAccountRequest();
        // The user number comes from the UserInfo singleton, not from the arguments.
        request.setUserNo(UserInfo.getInstance().getUserId());
        request.setChannelType(channelType);

        // The channel decides which account field is filled: Alipay copies aliAccount into
        // account, UnionPay copies BankAccount into bankCode, and any other channel, null
        // included, fills neither, leaving only the channel type and real name.
        if (channelType == DrawChannelType.Alipay) {
            request.setAccount(aliAccount);
        } else if (channelType == DrawChannelType.UnionPay) {
            request.setBankCode(BankAccount);
        }
        request.setRealName(realName);
        OkHttpRequestor.getInstance().post(MessageType.RecordWithdrawAccount, request, resultCallback);
    }

    /**
     * 注册
     *
     * @param registName     注册名
     * @param password       密码
     * @param validCode      验证码
     * @param resultCallback 回调
     */
    public static void getRegister(String registName, String password, String validCode, ResultCallback<ResponseMessage> resultCallback) {
        // Registration type is fixed to LoginOrRegistType.mobile, so this method offers no other
        // registration type.
        RegistRequest request = new RegistRequest();
        request.setRegistName(registName);
        request.setPassword(password);
        request.setValidCode(validCode);
        request.setRegistType(LoginOrRegistType.mobile);
        OkHttpRequestor.getInstance().post(MessageType.Regist, request, resultCallback);
    }

    /**
     * 添加/更新就诊人的备注信息
     */
    public static void getSaveOrUpdateSellerRemarkPatient(UserVo userVo, ResultCallback<ResponseMessage> resultCallback) {
        // userVo must be non-null; its user number, remark name, remark mobile and other remark
        // text are copied. Seller type and store id are read from UserInfo, so the remark belongs
        // to the signed-in seller's store.
        SaveSellerRemarkPatientRequest request = new SaveSellerRemarkPatientRequest();
        request.setBuyerNo(userVo.getUserNo());
        request.setRemarkName(userVo.getRemarkName());
        request.setMobile(userVo.getRemarkMobile());
        request.setRemarkOther(userVo.getRemarkOther());
        request.setSellerType(UserInfo.getInstance().getSellerType());
        request.setStoreId(UserInfo.getInstance().getSellerStoreId());
        OkHttpRequestor.getInstance().post(MessageType.SaveOrUpdateSellerRemarkPatient, request, resultCallback);
    }

    /**
     * 保存认证信息
     *
     * @param request        请求
     * @param resultCallback 回调
     */
    public static void getSaveSellerAuth(SaveSellerQualificationRequest request, ResultCallback<ResponseMessage> resultCallback) {
        // Sign is cleared on the caller's SaveSellerQualificationRequest in place before posting,
        // as in getLogin.
        request.setSign(null);
        OkHttpRequestor.getInstance().post(MessageType.SaveSellerQualification, request, resultCallback);
    }


    /**
     * 宝贝搜索
     *
     * @param searchWords
     * @param resultCallback
     * @deprecated
     */
    @Deprecated
    public static void getSearchInMyStore(String searchWords, int pageIndex, ResultCallback<MyStoreSearchResultResponse> resultCallback) {
        // The seller number is taken from UserInfo, not the arguments; paging is a Page of size
        // 14.
        MyStoreSearchRequest request = new MyStoreSearchRequest();
        request.setPage(new Page(pageIndex, 14));
        request.setSearchWords(searchWords);
        request.setSellerNo(UserInfo.getInstance().getUserId());
        OkHttpRequestor.getInstance().post(MessageType.SearchInMyStore, request, resultCallback);

    }

    /**
     * 绑定合伙人
     *
     * @param sellerNo
     * @param bindType
     * @param result
     */
    public static void getSellerBindCopartner(Long sellerNo, String bindType, ResultCallback<SellerBindCopartnerResponse> result) {
        // The sellerNo argument is stored as the copartner number, and bindType, a free string,
        // becomes the action type with no check on its value.
        SellerBindCopartnerRequest request = new SellerBindCopartnerRequest();
        request.setCopartnerNo(sellerNo);
        request.setActionType(bindType);
        OkHttpRequestor.getInstance().post(MessageType.SellerBindCopartner, request, result);
    }

    /**
     * 个人工作站资金信息
     *
     * @param result
     */
    public static void getSellerFundDetailList(Long sellerNo, ResultCallback<ResponseMessage> result) {
        // Sends the same request class and MessageType as sellerFundDetailList below, but without
        // a page index or size, and reads the reply only as a ResponseMessage.
        SellerFundDetailRequest request = new SellerFundDetailRequest();
        request.setSellerNo(sellerNo);
        OkHttpRequestor.getInstance().post(MessageType.SellerFundDetailList, request, result);
    }

    /**
     * @param orderNo
     * @param result
     */
    public static void getSellerOrderDetailList(Long orderNo, ResultCallback<SellerOrderDetailResponse> result) {
        // Boxed Long overload; a call with a primitive long argument resolves to the long overload
        // further down instead, and both post the same request.
        SellerOrderDetailRequest request = new SellerOrderDetailRequest();
        request.setOrderNo(orderNo);
        OkHttpRequestor.getInstance().post(MessageType.SellerOrderDetailList, request, result);
    }

    /**
     * A bare RequestMessage; no store or seller id is sent to pick the store.
     */
    public static void getSellerStoreInfo(ResultCallback<SellerStoreInfoResponse> result) {
        RequestMessage request = new RequestMessage();
        OkHttpRequestor.getInstance().post(MessageType.SellerStoreInfo, request, result);
    }

    /**
     * 获取店铺商品列表
     *
     * @param onlyFavorite
     * @param sellerNo
     * @param pageIndex
     * @param resultCallback
     */
    public static void getSellerStoreProductList(Boolean onlyFavorite,
                                                 Long sellerNo, int pageIndex,
                                                 ResultCallback<SellerProductListResponse> resultCallback) {
        // onlyFavorite is a boxed Boolean and is sent even when null; no sort or catalog fields
        // are set, which the two overloads below add.
        SellerProductListRequest request = new SellerProductListRequest();
        request.setSellerNo(sellerNo);
        request.setPageSize(14);
        request.setPageIndex(pageIndex);
        request.setOnlyFavorite(onlyFavorite);
        OkHttpRequestor.getInstance().post(MessageType.SellerStoreProductList, request, resultCallback);
    }

    /**
     * 发送验证码
     *
     * @param captchaType
     * @param mobile
     * @param resultCallback
     */
    public static void getSendCaptchaSMS(CaptchaType captchaType, String mobile,
                                         ResultCallback<ResponseMessage> resultCallback) {
        // Captcha type and mobile are forwarded as given, with no format check or local rate
        // limit.
        CaptchaSendRequest request = new CaptchaSendRequest();
        request.setCaptchaType(captchaType);
        request.setMobile(mobile);
        OkHttpRequestor.getInstance().post(MessageType.SendCaptchaSMS, request, resultCallback);
    }

    /**
     * 发送语音到微信
     *
     * @param buyerNo
     * @param voiceUrl
     * @param resultCallback
     */
    public static void getSendVoiceToWx(Long buyerNo, String voiceUrl, ResultCallback<ResponseMessage> resultCallback) {
        // Sends the target buyer and a voice file URL; this method does not upload audio itself.
        SendVoiceToWxRequest request = new SendVoiceToWxRequest();
        request.setBuyerNo(buyerNo);
        request.setVoiceUrl(voiceUrl);
        OkHttpRequestor.getInstance().post(MessageType.SendVoiceToWx, request, resultCallback);
    }

    /**
     * 设置提现密码
     *
     * @param password
     * @param question
     * @param answer
     * @param resultCallback
     */
    public static void getSetWithdrawPwd(String password, String question, String answer, ResultCallback<ResponseMessage> resultCallback) {
        // confirmPwd is filled with the same password, so the confirmation always matches; the
        // question and answer travel in the same request.
        SetWithdrawPwdRequest request = new SetWithdrawPwdRequest();
        request.setPassword(password);
        request.setConfirmPwd(password);
        request.setAnswer(answer);
        request.setQuestion(question);
        OkHttpRequestor.getInstance().post(MessageType.SetWithdrawPwd, request, resultCallback);
    }

    /**
     * 获取待分享内容
     *
     * @param shareType
     * @param productCode
     * @param storeId
     * @param result
     */
    public static void getShareContent(ShareType shareType, String recipeNo, String productCode, Long storeId, ResultCallback<GetShareContentResponse> result) {
        GetShareContentRequest request = new GetShareContentRequest();
        // Product code, recipe number and store id are each set only when non-null, so one method
        // serves every share type by filling only the ids supplied; for example (type, null, null,
        // 7L) sends store id 7 alone. An empty string, unlike null, is still sent.
        if (productCode != null)
            request.setProductCode(productCode);
        if (recipeNo != null)
            request.setRecipeNo(recipeNo);
        if (storeId != null)
            request.setStoreId(storeId);
        // The share type is set unconditionally, even when null.
        request.setShareType(shareType);
        OkHttpRequestor.getInstance().post(MessageType.GetShareContent, request, result);
    }

    /**
     * A bare RequestMessage; no user id is sent with it.
     */
    public static void getTimUserSig(ResultCallback<GetTimUserSigResponse> result) {
        RequestMessage request = new RequestMessage();
        OkHttpRequestor.getInstance().post(MessageType.GetTimUserSig, request, result);
    }

    /**
     * 更新个人工作站隐私设置信息
     *
     * @param name
     * @param mobile
     * @param workPlace
     * @param resultCallback
     */
    public static void getUpdateSerllerPrivacy(Bool name, Bool mobile,
                                               Bool workPlace, ResultCallback<SellerPrivacyResponse> resultCallback) {
        // Each Bool maps to one visibility field: name to isOpenRealName, mobile to isOpenMobile,
        // workPlace to isOpenWorkplace; all three are set on every call, nulls included.
        SellerPrivacyRequest request = new SellerPrivacyRequest();
        request.setIsOpenRealName(name);
        request.setIsOpenMobile(mobile);
        request.setIsOpenWorkplace(workPlace);
        OkHttpRequestor.getInstance().post(MessageType.UpdateSerllerPrivacy, request, resultCallback);
    }

    /**
     * 上传用户设备信息
     *
     * @param phoneModel
     * @param sysVersion
     * @param imei
     * @param resultCallback
     */
    public static void getUploadUserRequipmentInfo(String phoneModel, String sysVersion,
                                                   String imei, String versionName, ResultCallback<ResponseMessage> resultCallback) {
        // Maps the four device strings onto the request, with imei going into the IMEI field, and
        // posts it as UpdateUserRequipmentInfo.
        UserRequipmentInfoRequest request = new UserRequipmentInfoRequest();
        request.setPhoneModel(phoneModel);
        request.setIMEI(imei);
        request.setSysVersion(sysVersion);
        request.setVersionName(versionName);
        OkHttpRequestor.getInstance().post(MessageType.UpdateUserRequipmentInfo, request, resultCallback);
    }

    /**
     * 获取用户信息
     *
     * @param resultCallback 回调
     */
    public static void getUserInfo(ResultCallback<UserInfoResponse> resultCallback) {
        // A bare RequestMessage under MessageType.UserInfo; the reply type UserInfoResponse is a
        // separate class from the UserInfo singleton the other methods read.
        RequestMessage request = new RequestMessage();
        OkHttpRequestor.getInstance().post(MessageType.UserInfo, request, resultCallback);
    }

    /**
     * 就诊人处方列表
     *
     * @param currentPage    当前页数
     * @param userVo
     * @param resultCallback 回调
     */
    public static void getUserPrescriptionList(int currentPage, UserVo userVo, ResultCallback<PrescriptionListResponse> resultCallback) {
        // userVo must be non-null; its user number, recipe user mobile and recipe user name become
        // the buyer filters, unlike getDoctorPrescriptionList, which filters by seller under the
        // same MessageType.
        GetPrescriptionCaseRequest request = new GetPrescriptionCaseRequest();
        request.setPage(new Page(currentPage, 14));
        request.setBuyerNo(userVo.getUserNo());
        request.setBuyerMobile(userVo.getRecipeUserMobile());
        request.setBuyerName(userVo.getRecipeUserName());
        OkHttpRequestor.getInstance().post(MessageType.GetPrescriptionList, request, resultCallback);
    }

    /**
     * 验证提现密码
     *
     * @param withdrawPassword
     * @param resultCallback
     */
    public static void getValidWithdrawPwd(String withdrawPassword, ResultCallback<ResponseMessage> resultCallback) {
        // Only the password string is sent; the outcome is reported through the ResponseMessage
        // callback.
        ValidWithdrawPwdRequest request = new ValidWithdrawPwdRequest();
        request.setWithdrawPassword(withdrawPassword);
        OkHttpRequestor.getInstance().post(MessageType.ValidWithdrawPwd, request, resultCallback);
    }

    /**
     * 验证忘记密码答案
     *
     * @param question
     * @param answer
     * @param resultCallback
     */
    public static void getValidateQuestion(String question, String answer, ResultCallback<ResponseMessage> resultCallback) {
        // Password type is fixed to PasswordType.Cash here, whereas getForgotPassWord uses Login.
        ValidateQuestionRequest request = new ValidateQuestionRequest();
        request.setQuestion(question);
        request.setAnswer(answer);
        request.setPasswordType(PasswordType.Cash);
        OkHttpRequestor.getInstance().post(MessageType.ValidateQuestion, request, resultCallback);
    }


    /**
     * Looks up one withdrawal by drawNo, which is forwarded without a null check.
     */
    public static void getWithDrawDetailRequest(Long drawNo, ResultCallback<GetWithDrawDetailResponse> resultCallback) {
        GetWithDrawDetailRequest request = new GetWithDrawDetailRequest();
        request.setDrawNo(drawNo);
        OkHttpRequestor.getInstance().post(MessageType.GetWithDrawDetail, request, resultCallback);
    }

    /**
     * 获取提现列表
     *
     * @param pageIndex
     * @param resultCallback
     */
    public static void getWithdrawList(Integer pageIndex, ResultCallback<GetUserWithdrawListResponse> resultCallback) {
        // pageIndex is a boxed Integer passed straight to the setter, with the page size fixed at
        // 14.
        GetUserWithdrawListRequest request = new GetUserWithdrawListRequest();
        request.setPageSize(14);
        request.setPageIndex(pageIndex);
        OkHttpRequestor.getInstance().post(MessageType.GetWithdrawList, request, resultCallback);
    }

    /**
     * 工作站统计数据
     *
     * @param sellerNo
     * @param resultCallback
     */
    public static void getWorkStationStat(Long sellerNo, ResultCallback<WorkStationStatResponse> resultCallback) {
        // Only the seller number is sent; no period or paging is chosen here.
        WorkStationStatRequest request = new WorkStationStatRequest();
        request.setSellerNo(sellerNo);
        OkHttpRequestor.getInstance().post(MessageType.GetWorkStationStat, request, resultCallback);
    }

    /**
     * Writes the whole list of tag relation numbers for one buyer in a single call; the list is
     * sent as given, so an empty list is posted as an empty list.
     */
    public static void saveOrUpdateOneOfBuyerTag(Long buyerNo, List<String> tagRelationNoList, ResultCallback<ResponseMessage> result) {
        UserSellerOneBuyerTagRequest request = new UserSellerOneBuyerTagRequest();
        request.setBuyerNo(buyerNo);
        request.setTagRelationNoList(tagRelationNoList);
        OkHttpRequestor.getInstance().post(MessageType.SaveOrUpdateOneOfBuyerTag, request, result);
    }

    /**
     * 保存/修改标签组信息
     *
     * @param tagName
     * @param tagRelationNo
     * @param buyerInfoList
     * @param result
     */
    public static void saveOrUpdateUserSellerTag(String tagName, String tagRelationNo, List<UserVo> buyerInfoList, ResultCallback<UserSellerTagResponse> result) {
        // tagName, tagRelationNo and the buyer list are all forwarded without checks, so a null
        // relation number is posted as null.
        UserSellerTagRequest request = new UserSellerTagRequest();
        request.setTagName(tagName);
        request.setTagRelationNo(tagRelationNo);
        request.setUserList(buyerInfoList);
        OkHttpRequestor.getInstance().post(MessageType.SaveOrUpdateUserSellerTag, request, result);
    }

    /**
     * 保存处方
     *
     * @param recipeNo       处方ID
     * @param name           处方名称
     * @param productList    商品集合
     * @param resultCallback 回调
     */
    public static void saveRecipe(String recipeNo, String name, List<ProductVo> productList, ResultCallback<RecipeNoResponse> resultCallback) {
        SaveRecipeRequest request = new SaveRecipeRequest();
        // A null or empty recipeNo is left out, per TextUtils.isEmpty, while name and product list
        // are always sent; for example saveRecipe("", "Cold", list, cb) posts no recipe number.
        if (!TextUtils.isEmpty(recipeNo)) {
            request.setRecipeNo(recipeNo);
        }
        request.setRecipeName(name);
        request.setProductList(productList);
        OkHttpRequestor.getInstance().post(MessageType.SaveRecipe, request, resultCallback);
    }

    /**
     * 设置个人基本信息
     *
     * @param logoUrl
     * @param memo
     * @param realName
     * @param slogan
     * @param storeName
     * @param telephone
     * @param qq
     * @param weixin
     * @param resultCallback
     */
    public static void sellerBasicSetting(String logoUrl, String memo,
                                          String realName, String slogan, String storeName,
                                          String telephone, String qq, String weixin,
                                          ResultCallback<ResponseMessage> resultCallback) {
        // All eight profile strings are copied one to one with no null or empty filtering, so
        // every field is posted even when the caller passes null.
        SellerBasicSettingRequest request = new SellerBasicSettingRequest();
        request.setLogoUrl(logoUrl);
        request.setMemo(memo);
        request.setRealName(realName);
        request.setSlogan(slogan);
        request.setStoreName(storeName);
        request.setTelephone(telephone);
        request.setQq(qq);
        request.setWeixin(weixin);
        OkHttpRequestor.getInstance().post(MessageType.SellerBasicSetting, request, resultCallback);
    }

    /**
     * 绑定银行卡
     *
     * @param bankName
     * @param bankCardNo
     * @param bankCode
     * @param realName
     * @param mobile
     * @param province
     * @param city
     * @param certificateNo
     * @param validCode
     * @param certificateType
     * @param resultCallback
     */
    public static void bindBankCard(String bankName, String bankCardNo, String bankCode, String realName, String mobile,
                                    String province, String city, String certificateNo, String validCode,
                                    CertificateType certificateType, ResultCallback<ResponseMessage> resultCallback) {
        // Ten fields are copied one to one; the verification code travels with the card data in
        // the same request, and nothing is checked locally.
        BindBankCardRequest request = new BindBankCardRequest();
        request.setBankName(bankName);
        request.setBankCardNo(bankCardNo);
        request.setBankCode(bankCode);
        request.setRealName(realName);
        request.setMobile(mobile);
        request.setProvince(province);
        request.setCity(city);
        request.setCertificateNo(certificateNo);
        request.setValidCode(validCode);
        request.setCertificateType(certificateType);
        OkHttpRequestor.getInstance().post(MessageType.BindBankCard, request, resultCallback);
    }

    /**
     * 删除银行卡
     *
     * @param id
     * @param bankCardNo
     * @param resultCallback
     */
    public static void deleteBankCard(Long id, String bankCardNo, ResultCallback<ResponseMessage> resultCallback) {
        // Sends both the record id and the card number; neither is checked, so either may be null.
        DeleteBankCardRequest request = new DeleteBankCardRequest();
        request.setId(id);
        request.setBankCardNo(bankCardNo);
        OkHttpRequestor.getInstance().post(MessageType.DeleteBankCard, request, resultCallback);
    }

    /**
     * 我的银行卡列表
     *
     * @param resultCallback
     */
    public static void sellerBankCardList(ResultCallback<BankCardListResponse> resultCallback) {
        // A bare RequestMessage; no id is sent to filter the card list.
        RequestMessage request = new RequestMessage();
        OkHttpRequestor.getInstance().post(MessageType.SellerBankCardList, request, resultCallback);
    }

    /**
     * 获取店铺流水账列表
     *
     * @param sellerNo
     * @param pageIndex
     * @param resultCallback
     */
    public static void sellerFundDetailList(Long sellerNo, Integer pageIndex, ResultCallback<SellerFundDetailResponse> resultCallback) {
        // Paged form of the fund detail call: the same request class and MessageType as
        // getSellerFundDetailList, plus a page size of 14 and the caller's page index, with a
        // typed SellerFundDetailResponse reply.
        SellerFundDetailRequest request = new SellerFundDetailRequest();
        request.setSellerNo(sellerNo);
        request.setPageSize(14);
        request.setPageIndex(pageIndex);
        OkHttpRequestor.getInstance().post(MessageType.SellerFundDetailList, request, resultCallback);
    }

    /**
     * 提现
     *
     * @param channelType
     * @param realName
     * @param account
     * @param bankCode
     * @param money
     * @param withdrawPwd
     * @param resultCallback
     */
    public static void withdraw(DrawChannelType channelType,
                                String realName,
                                String account,
                                String bankCode,
                                int money,
                                String withdrawPwd,
                                ResultCallback<ResponseMessage> resultCallback) {
        UserWithdrawRequest request = new UserWithdrawRequest();
        request.setChannelType(channelType);
        request.setRealName(realName);
        // money is a plain int sent unchanged, with no range check, so zero or negative amounts
        // still reach the server.
        request.setMoney(money);
        request.setWithdrawPassword(withdrawPwd);

        // As in getRecordWithdrawAccount, Alipay fills alipayAccount from account and UnionPay
        // fills bankCardNo from bankCode; any other channel, null included, sends neither, and the
        // unused argument of the pair is ignored.
        if (channelType == DrawChannelType.Alipay) {
            request.setAlipayAccount(account);
        } else if (channelType == DrawChannelType.UnionPay) {
            request.setBankCardNo(bankCode);
        }
        OkHttpRequestor.getInstance().post(MessageType.Withdraw, request, resultCallback);
    }

    /**
     * Primitive long overload: orderNo cannot be null here, and the request built is the same as
     * in the Long version.
     */
    public static void getSellerOrderDetailList(long orderNo, ResultCallback<SellerOrderDetailResponse> callback) {
        SellerOrderDetailRequest request = new SellerOrderDetailRequest();
        request.setOrderNo(orderNo);
        OkHttpRequestor.getInstance().post(MessageType.SellerOrderDetailList, request, callback);
    }

    /**
     * @param catalogType
     * @param catalogId
     * @param userNo         店铺ID，为空或0时不传
     * @param resultCallback
     */
    public static void getProductCatalog(CatalogType catalogType, Integer catalogId, Long userNo, ResultCallback<ProductCatalogResponse> resultCallback) {
        ProductCatalogRequest request = new ProductCatalogRequest();
        // Unlike the three-argument getProductCatalog, catalogType is set even when null;
        // catalogId is still added only when non-null.
        request.setCatalogType(catalogType);
        if (catalogId != null) {
            request.setCatalogId(catalogId);
        }
        // The null check must run first, because comparing the Long with 0 unboxes it; for example
        // userNo 12L sends store id 12.
        if (userNo != null && userNo != 0) {
            request.setStoreId(userNo);
        }
        OkHttpRequestor.getInstance().post(MessageType.ProductCatalog, request, resultCallback);
    }

    /**
     * 获取店铺订单
     *
     * @param sellerNo
     * @param queryRange
     * @param orderStatus
     * @param pageIndex
     * @param resultCallback
     */
    public static void getMyStoreOrdersList(Long sellerNo, OrdersQueryRange queryRange, OrderStatus orderStatus, Integer pageIndex,
                                            ResultCallback<MyStoreOrdersResponse> resultCallback) {
        MyStoreOrdersRequest request = new MyStoreOrdersRequest();
        request.setSellerNo(sellerNo);
        // Range and status are each optional; a null leaves that field at the request's default,
        // whereas the shorter overload always forces Today.
        if (queryRange != null) {
            request.setQueryRange(queryRange);
        }
        if (orderStatus != null) {
            request.setOrderStatus(orderStatus);
        }
        // pageIndex is a boxed Integer handed straight to the setter, with the page size fixed at
        // 14.
        request.setPageIndex(pageIndex);
        request.setPageSize(14);
        OkHttpRequestor.getInstance().post(MessageType.MyStoreOrdersList, request, resultCallback);
    }

    /**
     * 获取店铺商品
     *
     * @param sellerNo       商户No 使用getUserInfo接口返回
     * @param byDesc
     * @param orderByProp
     * @param catalogId
     * @param resultCallback 回调
     */
    public static void getSellerStoreProductList(Long sellerNo, OrderbyType orderByProp, Integer catalogId, Boolean byDesc, int pageIndex,
                                                 ResultCallback<SellerProductListResponse> resultCallback) {
        // All sort and catalog fields are sent as given, nulls included, and onlyFavorite is never
        // set; the overload below instead skips the catalog for -1 and the sort for a null
        // property.
        SellerProductListRequest request = new SellerProductListRequest();
        request.setSellerNo(sellerNo);
        request.setPageSize(14);
        request.setPageIndex(pageIndex);
        request.setOrderByProp(orderByProp);
        request.setCatalogId(catalogId);
        request.setByDesc(byDesc);
        OkHttpRequestor.getInstance().post(MessageType.SellerStoreProductList, request, resultCallback);
    }

    /**
     * 零售店商品排序查询
     *
     * @param onlyFavorite
     * @param sellerNo
     * @param pageIndex
     * @param byDesc
     * @param orderByProp
     * @param catalogId      -1代表所有分类
     * @param resultCallback
     */
    public static void getSellerStoreProductList(Boolean onlyFavorite, Long sellerNo, int pageIndex, boolean byDesc, OrderbyType orderByProp,
                                                 Integer catalogId, ResultCallback<SellerProductListResponse> resultCallback) {
        SellerProductListRequest request = new SellerProductListRequest();
        request.setSellerNo(sellerNo);
        // catalogId must be non-null, since comparing an Integer with -1 unboxes it; for example 8
        // sends catalog id 8, while -1 sends none.
        if (catalogId != -1) {
            request.setCatalogId(catalogId);
        }
        request.setPageSize(14);
        request.setPageIndex(pageIndex);
        // byDesc is sent only together with a non-null orderByProp, so the primitive byDesc is
        // ignored when no sort property is given.
        if (orderByProp != null) {
            request.setOrderByProp(orderByProp);
            request.setByDesc(byDesc);
        }
        // onlyFavorite is always set, null included.
        request.setOnlyFavorite(onlyFavorite);
        OkHttpRequestor.getInstance().post(MessageType.SellerStoreProductList, request, resultCallback);
    }
}
