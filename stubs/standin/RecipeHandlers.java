// Stand-in for the seller server: the recipe-list, prescription, signature and call handlers.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valrivio.seller.entity.message.client.suport.ErrorMsg;
import com.valrivio.seller.net.NetConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import static standin.SellerServer.login;
import static standin.SellerServer.required;
import static standin.SellerServer.string;

/** Works on the data of seed-recipe.json: recipe lists, the prescription catalogue, cases, prescriptions, hang-ups. */
class RecipeHandlers {

    /** The fields of SellerProductVo that a recipe list's medicine takes from the store catalogue. */
    private static final String[] SELLER_PRODUCT = {"productImgUrl", "productPrice", "productSalesPrice", "commission"};

    static void register(final SellerServer server) {
        recipeLists(server);
        catalogue(server);
        prescriptions(server);
    }

    /** The seller's recipe lists: list, save (add or change), delete, and a list's medicines. */
    private static void recipeLists(final SellerServer server) {
        server.on("RecipeList", (request, user) -> {
            long seller = sellerNo(login(user));
            JsonArray list = new JsonArray();
            for (JsonObject recipe : each(server, "recipes")) {
                if (recipe.get("sellerNo").getAsLong() == seller) {
                    list.add(recipeVo(recipe));
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("recipeList", list);
            return reply;
        });
        server.on("SaveRecipe", (request, user) -> {
            long seller = sellerNo(login(user));
            String name = required(request, "recipeName");
            String recipeNo = string(request, "recipeNo");
            JsonObject recipe;
            if (recipeNo == null) {
                recipe = new JsonObject();
                recipeNo = "R" + server.nextNo();
                recipe.addProperty("sellerNo", seller);
                recipe.addProperty("recipeNo", recipeNo);
                server.data().getAsJsonArray("recipes").add(recipe);
            } else {
                recipe = recipe(server, seller, recipeNo);
            }
            recipe.addProperty("recipeName", name);
            JsonArray products = new JsonArray();
            if (request.has("productList") && request.get("productList").isJsonArray()) {
                for (JsonElement item : request.getAsJsonArray("productList")) {
                    JsonObject product = new JsonObject();
                    product.add("productCode", item.getAsJsonObject().get("productCode"));
                    product.add("productName", item.getAsJsonObject().get("productName"));
                    product.add("productCount", item.getAsJsonObject().get("productCount"));
                    products.add(product);
                }
            }
            recipe.add("products", products);
            JsonObject reply = new JsonObject();
            reply.addProperty("recipeNo", recipeNo);
            return reply;
        });
        server.on("DelRecipe", (request, user) -> {
            JsonObject recipe = recipe(server, sellerNo(login(user)), required(request, "recipeNo"));
            server.data().getAsJsonArray("recipes").remove(recipe);
            return null;
        });
        server.on("GetRecipeProduct", (request, user) -> {
            JsonObject recipe = recipe(server, sellerNo(login(user)), required(request, "recipeNo"));
            JsonArray list = new JsonArray();
            for (JsonElement item : recipe.getAsJsonArray("products")) {
                JsonObject vo = item.getAsJsonObject().deepCopy();
                JsonObject product = StoreHandlers.product(server, string(vo, "productCode"));
                if (product != null) {
                    for (String field : SELLER_PRODUCT) {
                        vo.add(field, product.get(field));
                    }
                    vo.addProperty("productImgUrl", NetConfig.SERVER_URL + string(product, "productImgUrl"));
                }
                list.add(vo);
            }
            JsonObject reply = recipeVo(recipe);
            reply.add("productList", list);
            return reply;
        });
    }

    /** The prescription medicines: catalogue levels, a catalogue's medicines, search and suggestions. */
    private static void catalogue(final SellerServer server) {
        server.on("GetPrescriptionCatalog", (request, user) -> {
            login(user);
            String parent = string(request, "parentCatalogId");
            JsonArray list = new JsonArray();
            for (JsonObject catalog : each(server, "prescriptionCatalogs")) {
                String parentOf = string(catalog, "parentId");
                if ("-1".equals(parent) ? parentOf == null : parent != null && parent.equals(parentOf)) {
                    list.add(catalog.deepCopy());
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("parentId", parent == null ? null : Integer.valueOf(parent));
            reply.add("catalogList", list);
            return reply;
        });
        server.on("GetPrescriptionProduct", (request, user) -> {
            login(user);
            int catalogId = request.has("catalogId") ? request.get("catalogId").getAsInt() : -1;
            JsonArray found = new JsonArray();
            for (JsonObject product : each(server, "prescriptionProducts")) {
                if (catalogId == -1 || inCatalog(server, product.get("catalogId").getAsInt(), catalogId)) {
                    found.add(product.deepCopy());
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("prescriptionProducts", SellerServer.page(found, page(request), 14));
            return reply;
        });
        server.on("PrescriptionProductSearch", (request, user) -> {
            login(user);
            String key = required(request, "searchKey");
            JsonArray found = new JsonArray();
            for (JsonObject product : each(server, "prescriptionProducts")) {
                if (string(product, "productName").contains(key)) {
                    found.add(product.deepCopy());
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("products", SellerServer.page(found, page(request), 14));
            return reply;
        });
        server.on("PrescriptionProductAutoCpt", (request, user) -> {
            login(user);
            String key = required(request, "searchKey");
            JsonArray keys = new JsonArray();
            for (JsonObject product : each(server, "prescriptionProducts")) {
                if (string(product, "productName").contains(key)) {
                    keys.add(string(product, "productName"));
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("keyList", keys);
            return reply;
        });
    }

    /** A patient's case, adding and listing prescriptions, the doctor's signature and call hang-ups. */
    private static void prescriptions(final SellerServer server) {
        server.on("GetPrescriptionCase", (request, user) -> {
            login(user);
            String buyerNo = required(request, "buyerNo");
            JsonObject found = null;
            for (JsonObject item : each(server, "prescriptionCases")) {
                if (buyerNo.equals(string(item, "buyerNo"))) {
                    found = item;
                }
            }
            if (found == null) {
                // A first prescription opens the patient's case from what the app knows of them.
                found = new JsonObject();
                found.addProperty("buyerNo", Long.valueOf(buyerNo));
                found.addProperty("caseNo", server.nextNo());
                found.addProperty("name", string(request, "buyerName"));
                found.addProperty("mobile", string(request, "buyerMobile"));
                server.data().getAsJsonArray("prescriptionCases").add(found);
            }
            JsonObject reply = new JsonObject();
            reply.add("prescriptionCase", found.deepCopy());
            return reply;
        });
        server.on("AddPrescription", (request, user) -> {
            JsonObject self = login(user);
            JsonObject prescription = request.getAsJsonObject("prescription");
            if (prescription == null || !request.has("prescriptionDetails")
                    || request.getAsJsonArray("prescriptionDetails").size() == 0) {
                throw new SellerServer.Fail(ErrorMsg.paramIsEmpty);
            }
            String caseNo = required(prescription, "caseNo");
            JsonObject found = null;
            for (JsonObject item : each(server, "prescriptionCases")) {
                if (caseNo.equals(string(item, "caseNo"))) {
                    found = item;
                }
            }
            if (found == null) {
                throw new SellerServer.Fail(ErrorMsg.paramIllegality);
            }
            JsonObject stored = new JsonObject();
            stored.addProperty("sellerNo", sellerNo(self));
            stored.add("buyerNo", found.get("buyerNo"));
            stored.add("caseNo", found.get("caseNo"));
            stored.add("name", found.get("name"));
            stored.add("mobile", found.get("mobile"));
            stored.addProperty("diagnosis", required(prescription, "diagnosis"));
            stored.addProperty("sellerName", string(prescription, "sellerName"));
            stored.addProperty("pictureUrl", required(prescription, "pictureUrl"));
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            stored.addProperty("createTime", iso.format(new Date()));
            stored.addProperty("overdue", 0);
            stored.add("details", request.getAsJsonArray("prescriptionDetails").deepCopy());
            // Newest first.
            JsonArray all = server.data().getAsJsonArray("prescriptions");
            JsonArray reordered = new JsonArray();
            reordered.add(stored);
            reordered.addAll(all);
            server.data().add("prescriptions", reordered);
            return null;
        });
        server.on("GetPrescriptionList", (request, user) -> {
            login(user);
            String sellerNo = string(request, "sellerNo");
            String buyerNo = string(request, "buyerNo");
            JsonArray found = new JsonArray();
            for (JsonObject item : each(server, "prescriptions")) {
                if (sellerNo != null ? sellerNo.equals(string(item, "sellerNo")) : buyerNo != null && buyerNo.equals(string(item, "buyerNo"))) {
                    JsonObject vo = new JsonObject();
                    for (String field : new String[]{"name", "diagnosis", "mobile", "createTime", "sellerName", "overdue"}) {
                        vo.add(field, item.get(field));
                    }
                    vo.addProperty("pictureUrl", NetConfig.SERVER_URL + string(item, "pictureUrl"));
                    found.add(vo);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("prescriptions", SellerServer.page(found, page(request), 14));
            return reply;
        });
        server.on("AddPrescriptionAutograph", (request, user) -> {
            // A null url removes the signature.
            login(user).addProperty("autographUrl", string(request, "autographUrl"));
            return null;
        });
        server.on("GetPrescriptionAutograph", (request, user) -> {
            String url = string(login(user), "autographUrl");
            JsonObject reply = new JsonObject();
            reply.addProperty("autographUrl", url == null || url.startsWith("http") ? url : NetConfig.SERVER_URL + url);
            return reply;
        });
        server.on("HangUpDocPhone", (request, user) -> {
            JsonObject hangUp = new JsonObject();
            hangUp.addProperty("sellerNo", sellerNo(login(user)));
            hangUp.add("buyerNo", request.get("buyerNo"));
            server.data().getAsJsonArray("hangUps").add(hangUp);
            return null;
        });
    }

    private static long sellerNo(JsonObject user) {
        return user.getAsJsonObject("info").get("userId").getAsLong();
    }

    private static Iterable<JsonObject> each(SellerServer server, String key) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement item : server.data().getAsJsonArray(key)) {
            list.add(item.getAsJsonObject());
        }
        return list;
    }

    /** The seller's stored recipe list of this number, refused as paramIllegality when there is none. */
    private static JsonObject recipe(SellerServer server, long seller, String recipeNo) throws SellerServer.Fail {
        for (JsonObject recipe : each(server, "recipes")) {
            if (recipe.get("sellerNo").getAsLong() == seller && recipeNo.equals(string(recipe, "recipeNo"))) {
                return recipe;
            }
        }
        throw new SellerServer.Fail(ErrorMsg.paramIllegality);
    }

    private static JsonObject recipeVo(JsonObject recipe) {
        JsonObject vo = new JsonObject();
        vo.add("recipeNo", recipe.get("recipeNo"));
        vo.add("recipeName", recipe.get("recipeName"));
        return vo;
    }

    /** Whether the catalogue or one of its ancestors is the one asked for. */
    private static boolean inCatalog(SellerServer server, int catalogId, int wanted) {
        Integer current = catalogId;
        while (current != null) {
            if (current == wanted) {
                return true;
            }
            Integer parent = null;
            for (JsonObject catalog : each(server, "prescriptionCatalogs")) {
                if (catalog.get("catalogId").getAsInt() == current) {
                    String parentId = string(catalog, "parentId");
                    parent = parentId == null ? null : Integer.valueOf(parentId);
                }
            }
            current = parent;
        }
        return false;
    }

    /** The request's page, for SellerServer.page. */
    private static JsonObject page(JsonObject request) {
        return request.has("page") ? request.getAsJsonObject("page") : new JsonObject();
    }
}
