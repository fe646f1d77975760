package com.bravivo.tuyida.data.bean;

/**
 * One request parameter; a list of them is sent as the DataValue JSON array.
 */
public class ParamModel {
    private String paramCode;
    private String paramStr;

    /**
     * Both values are set only at construction; there are no setters.
     */
    public ParamModel(String paramCode, String paramStr) {
        this.paramCode = paramCode;
        this.paramStr = paramStr;
    }

    public String getParamCode() {
        return paramCode;
    }

    public String getParamStr() {
        return paramStr;
    }
}
