// Part of the stand-in for the app's backend, which cannot be had: the accounts (password, OTPs,
// verification, profile, referral link, wallet, wallet history, transactions, notifications, the
// per-offer transaction ids) and the encrypted account calls, plus the long/tiny link table.
package com.renvaro.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvaro.server.ReplacementServer.Fail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

class Accounts {

    static final long DAY = 24L * 60 * 60 * 1000;
    static final String[] PROFILE = {"email", "age", "gender", "education", "occupation", "zip", "city", "state", "address"};

    final List<String> log = new CopyOnWriteArrayList<>();
    final Map<String, JsonObject> offers = new LinkedHashMap<>();
    final Map<String, Account> byId = new HashMap<>();
    final Map<String, Tx> txById = new HashMap<>();
    private final Map<String, Account> byMobile = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Set<String> verifiedOtps = new HashSet<>();
    private final Map<String, String> codeToLong = new HashMap<>();
    private final Map<String, String> longToCode = new HashMap<>();
    private final Random random = new Random();
    private final JsonObject versions;
    private final JsonObject starter;
    private int serial = 1000;
    /** http://localhost:port, set when the server starts. */
    String host = "http://localhost:3000";

    Accounts(JsonObject data) {
        versions = data.getAsJsonObject("versions");
        starter = data.getAsJsonObject("starter");
        for (JsonElement offer : data.getAsJsonArray("offers"))
            offers.put(str(offer.getAsJsonObject(), "_id"), offer.getAsJsonObject());
        for (JsonElement element : data.getAsJsonArray("accounts")) {
            JsonObject seed = element.getAsJsonObject();
            Account account = create(str(seed, "user_id"), str(seed, "mobile_number"), str(seed, "name"), str(seed, "password"),
                    seed.has("starter") && seed.get("starter").getAsBoolean());
            account.verified = seed.has("verified") && seed.get("verified").getAsBoolean();
            account.blocked = seed.has("blocked") && seed.get("blocked").getAsBoolean();
            account.profile = seed.getAsJsonObject("profile");
        }
    }

    void log(String line) {
        System.out.println(line);
        log.add(line);
    }

    JsonObject call(String call, JsonObject request) {
        String mobile = str(request, "mobile_number").trim();
        JsonObject answer = answer(200, null);
        switch (call) {
            case "check_app_version": {
                int version;
                try {
                    version = Integer.parseInt(str(request, "app_version").trim());
                } catch (NumberFormatException e) {
                    throw new Fail(400, "Unknown app version");
                }
                boolean outdated = version < versions.get("current").getAsInt();
                answer.addProperty("message", outdated ? "A new version is available" : "The app is up to date");
                answer.addProperty("outdated", outdated);
                answer.addProperty("force_update", version < versions.get("minimum").getAsInt());
                return answer;
            }
            case "login": {
                Account account = byMobile.get(mobile);
                if (account == null)
                    throw new Fail(404, "This mobile number is not registered");
                if (!account.password.equals(str(request, "password").trim()))
                    throw new Fail(401, "Wrong mobile number or password");
                packages(account, str(request, "packages"), true);
                log("Push token " + str(request, "registration_id") + " for " + account.id);
                answer.addProperty("message", "Welcome back, " + account.name);
                answer.add("user_info", userInfo(account));
                return answer;
            }
            case "register": {
                String name = str(request, "name").trim(), password = str(request, "password").trim();
                if (!mobile.matches("[1-9][0-9]{9,14}"))
                    throw new Fail(400, "Enter a valid mobile number");
                if (name.length() < 3 || name.length() > 30)
                    throw new Fail(400, "Enter a name of 3 to 30 letters");
                if (password.length() < 6 || password.length() > 16)
                    throw new Fail(400, "The password must have 6 to 16 characters");
                if (byMobile.containsKey(mobile))
                    throw new Fail(409, "This mobile number is already registered");
                Account account = create("u" + ++serial, mobile, name, password, true);
                packages(account, str(request, "packages"), true);
                log("Push token " + str(request, "registration_id") + " for " + account.id);
                JsonObject data = userInfo(account);
                data.addProperty("otp", issueOtp(mobile, "register"));
                data.addProperty("device_id", str(request, "device_id"));
                data.addProperty("registration_id", str(request, "registration_id"));
                JsonObject created = answer(201, "Registered. Enter the code sent to " + mobile);
                created.add("data", data);
                return created;
            }
            case "forget_password": {
                Account account = known(mobile);
                answer = new JsonObject();
                answer.addProperty("_id", account.id);
                answer.addProperty("mobile_number", account.mobile);
                answer.addProperty("otp", issueOtp(account.mobile, "forget_password"));
                return answer;
            }
            case "verify_otp": {
                String key = mobile + "/" + str(request, "otp_type");
                String otp = otps.get(key);
                if (otp == null || !otp.equals(str(request, "otp").trim()))
                    return answer(400, "The code is wrong or has expired");
                otps.remove(key);
                verifiedOtps.add(key);
                return answer(200, "The code is verified");
            }
            case "reset_password": {
                Account account = known(mobile);
                String password = str(request, "password").trim();
                if (password.length() < 6 || password.length() > 16)
                    throw new Fail(400, "The password must have 6 to 16 characters");
                if (!verifiedOtps.remove(mobile + "/forget_password"))
                    throw new Fail(403, "Verify the code sent to your number first");
                account.password = password;
                return answer(200, "The password is changed");
            }
            case "resend_otp": {
                Account account = known(mobile);
                String type = request.has("otp_type") ? str(request, "otp_type") : "register";
                JsonObject data = new JsonObject();
                data.addProperty("_id", account.id);
                data.addProperty("mobile_number", account.mobile);
                data.addProperty("otp", issueOtp(account.mobile, type));
                answer.addProperty("message", "A new code is on its way");
                answer.add("data", data);
                return answer;
            }
            case "verify_user": {
                Account account = known(mobile);
                if (!account.verified && !verifiedOtps.remove(mobile + "/register"))
                    throw new Fail(400, "Verify the code sent to your number first");
                account.verified = true;
                answer.addProperty("message", "Your number is verified");
                answer.addProperty("verified", "true");
                return answer;
            }
            case "user_profile": {
                Account account = user(request);
                account.profile = new JsonObject();
                for (String field : PROFILE)
                    account.profile.addProperty(field, str(request, field));
                if (!str(request, "name").trim().isEmpty())
                    account.name = str(request, "name").trim();
                return answer(200, "Your profile is saved");
            }
            case "get_url": {
                String longUrl = str(request, "long_url"), tiny = str(request, "tiny_url");
                if (!longUrl.isEmpty())
                    markShared(longUrl);
                else
                    longUrl = longUrl(tiny.substring(tiny.lastIndexOf('/') + 1));
                answer = new JsonObject();
                answer.addProperty("long_url", longUrl);
                answer.addProperty("tiny_url", host + "/r/" + code(longUrl));
                return answer;
            }
            case "send_packages": {
                Account account = user(request);
                packages(account, str(request, "packages"), false);
                log(account.packages.size() + " packages saved for " + account.id);
                return answer(200, account.packages.size() + " packages saved");
            }
            case "referral": {
                Account account = user(request);
                String transactionId = str(request, "transaction_id").trim();
                if (transactionId.isEmpty())
                    throw new Fail(400, "No transaction id");
                if (!account.referrals.add(transactionId))
                    throw new Fail(409, "This referral is already recorded");
                account.flag = "other_app_install";
                log("Referral " + transactionId + " recorded for " + account.id);
                return answer(200, "The referral is recorded");
            }
            default:
                throw new Fail(404, "Unknown call");
        }
    }

    private Account create(String id, String mobile, String name, String password, boolean withStarter) {
        Account account = new Account();
        account.id = id;
        account.mobile = mobile;
        account.name = name;
        account.password = password;
        account.referrerCode = code("https://play.google.com/store/apps/details?id=com.renvaro&referrer=" + id);
        byId.put(id, account);
        byMobile.put(mobile, account);
        long now = System.currentTimeMillis();
        if (withStarter) {
            for (JsonElement element : starter.getAsJsonArray("wallet_history")) {
                JsonObject row = element.getAsJsonObject();
                record(account, offers.get(str(row, "offer")), str(row, "type"), str(row, "status"),
                        now - row.get("days").getAsLong() * DAY);
            }
            for (JsonElement element : starter.getAsJsonArray("notifications")) {
                JsonObject note = element.getAsJsonObject();
                notify(account, str(note, "title"), str(note, "message"), str(note, "logo"), now - note.get("days").getAsLong() * DAY);
            }
        }
        return account;
    }

    private JsonObject userInfo(Account account) {
        JsonObject info = new JsonObject();
        info.addProperty("user_id", account.id);
        info.addProperty("name", account.name);
        info.addProperty("mobile_number", account.mobile);
        for (String field : PROFILE)
            info.add(field, account.profile == null ? JsonNull.INSTANCE : account.profile.get(field));
        info.addProperty("referrer_url", host + "/r/" + account.referrerCode);
        info.addProperty("referrer_flag", account.flag);
        info.addProperty("verified", account.verified);
        info.add("wallet", wallet(account));
        return info;
    }

    static JsonObject wallet(Account account) {
        JsonObject wallet = new JsonObject();
        wallet.addProperty("locked", account.locked);
        wallet.addProperty("unlocked", account.unlocked);
        return wallet;
    }

    /**
     * Books a step of an offer for a user: a wallet-history row, the money (Confirmed to the unlocked
     * wallet, Pending to the locked one, Rejected to none), a transaction and the step's done mark.
     */
    int record(Account account, JsonObject offer, String type, String status, long time) {
        int amount = amount(offer, type);
        JsonObject row = new JsonObject();
        row.addProperty("_id", "h" + ++serial);
        row.addProperty("offer", str(offer, "_id"));
        row.addProperty("type", type);
        row.addProperty("status", status);
        row.addProperty("amount", amount);
        row.addProperty("time", time);
        account.history.add(0, row);
        if (!status.equals("Rejected")) {
            account.transactions.add(0, row);
            if (status.equals("Confirmed"))
                account.unlocked += amount;
            else
                account.locked += amount;
            Tx tx = tx(account, offer);
            tx.installed |= type.equals("Install");
            tx.shared |= type.equals("Share");
            tx.kept |= type.equals("Keep");
            tx.played |= type.equals("Play");
        }
        return amount;
    }

    /** Pays a mobile recharge from the unlocked wallet when there is enough. */
    boolean recharge(Account account, String mobile, String amountText) {
        int amount;
        try {
            amount = Integer.parseInt(amountText.trim());
        } catch (RuntimeException e) {
            amount = 0;
        }
        boolean paid = !account.blocked && mobile != null && mobile.trim().matches("[0-9]{10}")
                && amount > 0 && amount <= account.unlocked;
        // recorded in the log only: the wallet history shows the offer types the app can show
        if (paid)
            account.unlocked -= amount;
        log("Recharge of " + amountText + " to " + mobile + " for " + account.id + (paid ? ": paid" : ": refused"));
        return paid;
    }

    void notify(Account account, String title, String message, String logo, long time) {
        JsonObject note = new JsonObject();
        note.addProperty("title", title);
        note.addProperty("message", message);
        note.addProperty("logo", logo);
        note.addProperty("time", time);
        account.notifications.add(note);
    }

    /** The user's transaction id for an offer: made on first use, then kept. */
    Tx tx(Account account, JsonObject offer) {
        Tx tx = account.txs.get(str(offer, "_id"));
        if (tx == null) {
            tx = new Tx();
            tx.id = "t" + ++serial;
            tx.user = account;
            tx.offer = offer;
            account.txs.put(str(offer, "_id"), tx);
            txById.put(tx.id, tx);
        }
        return tx;
    }

    /** A step's amount; the steps are {"install": [title, text, amount], "keep": [title, text, amount, days], ...}. */
    static int amount(JsonObject offer, String type) {
        JsonObject steps = offer.getAsJsonObject("steps");
        String step = type.equals("Installed") ? "install" : type.toLowerCase();
        return steps != null && steps.has(step) ? steps.getAsJsonArray(step).get(2).getAsInt() : 0;
    }

    String longUrl(String code) {
        String longUrl = codeToLong.get(code);
        if (longUrl == null)
            throw new Fail(404, "Unknown link");
        return longUrl;
    }

    /** The same long URL always gets the same five-character code. */
    private String code(String longUrl) {
        String code = longToCode.get(longUrl);
        while (code == null || (codeToLong.containsKey(code) && !longUrl.equals(codeToLong.get(code)))) {
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < 5; i++)
                text.append("abcdefghijkmnpqrstuvwxyz23456789".charAt(random.nextInt(32)));
            code = text.toString();
        }
        longToCode.put(longUrl, code);
        codeToLong.put(code, longUrl);
        return code;
    }

    /** A share link of an offer (…?parent_id=<user>&campaign_id=<offer>) marks the user's share step done. */
    private void markShared(String longUrl) {
        Map<String, String> query = new HashMap<>();
        for (String pair : longUrl.substring(longUrl.indexOf('?') + 1).split("&"))
            query.put(pair.substring(0, Math.max(pair.indexOf('='), 0)), pair.substring(pair.indexOf('=') + 1));
        Account account = byId.get(query.get("parent_id"));
        JsonObject offer = offers.get(query.get("campaign_id"));
        if (account != null && offer != null && amount(offer, "Share") > 0)
            tx(account, offer).shared = true;
    }

    private String issueOtp(String mobile, String type) {
        if (!type.equals("register") && !type.equals("forget_password"))
            throw new Fail(400, "Unknown code type");
        String otp = String.format("%04d", random.nextInt(10000));
        otps.put(mobile + "/" + type, otp);
        log(otp + " is your verification code for RenvaRo. (SMS to " + mobile + ", " + type + ")");
        return otp;
    }

    /**
     * Keeps the user's installed packages ("pkg@App name"): login and sign-up send them all, send_packages
     * the ones not sent yet.
     */
    private void packages(Account account, String text, boolean all) {
        if (all)
            account.packages.clear();
        try {
            for (JsonElement element : new JsonParser().parse(text).getAsJsonArray())
                account.packages.add(element.getAsString());
        } catch (RuntimeException e) {
            // no packages
        }
        log("Packages of " + account.id + ": " + account.packages);
    }

    private Account known(String mobile) {
        Account account = byMobile.get(mobile);
        if (account == null)
            throw new Fail(404, "This mobile number is not registered");
        return account;
    }

    private Account user(JsonObject request) {
        return user(str(request, "user_id"));
    }

    Account user(String id) {
        Account account = byId.get(id);
        if (account == null)
            throw new Fail(404, "Unknown user");
        return account;
    }

    static JsonObject answer(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        if (message != null)
            answer.addProperty("message", message);
        return answer;
    }

    static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static class Account {
        String id, mobile, name, password, referrerCode, flag = "own_app_register";
        final Set<String> packages = new LinkedHashSet<>();
        boolean verified, blocked;
        int locked, unlocked;
        JsonObject profile;
        final Set<String> referrals = new HashSet<>();
        /** Rows newest first: {_id, offer | name, type, status, amount, time}. */
        final List<JsonObject> history = new ArrayList<>(), transactions = new ArrayList<>();
        /** {title, message, logo, time}. */
        final List<JsonObject> notifications = new ArrayList<>();
        final Map<String, Tx> txs = new HashMap<>();
    }

    /** One user's dealings with one offer, under its app_transaction_id. */
    static class Tx {
        String id;
        Account user;
        JsonObject offer;
        boolean installed, uninstalled, shared, kept, played;
        /** The app's daily keep reports so far. */
        int keepReports;
    }
}
