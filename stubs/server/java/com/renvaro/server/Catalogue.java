// Part of the stand-in for the app's backend, which cannot be had: the catalogue of offers, shopping
// campaigns and coupons from stubs/server/data.json, and the plain JSON calls (lists with paging and
// search, details, a user's transactions, wallet history and notifications, and the campaign actions
// that credit the wallet).
package com.renvaro.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvaro.server.Accounts.Account;
import com.renvaro.server.Accounts.Tx;
import com.renvaro.server.ReplacementServer.Fail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static com.renvaro.server.Accounts.amount;
import static com.renvaro.server.Accounts.str;

class Catalogue {

    private static final String[] STEPS = {"install", "share", "keep", "play"};
    private static final String[] OFFER_FIELDS = {"_id", "name", "package_name", "description", "instructions",
            "target_url", "karma_points", "total_num_dowloads", "created"};

    private final Accounts accounts;
    private final List<JsonObject> shopping = new ArrayList<>(), coupons = new ArrayList<>();

    Catalogue(JsonObject data, Accounts accounts) {
        this.accounts = accounts;
        for (JsonElement element : data.getAsJsonArray("shopping"))
            shopping.add(element.getAsJsonObject());
        for (JsonElement element : data.getAsJsonArray("coupons"))
            coupons.add(element.getAsJsonObject());
    }

    JsonObject call(String call, Map<String, String> query) {
        if (call.equals("campaign_action"))
            return campaignAction(query.get("id"), String.valueOf(query.get("action")));
        Account account = accounts.user(query.get("user_id"));
        String search = query.get("search");
        JsonObject answer = Accounts.answer(200, null);
        answer.add("wallet", Accounts.wallet(account));
        answer.addProperty("is_user_Blocked", account.blocked);
        JsonArray list = new JsonArray();
        switch (call) {
            case "offers":
                for (JsonObject offer : page(matching(new ArrayList<>(accounts.offers.values()), search, "name"), query))
                    list.add(offer(account, offer, false));
                answer.add("campaignListing", list);
                return answer;
            case "offer_detail":
                answer.add("campaignDetail", offer(account, find(accounts.offers.get(query.get("campaign_id"))), true));
                return answer;
            case "shopping":
                for (JsonObject campaign : page(matching(shopping, search, "name"), query)) {
                    JsonObject item = copy(campaign, "_id", "name", "pay_per_shopp", "currency_format");
                    item.addProperty("currency", "INR");
                    item.addProperty("image", image(str(campaign, "image")));
                    item.addProperty("offer_type", "shopp");
                    list.add(item);
                }
                answer.add("campaignListing", list);
                return answer;
            case "shopping_detail": {
                JsonObject campaign = find(byId(shopping, query.get("campaign_id")));
                JsonObject detail = copy(campaign, "_id", "name", "pay_per_shopp", "currency_format",
                        "description", "instructions", "target_url");
                detail.addProperty("currency", "INR");
                detail.addProperty("image", image(str(campaign, "image")));
                detail.addProperty("offer_type", "shopp");
                for (JsonElement element : campaign.getAsJsonArray("shop_detail")) {
                    JsonArray shop = element.getAsJsonArray();
                    JsonObject item = new JsonObject();
                    item.addProperty("title", shop.get(0).getAsString());
                    item.addProperty("cashback", shop.get(1).getAsString());
                    item.addProperty("image", image(shop.get(2).getAsString()));
                    list.add(item);
                }
                detail.add("shop_detail", list);
                detail.add("wallet", Accounts.wallet(account));
                answer.add("campaignDetail", detail);
                return answer;
            }
            case "coupons": {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject coupon : matching(coupons, search, "title", "description", "store"))
                    if (empty(query.get("offer_coupons")) || str(coupon, "store").equalsIgnoreCase(query.get("offer_coupons")))
                        found.add(coupon);
                for (JsonObject coupon : page(found, query)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("_id", str(coupon, "_id"));
                    item.addProperty("__v", 0);
                    item.addProperty("coupon_title", str(coupon, "title"));
                    item.addProperty("coupon_description", str(coupon, "description"));
                    item.addProperty("coupon_code", str(coupon, "code"));
                    item.addProperty("coupon_type", str(coupon, "code").isEmpty() ? "deal" : "coupon");
                    item.addProperty("coupon_url", str(coupon, "url"));
                    item.addProperty("link", str(coupon, "url"));
                    item.addProperty("coupon_expiry", str(coupon, "expiry"));
                    item.addProperty("category", str(coupon, "category"));
                    item.addProperty("offer_name", str(coupon, "store"));
                    for (JsonObject campaign : shopping)
                        if (str(campaign, "name").equals(str(coupon, "store")))
                            item.addProperty("offer_id", str(campaign, "_id"));
                    list.add(item);
                }
                answer.add("couponListing", list);
                return answer;
            }
            case "transactions":
                for (JsonObject row : account.transactions) {
                    JsonObject offer = accounts.offers.get(str(row, "offer"));
                    if (empty(search) || str(offer, "name").toLowerCase().contains(search.toLowerCase())) {
                        JsonObject item = row(offer, row);
                        for (String field : OFFER_FIELDS)
                            item.add(field, offer.get(field));
                        offerDefaults(item, offer);
                        item.addProperty("created", date(row.get("time").getAsLong()));
                        list.add(item);
                    }
                }
                answer.add("data", list);
                return answer;
            case "wallet":
                for (JsonObject row : account.history) {
                    JsonObject item = row(accounts.offers.get(str(row, "offer")), row);
                    item.addProperty("_id", str(row, "_id"));
                    item.addProperty("status", str(row, "status"));
                    item.addProperty("date", date(row.get("time").getAsLong()));
                    list.add(item);
                }
                answer.add("wallet_history", list);
                return answer;
            case "notifications": {
                String type = String.valueOf(query.get("type"));
                int days = type.equals("week") ? 7 : type.equals("month") ? 30 : type.equals("year") ? 365 : 0;
                if (days == 0)
                    throw new Fail(400, "Unknown period");
                long now = System.currentTimeMillis();
                List<JsonObject> notes = new ArrayList<>(account.notifications);
                notes.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
                for (JsonObject note : notes) {
                    long time = note.get("time").getAsLong();
                    if (time <= now && time >= now - days * Accounts.DAY) {
                        JsonObject item = copy(note, "title", "message");
                        item.addProperty("logo", image(str(note, "logo")));
                        item.addProperty("date", date(time));
                        list.add(item);
                    }
                }
                if (list.size() == 0)
                    throw new Fail(400, "No notifications in this period");
                answer = Accounts.answer(200, null);
                answer.add("data", list);
                return answer;
            }
            default:
                throw new Fail(404, "Unknown call");
        }
    }

    /**
     * install and keep credit their step's amount once per transaction id, keep on the daily report
     * that reaches the step's day count; uninstall is noted.
     */
    private JsonObject campaignAction(String id, String action) {
        Tx tx = accounts.txById.get(id);
        if (tx == null)
            throw new Fail(404, "Unknown transaction id");
        String name = str(tx.offer, "name");
        switch (action) {
            case "install":
                if (tx.installed) {
                    tx.uninstalled = false;
                    throw new Fail(409, "The install of " + name + " is already credited");
                }
                return credit(tx, "Install");
            case "keep":
                if (!tx.installed || tx.uninstalled)
                    throw new Fail(400, name + " is not installed");
                if (tx.kept)
                    throw new Fail(409, "Keeping " + name + " is already credited");
                JsonObject steps = tx.offer.getAsJsonObject("steps");
                JsonArray keep = steps != null && steps.has("keep") ? steps.getAsJsonArray("keep") : null;
                int days = keep != null && keep.size() > 3 ? keep.get(3).getAsInt() : 0;
                if (++tx.keepReports < days)
                    return Accounts.answer(200, name + " kept for " + tx.keepReports + " of " + days + " days");
                return credit(tx, "Keep");
            case "uninstall":
                if (!tx.installed || tx.uninstalled)
                    throw new Fail(400, name + " is not installed");
                tx.uninstalled = true;
                accounts.log("Uninstall of " + name + " recorded on " + tx.id);
                return Accounts.answer(200, "The uninstall of " + name + " is recorded");
            default:
                throw new Fail(400, "Unknown action");
        }
    }

    private JsonObject credit(Tx tx, String type) {
        if (amount(tx.offer, type) == 0)
            throw new Fail(400, str(tx.offer, "name") + " pays nothing for this step");
        int amount = accounts.record(tx.user, tx.offer, type, "Confirmed", System.currentTimeMillis());
        String message = type + " of " + str(tx.offer, "name") + ": " + amount + " credited to your wallet";
        accounts.notify(tx.user, "You earned " + amount, message, str(tx.offer, "image"), System.currentTimeMillis());
        accounts.log(message + " (" + tx.user.id + ", " + tx.id + ")");
        return Accounts.answer(200, message);
    }

    /** An offer as the user sees it: the steps done, "Installed" once installed, and in the detail its transaction id. */
    private JsonObject offer(Account account, JsonObject offer, boolean detail) {
        Tx tx = detail ? accounts.tx(account, offer) : account.txs.get(str(offer, "_id"));
        JsonObject item = copy(offer, OFFER_FIELDS);
        offerDefaults(item, offer);
        boolean installed = tx != null && tx.installed && !tx.uninstalled;
        item.addProperty("offer_type", installed && amount(offer, "Install") > 0 ? "Installed" : str(offer, "offer_type"));
        item.addProperty("pay_per_install", amount(offer, "Install"));
        item.addProperty("pay_per_share", amount(offer, "Share"));
        item.addProperty("pay_per_fill", offer.has("pay_per_fill") ? offer.get("pay_per_fill").getAsInt() : 0);
        item.add("daily_keep", daily(amount(offer, "Keep"), tx != null && tx.kept));
        item.add("daily_play", daily(amount(offer, "Play"), tx != null && tx.played));
        JsonObject steps = offer.getAsJsonObject("steps"), process = new JsonObject();
        for (String step : STEPS) {
            if (steps != null && steps.has(step)) {
                JsonArray values = steps.getAsJsonArray(step);
                JsonObject entry = new JsonObject();
                entry.add("title", values.get(0));
                entry.add("text", values.get(1));
                entry.addProperty("amount", values.get(2).getAsString());
                if (values.size() > 3)
                    entry.addProperty("num_of_days", values.get(3).getAsString());
                entry.addProperty("status", tx != null && (step.equals("install") ? tx.installed : step.equals("share")
                        ? tx.shared : step.equals("keep") ? tx.kept : tx.played));
                process.add(step, entry);
            }
        }
        JsonArray processes = new JsonArray();
        if (steps != null && steps.entrySet().size() > 0)
            processes.add(process);
        item.add("process", processes);
        if (detail) {
            item.addProperty("app_transaction_id", tx.id);
            item.addProperty("currentime", date(System.currentTimeMillis()));
            item.addProperty("view", "");
            item.addProperty("viewFlage", false);
        }
        return item;
    }

    private void offerDefaults(JsonObject item, JsonObject offer) {
        item.addProperty("image", image(str(offer, "image")));
        item.addProperty("playstore_url", "https://play.google.com/store/apps/details?id=" + str(offer, "package_name"));
        item.addProperty("currency", "INR");
        item.addProperty("currency_format", "number");
        item.addProperty("own_app", false);
        item.addProperty("pause", false);
        item.addProperty("__v", 0);
        item.addProperty("pay_per_shopp", 0);
        item.add("shop_detail", new JsonArray());
    }

    /** A wallet-history or transaction row: its amount under the field its type is shown from. */
    private JsonObject row(JsonObject offer, JsonObject row) {
        String type = str(row, "type");
        int amount = row.get("amount").getAsInt();
        JsonObject item = new JsonObject();
        item.addProperty("name", offer == null ? str(row, "name") : str(offer, "name"));
        item.addProperty("image", offer == null ? "" : image(str(offer, "image")));
        item.addProperty("package_name", offer == null ? "" : str(offer, "package_name"));
        item.addProperty("offer_type", type);
        item.addProperty("pay_per_install", type.equals("Install") ? amount : 0);
        item.addProperty("pay_per_share", type.equals("Share") ? amount : 0);
        item.add("daily_keep", daily(type.equals("Keep") ? amount : 0, type.equals("Keep")));
        item.add("daily_play", daily(type.equals("Play") ? amount : 0, type.equals("Play")));
        return item;
    }

    private static JsonObject daily(int price, boolean status) {
        JsonObject daily = new JsonObject();
        daily.addProperty("price", price);
        daily.addProperty("status", status);
        return daily;
    }

    /** A relative image path in the data is served by this server (it may answer 404); "" stays "". */
    private String image(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : accounts.host + "/" + path;
    }

    private static List<JsonObject> matching(List<JsonObject> items, String search, String... fields) {
        if (empty(search))
            return items;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : items)
            for (String field : fields)
                if (str(item, field).toLowerCase().contains(search.trim().toLowerCase())) {
                    found.add(item);
                    break;
                }
        return found;
    }

    /** The items of page "page" (from 1) of "limit" items; all of them when either is missing or empty. */
    private static List<JsonObject> page(List<JsonObject> items, Map<String, String> query) {
        if (empty(query.get("limit")) || empty(query.get("page")))
            return items;
        int limit, page;
        try {
            limit = Integer.parseInt(query.get("limit").trim());
            page = Integer.parseInt(query.get("page").trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, "Bad page or limit");
        }
        if (limit < 1 || page < 1)
            throw new Fail(400, "Bad page or limit");
        int from = Math.min((page - 1) * limit, items.size());
        return items.subList(from, Math.min(from + limit, items.size()));
    }

    private static JsonObject byId(List<JsonObject> items, String id) {
        for (JsonObject item : items)
            if (str(item, "_id").equals(id))
                return item;
        return null;
    }

    private static JsonObject find(JsonObject item) {
        if (item == null)
            throw new Fail(404, "No such campaign");
        return item;
    }

    private static JsonObject copy(JsonObject from, String... fields) {
        JsonObject to = new JsonObject();
        for (String field : fields)
            if (from.has(field))
                to.add(field, from.get(field));
        return to;
    }

    private static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }

    static String date(long time) {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date(time));
    }
}
