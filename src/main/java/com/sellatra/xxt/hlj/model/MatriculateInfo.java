/*
 * Holds an admission result as public strings: exam status, batch, school and major, each with a
 * code and a name.
 */
package com.sellatra.xxt.hlj.model;

/**
 * Admission details, kept as the strings received.
 */
public class MatriculateInfo {
    public String examStatus;
    public String batchCode;
    public String batchName;
    public String schoolCode;
    public String schoolName;
    public String majorCode;
    public String majorName;
}
