/*
 * Groups app events as nested static classes. Empty classes signal by their type alone, while the
 * others carry a vehicle-type flag, a bind flag or a tab index.
 */
package com.bravivo.tuyida.common.eventbus;

public class MyEvent {


    /**
     * 登出动作
     */
    public static class Logout {
    }

    /**
     * 刷新银行卡列表
     */
    public static class refreshBankCardList {
    }

    /**
     * 刷新车辆列表
     */
    public static class RefreshVehicleList {
        boolean personal; //是否是个人类型车辆

        public RefreshVehicleList(boolean personal) {
            this.personal = personal;
        }

        public boolean isPersonal() {
            return personal;
        }
    }

    /**
     * 刷新我的
     */
    public static class RefreshMine {
        /**
         * False until setVehicleBind is called, because no constructor sets it.
         */
        boolean vehicleBind;

        public boolean isVehicleBind() {
            return vehicleBind;
        }

        public void setVehicleBind(boolean vehicleBind) {
            this.vehicleBind = vehicleBind;
        }
    }

    /**
     * Carries a list index as given, with no range check.
     */
    public static class ChangeVehicleListTag{
        private int index;

        public ChangeVehicleListTag(int index){
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }



    /**
     * Marker events with no data; receivers react to the type alone.
     */
    public static class ChangePhoneNumber{}


    public static class RefreshModule{}
}
