package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SharedPreferences包装工具类
 * 提供对SharedPreferences的封装，简化Android本地数据存储和读取操作
 * 支持按名称区分不同的SharedPreferences文件
 */
public final class SharedPrefs {


    /**
     * SharedPreferences实例映射表，按名称存储
     */
    private static final Map<String, SharedPrefs> instances = new ConcurrentHashMap<>();

    /**
     * 底层SharedPreferences实例
     */
    private SharedPreferences prefs;

    /**
     * 私有构造方法，通过getInstance获取实例
     * 
     * @param context 上下文对象
     * @param name SharedPreferences文件名
     * @param mode 存储模式，通常为Context.MODE_PRIVATE
     */
    private SharedPrefs(Context context, String name, int mode){
        prefs = context.getApplicationContext().getSharedPreferences(name, mode);
    }

    /**
     * 获取SharedPrefs实例
     * 根据名称获取或创建SharedPreferences实例，每个名称只创建一个实例
     * 
     * @param context 上下文对象
     * @param name SharedPreferences文件名，为空则使用默认名称"SpManager"
     * @param mode 存储模式，通常为Context.MODE_PRIVATE
     * @return SharedPrefs实例
     */
    public static SharedPrefs getInstance(Context context, String name, int mode) {

        if (StringUtils.isBlank(name))
            name = "SpManager";

        SharedPrefs sp = instances.get(name);
        if (null == sp) {
            sp = new SharedPrefs(context, name, mode);
            instances.put(name, sp);
        }
        return sp;
    }

    /**
     * 保存字符串数据(异步)
     * 
     * @param key 键名
     * @param value 字符串值，可为null
     */
    public void putString2(@NonNull String key, String value) {
        putString3(key, value, false);
    }

    public void putString(@NonNull String key, String value) {
        putString3(key, value, false);
    }

    /**
     * 获取字符串数据
     * 
     * @param key 键名
     * @return 字符串值，未找到时返回空字符串
     */
    public String getString(@NonNull String key) {
        return getString(key, "");
    }

    /**
     * 移除指定key的数据(异步)
     * 
     * @param key 要移除的键名
     */
    public void remove2(@NonNull String key) {
        removeKey(key, false);
    }

    /**
     * 保存整数数据(异步)
     * 
     * @param key 键名
     * @param value 整数值
     */
    public void putInt2(@NonNull String key, int value) {
        putInt3(key, value, false);
    }

    /**
     * 移除指定key的数据
     * 
     * @param key 要移除的键名
     * @param syn 是否同步写入，true为同步写入，false为异步写入
     */
    public void removeKey(@NonNull String key, boolean syn) {
        if (syn) {
            //同步保存
            prefs.edit().remove(key).commit();
        } else {
            prefs.edit().remove(key).apply();
        }
    }

    /**
     * 保存长整型数据(异步)
     * 
     * @param key 键名
     * @param value 长整型值
     */
    public void putLong2(@NonNull String key, long value) {
        putLong3(key, value, false);
    }

    /**
     * 获取长整型数据
     * 
     * @param key 键名
     * @return 长整型值，未找到时返回-1
     */
    public long getLong(@NonNull String key) {
        return getLong(key, -1L);
    }

    /**
     * 保存字符串数据
     * 
     * @param key 键名
     * @param value 字符串值，可为null
     * @param syn 是否同步写入，true为同步写入，false为异步写入
     */
    public void putString3(@NonNull String key, String value, boolean syn) {
        if (syn) {
            //同步保存
            prefs.edit().putString(key, value).commit();
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }

    /**
     * 保存布尔数据(异步)
     * 
     * @param key 键名
     * @param value 布尔值
     */
    public void putBoolean2(@NonNull String key, boolean value) {
        putBoolean3(key, value, false);
    }

    /**
     * 获取字符串数据
     * 
     * @param key 键名
     * @param defaultValue 默认值，当key不存在时返回
     * @return 字符串值，未找到时返回defaultValue
     */
    public String getString(@NonNull String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * 保存整数数据
     * 
     * @param key 键名
     * @param value 整数值
     * @param syn 是否同步写入，true为同步写入，false为异步写入
     */
    public void putInt3(@NonNull String key, int value, boolean syn) {
        if (syn) {
            //同步保存
            prefs.edit().putInt(key, value).commit();
        } else {
            prefs.edit().putInt(key, value).apply();
        }
    }

    /**
     * 获取整数数据
     * 
     * @param key 键名
     * @param defaultValue 默认值，当key不存在时返回
     * @return 整数值，未找到时返回defaultValue
     */
    public int getInt(@NonNull String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    /**
     * 保存长整型数据
     * 
     * @param key 键名
     * @param value 长整型值
     * @param syn 是否同步写入，true为同步写入，false为异步写入
     */
    public void putLong3(@NonNull String key, long value, boolean syn) {
        if (syn) {
            //同步保存
            prefs.edit().putLong(key, value).commit();
        } else {
            prefs.edit().putLong(key, value).apply();
        }
    }

    /**
     * 获取长整型数据
     * 
     * @param key 键名
     * @param defaultValue 默认值，当key不存在时返回
     * @return 长整型值，未找到时返回defaultValue
     */
    public long getLong(@NonNull String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    /**
     * 保存布尔数据
     * 
     * @param key 键名
     * @param value 布尔值
     * @param syn 是否同步写入，true为同步写入，false为异步写入
     */
    public void putBoolean3(@NonNull String key, boolean value, boolean syn) {
        if (syn) {
            //同步保存
            prefs.edit().putBoolean(key, value).commit();
        } else {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    /**
     * 获取布尔数据
     * 
     * @param key 键名
     * @return 布尔值，默认为false
     */
    public boolean getBoolean(@NonNull String key) {
        return getBoolean(key, false);
    }

    /**
     * 获取布尔数据
     * 
     * @param key 键名
     * @param defaultValue 默认值，当key不存在时返回
     * @return 布尔值，未找到时返回defaultValue
     */
    public boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * 清空所有数据(异步)
     * 移除当前SharedPreferences文件中所有的数据项
     */
    public void clear3() {
        clear2(false);
    }

    /**
     * 清空所有数据
     * 移除当前SharedPreferences文件中所有的数据项
     * 
     * @param syn 是否同步清除，true为同步清除，false为异步清除
     */
    public void clear2(boolean syn) {
        if (syn) {
            //同步保存
            prefs.edit().clear().commit();
        } else {
            prefs.edit().clear().apply();
        }
    }
}
