/*
 * Keeps the signed-in seller's session in one shared object: login credentials and token, store
 * profile and verification state, income figures, chat and push settings, and profile visibility
 * flags. Callers reach it through getInstance, which creates it lazily under double-checked
 * locking, or replace it wholesale with setInstance. Most members are plain getters and setters.
 * clearUserInfo resets fields in place on the same object, so every holder of the reference sees
 * the cleared state. setTimMsgNum is the one setter with a side effect: each call posts an
 * EventRefreshChat carrying the new count to the default EventBus, including the call made while
 * clearing.
 */
package com.valrivio.seller.entity;

import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.entity.enums.LoginOrRegistType;
import com.valrivio.seller.entity.enums.SellerAuthStatus;
import com.valrivio.seller.entity.enums.SellerType;
import com.valrivio.seller.entity.eventbus.EventRefreshChat;
import com.valrivio.seller.entity.message.vo.GroupPushLimit;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

/**
 * Because the class is Serializable, writing an instance out also writes each instance field. The
 * static instance is not part of that, so a deserialized copy becomes the shared object only when
 * it is passed to setInstance. Any non-null field whose class is not Serializable would make
 * serialization fail.
 */
public class UserInfo implements Serializable {
    /**
     * volatile is needed for the double-checked locking in getInstance. Without it, a thread could
     * see a non-null reference to an object whose fields are not yet set, and a swap made by
     * setInstance might stay invisible to other threads.
     */
    private static volatile UserInfo instance;
    /**
     * Tracked separately from isLogin. clearUserInfo resets both to false.
     */
    private boolean isLoginTim;
    private LoginOrRegistType loginType;
    private String loginName;
    private String password;
    private Long userId;
    private String token;
    /**
     * Boxed, so it is null until set and null again after clearUserInfo, unlike the primitive
     * counters. Unboxing it without a null check would throw.
     */
    private Integer point;//经验星星数
    private String logoUrl;//店铺logo
    private String storeName;//店铺名称
    private String realName;//真实姓名
    private String slogan;//slogan
    private String memo;//备注
    /**
     * A primitive long, so after clearUserInfo the value 0, not null, marks it as unset.
     */
    private long sellerStoreId;//门店id
    private Bool hasWithdrawPwd;//是否设置提款密码
    private SellerAuthStatus sellerAuthStatus;//认证状态
    private String authFailReason;//认证失败原因
    private Bool hasSellerInfoIntegrity;//提款：门店信息是否完善
    private SellerType sellerType; //线下 or 线上门店
    private String phoneType; //手机类型
    /**
     * These three flags start as Bool.TRUE, and clearUserInfo restores Bool.TRUE rather than null,
     * so a cleared object matches a freshly built one here.
     */
    private Bool isOpenWorkplace = Bool.TRUE;//开通状态-工作地址是否可见
    private Bool isOpenMobile = Bool.TRUE;//开通状态-手机号是否可见
    private Bool isOpenRealName = Bool.TRUE;//开通状态-姓名是否可见
    /**
     * Written through setTimMsgNum, which also broadcasts the value. Assigning the field directly
     * would skip that broadcast.
     */
    private int    timMsgNum;       //tim不分组的消息数

    //自定义推送
    private int    pushBussid;      //自定义推送业务id
    private String pushToken;       //自定义推送token
    private GroupPushLimit groupPushLimit;//群发人数限制
    private Bool isPrescriptionDoc;//是否是处方门店
    //收益
    private int totalIncome;
    private int todayIncome;
    private int monthIncome;
    private int accountBalance;
    private int hasWithdrawAmt;
    private int availWithdrawAmt;
    private int estimateIncome;//预计收益
    
    private String  qq;
    private String  weixin;
    private String  telephone;
    private Long    copartnerNo;
    private String  timUserSig;

    public boolean isLoginTim() {
        return isLoginTim;
    }

    public void setLoginTim(boolean loginTim) {
        isLoginTim = loginTim;
    }

    public String getTimUserSig() {
        return timUserSig;
    }

    public void setTimUserSig(String timUserSig) {
        this.timUserSig = timUserSig;
    }

    public Bool getHasSellerInfoIntegrity() {
        return hasSellerInfoIntegrity;
    }

    public void setHasSellerInfoIntegrity(Bool hasSellerInfoIntegrity) {
        this.hasSellerInfoIntegrity = hasSellerInfoIntegrity;
    }

    /**
     * Declared among the methods but still an ordinary instance field. clearUserInfo sets it to
     * false first.
     */
    private boolean isLogin;//是否已经登录

    public Long getCopartnerNo() {
        return copartnerNo;
    }

    public void setCopartnerNo(Long copartnerNo) {
        this.copartnerNo = copartnerNo;
    }

    public SellerType getSellerType() {
        return sellerType;
    }

    public void setSellerType(SellerType sellerType) {
        this.sellerType = sellerType;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(int totalIncome) {
        this.totalIncome = totalIncome;
    }

    public int getTodayIncome() {
        return todayIncome;
    }

    public void setTodayIncome(int todayIncome) {
        this.todayIncome = todayIncome;
    }

    public int getMonthIncome() {
        return monthIncome;
    }

    public void setMonthIncome(int monthIncome) {
        this.monthIncome = monthIncome;
    }

    public int getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(int accountBalance) {
        this.accountBalance = accountBalance;
    }

    public int getHasWithdrawAmt() {
        return hasWithdrawAmt;
    }

    public void setHasWithdrawAmt(int hasWithdrawAmt) {
        this.hasWithdrawAmt = hasWithdrawAmt;
    }

    public int getAvailWithdrawAmt() {
        return availWithdrawAmt;
    }

    public void setAvailWithdrawAmt(int availWithdrawAmt) {
        this.availWithdrawAmt = availWithdrawAmt;
    }

    /**
     * 获取实例
     *
     * @return UserInfo
     */
    public static UserInfo getInstance() {
        // The first check skips the lock once the object exists, so most calls only read the
        // volatile field.
        if (instance == null) {
            synchronized (UserInfo.class) {
                // Checked again inside the lock because two threads may both pass the first check.
                // Only the thread that enters first creates the object; for example, thread A
                // creates it, and thread B then sees a non-null value and returns A's object.
                if (instance == null) {
                    instance = new UserInfo();
                }
            }
        }
        return instance;
    }

    /**
     * 设置实例
     *
     * @param instance 实例
     */
    public static void setInstance(UserInfo instance) {
        // Replaces the shared reference without locking, and the volatile write makes the change
        // visible to other threads. Passing null makes the next getInstance build a new empty
        // object, while code that still holds the old reference keeps using the old one.
        UserInfo.instance = instance;
    }

    /**
     * 清理用户信息
     */
    public void clearUserInfo(){
        // Resets fields through setters on this same object. setTimMsgNum(0) posts an event
        // partway through, so a subscriber run on the posting thread sees groupPushLimit, the
        // visibility flags and isPrescriptionDoc still holding their old values.
        setIsLogin(false);
        setLoginName(null);
        setPassword(null);
        setUserId(null);
        setToken(null);
        setLoginType(null);
        setPoint(null);
        setLogoUrl(null);
        setStoreName(null);
        setRealName(null);
        setSlogan(null);
        setMemo(null);
        // Set to 0 rather than null because the field is a primitive long.
        setSellerStoreId(0);
        setHasWithdrawPwd(null);
        setHasSellerInfoIntegrity(null);
        setAuthFailReason(null);
        setSellerAuthStatus(null);
        setSellerType(null);

        //收益
        setTotalIncome(0);
        setTodayIncome(0);
        setAvailWithdrawAmt(0);
        setAccountBalance(0);
        setEstimateIncome(0);
        setMonthIncome(0);
        setHasWithdrawAmt(0);
        
        setQq(null);
        setWeixin(null);
        setTelephone(null);
        setTimUserSig(null);
        setLoginTim(false);

        //推送参数
        setPushBussid(0);
        setPushToken(null);
        setPhoneType(null);
        // As a side effect, posts EventRefreshChat(0) to the default EventBus.
        setTimMsgNum(0);
        //群发限制
        setGroupPushLimit(null);

        setIsOpenMobile(Bool.TRUE);
        setIsOpenRealName(Bool.TRUE);
        setIsOpenWorkplace(Bool.TRUE);
        // Unlike the three flags above, this one goes back to null, so callers must handle a null
        // Bool after clearing.
        setIsPrescriptionDoc(null);
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public String getPhoneType() {
        return phoneType;
    }
    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }
    public Bool getHasWithdrawPwd() {
        return hasWithdrawPwd;
    }

    public void setHasWithdrawPwd(Bool hasWithdrawPwd) {
        this.hasWithdrawPwd = hasWithdrawPwd;
    }

    public SellerAuthStatus getSellerAuthStatus() {
        return sellerAuthStatus;
    }

    public void setSellerAuthStatus(SellerAuthStatus sellerAuthStatus) {
        this.sellerAuthStatus = sellerAuthStatus;
    }

    public String getAuthFailReason() {
        return authFailReason;
    }

    public void setAuthFailReason(String authFailReason) {
        this.authFailReason = authFailReason;
    }

    public LoginOrRegistType getLoginType() {
        return loginType;
    }

    public void setLoginType(LoginOrRegistType loginType) {
        this.loginType = loginType;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getPoint() {
        return point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public long getSellerStoreId() {
        return sellerStoreId;
    }

    public void setSellerStoreId(long sellerStoreId) {
        this.sellerStoreId = sellerStoreId;
    }

    public int getPushBussid() {
        return pushBussid;
    }

    public void setPushBussid(int pushBussid) {
        this.pushBussid = pushBussid;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public int getTimMsgNum() {
        return timMsgNum;
    }

    /**
     * Stores the count and then broadcasts it. This is the only setter here that notifies other
     * code.
     */
    public void setTimMsgNum(int timMsgNum) {
        this.timMsgNum = timMsgNum;
        // Runs after the assignment, so a subscriber calling getTimMsgNum() sees the new value. It
        // posts on every call, even when the count is unchanged.
        EventBus.getDefault().post(new EventRefreshChat(timMsgNum));
    }

    public GroupPushLimit getGroupPushLimit() {
        return groupPushLimit;
    }

    public void setGroupPushLimit(GroupPushLimit groupPushLimit) {
        this.groupPushLimit = groupPushLimit;
    }


    public Bool getIsOpenWorkplace() {
        return isOpenWorkplace;
    }

    public void setIsOpenWorkplace(Bool isOpenWorkplace) {
        this.isOpenWorkplace = isOpenWorkplace;
    }

    public Bool getIsOpenMobile() {
        return isOpenMobile;
    }

    public void setIsOpenMobile(Bool isOpenMobile) {
        this.isOpenMobile = isOpenMobile;
    }

    public Bool getIsOpenRealName() {
        return isOpenRealName;
    }

    public void setIsOpenRealName(Bool isOpenRealName) {
        this.isOpenRealName = isOpenRealName;
    }
    public Bool getIsPrescriptionDoc() {
        return isPrescriptionDoc;
    }

    public void setIsPrescriptionDoc(Bool isPrescriptionDoc) {
        this.isPrescriptionDoc = isPrescriptionDoc;
    }
    /**
     * estimateIncome is reset by clearUserInfo but left out of toString.
     */
    public int getEstimateIncome() {
        return estimateIncome;
    }

    public void setEstimateIncome(int estimateIncome) {
        this.estimateIncome = estimateIncome;
    }


    @Override
    public String toString() {
        // Builds a text of most fields and wraps each string field in single quotes, so a null
        // string shows as 'null'. phoneType, timMsgNum, pushBussid, pushToken, groupPushLimit, the
        // three visibility flags, isPrescriptionDoc and estimateIncome are not included.
        return "UserInfo{" +
                "isLogin=" + isLogin +
                ", loginType=" + loginType +
                ", loginName='" + loginName + '\'' +
                ", password='" + password + '\'' +
                ", userId=" + userId +
                ", token='" + token + '\'' +
                ", point=" + point +
                ", logoUrl='" + logoUrl + '\'' +
                ", storeName='" + storeName + '\'' +
                ", realName='" + realName + '\'' +
                ", slogan='" + slogan + '\'' +
                ", memo='" + memo + '\'' +
                ", sellerStoreId=" + sellerStoreId +
                ", hasWithdrawPwd=" + hasWithdrawPwd +
                ", sellerAuthStatus=" + sellerAuthStatus +
                ", authFailReason='" + authFailReason + '\'' +
                ", hasSellerInfoIntegrity=" + hasSellerInfoIntegrity +
                ", sellerType=" + sellerType +
                ", qq='" + qq + '\'' +
                ", weixin='" + weixin + '\'' +
                ", telephone='" + telephone + '\'' +
                ", copartnerNo=" + copartnerNo +
                ", timUserSig='" + timUserSig + '\'' +
                ", isLoginTim=" + isLoginTim +
                ", totalIncome=" + totalIncome +
                ", todayIncome=" + todayIncome +
                ", monthIncome=" + monthIncome +
                ", accountBalance=" + accountBalance +
                ", hasWithdrawAmt=" + hasWithdrawAmt +
                ", availWithdrawAmt=" + availWithdrawAmt +
                '}';
    }
}
