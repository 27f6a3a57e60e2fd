package com.sellatra.xxt.hlj.model;

/**
 * 建立接口，以便由来自服务器端的JSON数据构造各个实例，保证多态性
 * 
 */
public interface JsonRecord extends JsonParsable {
}
