/*
 * Pairs a banner list with a module list. The constructor and setters store the given list
 * references directly.
 */
package com.bravivo.tuyida.data.bean;

import java.util.List;

public class BannerModule {
    private List<BannerInfo> bannerInfoList;
    private List<ModuleInfo> ModuleInfoList;

    public BannerModule(List<BannerInfo> bannerInfoList, List<ModuleInfo> moduleInfoList) {
        this.bannerInfoList = bannerInfoList;
        // This field name starts with a capital letter. No this. is needed because the parameter
        // differs in case.
        ModuleInfoList = moduleInfoList;
    }

    public List<BannerInfo> getBannerInfoList() {
        return bannerInfoList;
    }

    public void setBannerInfoList(List<BannerInfo> bannerInfoList) {
        this.bannerInfoList = bannerInfoList;
    }

    public List<ModuleInfo> getModuleInfoList() {
        return ModuleInfoList;
    }

    public void setModuleInfoList(List<ModuleInfo> moduleInfoList) {
        ModuleInfoList = moduleInfoList;
    }
}
