/* Part of the replacement server (stubs/server): home modules (SystemData/*), banners, news types and news (News/*). */
package com.bravivo.tuyida.server;

import com.alibaba.fastjson.JSONObject;

import com.bravivo.tuyida.server.ReplacementServer.Auth;
import com.bravivo.tuyida.server.ReplacementServer.Fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.bravivo.tuyida.server.ReplacementServer.editResult;

final class ContentApi {

    private final Store store;
    /** Modules by pageUID, in orderNo order. */
    private final Map<String, JSONObject> modules = new LinkedHashMap<>();
    private final List<String> defaultSelection = new ArrayList<>();
    /** Saved module selection (pageUIDs) per userUID. */
    private final Map<String, List<String>> selections = new HashMap<>();
    private final List<JSONObject> banners = new ArrayList<>();
    private final List<JSONObject> newsTypes = new ArrayList<>();
    /** All news, newest first. */
    private final List<JSONObject> news = new ArrayList<>();

    ContentApi(ReplacementServer server) {
        store = server.store;
        List<JSONObject> seedModules = sorted(Store.seedArray("modules.json").toJavaList(JSONObject.class), "orderNo");
        for (JSONObject module : seedModules) {
            module.put("icon", store.seedImage("module_" + module.getString("pageCode") + ".png",
                    module.getString("color"), 96, 96));
            modules.put(module.getString("pageUID"), module);
            if (module.getBooleanValue("defaultSelected")) {
                defaultSelection.add(module.getString("pageUID"));
            }
        }
        for (JSONObject banner : sorted(Store.seedArray("banners.json").toJavaList(JSONObject.class), "orderNo")) {
            banner.put("image", store.seedImage("banner_" + banner.getString("bannerUID") + ".png",
                    banner.getString("color"), 640, 260));
            banners.add(banner);
        }
        JSONObject seedNews = Store.seedObject("news.json");
        for (JSONObject type : sorted(seedNews.getJSONArray("types").toJavaList(JSONObject.class), "orderNo")) {
            type.put("icon", store.seedImage("newstype_" + type.getString("typeUID") + ".png",
                    type.getString("color"), 96, 96));
            newsTypes.add(type);
        }
        for (JSONObject item : seedNews.getJSONArray("news").toJavaList(JSONObject.class)) {
            if (item.getString("color") != null) {
                item.put("image", store.seedImage("news_" + item.getString("newsUID") + ".png",
                        item.getString("color"), 240, 160));
            }
            news.add(item);
        }
        news.sort(Comparator.comparing((JSONObject item) -> item.getString("pubTime")).reversed());

        server.route("SystemData/GetSysUserSelectedPageInfo", Auth.OPTIONAL, this::selectedModules);
        server.route("SystemData/GetSysPageInfo", Auth.REQUIRED, this::allModules);
        server.route("SystemData/SaveSysUserSelectedPageInfo", Auth.REQUIRED, this::saveSelection);
        server.route("News/GetHomeCarouselList", Auth.NONE, this::bannerList);
        server.route("News/GetNewsTypeInfoList", Auth.NONE, this::newsTypeList);
        server.route("News/GetNewsInfoList", Auth.NONE, this::newsList);
    }

    /** The caller's saved modules, or the default selection for a guest or a user who saved none. */
    private Object selectedModules(Req req) {
        List<String> selection = selection(req.user);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject module : modules.values()) {
            if (selection.contains(module.getString("pageUID"))) {
                list.add(moduleInfo(module, true));
            }
        }
        return list;
    }

    private Object allModules(Req req) {
        List<String> selection = selection(req.user);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject module : modules.values()) {
            list.add(moduleInfo(module, selection.contains(module.getString("pageUID"))));
        }
        return list;
    }

    /** UserPageCollection: comma-separated pageUIDs. */
    private Object saveSelection(Req req) {
        String collection = req.param("UserPageCollection");
        List<String> selection = new ArrayList<>();
        for (String uid : (collection == null ? "" : collection).split(",")) {
            uid = uid.trim();
            if (uid.isEmpty() || selection.contains(uid)) {
                continue;
            }
            if (!modules.containsKey(uid)) {
                return editResult(false, "模块不存在：" + uid);
            }
            selection.add(uid);
        }
        if (selection.isEmpty()) {
            return editResult(false, "请至少选择一个模块");
        }
        selections.put(req.user.uid, selection);
        return editResult(true, "设置成功");
    }

    private Object bannerList(Req req) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject banner : banners) {
            JSONObject json = new JSONObject(true);
            json.put("bannerUID", banner.getString("bannerUID"));
            json.put("title", banner.getString("title"));
            json.put("imageUrl", store.url(banner.getString("image")));
            json.put("orderNo", banner.getIntValue("orderNo"));
            list.add(json);
        }
        return list;
    }

    /** latestNewsTitle and latestNewsPubTime come from the newest news of each type (null when it has none). */
    private Object newsTypeList(Req req) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject type : newsTypes) {
            JSONObject latest = null;
            for (JSONObject item : news) {
                if (item.getString("typeUID").equals(type.getString("typeUID"))) {
                    latest = item;
                    break;
                }
            }
            JSONObject json = new JSONObject(true);
            json.put("typeUID", type.getString("typeUID"));
            json.put("typeName", type.getString("typeName"));
            json.put("typeIcon", Store.fileName(type.getString("icon")));
            json.put("typeIconUrl", store.url(type.getString("icon")));
            json.put("orderNo", type.getIntValue("orderNo"));
            json.put("latestNewsTitle", latest == null ? null : latest.getString("title"));
            json.put("latestNewsPubTime", latest == null ? null : latest.getString("pubTime"));
            list.add(json);
        }
        return list;
    }

    /** NewsTypeUID, PageIndex (1-based), PageSize; newest first, so later pages hold older news. */
    private Object newsList(Req req) {
        String typeUID = req.need("NewsTypeUID", "资讯类型不能为空");
        int pageIndex = positive(req.param("PageIndex"), 1);
        int pageSize = positive(req.param("PageSize"), 5);
        boolean known = false;
        for (JSONObject type : newsTypes) {
            known |= type.getString("typeUID").equals(typeUID);
        }
        if (!known) {
            throw new Fail("资讯类型不存在");
        }
        List<JSONObject> ofType = new ArrayList<>();
        for (JSONObject item : news) {
            if (item.getString("typeUID").equals(typeUID)) {
                ofType.add(item);
            }
        }
        List<JSONObject> page = new ArrayList<>();
        for (int i = (pageIndex - 1) * pageSize; i < ofType.size() && i < pageIndex * pageSize; i++) {
            JSONObject item = ofType.get(i);
            JSONObject json = new JSONObject(true);
            json.put("newsUID", item.getString("newsUID"));
            json.put("newsTypeUID", typeUID);
            json.put("title", item.getString("title"));
            json.put("content", item.getString("content"));
            json.put("basUpdateTime", item.getString("pubTime"));
            json.put("imageUrl", store.url(item.getString("image")));
            page.add(json);
        }
        return page;
    }

    private List<String> selection(Store.User user) {
        List<String> saved = user == null ? null : selections.get(user.uid);
        return saved == null ? defaultSelection : saved;
    }

    private JSONObject moduleInfo(JSONObject module, boolean selected) {
        JSONObject json = new JSONObject(true);
        for (String key : Arrays.asList("pageUID", "pageCode", "pageName", "description")) {
            json.put(key, module.getString(key));
        }
        json.put("icon", store.url(module.getString("icon")));
        json.put("isHot", module.getIntValue("isHot"));
        json.put("isSelected", selected ? 1 : 0);
        json.put("orderNo", module.getIntValue("orderNo"));
        return json;
    }

    private static int positive(String value, int fallback) {
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        try {
            int number = Integer.parseInt(value);
            if (number > 0) {
                return number;
            }
        } catch (NumberFormatException ignored) {
            // reported below
        }
        throw new Fail("分页参数不正确");
    }

    private static List<JSONObject> sorted(List<JSONObject> list, String key) {
        list.sort(Comparator.comparingInt((JSONObject item) -> item.getIntValue(key)));
        return list;
    }
}
