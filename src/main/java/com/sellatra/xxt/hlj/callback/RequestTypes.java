/*
 * Predefined Action values; the third argument carries a BaseTableColumns type code, TYPE_USER or
 * TYPE_MATRICULATE, while loginTypeNone passes 0.
 */
package com.sellatra.xxt.hlj.callback;

import com.sellatra.xxt.hlj.task.Action;

public interface RequestTypes {
    public static final Action loginType = new Action(0,"loginAndrod",BaseTableColumns.TYPE_USER);
    public static final Action listDataType = new Action(1,"listData",BaseTableColumns.TYPE_MATRICULATE);
    public static final Action loginTypeNone = new Action(-1,"loginAndrod",0);
}
