package com.bravivo.tuyida.data.bean;

/**
 * A bank card bound to the user's wallet.
 */
public class BankCardInfo {
    /**
     * The full card number; it is sent back as-is to unbind the card.
     */
    private String cardNo;
    /**
     * The masked number shown in the list.
     */
    private String encryptCardNo;
    /**
     * Stored as received. BankUtils.getBankColor matches only the Chinese name, so a code stored
     * here gets the default colour.
     */
    private String bankName;
    /**
     * The card type's Chinese name, e.g. 储蓄卡, as sent when the card was bound.
     */
    private String cardType;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getEncryptCardNo() {
        return encryptCardNo;
    }

    public void setEncryptCardNo(String encryptCardNo) {
        this.encryptCardNo = encryptCardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}
