/*
 * Names the form fields the API uses; DATA_VALUE is the field that carries each JSON parameter
 * string.
 */
package com.bravivo.tuyida.data.http;

/**
 * @Description 接口对接常量
 */
public class ApiConstant {

    public static final String SYSTEM_CODE = "SystemCode";

    public static final String DATA_VALUE = "DataValue";

    public static final String UPDATE_TIME = "UpdatedTime";

}
