// Stand-in for the seller server: the chat handlers (quick phrases, voice messages passed on to the patient's WeChat).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static standin.SellerServer.login;
import static standin.SellerServer.required;

/** The chat's message types, on the data of seed-chat.json. */
class ChatHandlers {

    static void register(final SellerServer server) {
        // Without words it reads the seller's phrases (the shared defaults until the seller saves
        // some); with words it replaces them. Either way the reply holds the seller's phrases.
        server.on("DoctorCommonWordModify", (request, user) -> {
            String seller = login(user).getAsJsonObject("info").get("userId").getAsString();
            JsonObject saved = server.data().getAsJsonObject("commonWords");
            if (request.has("words") && request.get("words").isJsonArray()) {
                saved.add(seller, request.getAsJsonArray("words").deepCopy());
            }
            JsonArray words = saved.has(seller) ? saved.getAsJsonArray(seller)
                    : server.data().getAsJsonArray("defaultCommonWords");
            JsonObject reply = new JsonObject();
            reply.add("words", words.deepCopy());
            return reply;
        });
        // Records the uploaded voice as sent to the patient.
        server.on("SendVoiceToWx", (request, user) -> {
            JsonObject sent = new JsonObject();
            sent.add("sellerId", login(user).getAsJsonObject("info").get("userId"));
            sent.addProperty("buyerNo", Long.parseLong(required(request, "buyerNo")));
            sent.addProperty("voiceUrl", required(request, "voiceUrl"));
            server.data().getAsJsonArray("voicesToWx").add(sent);
            return null;
        });
    }
}
