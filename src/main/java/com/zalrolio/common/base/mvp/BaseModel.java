/*
 * Empty marker interface that bounds the model type of BasePresenter.
 */
package com.zalrolio.common.base.mvp;

public interface BaseModel {
}
