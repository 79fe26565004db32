package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * A cast of an expression to a type.
 */
public class Cast extends Statement {

	public Type type;

	public Node expression;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitCast(this);
	}

	/**
	 * Parentheses are put around a nested cast.
	 */
	@Override
	public boolean needsParentheses() {
		return true;
	}
}
