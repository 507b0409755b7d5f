// Stand-in for the seller server: the article handlers (discovery channels and articles, micro-course catalogues and articles).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valrivio.seller.net.NetConfig;

import static standin.SellerServer.string;

/** The discovery and micro-course message types, on the data of seed-article.json. */
class ArticleHandlers {

    /** The fields of ArticleVo / MCourseArticleVo that a list returns. */
    private static final String[] ARTICLE = {"id", "title", "snippet", "coverImgUrl", "clickUrl", "shareUrl"};

    static void register(final SellerServer server) {
        server.on("FindArticleCatalogs", (request, user) -> catalogs(server, "articleCatalogs"));
        // Good articles only when goodArticle is TRUE (the work station's news); otherwise the whole channel.
        server.on("FindArticleList", (request, user) -> articles(server, "articles", request,
                "TRUE".equals(string(request, "goodArticle"))));
        server.on("SellerMCourseArticleCatalogs", (request, user) -> catalogs(server, "mcourseCatalogs"));
        server.on("SellerMCourseArticleList", (request, user) -> articles(server, "mcourseArticles", request, false));
    }

    private static JsonObject catalogs(SellerServer server, String key) {
        JsonObject reply = new JsonObject();
        reply.add("catalogs", server.data().getAsJsonArray(key).deepCopy());
        return reply;
    }

    /** The page asked for of the stored articles of the request's catalogue; a page index below 1 reads the first page. */
    private static JsonObject articles(SellerServer server, String key, JsonObject request, boolean goodOnly) {
        String catalogId = string(request, "catalogId");
        JsonArray found = new JsonArray();
        for (JsonElement item : server.data().getAsJsonArray(key)) {
            JsonObject article = item.getAsJsonObject();
            if ((catalogId == null || catalogId.equals(string(article, "catalogId")))
                    && (!goodOnly || "TRUE".equals(string(article, "goodArticle")))) {
                JsonObject vo = new JsonObject();
                for (String field : ARTICLE) {
                    String value = string(article, field);
                    // Stored links are paths on this server.
                    vo.addProperty(field, value != null && value.startsWith("/") ? NetConfig.SERVER_URL + value : value);
                }
                vo.add("id", article.get("id"));
                found.add(vo);
            }
        }
        JsonObject page = request.has("page") ? request.getAsJsonObject("page").deepCopy() : new JsonObject();
        if (page.has("pageIndex") && page.get("pageIndex").getAsInt() < 1) {
            page.addProperty("pageIndex", 1);
        }
        JsonObject reply = new JsonObject();
        reply.add("articles", SellerServer.page(found, page, 14));
        return reply;
    }
}
