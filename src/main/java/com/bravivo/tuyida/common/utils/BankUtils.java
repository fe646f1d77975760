package com.bravivo.tuyida.common.utils;

import com.bravivo.tuyida.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 银行卡工具类：银行代码、卡类型转中文名，银行图标与颜色
 */
public class BankUtils {

    /**
     * Used for any name missing from BANK_COLORS, including a raw code returned unchanged by
     * convertBankName.
     */
    private static final int DEFAULT_COLOR = 0xFF3F6FB5;

    private static final Map<String, String> BANK_NAMES = new HashMap<>();
    private static final Map<String, String> CARD_TYPE_NAMES = new HashMap<>();
    /**
     * Keyed by the Chinese name, not the code, so alias codes share one colour.
     */
    private static final Map<String, Integer> BANK_COLORS = new HashMap<>();

    static {
        BANK_NAMES.put("ICBC", "中国工商银行");
        BANK_NAMES.put("CCB", "中国建设银行");
        BANK_NAMES.put("ABC", "中国农业银行");
        BANK_NAMES.put("BOC", "中国银行");
        BANK_NAMES.put("CMB", "招商银行");
        // Some banks have two codes (BOCOM/COMM, PAB/SPABANK, HXB/HXBANK); both codes map to the
        // same name.
        BANK_NAMES.put("BOCOM", "交通银行");
        BANK_NAMES.put("COMM", "交通银行");
        BANK_NAMES.put("PSBC", "中国邮政储蓄银行");
        BANK_NAMES.put("CIB", "兴业银行");
        BANK_NAMES.put("CITIC", "中信银行");
        BANK_NAMES.put("CEB", "中国光大银行");
        BANK_NAMES.put("CMBC", "中国民生银行");
        BANK_NAMES.put("SPDB", "上海浦东发展银行");
        BANK_NAMES.put("GDB", "广发银行");
        BANK_NAMES.put("PAB", "平安银行");
        BANK_NAMES.put("SPABANK", "平安银行");
        BANK_NAMES.put("HXB", "华夏银行");
        BANK_NAMES.put("HXBANK", "华夏银行");

        CARD_TYPE_NAMES.put("DC", "储蓄卡");
        CARD_TYPE_NAMES.put("CC", "信用卡");
        CARD_TYPE_NAMES.put("SCC", "准贷记卡");
        CARD_TYPE_NAMES.put("PC", "预付费卡");

        BANK_COLORS.put("中国工商银行", 0xFFC7000B);
        BANK_COLORS.put("中国建设银行", 0xFF0066B3);
        BANK_COLORS.put("中国农业银行", 0xFF00936B);
        BANK_COLORS.put("中国银行", 0xFFA71E32);
        BANK_COLORS.put("招商银行", 0xFFC8161D);
        BANK_COLORS.put("交通银行", 0xFF1D2088);
        BANK_COLORS.put("中国邮政储蓄银行", 0xFF00875A);
        BANK_COLORS.put("兴业银行", 0xFF004186);
        BANK_COLORS.put("中信银行", 0xFFE60012);
        BANK_COLORS.put("中国光大银行", 0xFF6A2C8E);
        BANK_COLORS.put("中国民生银行", 0xFF0F7F8B);
        BANK_COLORS.put("上海浦东发展银行", 0xFF0B3B8C);
        BANK_COLORS.put("广发银行", 0xFFE50012);
        BANK_COLORS.put("平安银行", 0xFFF26B21);
        BANK_COLORS.put("华夏银行", 0xFFD7000F);
    }

    /**
     * Bank code (e.g. "ICBC") to the bank's Chinese name; an unknown code is returned as it is.
     */
    public static String convertBankName(String bankCode) {
        // HashMap allows a null key, so a null code comes back as null.
        String name = BANK_NAMES.get(bankCode);
        return name != null ? name : bankCode;
    }

    /**
     * Card type code (DC, CC, SCC, PC) to its Chinese name; an unknown code is returned as it is.
     */
    public static String convertBankTypeName(String cardType) {
        String name = CARD_TYPE_NAMES.get(cardType);
        return name != null ? name : cardType;
    }

    /**
     * Logo drawable of a bank; every bank uses the generic card icon.
     */
    public static int getBankLogo(String bankName) {
        return R.drawable.ic_bank_card;
    }

    /**
     * Card background colour of a bank, by its Chinese name.
     */
    public static int getBankColor(String bankName) {
        // Only an exact Chinese name matches; passing the code, e.g. "ICBC" instead of 中国工商银行,
        // gives DEFAULT_COLOR.
        Integer color = BANK_COLORS.get(bankName);
        return color != null ? color : DEFAULT_COLOR;
    }
}
