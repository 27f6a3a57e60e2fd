/*
 * Stand-in for com.gc.materialdesign's obfuscated b.g: called once the message dialog b.h is closed.
 */
package com.gc.materialdesign.b;

public interface g {
	void a();
}
