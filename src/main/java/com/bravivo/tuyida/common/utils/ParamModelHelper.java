/*
 * Collects code/value pairs as ParamModel entries in call order and turns the list into a JSON
 * array with fastjson. Each setParam returns this, so calls can be chained.
 */
package com.bravivo.tuyida.common.utils;

import com.alibaba.fastjson.JSON;
import com.bravivo.tuyida.data.bean.ParamModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼接服务参数工具
 */
public class ParamModelHelper {


    private List<ParamModel> mParamModels = new ArrayList<>();

    public ParamModelHelper setParam(String paramCode,String paramStr){
        // Adding the same code twice keeps both entries.
        mParamModels.add(new ParamModel(paramCode,paramStr));
        return this;
    }

    public ParamModelHelper setParam(String paramCode,int paramInt){
        // The int is stored as its decimal string, so 5 becomes "5".
        mParamModels.add(new ParamModel(paramCode,paramInt+""));
        return this;
    }

    public String toJson(){
        return JSON.toJSONString(mParamModels);
    }


}
