/*
 * Defines a checked exception that carries no message or cause.
 */
package com.webank.normal.log.util;

/**
 * 自定义的随机异常
 */
public final class RandomException extends Exception {

    public RandomException() {
        super();
    }

}
