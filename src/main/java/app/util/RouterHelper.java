/*
 * Resolves ARouter paths and casts the navigation() result to the common base activity or fragment
 * type; a result of another type throws ClassCastException, while null passes through as null.
 */
package app.util;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrolio.common.base.BaseActivity;
import com.zalrolio.common.base.BaseFragment;

/**
 * ARouter路由助手类
 * 提供统一的页面跳转功能，简化ARouter路由操作
 */
public class RouterHelper {

    /**
     * 导航到指定路径，并将结果转换为BaseActivity
     *
     * @param path Activity的路由路径
     */
    public static BaseActivity navigateToActivity(String path) {
        return (BaseActivity) ARouter.getInstance().build(path).navigation();
    }

    /**
     * 获取指定路径页面的Fragment实例
     *
     * @param path Fragment的路由路径
     */
    public static BaseFragment navigateToFragment(String path) {
        return (BaseFragment) ARouter.getInstance().build(path).navigation();
    }
}
