/*
 * Column names of the T_MATRICULATE table created in DatabaseHelper.onCreate; that table also has
 * UserColumns.USER_ID, which MatriculateDao.deleteByUserId matches on.
 */
package com.sellatra.xxt.hlj.callback;

/**
 * 考分
 */
public interface MatriculateColumns extends BaseTableColumns {
	/**
	 * Every column here is created with type text, so scores and codes are stored as strings.
	 */
	public static final String SCORE_FLAG = "score_flag"; // 总分标识
	public static final String SCORE_WY = "score_wy"; // 外语成绩
	public static final String SCORE_ZH = "score_zh";// 综合成绩
	public static final String SCORE_ZF = "score_zf"; // 总分
	public static final String SCORE_SX = "score_sx"; // 数学成绩
	public static final String SCORE_YW = "score_yw";// 语文成绩

	public static final String MATRICULATE_KSZT = "matriculate_kszt"; // 考试状态
	public static final String MATRICULATE_YXDM = "matriculate_yxdm"; // 大学代码
	public static final String MATRICULATE_YXMC = "matriculate_yxmc";// 大学名称
	public static final String MATRICULATE_ZYDM = "matriculate_zydm"; // 专业代码
	public static final String MATRICULATE_ZYMC = "matriculate_zymc"; // 专业名称
	public static final String MATRICULATE_PCDM = "matriculate_pcdm"; // 批次代码
	public static final String MATRICULATE_PCMC = "matriculate_pcmc"; // 批次名称
}
