/*
 * A vehicle brand entry for an indexable, letter-grouped list. It extends VehicleInfo and
 * implements IndexableEntity: the indexed field is the inherited brand, and the pinyin the index
 * library passes back is stored in letter. It also holds an order number and logo and logo URL
 * strings.
 */
package com.bravivo.tuyida.data.bean;

import me.yokeyword.indexablerv.IndexableEntity;

public class VehicleBrandInfo extends VehicleInfo implements IndexableEntity {
    private String letter;

    private int orderNo;

    private String brandLogo;


    private String brandLogoUrl;


    @Override
    public String getFieldIndexBy() {
        return super.getBrand();
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        // Setting the index field overwrites the inherited brand, because the two are the same
        // value.
        super.setBrand(indexField);
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        // The pinyin supplied here is what getLetter returns, until setLetter replaces it.
        letter = pinyin;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getBrandLogoUrl() {
        return brandLogoUrl;
    }

    public void setBrandLogoUrl(String brandLogoUrl) {
        this.brandLogoUrl = brandLogoUrl;
    }
}
