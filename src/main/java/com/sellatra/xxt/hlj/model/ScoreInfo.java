/*
 * Plain holder for one exam's subject, composite and total scores plus a remark flag, all kept as
 * strings.
 */
package com.sellatra.xxt.hlj.model;

public class ScoreInfo {
    public String chineseScore;
    public String englishScore;
    public String mathScore;
    public String totalScore;

    public String comprehensiveScore;
    public String flag;
}
