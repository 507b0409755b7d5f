// Stand-in for the seller server: the handlers of the money screens (income, funds detail, withdrawals, accounts, bank cards, withdrawal password, partner binding).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valrivio.seller.entity.message.client.suport.ErrorMsg;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import static standin.SellerServer.login;
import static standin.SellerServer.required;
import static standin.SellerServer.string;

/**
 * Registers the money message types. The balance is the user's info "money" and the withdrawable part "withdrawMoney" (fen);
 * the rest lives under the keys of seed-money.json, each entry carrying its owner's "userNo". Lists are kept newest first.
 */
class MoneyHandlers {

    static void register(final SellerServer server) {
        income(server);
        withdraw(server);
        password(server);
        bankCards(server);
        server.on("SellerBindCopartner", (request, user) -> {
            JsonObject info = login(user).getAsJsonObject("info");
            String copartnerNo = required(request, "copartnerNo");
            JsonObject copartner = null;
            for (JsonElement item : server.data().getAsJsonArray("copartners")) {
                if (copartnerNo.equals(string(item.getAsJsonObject(), "copartnerNo"))) {
                    copartner = item.getAsJsonObject();
                }
            }
            if (copartner == null) {
                throw new SellerServer.Fail(ErrorMsg.userUnexist);
            }
            String action = required(request, "actionType");
            if ("BIND".equals(action)) {
                // A seller binds one partner once.
                if (string(info, "copartnerNo") != null) {
                    throw new SellerServer.Fail(ErrorMsg.paramIllegality);
                }
                info.add("copartnerNo", copartner.get("copartnerNo"));
            } else if (!"GETNAME".equals(action)) {
                throw new SellerServer.Fail(ErrorMsg.paramIllegality);
            }
            JsonObject reply = new JsonObject();
            reply.add("copartnerName", copartner.get("copartnerName"));
            return reply;
        });
    }

    private static void income(final SellerServer server) {
        server.on("MyIncomeDetail", (request, user) -> {
            JsonObject self = login(user);
            JsonObject info = self.getAsJsonObject("info");
            // Income is what the funds detail records as coming in; the estimate waits on orders still running.
            String today = now().substring(0, 10);
            int total = 0;
            int todays = 0;
            for (JsonElement item : mine(server, "fundDetails", self)) {
                int money = item.getAsJsonObject().get("tradeMoney").getAsInt();
                if (money > 0) {
                    total += money;
                    todays += string(item.getAsJsonObject(), "tradeTime").startsWith(today) ? money : 0;
                }
            }
            int withdrawn = 0;
            for (JsonElement item : mine(server, "withdrawals", self)) {
                withdrawn += item.getAsJsonObject().get("tradeMoney").getAsInt();
            }
            JsonElement estimate = server.data().getAsJsonObject("estimateIncomes").get(String.valueOf(userId(self)));
            JsonObject reply = new JsonObject();
            reply.add("accountBalance", info.get("money"));
            reply.add("availWithdrawAmt", info.get("withdrawMoney"));
            reply.addProperty("hasWithdrawAmt", withdrawn);
            reply.addProperty("totalIncome", total);
            reply.addProperty("todayIncome", todays);
            reply.addProperty("estimateIncome", estimate == null ? 0 : estimate.getAsInt());
            return reply;
        });
        server.on("SellerFundDetailList", (request, user) -> {
            JsonArray page = SellerServer.page(mine(server, "fundDetails", login(user)), request, 14);
            // The page's entries grouped under their titles, in order.
            JsonObject map = new JsonObject();
            for (JsonElement item : page) {
                JsonObject entry = item.getAsJsonObject();
                String title = string(entry, "title");
                if (!map.has(title)) {
                    map.add(title, new JsonArray());
                }
                JsonObject vo = new JsonObject();
                for (String field : new String[]{"tradeType", "tradeMoney", "tradeTime"}) {
                    vo.add(field, entry.get(field));
                }
                map.getAsJsonArray(title).add(vo);
            }
            JsonObject reply = new JsonObject();
            reply.add("fundDetailMap", map);
            return reply;
        });
    }

    private static void withdraw(final SellerServer server) {
        server.on("Withdraw", (request, user) -> {
            JsonObject self = login(user);
            JsonObject info = self.getAsJsonObject("info");
            checkPassword(server, self, string(request, "withdrawPassword"));
            int money = Integer.parseInt(required(request, "money"));
            String channel = required(request, "channelType");
            if (money <= 0) {
                throw new SellerServer.Fail(ErrorMsg.paramIllegality);
            }
            if (money > info.get("withdrawMoney").getAsInt()) {
                throw new SellerServer.Fail(ErrorMsg.WithdrawNotEnough);
            }
            String account;
            if ("Alipay".equals(channel)) {
                account = required(request, "alipayAccount");
            } else {
                account = required(request, "bankCardNo");
                if (card(server, self, null, account) == null) {
                    throw new SellerServer.Fail(ErrorMsg.bankCarkUnexist);
                }
            }
            info.addProperty("withdrawMoney", info.get("withdrawMoney").getAsInt() - money);
            info.addProperty("money", info.get("money").getAsInt() - money);
            String now = now();
            JsonObject draw = new JsonObject();
            draw.addProperty("userNo", userId(self));
            draw.addProperty("drawNo", server.nextNo());
            draw.addProperty("channelType", channel);
            draw.addProperty("account", account);
            draw.addProperty("realName", string(request, "realName"));
            draw.addProperty("tradeType", "Alipay".equals(channel) ? "支付宝" : "储蓄卡");
            draw.addProperty("tradeMoney", money);
            draw.add("afterMoney", info.get("withdrawMoney"));
            draw.addProperty("tradeTime", now);
            draw.addProperty("status", "Processing");
            draw.addProperty("memo", "");
            server.data().getAsJsonArray("withdrawals").add(draw);
            JsonObject fund = new JsonObject();
            fund.addProperty("userNo", userId(self));
            fund.addProperty("title", new SimpleDateFormat("yyyy年MM月").format(new Date()));
            fund.addProperty("tradeType", "积分兑换");
            fund.addProperty("tradeMoney", -money);
            fund.addProperty("tradeTime", now);
            server.data().getAsJsonArray("fundDetails").add(fund);
            return null;
        });
        server.on("GetWithdrawList", (request, user) -> {
            JsonArray list = new JsonArray();
            for (JsonElement item : mine(server, "withdrawals", login(user))) {
                JsonObject vo = new JsonObject();
                for (String field : new String[]{"drawNo", "tradeMoney", "tradeTime", "status"}) {
                    vo.add(field, item.getAsJsonObject().get(field));
                }
                list.add(vo);
            }
            JsonObject reply = new JsonObject();
            reply.add("withdrawList", SellerServer.page(list, request, 14));
            reply.addProperty("totalCount", list.size());
            return reply;
        });
        server.on("GetWithDrawDetail", (request, user) -> {
            String drawNo = required(request, "drawNo");
            for (JsonElement item : mine(server, "withdrawals", login(user))) {
                JsonObject draw = item.getAsJsonObject();
                if (drawNo.equals(string(draw, "drawNo"))) {
                    JsonObject reply = new JsonObject();
                    for (String field : new String[]{"drawNo", "status", "tradeType", "tradeTime", "tradeMoney", "afterMoney", "memo"}) {
                        reply.add(field, draw.get(field));
                    }
                    return reply;
                }
            }
            throw new SellerServer.Fail(ErrorMsg.WithdrawDetailUnexist);
        });
        server.on("RecordWithdrawAccount", (request, user) -> {
            JsonObject self = login(user);
            String channel = required(request, "channelType");
            String account = "Alipay".equals(channel) ? required(request, "account") : required(request, "bankCode");
            // The same account moves to the newest place instead of standing twice.
            JsonArray accounts = server.data().getAsJsonArray("withdrawAccounts");
            for (int i = accounts.size() - 1; i >= 0; i--) {
                JsonObject old = accounts.get(i).getAsJsonObject();
                if (old.get("userNo").getAsLong() == userId(self) && channel.equals(string(old, "channelType"))
                        && account.equals(string(old, "account"))) {
                    accounts.remove(i);
                }
            }
            JsonObject saved = new JsonObject();
            saved.addProperty("userNo", userId(self));
            saved.addProperty("channelType", channel);
            saved.addProperty("account", account);
            saved.addProperty("realName", string(request, "realName"));
            accounts.add(saved);
            return null;
        });
        server.on("GetHisWithdrawAccount", (request, user) -> {
            String channel = required(request, "channelType");
            JsonArray list = new JsonArray();
            for (JsonElement item : mine(server, "withdrawAccounts", login(user))) {
                if (channel.equals(string(item.getAsJsonObject(), "channelType"))) {
                    JsonObject vo = new JsonObject();
                    vo.add("account", item.getAsJsonObject().get("account"));
                    list.add(vo);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("voList", list);
            return reply;
        });
    }

    private static void password(final SellerServer server) {
        server.on("SetWithdrawPwd", (request, user) -> {
            JsonObject self = login(user);
            if (passwordOf(server, self) != null) {
                throw new SellerServer.Fail(ErrorMsg.WithdrawPwdHasSet);
            }
            String password = required(request, "password");
            if (!password.equals(string(request, "confirmPwd"))) {
                throw new SellerServer.Fail(ErrorMsg.PwdDisaccord);
            }
            JsonObject saved = new JsonObject();
            saved.addProperty("password", password);
            saved.addProperty("question", required(request, "question"));
            saved.addProperty("answer", required(request, "answer"));
            server.data().getAsJsonObject("withdrawPasswords").add(String.valueOf(userId(self)), saved);
            self.getAsJsonObject("info").addProperty("hasWithdrawPwd", "TRUE");
            return null;
        });
        server.on("ModifyWithdrawPwd", (request, user) -> {
            JsonObject self = login(user);
            String password = required(request, "password");
            if (!password.equals(string(request, "confirmPwd"))) {
                throw new SellerServer.Fail(ErrorMsg.PwdDisaccord);
            }
            if ("ByQuestion".equals(string(request, "modifyType"))) {
                checkQuestion(server, self, request);
            } else {
                checkPassword(server, self, string(request, "oldPassword"));
            }
            passwordOf(server, self).addProperty("password", password);
            return null;
        });
        server.on("ValidWithdrawPwd", (request, user) -> {
            checkPassword(server, login(user), string(request, "withdrawPassword"));
            return null;
        });
        server.on("GetPwdQuestion", (request, user) -> {
            JsonObject saved = passwordOf(server, login(user));
            if (!"Cash".equals(string(request, "passwordType"))) {
                throw new SellerServer.Fail(ErrorMsg.paramIllegality);
            }
            if (saved == null) {
                throw new SellerServer.Fail(ErrorMsg.WithdrawPwdProtectUnSet);
            }
            JsonObject reply = new JsonObject();
            reply.add("question", saved.get("question"));
            return reply;
        });
        server.on("ValidateQuestion", (request, user) -> {
            checkQuestion(server, login(user), request);
            return null;
        });
    }

    private static void bankCards(final SellerServer server) {
        server.on("SellerBankCardList", (request, user) -> {
            JsonArray list = new JsonArray();
            for (JsonElement item : mine(server, "bankCards", login(user))) {
                JsonObject vo = new JsonObject();
                for (String field : new String[]{"id", "bankName", "bankCardType", "bankCardNo", "bankCode"}) {
                    vo.add(field, item.getAsJsonObject().get(field));
                }
                list.add(vo);
            }
            JsonObject reply = new JsonObject();
            reply.add("bankCardList", list);
            return reply;
        });
        server.on("BindBankCard", (request, user) -> {
            JsonObject self = login(user);
            String[] fields = {"bankName", "bankCardNo", "bankCode", "realName", "mobile", "province", "city", "certificateNo", "certificateType"};
            for (String field : fields) {
                required(request, field);
            }
            server.checkCaptcha(string(request, "mobile"), string(request, "validCode"));
            if (card(server, self, null, string(request, "bankCardNo")) != null) {
                throw new SellerServer.Fail(ErrorMsg.BankCardExist);
            }
            JsonObject card = new JsonObject();
            card.addProperty("userNo", userId(self));
            card.addProperty("id", server.nextNo());
            card.addProperty("bankCardType", "储蓄卡");
            for (String field : fields) {
                card.add(field, request.get(field));
            }
            server.data().getAsJsonArray("bankCards").add(card);
            return null;
        });
        server.on("DeleteBankCard", (request, user) -> {
            JsonObject card = card(server, login(user), required(request, "id"), required(request, "bankCardNo"));
            if (card == null) {
                throw new SellerServer.Fail(ErrorMsg.bankCarkUnexist);
            }
            server.data().getAsJsonArray("bankCards").remove(card);
            return null;
        });
    }

    /** The user's stored card with this number (and id, when given), or null. */
    private static JsonObject card(SellerServer server, JsonObject user, String id, String bankCardNo) {
        for (JsonElement item : mine(server, "bankCards", user)) {
            JsonObject card = item.getAsJsonObject();
            if (bankCardNo.equals(string(card, "bankCardNo")) && (id == null || id.equals(string(card, "id")))) {
                return card;
            }
        }
        return null;
    }

    /** The user's withdrawal password, question and answer, or null when none is set. */
    private static JsonObject passwordOf(SellerServer server, JsonObject user) {
        return server.data().getAsJsonObject("withdrawPasswords").getAsJsonObject(String.valueOf(userId(user)));
    }

    private static void checkPassword(SellerServer server, JsonObject user, String password) throws SellerServer.Fail {
        JsonObject saved = passwordOf(server, user);
        if (saved == null || !saved.get("password").getAsString().equals(password)) {
            throw new SellerServer.Fail(ErrorMsg.WithdrawPwdErr);
        }
    }

    private static void checkQuestion(SellerServer server, JsonObject user, JsonObject request) throws SellerServer.Fail {
        JsonObject saved = passwordOf(server, user);
        if (saved == null) {
            throw new SellerServer.Fail(ErrorMsg.WithdrawPwdProtectUnSet);
        }
        if (!saved.get("question").getAsString().equals(string(request, "question"))
                || !saved.get("answer").getAsString().equals(string(request, "answer"))) {
            throw new SellerServer.Fail(ErrorMsg.WithdrawPwdProtectErr);
        }
    }

    /** The user's entries of the list under this key, newest first. */
    private static JsonArray mine(SellerServer server, String key, JsonObject user) {
        JsonArray list = new JsonArray();
        JsonArray all = server.data().getAsJsonArray(key);
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).getAsJsonObject().get("userNo").getAsLong() == userId(user)) {
                list.add(all.get(i));
            }
        }
        return list;
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private static long userId(JsonObject user) {
        return user.getAsJsonObject("info").get("userId").getAsLong();
    }
}
