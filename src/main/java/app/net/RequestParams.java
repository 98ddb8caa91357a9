/*
 * Collects request fields in one mutable map that callers fill through getParams and toJson
 * serializes with fastjson.
 */
package app.net;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数：表单请求用 getParams，JSON 请求用 toJson
 */
public class RequestParams {
    private final Map<String, Object> params = new HashMap<>();

    public Map<String, Object> getParams() {
        return params;
    }

    public String toJson() {
        return JSON.toJSONString(params);
    }
}
