/*
 * Event that carries a send-type and a receive-type string, both fixed at construction. The
 * constants mark refreshes of the favourites list and its state, with send codes in 100x and
 * receive codes in 200x.
 */
package com.bravivo.tuyida.common.eventbus;

public class LoginType {

    public static final String SEND_REFRESH_COLLECT_LIST = "1001";//首页收藏列表的发送
    public static final String SEND_REFRESH_COLLECT_STATE = "1002";//首页收藏更新作业状态发送

    public static final String RECEIVE_REFRESH_COLLECT_LIST = "2001";
    public static final String RECEIVE_REFRESH_COLLECT_STATE = "2002";

    private String sendType;
    private String receiveType;

    /**
     * Any strings are accepted; nothing checks them against the constants.
     */
    public LoginType(String sendType, String receiveType){
        this.sendType = sendType;
        this.receiveType = receiveType;
    }

    public String getSendType() {
        return sendType;
    }

    public String getReceiveType() {
        return receiveType;
    }
}
