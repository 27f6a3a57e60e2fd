/*
 * Exposes the integer type code that ModelFactory uses to choose which model or result to build.
 */
package com.sellatra.xxt.hlj.model;

public interface Typed {
    public int getType();
}
