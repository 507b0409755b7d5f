/*
 * Checks the network client against SellerServer. A successful login through UIHelper fills the
 * UserInfo singleton, and a wrong password or a call made before login comes back as a failure
 * carrying the matching ErrorMsg text. A call whose session the server has dropped succeeds after
 * a new login that brings a new token. Each test starts from reset server data and no UserInfo
 * instance. It calls the client with a Server.Result callback and waits with await, which runs the
 * main looper until a success or a failure arrives.
 */
package com.valrivio.seller.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.LoginOrRegistType;
import com.valrivio.seller.entity.message.client.suport.ErrorMsg;
import com.valrivio.seller.entity.message.client.user.LoginRequest;
import com.valrivio.seller.entity.message.client.user.LoginResponse;
import com.valrivio.seller.entity.message.client.user.UserInfoResponse;
import com.valrivio.seller.logic.UIHelper;
import com.valrivio.seller.testing.Server;
import com.valrivio.seller.testing.Server.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.SellerServer;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private SellerServer server;

    @Before
    public void setUp() throws Exception {
        server = Server.fresh();
        // Clearing the singleton keeps a login from one test out of the next.
        // callThatNeedsLoginFailsWithoutOne relies on there being no stored token.
        UserInfo.setInstance(null);
    }

    private static LoginRequest login(String password) {
        LoginRequest request = new LoginRequest();
        request.setLoginType(LoginOrRegistType.mobile);
        request.setLoginName("13800000001");
        request.setPasswordOrToken(password);
        return request;
    }

    @Test
    public void loginStoresTheUserInUserInfo() throws Exception {
        Result<LoginResponse> result = new Result<>();
        // This test goes through UIHelper.getLogin, the path whose success is expected to fill
        // UserInfo. The seeded user has id 101 and 120 points.
        UIHelper.getLogin(login("123456"), result);
        result.await();
        assertNull(result.failure.get());
        assertEquals(Long.valueOf(101), UserInfo.getInstance().getUserId());
        assertNotNull(UserInfo.getInstance().getToken());
        assertEquals(Integer.valueOf(120), UserInfo.getInstance().getPoint());
    }

    @Test
    public void wrongPasswordComesBackWithItsErrorText() throws Exception {
        Result<LoginResponse> result = new Result<>();
        // This test calls ApiClient directly. The failure text must equal the message of
        // ErrorMsg.loginPwdErr exactly.
        ApiClient.getLogin(login("654321"), result);
        assertEquals(ErrorMsg.loginPwdErr.getMsg(), result.await().failure.get());
    }

    @Test
    public void callThatNeedsLoginFailsWithoutOne() throws Exception {
        Result<UserInfoResponse> result = new Result<>();
        ApiClient.getUserInfo(result);
        assertEquals(ErrorMsg.memberUnlogin.getMsg(), result.await().failure.get());
    }

    @Test
    public void expiredLoginIsRetriedAfterAFreshLogin() throws Exception {
        Result<LoginResponse> login = new Result<>();
        UIHelper.getLogin(login("123456"), login);
        login.await();
        String oldToken = UserInfo.getInstance().getToken();
        server.reset(); // the server forgets the session
        Result<UserInfoResponse> result = new Result<>();
        // The call must meet the expired session, log in again and repeat itself. A success with
        // user 101 together with a changed token shows that both steps happened.
        ApiClient.getUserInfo(result);
        result.await();
        assertEquals(Long.valueOf(101), result.success.get().getUserId());
        assertTrue(!oldToken.equals(UserInfo.getInstance().getToken()));
    }
}
