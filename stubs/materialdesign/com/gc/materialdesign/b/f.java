/*
 * Stand-in for com.gc.materialdesign's obfuscated b.f: gets the colour picked in the dialog b.a.
 */
package com.gc.materialdesign.b;

public interface f {
	void a(int color);
}
