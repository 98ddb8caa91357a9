package com.zalrolio.common.bean;

import com.zalrolio.common.base.bean.BaseBean;

/**
 * A plain result body; its callers read only the envelope's code.
 */
public class BaseResult extends BaseBean {
}
