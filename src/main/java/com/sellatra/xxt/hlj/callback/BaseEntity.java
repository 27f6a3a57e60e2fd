package com.sellatra.xxt.hlj.callback;

/**
 * 公共 实体
 */
public abstract class BaseEntity{
	
}
