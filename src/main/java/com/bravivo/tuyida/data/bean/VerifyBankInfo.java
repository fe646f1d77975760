package com.bravivo.tuyida.data.bean;

/**
 * The card check answer of the Alipay card BIN service.
 */
public class VerifyBankInfo {
    private boolean validated;
    /**
     * Bank code, e.g. "ICBC".
     */
    private String bank;
    /**
     * "DC", "CC", "SCC" or "PC".
     */
    private String cardType;

    public boolean isValidated() {
        return validated;
    }

    public void setValidated(boolean validated) {
        this.validated = validated;
    }

    /**
     * Raw code; BankUtils.convertBankName turns it into the Chinese name.
     */
    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    /**
     * Raw code; BankUtils.convertBankTypeName turns it into the Chinese name.
     */
    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}
