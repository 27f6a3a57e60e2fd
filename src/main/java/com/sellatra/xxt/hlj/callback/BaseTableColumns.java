/*
 * Type codes that DAOs and request actions use to pick a model kind, plus the _ID column from
 * BaseColumns.
 */
package com.sellatra.xxt.hlj.callback;

import android.provider.BaseColumns;

public interface BaseTableColumns extends BaseColumns {
	public static final int TYPE_USER = 1;// 用户基类
	public static final int TYPE_MATRICULATE = 2;// 考分
}
