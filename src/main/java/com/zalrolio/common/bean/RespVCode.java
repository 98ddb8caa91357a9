package com.zalrolio.common.bean;

/**
 * The answer to an SMS code request; no field of it is read, only that it came.
 */
public class RespVCode {
}
