/*
 * Builds a new Gson on each call. Timestamp and its subclasses go through TimestampAdapter, byte
 * arrays go through ByteArrayAdapter, and other Date values use the pattern yyyy-MM-dd HH:mm:ss.
 */
package com.elderix.tutuyue.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.sql.Timestamp;

/**
 * Gson工具类
 * 提供统一的Gson实例创建和配置
 */
public class GsonUtils {
    
    /**
     * 创建配置好的Gson实例
     * 包含自定义的TypeAdapter
     */
    public static Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        
        // 注册Timestamp类型适配器
        builder.registerTypeHierarchyAdapter(Timestamp.class, new TimestampAdapter())
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        
        // 注册byte[]类型适配器
        builder.registerTypeAdapter(byte[].class, new ByteArrayAdapter())
                .create();
        
        return builder.create();
    }
}
