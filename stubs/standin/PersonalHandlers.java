// Stand-in for the seller server: the handlers of the personal tab (qualification, store settings, feedback, share, messages, privacy).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valrivio.seller.entity.enums.UserMessageType;
import com.valrivio.seller.entity.message.client.suport.ErrorMsg;
import com.valrivio.seller.net.NetConfig;

import static standin.SellerServer.login;
import static standin.SellerServer.required;
import static standin.SellerServer.string;

/** Registers the personal tab's message types; their data lives under the keys of seed-personal.json. */
class PersonalHandlers {

    /** The qualification fields that a save stores and a read returns. */
    private static final String[] QUALIFICATION = {"sellerType", "realName", "gender", "province", "city", "hospitalName",
            "deptName", "jobTitle", "workCompany", "position", "deptTelNo", "companyTelNo", "practingCertNo", "practingCertPhoto",
            "qualCertNo", "idCardNo", "idCardPhoto", "workCardPhoto"};

    /** The store fields that the basic setting changes. */
    private static final String[] STORE = {"logoUrl", "memo", "slogan", "storeName", "telephone", "qq", "weixin"};

    private static final String[] PRIVACY = {"isOpenRealName", "isOpenMobile", "isOpenWorkplace"};

    static void register(final SellerServer server) {
        qualification(server);
        store(server);
        messages(server);
    }

    private static void qualification(final SellerServer server) {
        server.on("GetSellerQualification", (request, user) -> {
            long userId = userId(login(user));
            String type = string(request, "sellerType");
            JsonObject found = null;
            // Without a type the latest saved qualification is read.
            for (JsonElement item : server.data().getAsJsonArray("qualifications")) {
                JsonObject qualification = item.getAsJsonObject();
                if (qualification.get("userNo").getAsLong() == userId
                        && (type == null || type.equals(string(qualification, "sellerType")))) {
                    found = qualification;
                }
            }
            return found == null ? null : found.deepCopy();
        });
        server.on("SaveSellerQualification", (request, user) -> {
            JsonObject self = login(user);
            required(request, "sellerType");
            required(request, "realName");
            JsonObject saved = new JsonObject();
            saved.addProperty("userNo", userId(self));
            for (String field : QUALIFICATION) {
                if (request.has(field)) {
                    saved.add(field, request.get(field));
                }
            }
            saved.addProperty("authStatus", "Processing");
            JsonArray list = server.data().getAsJsonArray("qualifications");
            for (int i = list.size() - 1; i >= 0; i--) {
                JsonObject old = list.get(i).getAsJsonObject();
                if (old.get("userNo").getAsLong() == userId(self) && string(request, "sellerType").equals(string(old, "sellerType"))) {
                    list.remove(i);
                }
            }
            list.add(saved);
            JsonObject info = self.getAsJsonObject("info");
            info.addProperty("sellerAuthStatus", "Processing");
            info.addProperty("realName", string(request, "realName"));
            info.addProperty("sellerType", string(request, "sellerType"));
            return null;
        });
        server.on("FindHospitalName", (request, user) -> {
            login(user);
            String words = required(request, "searchWords");
            JsonArray names = new JsonArray();
            for (JsonElement name : server.data().getAsJsonArray("hospitals")) {
                if (name.getAsString().contains(words)) {
                    names.add(name);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("fullNameList", names);
            return reply;
        });
        server.on("DoctorDeptList", (request, user) -> {
            JsonObject reply = new JsonObject();
            reply.add("doctorDeptList", server.data().getAsJsonArray("doctorDepts").deepCopy());
            return reply;
        });
    }

    private static void store(final SellerServer server) {
        server.on("SellerBasicSetting", (request, user) -> {
            JsonObject self = login(user);
            required(request, "storeName");
            JsonObject store = self.getAsJsonObject("store");
            for (String field : STORE) {
                store.add(field, request.has(field) ? request.get(field) : null);
            }
            self.getAsJsonObject("info").addProperty("hasSellerInfoIntegrity", "TRUE");
            return null;
        });
        server.on("UpdateSerllerPrivacy", (request, user) -> {
            JsonObject store = login(user).getAsJsonObject("store");
            JsonObject reply = new JsonObject();
            for (String field : PRIVACY) {
                store.addProperty(field, required(request, field));
                reply.add(field, store.get(field));
            }
            return reply;
        });
        server.on("CreateFeedback", (request, user) -> {
            JsonObject feedback = new JsonObject();
            feedback.addProperty("userId", userId(login(user)));
            feedback.addProperty("mobile", required(request, "mobile"));
            feedback.addProperty("content", required(request, "content"));
            server.data().getAsJsonArray("feedbacks").add(feedback);
            return null;
        });
        server.on("GetShareContent", (request, user) -> {
            String type = required(request, "shareType");
            JsonObject template = server.data().getAsJsonObject("shareContents").getAsJsonObject(type);
            if (template == null) {
                throw new SellerServer.Fail(ErrorMsg.paramIllegality);
            }
            // The link names what is shared, in the template's {id}: the store, product or recipe asked for, else the sharing seller.
            String id = string(request, "storeId");
            if (id == null) id = string(request, "productCode");
            if (id == null) id = string(request, "recipeNo");
            if (id == null && user != null) id = String.valueOf(userId(user));
            JsonObject reply = new JsonObject();
            reply.add("theme", template.get("theme"));
            reply.add("content", template.get("content"));
            reply.add("imgUrl", template.get("imgUrl"));
            reply.addProperty("shareUrl", NetConfig.SERVER_URL + string(template, "path").replace("{id}", id == null ? "" : id));
            return reply;
        });
        server.on("GetPersonalFile", (request, user) -> {
            long userId = userId(login(user));
            String buyerNo = required(request, "buyerNo");
            for (JsonElement item : server.data().getAsJsonArray("personalFiles")) {
                JsonObject file = item.getAsJsonObject();
                if (file.get("sellerNo").getAsLong() == userId && buyerNo.equals(string(file, "buyerNo"))) {
                    JsonObject reply = new JsonObject();
                    reply.add("personalFile", file.get("personalFile").deepCopy());
                    return reply;
                }
            }
            throw new SellerServer.Fail(ErrorMsg.dataIsEmpty);
        });
    }

    private static void messages(final SellerServer server) {
        server.on("FindUserMessage", (request, user) -> {
            JsonArray mine = messagesOf(server, userId(login(user)), required(request, "type"), false);
            JsonObject page = request.has("page") ? request.getAsJsonObject("page") : new JsonObject();
            JsonObject reply = new JsonObject();
            reply.add("messageList", SellerServer.page(mine, page, 14));
            return reply;
        });
        server.on("FindUserMessageCount", (request, user) -> {
            long userId = userId(login(user));
            JsonObject counts = new JsonObject();
            for (UserMessageType type : UserMessageType.values()) {
                JsonArray unread = messagesOf(server, userId, type.name(), true);
                if (unread.size() > 0) {
                    JsonObject first = unread.get(0).getAsJsonObject().deepCopy();
                    first.addProperty("count", unread.size());
                    counts.add(type.name(), first);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("messageAndCount", counts);
            return reply;
        });
        server.on("MakeUserMessageRead", (request, user) -> {
            long userId = userId(login(user));
            String type = required(request, "readMsgType");
            String msgId = string(request, "readMsgId");
            // Without an id every message of the type is read.
            for (JsonElement item : server.data().getAsJsonArray("userMessages")) {
                JsonObject message = item.getAsJsonObject();
                if (message.get("userId").getAsLong() == userId && type.equals(string(message, "type"))
                        && (msgId == null || msgId.equals(string(message, "msgId")))) {
                    message.addProperty("read", true);
                }
            }
            return null;
        });
        server.on("GetNewSystemNotice", (request, user) -> {
            JsonArray notices = server.data().getAsJsonArray("systemNotices");
            if (notices.size() == 0) {
                throw new SellerServer.Fail(ErrorMsg.dataIsEmpty);
            }
            return notices.get(notices.size() - 1).getAsJsonObject().deepCopy();
        });
    }

    /** The user's messages of the type, newest first, as the app reads them; only the unread ones when asked. */
    private static JsonArray messagesOf(SellerServer server, long userId, String type, boolean unreadOnly) {
        JsonArray list = new JsonArray();
        for (JsonElement item : server.data().getAsJsonArray("userMessages")) {
            JsonObject message = item.getAsJsonObject();
            if (message.get("userId").getAsLong() == userId && type.equals(string(message, "type"))
                    && !(unreadOnly && message.get("read").getAsBoolean())) {
                JsonObject vo = new JsonObject();
                for (String field : new String[]{"title", "content", "createTime", "relationId"}) {
                    vo.add(field, message.get(field));
                }
                list.add(vo);
            }
        }
        JsonArray newest = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            newest.add(list.get(i));
        }
        return newest;
    }

    private static long userId(JsonObject user) {
        return user.getAsJsonObject("info").get("userId").getAsLong();
    }
}
