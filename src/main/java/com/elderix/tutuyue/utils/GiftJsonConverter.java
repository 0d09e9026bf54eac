package com.elderix.tutuyue.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elderix.tutuyue.bean.Gift;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 礼物JSON转换器
 *
 * 功能：礼物值列表的JSON序列化和反序列化
 *
 * 技术特点：
 * - 使用Gson进行JSON序列化/反序列化
 * - 空值安全处理
 */
public class GiftJsonConverter {

    /**
     * 将JSON字符串转换为礼物值列表
     *
     * @param json JSON字符串
     * @return 转换后的礼物值列表，如果输入为null则返回null
     */
    public List<Gift.GiftValueBean> fromJson(String json) {
        // 空值检查，避免空指针异常
        if (json == null) {
            // A null input gives a null output in both directions. Any other string goes straight
            // to Gson, which throws a JsonSyntaxException on malformed JSON.
            return null;
        }
        // 创建Type类型 - 用于Gson的泛型反序列化
        // 需要这样做是因为Java的泛型擦除，Gson需要明确的类型信息
        Type type = new TypeToken<List<Gift.GiftValueBean>>(){}.getType();
        // 使用Gson将JSON字符串转换为List<Gift.GiftValueBean>对象
        return new Gson().fromJson(json, type);
    }

    /**
     * 将礼物值列表转换为JSON字符串
     *
     * @param list 待转换的礼物值列表
     * @return 转换后的JSON字符串，如果输入为null则返回null
     */
    public String toJson(List<Gift.GiftValueBean> list) {
        // 空值检查，避免空指针异常
        if (list == null) {
            // A new Gson is created per call. An empty list serializes to "[]".
            return null;
        }
        // 使用Gson将List<Gift.GiftValueBean>对象转换为JSON字符串
        return new Gson().toJson(list);
    }

}
