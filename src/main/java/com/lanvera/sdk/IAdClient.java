package com.lanvera.sdk;

/**
 * 广告加载类
 */

public interface IAdClient {
    /**
     * 设置广告加载构建器
     */
    void setBuilder(ADClientBuilder builder);

    /**
     * 加载广告数据
     */
    void loadAd();
}
