package com.sellatra.xxt.hlj.model;

/**
 * 公共 实体
 */
public abstract class Entity{
	
}
