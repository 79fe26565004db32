package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * typedef type name; either may be null.
 */
public class Typedef extends Node {

	/**
	 * Either the type or the name may be null.
	 */
	public Type type;

	public char[] name;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitTypedef(this);
	}

	@Override
	public boolean needsSemicolon() {
		return true;
	}
}
