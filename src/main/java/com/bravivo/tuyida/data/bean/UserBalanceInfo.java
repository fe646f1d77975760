package com.bravivo.tuyida.data.bean;

/**
 * The wallet balance; amounts are kept as the server formats them, e.g. "100.00".
 */
public class UserBalanceInfo {
    /**
     * The total balance.
     */
    private String amount;
    /**
     * The withdrawable (recharged) part.
     */
    private String cashAmount;
    /**
     * The non-withdrawable (gift) part.
     */
    private String uncashAmount;

    /**
     * The amounts are formatted strings, so they need parsing before any arithmetic, e.g. "100.00"
     * to a decimal.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(String cashAmount) {
        this.cashAmount = cashAmount;
    }

    public String getUncashAmount() {
        return uncashAmount;
    }

    public void setUncashAmount(String uncashAmount) {
        this.uncashAmount = uncashAmount;
    }
}
