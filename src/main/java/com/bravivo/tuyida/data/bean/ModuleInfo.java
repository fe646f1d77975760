/*
 * Describes one page module entry: a page code, name, icon, order number, and two int flags. The
 * constants list the page codes the app checks for. getAddModule builds an extra "add" entry that
 * has no page UID or icon. isHot and isSelected treat only the value 1 as true.
 */
package com.bravivo.tuyida.data.bean;

public class ModuleInfo {
    public static final String CODE_OIL = "01";
    public static final String CODE_CHARGING = "02";
    public static final String CODE_VIOLATION = "03";
    public static final String CODE_HELP = "04";
    public static final String CODE_TRAFFIC = "05";
    public static final String CODE_NAVI = "06";
    public static final String CODE_FACILITY = "07";
    public static final String CODE_STORE = "08";
    /**
     * "add" cannot clash with the two-digit codes above, so the extra entry can be told apart from
     * real modules by its page code.
     */
    public static final String CODE_ADD = "add";
    private String description;
    private String icon;
    private int orderNo;
    private String pageCode;
    private String pageName;
    private String pagePatentUID;
    private String pageUID;
    private int isHot;
    private int isSelected;

    /**
     * Returns a new instance on each call, with description, icon and UIDs left null and
     * isSelected left at 0.
     */
    public static ModuleInfo getAddModule() {
        ModuleInfo moduleInfo = new ModuleInfo();
        moduleInfo.setPageName("添加");
        // The order number is fixed at 100 rather than taken from the server.
        moduleInfo.setOrderNo(100);
        moduleInfo.setPageCode(CODE_ADD);
        // This sets the same value the int field already defaults to, so the add entry always
        // reports isHot() as false.
        moduleInfo.isHot = 0;
        return moduleInfo;
    }

    public boolean isHot() {
        // Only 1 counts; 0, 2 or -1 all give false.
        return getIsHot() == 1;
    }

    public boolean isSelected() {
        return getIsSelected() == 1;
    }

    public String getPageUID() {
        return pageUID;
    }

    public void setPageUID(String pageUID) {
        this.pageUID = pageUID;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPagePatentUID() {
        return pagePatentUID;
    }

    public void setPagePatentUID(String pagePatentUID) {
        this.pagePatentUID = pagePatentUID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public String getPageCode() {
        return pageCode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }
}
