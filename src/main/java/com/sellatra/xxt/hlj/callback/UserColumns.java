/*
 * Column names of the T_USER table; an insert trigger in DatabaseHelper sets FLAG_IS_DEFAULT to 0
 * on all existing rows, so after an insert only the new row can hold 1.
 */
package com.sellatra.xxt.hlj.callback;

public interface UserColumns extends BaseTableColumns {
	public static final String USER_IDCARD = "user_idcard";// 身份证号码
	public static final String USER_KSH = "user_ksh";// 考生号
	public static final String USER_XM = "user_xm";// 姓名
	public static final String FLAG_IS_DEFAULT = "flag_is_default";// 是否是默认0否1是
	
	public static final String USER_TOKEN = "user_token";
	public static final String USER_ID = "user_id";
	public static final String USER_SESSIONID = "user_sessionId";
}
