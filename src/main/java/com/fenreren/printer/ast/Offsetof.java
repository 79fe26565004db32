package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * offsetof of a struct member.
 */
public class Offsetof extends Statement {

	public Type type;

	/**
	 * Only the member name. The struct it belongs to is given by type.
	 */
	public char[] member;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitOffsetof(this);
	}
}
