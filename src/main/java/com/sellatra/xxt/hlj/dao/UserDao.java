/*
 * DAO for T_USER whose rows become TYPE_USER models; it deletes accounts by USER_IDCARD and finds
 * the row flagged as default.
 */
package com.sellatra.xxt.hlj.dao;

import android.content.Context;

import com.sellatra.xxt.hlj.callback.BaseTableColumns;
import com.sellatra.xxt.hlj.callback.MatriculateColumns;
import com.sellatra.xxt.hlj.callback.UserColumns;
import com.sellatra.xxt.hlj.model.User;

import java.util.List;

public class UserDao extends BaseDao implements MatriculateColumns {

	public UserDao(Context context) {
		super(context);
	}

	/**
	 * 用身份证删除账户
	 */
	public int deleteByIdcard(String idCard) {
		return super.delete(UserColumns.USER_IDCARD + " =? ",
				new String[] { idCard });
	}

	@Override
	protected String getTableName() {
		return "T_USER";
	}

	@Override
	public int getType() {
		return BaseTableColumns.TYPE_USER;
	}

	/**
	 * 获取登陆用户
	 */
	public User findDefaultUser() {
		// The insert trigger resets older defaults, so usually one row matches; since no order is
		// given, the first returned row is used.
		List<User> list = query(null, UserColumns.FLAG_IS_DEFAULT + " =? ",
				new String[] { String.valueOf(1) }, null, null, null, null);
		// Returns null when no user is flagged as default.
		if (list.size() >= 1) {
			return list.get(0);
		} else {
			return null;
		}
	}

}
