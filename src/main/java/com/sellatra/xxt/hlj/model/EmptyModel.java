/*
 * Entity subtype with no fields or methods of its own.
 */
package com.sellatra.xxt.hlj.model;

public class EmptyModel extends Entity {
}
