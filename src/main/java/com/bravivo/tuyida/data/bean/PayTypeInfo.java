package com.bravivo.tuyida.data.bean;

/**
 * A payment channel offered for recharge and withdrawal.
 */
public class PayTypeInfo {
    /**
     * "alipay", "wx" or "upacp_wap".
     */
    private String typeCode;

    /**
     * Kept as a raw string; a code outside the listed three is returned unchanged.
     */
    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}
