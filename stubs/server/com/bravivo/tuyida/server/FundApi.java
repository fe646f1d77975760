/* Part of the replacement server (stubs/server): the Fund/* endpoints (balances, pay channels, bank cards,
   recharge charges) and the bank-card BIN check that the client sends to /validateAndCacheCardInfo.json. */
package com.bravivo.tuyida.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.bravivo.tuyida.server.ReplacementServer.Auth;
import com.bravivo.tuyida.server.ReplacementServer.Fail;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.bravivo.tuyida.server.ReplacementServer.editResult;

final class FundApi {

    private static final List<String> CHARGE_CHANNELS = Arrays.asList("alipay", "wx", "upacp", "upacp_wap");

    private static final class Card {
        String cardNo;
        String bankName;
        String cardType;
        String mobilePhone;
    }

    private static final class Balance {
        BigDecimal cash = BigDecimal.ZERO;
        BigDecimal uncash = BigDecimal.ZERO;
    }

    private final Store store;
    private final List<JSONObject> payChannels = new ArrayList<>();
    /** Card BIN rows: bin, cardType, length, bank (code), bankName. */
    private final List<JSONObject> bins = new ArrayList<>();
    private final JSONObject cardTypeNames;
    private final Map<String, List<Card>> cards = new HashMap<>();
    private final Map<String, Balance> balances = new HashMap<>();
    /** Every recharge charge created, by charge id; none is ever paid by the server itself. */
    private final Map<String, JSONObject> charges = new HashMap<>();

    FundApi(ReplacementServer server) {
        store = server.store;
        JSONObject seed = Store.seedObject("fund.json");
        for (Object item : seed.getJSONArray("payChannels")) {
            JSONObject channel = (JSONObject) item;
            channel.put("icon", store.seedImage("pay_" + channel.getString("typeCode") + ".png",
                    channel.getString("color"), 96, 96));
            payChannels.add(channel);
        }
        for (Object item : seed.getJSONArray("banks")) {
            JSONObject bank = (JSONObject) item;
            for (Object binItem : bank.getJSONArray("bins")) {
                JSONObject bin = (JSONObject) binItem;
                bin.put("bank", bank.getString("bank"));
                bin.put("bankName", bank.getString("bankName"));
                bins.add(bin);
            }
        }
        cardTypeNames = seed.getJSONObject("cardTypes");
        JSONObject seedBalances = seed.getJSONObject("balances");
        for (String uid : seedBalances.keySet()) {
            Balance balance = new Balance();
            balance.cash = seedBalances.getJSONObject(uid).getBigDecimal("cash");
            balance.uncash = seedBalances.getJSONObject(uid).getBigDecimal("uncash");
            balances.put(uid, balance);
        }

        server.route("Fund/GetUserFundBankCardInfoList", Auth.REQUIRED, this::cardList);
        server.route("Fund/AddUserFundBankCardInfo", Auth.REQUIRED, this::addCard);
        server.route("Fund/UnBindUserFundBankCardInfo", Auth.REQUIRED, this::unbindCard);
        server.route("Fund/PayRecharge", Auth.REQUIRED, this::recharge);
        server.route("Fund/GetAPPFundPayChannelInfoList", Auth.REQUIRED, this::payChannelList);
        server.route("Fund/GetUserBalanceInfo", Auth.REQUIRED, this::balance);
        server.raw("/validateAndCacheCardInfo.json", this::checkCard);
    }

    private Object cardList(Req req) {
        List<JSONObject> list = new ArrayList<>();
        for (Card card : cards(req.user)) {
            JSONObject json = new JSONObject(true);
            json.put("cardNo", card.cardNo);
            json.put("encryptCardNo", card.cardNo.substring(0, 4) + " **** **** "
                    + card.cardNo.substring(card.cardNo.length() - 4));
            json.put("bankName", card.bankName);
            json.put("cardType", card.cardType);
            json.put("mobilePhone", card.mobilePhone);
            list.add(json);
        }
        return list;
    }

    /** MobilePhone, CardNo, CardType, BankName (the last two may be missing), VerificationCode (type 5). */
    private Object addCard(Req req) {
        String mobile = req.param("MobilePhone");
        String cardNo = req.param("CardNo");
        if (!Store.isPhone(mobile)) {
            return editResult(false, "手机号格式不正确");
        }
        if (cardNo == null || !cardNo.matches("\\d{12,19}") || !luhn(cardNo)) {
            return editResult(false, "银行卡号不正确");
        }
        for (List<Card> list : cards.values()) {
            for (Card card : list) {
                if (card.cardNo.equals(cardNo)) {
                    return editResult(false, "该银行卡已绑定");
                }
            }
        }
        JSONObject bin = findBin(cardNo);
        String bankName = req.param("BankName");
        if (bankName == null || bankName.isEmpty()) {
            if (bin == null) {
                return editResult(false, "暂不支持该银行卡");
            }
            bankName = bin.getString("bankName");
        }
        String cardType = req.param("CardType");
        if ((cardType == null || cardType.isEmpty()) && bin != null) {
            cardType = cardTypeNames.getString(bin.getString("cardType"));
        }
        if (!store.useCode(mobile, 5, req.param("VerificationCode"))) {
            return editResult(false, "验证码错误或已过期");
        }
        Card card = new Card();
        card.cardNo = cardNo;
        card.bankName = bankName;
        card.cardType = cardType;
        card.mobilePhone = mobile;
        cards(req.user).add(card);
        return editResult(true, "绑定成功");
    }

    private Object unbindCard(Req req) {
        String cardNo = req.param("CardNo");
        List<Card> list = cards(req.user);
        for (Card card : list) {
            if (card.cardNo.equals(cardNo)) {
                list.remove(card);
                return editResult(true, "解绑成功");
            }
        }
        return editResult(false, "银行卡不存在");
    }

    /**
     * ChannelType and Amount (yuan). Records an unpaid charge and returns it, as the JSON string the client hands
     * to the payment SDK, in the EditResult value. The balance changes only on a confirmed payment.
     * Failures go in the envelope.
     */
    private Object recharge(Req req) {
        String channel = req.need("ChannelType", "请选择支付方式");
        if (!CHARGE_CHANNELS.contains(channel)) {
            throw new Fail("不支持的支付方式");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(req.need("Amount", "请输入充值金额"));
        } catch (NumberFormatException e) {
            throw new Fail("充值金额不正确");
        }
        if (amount.signum() <= 0 || amount.stripTrailingZeros().scale() > 2
                || amount.compareTo(new BigDecimal("1000000")) > 0) {
            throw new Fail("充值金额不正确");
        }
        long created = System.currentTimeMillis() / 1000;
        String id = "ch_" + store.randomHex(24);
        String orderNo = "R" + created + store.randomHex(6);
        String yuan = amount.setScale(2, RoundingMode.UNNECESSARY).toPlainString();

        JSONObject credential = new JSONObject(true);
        credential.put("object", "credential");
        JSONObject detail = new JSONObject(true);
        if ("alipay".equals(channel)) {
            detail.put("orderInfo", "out_trade_no=\"" + orderNo + "\"&subject=\"余额充值\"&total_fee=\"" + yuan + "\"");
        } else if ("wx".equals(channel)) {
            detail.put("prepayId", "wx" + store.randomHex(28));
            detail.put("nonceStr", store.randomHex(32));
            detail.put("timeStamp", created);
            detail.put("packageValue", "Sign=WXPay");
        } else {
            detail.put("tn", orderNo);
        }
        credential.put(channel, detail);
        JSONObject metadata = new JSONObject(true);
        metadata.put("userUID", req.user.uid);

        JSONObject charge = new JSONObject(true);
        charge.put("id", id);
        charge.put("object", "charge");
        charge.put("created", created);
        charge.put("livemode", false);
        charge.put("paid", false);
        charge.put("refunded", false);
        charge.put("app", "app_replacement");
        charge.put("channel", channel);
        charge.put("order_no", orderNo);
        charge.put("client_ip", req.remoteAddress);
        charge.put("amount", amount.movePointRight(2).longValueExact());
        charge.put("amount_settle", amount.movePointRight(2).longValueExact());
        charge.put("currency", "cny");
        charge.put("subject", "余额充值");
        charge.put("body", "账户余额充值 " + yuan + " 元");
        charge.put("time_paid", null);
        charge.put("time_expire", created + 2 * 60 * 60);
        charge.put("transaction_no", null);
        charge.put("amount_refunded", 0);
        charge.put("failure_code", null);
        charge.put("failure_msg", null);
        charge.put("metadata", metadata);
        charge.put("credential", credential);
        charge.put("description", null);
        charges.put(id, charge);
        return editResult(true, "", ReplacementServer.toJson(charge));
    }

    private Object payChannelList(Req req) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject channel : payChannels) {
            JSONObject json = new JSONObject(true);
            json.put("typeCode", channel.getString("typeCode"));
            json.put("typeName", channel.getString("typeName"));
            json.put("icon", store.url(channel.getString("icon")));
            list.add(json);
        }
        return list;
    }

    private Object balance(Req req) {
        Balance balance = balances.get(req.user.uid);
        if (balance == null) {
            balance = new Balance();
            balances.put(req.user.uid, balance);
        }
        JSONObject json = new JSONObject(true);
        json.put("amount", balance.cash.add(balance.uncash).setScale(2, RoundingMode.HALF_UP));
        json.put("cashAmount", balance.cash.setScale(2, RoundingMode.HALF_UP));
        json.put("uncashAmount", balance.uncash.setScale(2, RoundingMode.HALF_UP));
        return json;
    }

    /** GET ?cardNo=...&cardBinCheck=true, answered in the card-check service's own JSON shape. */
    private Object checkCard(Req req) {
        String cardNo = req.query.get("cardNo") == null ? "" : req.query.get("cardNo").trim();
        JSONObject bin = cardNo.matches("\\d{12,19}") ? findBin(cardNo) : null;
        String error = null;
        if (bin == null) {
            error = "CARD_BIN_NOT_MATCH";
        } else if (bin.getIntValue("length") != cardNo.length() || !luhn(cardNo)) {
            error = "CARD_NO_INVALID";
        }
        JSONObject json = new JSONObject(true);
        if (error == null) {
            json.put("cardType", bin.getString("cardType"));
            json.put("bank", bin.getString("bank"));
        }
        json.put("key", cardNo);
        JSONArray messages = new JSONArray();
        if (error != null) {
            JSONObject message = new JSONObject(true);
            message.put("errorCodes", error);
            message.put("name", "cardNo");
            messages.add(message);
        }
        json.put("messages", messages);
        json.put("validated", error == null);
        json.put("stat", "ok");
        return json;
    }

    /** The seed BIN row with the longest prefix of this card number, or null. */
    private JSONObject findBin(String cardNo) {
        JSONObject best = null;
        for (JSONObject bin : bins) {
            String prefix = bin.getString("bin");
            if (cardNo.startsWith(prefix) && (best == null || prefix.length() > best.getString("bin").length())) {
                best = bin;
            }
        }
        return best;
    }

    private List<Card> cards(Store.User user) {
        List<Card> list = cards.get(user.uid);
        if (list == null) {
            list = new ArrayList<>();
            cards.put(user.uid, list);
        }
        return list;
    }

    static boolean luhn(String digits) {
        int sum = 0;
        boolean twice = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int digit = digits.charAt(i) - '0';
            if (twice) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            twice = !twice;
        }
        return sum % 10 == 0;
    }
}
