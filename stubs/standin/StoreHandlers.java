// Stand-in for the seller server: the work station, my store, catalogue, search, hot sales, details and orders handlers.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.valrivio.seller.entity.message.client.suport.ErrorMsg;
import com.valrivio.seller.net.NetConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static standin.SellerServer.login;
import static standin.SellerServer.required;
import static standin.SellerServer.string;

/** Works on the seeded catalogue (catalogs, products), the stores' products, comments, hot lists, ads and orders. */
class StoreHandlers {

    private static final String[] SELLER_PRODUCT = {"productCode", "productName", "productImgUrl", "productPrice",
            "productSalesPrice", "productCount", "commission"};

    static void register(final SellerServer server) {
        store(server);
        catalogue(server);
        details(server);
        hot(server);
        workStation(server);
    }

    /** My store: its products listed, sorted, filtered and searched; products added and removed. */
    private static void store(final SellerServer server) {
        server.on("SellerStoreProductList", (request, user) -> {
            login(user);
            List<JsonObject> products = "true".equals(string(request, "onlyFavorite"))
                    ? storeProducts(server, required(request, "sellerNo")) : all(server);
            List<JsonObject> found = inCatalog(server, products, string(request, "catalogId"));
            String order = string(request, "orderByProp");
            if (order != null) {
                String field = "Commission".equals(order) ? "commission" : "Sales".equals(order) ? "total" : null;
                if (field != null) {
                    found.sort(Comparator.comparingInt(p -> p.get(field).getAsInt()));
                }
                // Time is the order of adding: the latest added last.
                if (!"false".equals(string(request, "isByDesc"))) {
                    Collections.reverse(found);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("productList", SellerServer.page(sellerProducts(found), request, 14));
            return reply;
        });
        server.on("SearchInMyStore", (request, user) -> {
            login(user);
            // Searches what 推荐单品 lists: every product.
            List<JsonObject> found = matching(server, required(request, "searchWords"));
            JsonObject reply = new JsonObject();
            reply.add("productList", SellerServer.page(sellerProducts(found), page(request), 14));
            return reply;
        });
        server.on("AddStoreProduct", (request, user) -> {
            login(user);
            JsonArray codes = storeCodes(server, required(request, "sellerNo"));
            for (JsonElement code : request.getAsJsonArray("productCodes")) {
                if (product(server, code.getAsString()) == null) {
                    throw new SellerServer.Fail(ErrorMsg.productUnexist);
                }
                if (!codes.contains(code)) {
                    codes.add(code);
                }
            }
            return null;
        });
        server.on("DelStoreProduct", (request, user) -> {
            login(user);
            JsonArray codes = storeCodes(server, required(request, "sellerNo"));
            for (JsonElement code : request.getAsJsonArray("productCodes")) {
                codes.remove(code);
            }
            return null;
        });
    }

    /** The catalogue: categories by level, products by category or store, search and auto-complete. */
    private static void catalogue(final SellerServer server) {
        server.on("ProductCatalog", (request, user) -> {
            String catalogId = string(request, "catalogId");
            JsonObject reply = new JsonObject();
            if (catalogId == null || "-1".equals(catalogId)) {
                reply.add("rootList", catalogs(server, null));
            } else {
                reply.addProperty("parentId", Integer.parseInt(catalogId));
                reply.add("childList", catalogs(server, Integer.parseInt(catalogId)));
            }
            return reply;
        });
        server.on("ProductList", (request, user) -> {
            List<JsonObject> products = "SellerStore".equals(string(request, "storeQueryType")) && request.has("storeId")
                    ? storeProducts(server, string(request, "storeId")) : all(server);
            List<JsonObject> found = inCatalog(server, products, string(request, "catalogId"));
            return products(server, user, sorted(found, request), currentPage(request));
        });
        server.on("ProductSearch", (request, user) -> {
            List<JsonObject> found = matching(server, required(request, "searchKey"));
            return products(server, user, sorted(found, request), page(request));
        });
        server.on("ProductAutoComplete", (request, user) -> {
            String key = required(request, "searchKey");
            JsonArray keys = new JsonArray();
            for (JsonObject product : matching(server, key)) {
                if (keys.size() < 10) {
                    keys.add(product.get("productName"));
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("keyList", keys);
            return reply;
        });
    }

    /** A product's details, picture page (also served as the product's page), comments and promotions. */
    private static void details(final SellerServer server) {
        server.on("ProductDetail", (request, user) -> {
            JsonObject product = existing(server, required(request, "productCode"));
            String code = product.get("productCode").getAsString();
            JsonArray comments = comments(server, code);
            JsonObject reply = new JsonObject();
            reply.add("productVo", productVo(server, user, product));
            JsonObject store = new JsonObject();
            store.addProperty("mobile", user == null ? null : string(user, "mobile"));
            reply.add("storeVo", store);
            JsonElement courses = server.data().getAsJsonObject("courses").get(code);
            reply.add("cotDiscountList", courses == null ? new JsonArray() : courses.deepCopy());
            JsonObject firstPage = new JsonObject();
            firstPage.addProperty("pageSize", 3);
            reply.add("commentList", SellerServer.page(comments, firstPage, 3));
            reply.addProperty("commentTotalSize", comments.size());
            reply.addProperty("productShowPageUrl", NetConfig.SERVER_URL + string(product, "productStaticUrl"));
            return reply;
        });
        server.on("ProductImgDetail", (request, user) -> {
            JsonObject product = existing(server, required(request, "productCode"));
            JsonObject reply = new JsonObject();
            reply.addProperty("imgTemplateContent", imgTemplate(product));
            return reply;
        });
        server.page("/product/", name -> {
            JsonObject product = product(server, name.replace(".html", ""));
            return product == null ? null : "<html><body><h1>" + string(product, "productName") + "</h1><p>"
                    + string(product, "productManufacturer") + "</p>" + imgTemplate(product) + "</body></html>";
        });
        server.on("ProductComment", (request, user) -> {
            JsonArray comments = comments(server, existing(server, required(request, "productCode")).get("productCode").getAsString());
            JsonObject reply = new JsonObject();
            reply.add("commentList", SellerServer.page(comments, currentPage(request), 14));
            return reply;
        });
        server.on("ProductPromotion", (request, user) -> {
            String code = existing(server, required(request, "productCode")).get("productCode").getAsString();
            JsonElement promotions = server.data().getAsJsonObject("promotions").get(code);
            JsonObject reply = new JsonObject();
            reply.add("promotionActivity", promotions == null ? new JsonArray() : promotions.deepCopy());
            // The combos that hold the product; a combo's discount is its products' sales prices less its price.
            JsonArray combos = new JsonArray();
            int biggest = 0;
            for (JsonElement item : server.data().getAsJsonArray("combos")) {
                JsonObject combo = item.getAsJsonObject();
                if (combo.getAsJsonArray("productCodes").contains(new JsonPrimitive(code))) {
                    int price = 0;
                    for (JsonElement member : combo.getAsJsonArray("productCodes")) {
                        price += product(server, member.getAsString()).get("productSalesPrice").getAsInt();
                    }
                    biggest = Math.max(biggest, price - combo.get("comboPrice").getAsInt());
                    combos.add(combo.deepCopy());
                }
            }
            reply.add("productCombo", combos);
            reply.addProperty("comboBiggestDiscount", biggest);
            return reply;
        });
    }

    /** Hot sales: the hot single and good medicine lists, the hot categories and their products, hot search labels. */
    private static void hot(final SellerServer server) {
        server.on("ProductHotSingle", (request, user) -> {
            String list = "TRUE".equals(string(request, "goodMedicine")) ? "goodMedicine" : "hotSingle";
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement code : server.data().getAsJsonArray(list)) {
                found.add(product(server, code.getAsString()));
            }
            return products(server, user, found, new JsonObject());
        });
        server.on("ProductHotCatalog", (request, user) -> {
            JsonArray catalogs = new JsonArray();
            for (JsonElement item : server.data().getAsJsonArray("hotCatalogs")) {
                JsonObject catalog = item.getAsJsonObject().deepCopy();
                catalog.remove("productCodes");
                catalogs.add(catalog);
            }
            JsonObject reply = new JsonObject();
            reply.add("hotCatalogs", catalogs);
            return reply;
        });
        server.on("HotCatalogProductList", (request, user) -> {
            String catalogId = required(request, "catalogId");
            for (JsonElement item : server.data().getAsJsonArray("hotCatalogs")) {
                if (catalogId.equals(string(item.getAsJsonObject(), "catalogId"))) {
                    List<JsonObject> found = new ArrayList<>();
                    for (JsonElement code : item.getAsJsonObject().getAsJsonArray("productCodes")) {
                        found.add(product(server, code.getAsString()));
                    }
                    return products(server, user, found, page(request));
                }
            }
            throw new SellerServer.Fail(ErrorMsg.dataIsEmpty);
        });
        server.on("HotLableList", (request, user) -> {
            JsonObject reply = new JsonObject();
            reply.add("hotLabelList", server.data().getAsJsonArray("hotLabels").deepCopy());
            return reply;
        });
    }

    /** The work station: the seller's store (given its id on first use), income stats from the store's orders, the banner's ads, the orders by range and status, device info. */
    private static void workStation(final SellerServer server) {
        server.on("SellerStoreInfo", (request, user) -> {
            JsonObject self = login(user);
            JsonObject store = self.getAsJsonObject("store");
            if (!store.has("sellerStoreId")) {
                store.addProperty("sellerStoreId", server.nextNo());
            }
            JsonObject reply = store.deepCopy();
            if (!reply.has("realName")) {
                reply.add("realName", self.getAsJsonObject("info").get("realName"));
            }
            return reply;
        });
        server.on("GetWorkStationStat", (request, user) -> {
            JsonObject self = login(user);
            String sellerNo = required(request, "sellerNo");
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            int todayIncome = 0;
            int monthIncome = 0;
            int totalIncome = 0;
            for (JsonObject order : orders(server, sellerNo)) {
                String status = string(order, "orderStatus");
                if ("Unpay".equals(status) || "Closed".equals(status) || "Refunded".equals(status)) {
                    continue;
                }
                int commission = order.get("commission").getAsInt();
                String time = string(order, "createTime");
                totalIncome += commission;
                monthIncome += time.startsWith(today.substring(0, 7)) ? commission : 0;
                todayIncome += time.startsWith(today) ? commission : 0;
            }
            JsonObject reply = new JsonObject();
            reply.add("availWithdrawAmt", self.getAsJsonObject("info").get("withdrawMoney"));
            reply.addProperty("todayIncome", todayIncome);
            reply.addProperty("monthIncome", monthIncome);
            reply.addProperty("totalIncome", totalIncome);
            return reply;
        });
        server.on("GetAdInfos", (request, user) -> {
            String position = required(request, "position");
            JsonArray units = new JsonArray();
            for (JsonElement item : server.data().getAsJsonArray("ads")) {
                if (position.equals(string(item.getAsJsonObject(), "position"))) {
                    JsonObject unit = item.getAsJsonObject().deepCopy();
                    unit.remove("position");
                    unit.addProperty("imgSrc", NetConfig.SERVER_URL + string(unit, "imgSrc"));
                    unit.add("adBannerType", request.get("adBannerType"));
                    units.add(unit);
                }
            }
            JsonObject map = new JsonObject();
            map.add(position, units);
            JsonObject adInfoVo = new JsonObject();
            adInfoVo.add("adInfoMap", map);
            JsonObject reply = new JsonObject();
            reply.add("adInfoVo", adInfoVo);
            return reply;
        });
        server.on("MyStoreOrdersList", (request, user) -> {
            login(user);
            String range = string(request, "queryRange");
            String status = string(request, "orderStatus");
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            String prefix = "Today".equals(range) ? today : "ThisMonth".equals(range) ? today.substring(0, 7) : "";
            JsonArray found = new JsonArray();
            for (JsonObject order : orders(server, required(request, "sellerNo"))) {
                if (string(order, "createTime").startsWith(prefix) && (status == null || status.equals(string(order, "orderStatus")))) {
                    JsonObject vo = order.deepCopy();
                    vo.remove("sellerNo");
                    found.add(vo);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("orderList", SellerServer.page(found, request, 14));
            return reply;
        });
        server.on("UpdateUserRequipmentInfo", (request, user) -> {
            JsonObject device = new JsonObject();
            for (String field : new String[]{"phoneModel", "IMEI", "sysVersion", "versionName"}) {
                device.addProperty(field, string(request, field));
            }
            login(user).add("device", device);
            return null;
        });
    }

    private static List<JsonObject> all(SellerServer server) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement item : server.data().getAsJsonArray("products")) {
            all.add(item.getAsJsonObject());
        }
        return all;
    }

    static JsonObject product(SellerServer server, String code) {
        for (JsonObject product : all(server)) {
            if (product.get("productCode").getAsString().equals(code)) {
                return product;
            }
        }
        return null;
    }

    private static JsonObject existing(SellerServer server, String code) throws SellerServer.Fail {
        JsonObject product = product(server, code);
        if (product == null) {
            throw new SellerServer.Fail(ErrorMsg.productUnexist);
        }
        return product;
    }

    /** The codes of the seller's store products, in the order they were added (an empty store is made on first use). */
    private static JsonArray storeCodes(SellerServer server, String sellerNo) {
        JsonObject stores = server.data().getAsJsonObject("storeProducts");
        if (!stores.has(sellerNo)) {
            stores.add(sellerNo, new JsonArray());
        }
        return stores.getAsJsonArray(sellerNo);
    }

    private static List<JsonObject> storeProducts(SellerServer server, String sellerNo) {
        List<JsonObject> products = new ArrayList<>();
        for (JsonElement code : storeCodes(server, sellerNo)) {
            products.add(product(server, code.getAsString()));
        }
        return products;
    }

    /** Whether the product's category is the catalog or lies under it. */
    /** The products in the category or under it; all of them when no category or "-1" is asked for. */
    private static List<JsonObject> inCatalog(SellerServer server, List<JsonObject> products, String catalogId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject product : products) {
            if (catalogId == null || "-1".equals(catalogId) || inCatalog(server, product, Integer.parseInt(catalogId))) {
                found.add(product);
            }
        }
        return found;
    }

    private static boolean inCatalog(SellerServer server, JsonObject product, int catalogId) {
        Integer id = product.get("catalogId").getAsInt();
        while (id != null) {
            if (id == catalogId) {
                return true;
            }
            JsonObject catalog = catalog(server, id);
            id = catalog == null || catalog.get("parentId").isJsonNull() ? null : catalog.get("parentId").getAsInt();
        }
        return false;
    }

    private static JsonObject catalog(SellerServer server, int catalogId) {
        for (JsonElement item : server.data().getAsJsonArray("catalogs")) {
            if (item.getAsJsonObject().get("catalogId").getAsInt() == catalogId) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** The categories under parentId (the top ones for null), each with its own children. */
    private static JsonArray catalogs(SellerServer server, Integer parentId) {
        JsonArray list = new JsonArray();
        for (JsonElement item : server.data().getAsJsonArray("catalogs")) {
            JsonObject catalog = item.getAsJsonObject();
            JsonElement parent = catalog.get("parentId");
            if (parentId == null ? parent.isJsonNull() : !parent.isJsonNull() && parent.getAsInt() == parentId) {
                JsonObject vo = new JsonObject();
                vo.add("catalogId", catalog.get("catalogId"));
                vo.add("name", catalog.get("name"));
                if (catalog.has("picture")) {
                    vo.addProperty("picture", NetConfig.SERVER_URL + string(catalog, "picture"));
                }
                if (parentId != null) {
                    vo.add("children", catalogs(server, catalog.get("catalogId").getAsInt()));
                }
                list.add(vo);
            }
        }
        return list;
    }

    /** The product's picture-and-text content. */
    private static String imgTemplate(JsonObject product) {
        return "<img src=\"" + NetConfig.SERVER_URL + string(product, "productImgUrl") + "\"/>";
    }

    /** The products whose name or manufacturer holds the key. */
    private static List<JsonObject> matching(SellerServer server, String key) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject product : all(server)) {
            if (string(product, "productName").contains(key) || string(product, "productManufacturer").contains(key)) {
                found.add(product);
            }
        }
        return found;
    }

    /** Sorted by the request's sorter: ascending when its asc is TRUE, else descending; unsorted without one. */
    private static List<JsonObject> sorted(List<JsonObject> products, JsonObject request) {
        if (request.has("sorter")) {
            JsonObject sorter = request.getAsJsonObject("sorter");
            String field = string(sorter, "sortField");
            String key = "Commission".equals(field) ? "commission" : "SalesPrice".equals(field) ? "productSalesPrice" : "total";
            products.sort(Comparator.comparingInt(p -> p.get(key).getAsInt()));
            if (!"TRUE".equals(string(sorter, "asc"))) {
                Collections.reverse(products);
            }
        }
        return products;
    }

    private static JsonObject page(JsonObject request) {
        return request.has("page") ? request.getAsJsonObject("page") : new JsonObject();
    }

    /** The page of a request that names its page index currentPage. */
    private static JsonObject currentPage(JsonObject request) {
        JsonObject page = new JsonObject();
        if (request.has("currentPage")) {
            page.add("pageIndex", request.get("currentPage"));
        }
        if (request.has("pageSize")) {
            page.add("pageSize", request.get("pageSize"));
        }
        return page;
    }

    private static JsonObject products(SellerServer server, JsonObject user, List<JsonObject> products, JsonObject page) {
        JsonArray list = new JsonArray();
        for (JsonObject product : products) {
            list.add(productVo(server, user, product));
        }
        JsonObject reply = new JsonObject();
        reply.add("products", SellerServer.page(list, page, 14));
        return reply;
    }

    /** The product as a ProductVo: its picture as a link and whether it is in the caller's store. */
    private static JsonObject productVo(SellerServer server, JsonObject user, JsonObject product) {
        JsonObject vo = product.deepCopy();
        vo.addProperty("productImgUrl", NetConfig.SERVER_URL + string(product, "productImgUrl"));
        vo.addProperty("productStaticUrl", NetConfig.SERVER_URL + string(product, "productStaticUrl"));
        vo.addProperty("putway", "TRUE");
        boolean joined = user != null && storeCodes(server, user.getAsJsonObject("info").get("userId").getAsString())
                .contains(product.get("productCode"));
        vo.addProperty("isJoinStore", joined ? "TRUE" : "FALSE");
        return vo;
    }

    private static JsonArray sellerProducts(List<JsonObject> products) {
        JsonArray list = new JsonArray();
        for (JsonObject product : products) {
            JsonObject vo = new JsonObject();
            for (String field : SELLER_PRODUCT) {
                vo.add(field, product.get(field));
            }
            vo.addProperty("productImgUrl", NetConfig.SERVER_URL + string(product, "productImgUrl"));
            vo.add("salesTotal", product.get("total"));
            vo.addProperty("putaway", "TRUE");
            list.add(vo);
        }
        return list;
    }

    private static JsonArray comments(SellerServer server, String code) {
        JsonArray found = new JsonArray();
        for (JsonElement item : server.data().getAsJsonArray("comments")) {
            if (code.equals(string(item.getAsJsonObject(), "productCode"))) {
                found.add(item.deepCopy());
            }
        }
        return found;
    }

    private static List<JsonObject> orders(SellerServer server, String sellerNo) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement item : server.data().getAsJsonArray("storeOrders")) {
            if (sellerNo.equals(string(item.getAsJsonObject(), "sellerNo"))) {
                found.add(item.getAsJsonObject());
            }
        }
        return found;
    }
}
