/*
 * Value arrays for animations: shake offsets that alternate in sign and shrink back to 0, and
 * start and end pairs for fade in, fade out, slide in and slide out.
 */
package com.sellatra.xxt.hlj.callback;

public interface FloatConstants {
	 //每帧移动的路径    
    public static final float shakeOffsets[] = { 0.0F, -20F, 20F, -12F, 12F, -6F, 6F, -2F, 2F, 0.0F};
    // 透明度范围0~1 看不见~~看得清 
    public static final float fadeInValues[] = { 0.0F, 1.0F};
    public static final float slideOutValues[] = {0f, 1000f};
    public static final float slideInValues[] = { 1000f, 0f};
    public static final float fadeOutValues[] = { 1.0F, 0.0F };
}
