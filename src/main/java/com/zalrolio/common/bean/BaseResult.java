package com.zalrolio.common.bean;

/**
 * The data of a response whose callers check only the envelope's code.
 */
public class BaseResult {
}
