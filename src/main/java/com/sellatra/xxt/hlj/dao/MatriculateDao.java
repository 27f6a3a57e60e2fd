/*
 * DAO for T_MATRICULATE whose rows become TYPE_MATRICULATE models; deleteByUserId removes every
 * row whose user_id equals the given id and returns how many were removed.
 */
package com.sellatra.xxt.hlj.dao;

import android.content.Context;

import com.sellatra.xxt.hlj.callback.BaseTableColumns;
import com.sellatra.xxt.hlj.callback.UserColumns;

public class MatriculateDao extends BaseDao {

	public MatriculateDao(Context context) {
		super(context);
	}

	/**
	 * 根据USERID删除这个用户的所有考分
	 */
	public int deleteByUserId(String userId) {
		return super.delete(UserColumns.USER_ID + " =? ",
				new String[] { userId });
	}

	@Override
	protected String getTableName() {
		return "T_MATRICULATE";
	}

	@Override
	public int getType() {
		return BaseTableColumns.TYPE_MATRICULATE;
	}
}
