/*
 * Five independent boolean flags for C storage and qualifier keywords, exposed both as public
 * fields and as getters; each getter returns its field as currently set.
 */
package com.fenreren.printer.ast;

/**
 * The modifiers of a declaration.
 */
public class Modifiers {

	public boolean isStatic, isExtern, isInline, isVolatile, isConst;

	public boolean isStatic() {
		return isStatic;
	}

	public boolean isExtern() {
		return isExtern;
	}

	public boolean isInline() {
		return isInline;
	}

	public boolean isVolatile() {
		return isVolatile;
	}

	public boolean isConst() {
		return isConst;
	}
}
