// Stand-in for the seller server: the handlers of the message types, each doing the work on the data.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valrivio.seller.entity.message.client.suport.ErrorMsg;
import com.valrivio.seller.net.NetConfig;

import static standin.SellerServer.login;
import static standin.SellerServer.required;
import static standin.SellerServer.string;

/** Registers each message type that the stand-in serves. */
class Handlers {

    static void register(final SellerServer server) {
        account(server);
        ChatHandlers.register(server);
        PersonalHandlers.register(server);
        ArticleHandlers.register(server);
        PatientHandlers.register(server);
        MoneyHandlers.register(server);
        RecipeHandlers.register(server);
        StoreHandlers.register(server);
    }

    /** The start and account jobs: login, register, captcha, passwords, user and store info, version. */
    private static void account(final SellerServer server) {
        server.on("Login", (request, user) -> {
            JsonObject found = user(server, required(request, "loginName"));
            if (found == null) {
                throw new SellerServer.Fail(ErrorMsg.userUnexist);
            }
            if (!found.get("password").getAsString().equals(string(request, "passwordOrToken"))) {
                throw new SellerServer.Fail(ErrorMsg.loginPwdErr);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("token", server.newSession(found));
            reply.add("userId", found.getAsJsonObject("info").get("userId"));
            reply.add("copartnerNo", found.getAsJsonObject("info").get("copartnerNo"));
            return reply;
        });
        server.on("SendCaptchaSMS", (request, user) -> {
            String mobile = required(request, "mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new SellerServer.Fail(ErrorMsg.mobileErr);
            }
            server.newCaptcha(mobile);
            return null;
        });
        server.on("Regist", (request, user) -> {
            String mobile = required(request, "registName");
            String password = required(request, "password");
            if (user(server, mobile) != null) {
                throw new SellerServer.Fail(ErrorMsg.mobileAlreadyExist);
            }
            server.checkCaptcha(mobile, string(request, "validCode"));
            JsonObject created = server.data().getAsJsonObject("newUser").deepCopy();
            created.addProperty("mobile", mobile);
            created.addProperty("password", password);
            created.getAsJsonObject("info").addProperty("userId", server.nextNo());
            created.getAsJsonObject("info").addProperty("mobile", mobile);
            server.data().getAsJsonArray("users").add(created);
            return null;
        });
        server.on("ForgotPassWord", (request, user) -> {
            String mobile = required(request, "mobile");
            String password = required(request, "passWord");
            JsonObject found = user(server, mobile);
            if (found == null) {
                throw new SellerServer.Fail(ErrorMsg.userUnexist);
            }
            server.checkCaptcha(mobile, string(request, "validCode"));
            found.addProperty("password", password);
            return null;
        });
        server.on("ModifyPassWord", (request, user) -> {
            JsonObject self = login(user);
            if (!self.get("password").getAsString().equals(string(request, "oldPassWord"))) {
                throw new SellerServer.Fail(ErrorMsg.loginPwdErr);
            }
            self.addProperty("password", required(request, "passWord"));
            return null;
        });
        server.on("UserInfo", (request, user) -> login(user).getAsJsonObject("info").deepCopy());
        server.on("SellerStoreInfo", (request, user) -> login(user).getAsJsonObject("store").deepCopy());
        server.on("GetTimUserSig", (request, user) -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("userSig", "sig-" + login(user).getAsJsonObject("info").get("userId").getAsString());
            return reply;
        });
        server.on("GetImgServerAddress", (request, user) -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("imgServiceAddr", NetConfig.SERVER_URL);
            return reply;
        });
        server.on("CheckAppVersion", (request, user) -> {
            JsonObject latest = server.data().getAsJsonObject("version");
            if (request.get("versionCode").getAsInt() >= latest.get("versionCode").getAsInt()) {
                throw new SellerServer.Fail(ErrorMsg.CurrentIsNewVersion);
            }
            return latest.deepCopy();
        });
    }

    /** The stored user with this mobile, or null. */
    static JsonObject user(SellerServer server, String mobile) {
        for (JsonElement user : server.data().getAsJsonArray("users")) {
            if (mobile.equals(user.getAsJsonObject().get("mobile").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }
}
