package com.gardaria.wholesale.rxjava;

/**
 * 配置
 *
 */

public class NetConfig {
    /**
     * 是测试环境?
     */
    public static boolean isTestEnv = false;

    /**
     * 是否可以切换环境
     */
    public static boolean isOpenEnvChange = false;
}
