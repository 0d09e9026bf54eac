package com.elderix.libbase.config;

/**
 * 配置键枚举
 */
public enum ConfigKey {
    // 应用上下文
    CONTEXT,
    // 配置状态
    IS_CONFIG,
}
