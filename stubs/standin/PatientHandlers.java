// Stand-in for the seller server: the patient handlers (the seller's followers, their remarks and tags, group push, recommendations).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valrivio.seller.entity.message.client.suport.ErrorMsg;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static standin.SellerServer.login;
import static standin.SellerServer.required;
import static standin.SellerServer.string;

/** Registers the patient, tag and group-push message types; their data lives under the keys of seed-patient.json. */
class PatientHandlers {

    /** The daily limit and the used count in the seller's groupPushLimit, by GroupPushType. */
    private static String[] limitFields(String type) {
        switch (type) {
            case "Article":
                return new String[]{"totalByArticleNum", "areadyByArticleNum"};
            case "Adbanners":
                return new String[]{"totalByAdbannerNum", "areadyByAdbannerNum"};
            case "Product":
                return new String[]{"totalByProductNum", "areadyByProductNum"};
            default:
                return new String[]{"totalByDoctorAdviceNum", "areadyByDoctorAdvicerNum"};
        }
    }

    static void register(final SellerServer server) {
        // The seller's followers, sorted by index letter (# last) and pinyin, filtered by a search
        // text on name, remark, pinyin or mobile, then paged.
        server.on("GetAttentionUserList", (request, user) -> {
            long seller = seller(user);
            String search = string(request, "searchName");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject patient : patients(server, seller)) {
                if (search == null || search.isEmpty() || matches(patient, search)) {
                    found.add(patient);
                }
            }
            found.sort((a, b) -> {
                String la = sortLetter(a), lb = sortLetter(b);
                if (!la.equals(lb)) {
                    return la.equals("#") ? 1 : lb.equals("#") ? -1 : la.compareTo(lb);
                }
                return string(a, "pinYinAllName").compareTo(string(b, "pinYinAllName"));
            });
            JsonArray list = new JsonArray();
            for (JsonObject patient : found) {
                list.add(userVo(server, seller, patient));
            }
            JsonObject reply = new JsonObject();
            reply.add("userList", SellerServer.page(list, request, 14));
            return reply;
        });
        server.on("SaveOrUpdateSellerRemarkPatient", (request, user) -> {
            JsonObject patient = patient(server, seller(user), Long.parseLong(required(request, "buyerNo")));
            patient.add("remarkName", request.get("remarkName"));
            patient.add("remarkMobile", request.get("mobile"));
            patient.add("remarkOther", request.get("remarkOther"));
            return null;
        });
        server.on("GetAllUserSellerTagTotalByNo", (request, user) -> {
            JsonArray list = new JsonArray();
            for (JsonObject tag : tags(server, seller(user))) {
                list.add(tagVo(tag));
            }
            JsonObject reply = new JsonObject();
            reply.add("tagVoList", list);
            return reply;
        });
        server.on("GetOneSellerTagBuyerInfo", (request, user) -> {
            long seller = seller(user);
            JsonObject tag = tag(server, seller, required(request, "tagRelationNo"));
            JsonArray list = new JsonArray();
            for (JsonElement buyer : tag.getAsJsonArray("buyers")) {
                list.add(userVo(server, seller, patient(server, seller, buyer.getAsLong())));
            }
            JsonObject reply = new JsonObject();
            reply.add("tagRelationNo", tag.get("tagRelationNo"));
            reply.add("userList", list);
            return reply;
        });
        // Without a tag number it creates the tag; with one it renames it. A user list, when
        // sent, becomes the tag's patients.
        server.on("SaveOrUpdateUserSellerTag", (request, user) -> {
            long seller = seller(user);
            String name = required(request, "tagName");
            String no = string(request, "tagRelationNo");
            JsonObject tag;
            if (no == null || no.isEmpty()) {
                tag = new JsonObject();
                tag.addProperty("sellerNo", seller);
                tag.addProperty("tagRelationNo", "T" + server.nextNo());
                tag.add("buyers", new JsonArray());
                server.data().getAsJsonArray("userTags").add(tag);
            } else {
                tag = tag(server, seller, no);
            }
            tag.addProperty("tagName", name);
            if (request.has("userList") && request.get("userList").isJsonArray()) {
                JsonArray buyers = new JsonArray();
                for (JsonElement vo : request.getAsJsonArray("userList")) {
                    long buyer = vo.getAsJsonObject().get("userNo").getAsLong();
                    patient(server, seller, buyer);
                    buyers.add(buyer);
                }
                tag.add("buyers", buyers);
            }
            JsonObject reply = new JsonObject();
            reply.add("tagRelationNo", tag.get("tagRelationNo"));
            return reply;
        });
        // The patient ends up under exactly the listed tags of this seller.
        server.on("SaveOrUpdateOneOfBuyerTag", (request, user) -> {
            long seller = seller(user);
            long buyer = Long.parseLong(required(request, "buyerNo"));
            patient(server, seller, buyer);
            JsonArray wanted = request.has("tagRelationNoList") && request.get("tagRelationNoList").isJsonArray()
                    ? request.getAsJsonArray("tagRelationNoList") : new JsonArray();
            for (JsonElement no : wanted) {
                tag(server, seller, no.getAsString());
            }
            for (JsonObject tag : tags(server, seller)) {
                JsonArray buyers = tag.getAsJsonArray("buyers");
                buyers.remove(new com.google.gson.JsonPrimitive(buyer));
                if (wanted.contains(tag.get("tagRelationNo"))) {
                    buyers.add(buyer);
                }
            }
            return null;
        });
        server.on("DeleteUserSellerTagByNo", (request, user) -> {
            JsonObject tag = tag(server, seller(user), required(request, "tagRelationNo"));
            server.data().getAsJsonArray("userTags").remove(tag);
            return null;
        });
        // Pushes to the seller's own followers, at most the seller's daily limit of each type;
        // each push is recorded and counted in the seller's groupPushLimit.
        server.on("GroupPush", (request, user) -> {
            JsonObject self = login(user);
            long seller = seller(self);
            String type = required(request, "groupPushType");
            JsonArray buyers = request.has("buyerNoList") && request.get("buyerNoList").isJsonArray()
                    ? request.getAsJsonArray("buyerNoList") : new JsonArray();
            if (buyers.size() == 0) {
                throw new SellerServer.Fail(ErrorMsg.paramIsEmpty);
            }
            for (JsonElement buyer : buyers) {
                patient(server, seller, buyer.getAsLong());
            }
            String today = LocalDate.now().toString();
            int used = 0;
            for (JsonElement item : server.data().getAsJsonArray("groupPushes")) {
                JsonObject push = item.getAsJsonObject();
                if (push.get("sellerNo").getAsLong() == seller && type.equals(string(push, "groupPushType"))
                        && today.equals(string(push, "date"))) {
                    used++;
                }
            }
            String[] fields = limitFields(type);
            JsonObject limit = self.getAsJsonObject("info").getAsJsonObject("groupPushLimit");
            if (limit != null && limit.has(fields[0]) && used >= limit.get(fields[0]).getAsInt()) {
                throw new SellerServer.Fail(ErrorMsg.failed);
            }
            JsonObject push = request.deepCopy();
            push.remove("token");
            push.addProperty("sellerNo", seller);
            push.addProperty("date", today);
            server.data().getAsJsonArray("groupPushes").add(push);
            if (limit != null) {
                limit.addProperty(fields[1], used + 1);
            }
            return null;
        });
        // Records a recipe or product recommended to a follower and answers the new list number.
        server.on("RecommendProduct", (request, user) -> {
            long seller = seller(user);
            if (string(request, "recipeNo") == null && string(request, "productCode") == null) {
                throw new SellerServer.Fail(ErrorMsg.paramIsEmpty);
            }
            if (request.has("buyerNo")) {
                patient(server, seller, request.get("buyerNo").getAsLong());
            }
            JsonObject recommendation = request.deepCopy();
            recommendation.remove("token");
            recommendation.addProperty("sellerNo", seller);
            recommendation.addProperty("buyerManifestNo", "M" + server.nextNo());
            server.data().getAsJsonArray("recommendations").add(recommendation);
            JsonObject reply = new JsonObject();
            reply.add("buyerManifestNo", recommendation.get("buyerManifestNo"));
            return reply;
        });
    }

    private static long seller(JsonObject user) throws SellerServer.Fail {
        return login(user).getAsJsonObject("info").get("userId").getAsLong();
    }

    private static List<JsonObject> patients(SellerServer server, long seller) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement item : server.data().getAsJsonArray("patients")) {
            if (item.getAsJsonObject().get("sellerNo").getAsLong() == seller) {
                list.add(item.getAsJsonObject());
            }
        }
        return list;
    }

    /** The seller's follower with this number, refused as userUnexist otherwise. */
    private static JsonObject patient(SellerServer server, long seller, long userNo) throws SellerServer.Fail {
        for (JsonObject patient : patients(server, seller)) {
            if (patient.get("userNo").getAsLong() == userNo) {
                return patient;
            }
        }
        throw new SellerServer.Fail(ErrorMsg.userUnexist);
    }

    private static List<JsonObject> tags(SellerServer server, long seller) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement item : server.data().getAsJsonArray("userTags")) {
            if (item.getAsJsonObject().get("sellerNo").getAsLong() == seller) {
                list.add(item.getAsJsonObject());
            }
        }
        return list;
    }

    /** The seller's tag with this number, refused as dataIsEmpty otherwise. */
    private static JsonObject tag(SellerServer server, long seller, String no) throws SellerServer.Fail {
        for (JsonObject tag : tags(server, seller)) {
            if (no.equals(string(tag, "tagRelationNo"))) {
                return tag;
            }
        }
        throw new SellerServer.Fail(ErrorMsg.dataIsEmpty);
    }

    private static JsonObject tagVo(JsonObject tag) {
        JsonObject vo = new JsonObject();
        vo.add("tagName", tag.get("tagName"));
        vo.add("tagRelationNo", tag.get("tagRelationNo"));
        vo.addProperty("userTotal", tag.getAsJsonArray("buyers").size());
        return vo;
    }

    /** The patient as a UserVo: its stored fields, its index letter and the seller's tags that hold it. */
    private static JsonObject userVo(SellerServer server, long seller, JsonObject patient) {
        JsonObject vo = patient.deepCopy();
        vo.remove("sellerNo");
        vo.addProperty("sortLetter", sortLetter(patient));
        JsonArray tags = new JsonArray();
        for (JsonObject tag : tags(server, seller)) {
            if (tag.getAsJsonArray("buyers").contains(patient.get("userNo"))) {
                tags.add(tagVo(tag));
            }
        }
        vo.add("tags", tags);
        return vo;
    }

    /** The upper-case first letter of the remark name when it starts with a letter, else of the pinyin; # when none is a letter. */
    private static String sortLetter(JsonObject patient) {
        String remark = string(patient, "remarkName");
        String source = remark != null && !remark.isEmpty() && Character.isLetter(remark.charAt(0)) && remark.charAt(0) < 128
                ? remark : string(patient, "pinYinAllName");
        String letter = source == null || source.isEmpty() ? "#" : source.substring(0, 1).toUpperCase();
        return letter.matches("[A-Z]") ? letter : "#";
    }

    private static boolean matches(JsonObject patient, String search) {
        for (String field : new String[]{"nickName", "remarkName", "mobile", "remarkMobile"}) {
            String value = string(patient, field);
            if (value != null && value.contains(search)) {
                return true;
            }
        }
        String pinyin = string(patient, "pinYinAllName");
        return pinyin != null && pinyin.contains(search.toUpperCase());
    }
}
