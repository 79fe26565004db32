package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * if, with an optional else.
 */
public class IfStatement extends Statement {

	public Node condition;

	/**
	 * Statement.isBlock tells a block branch apart from a single statement.
	 */
	public Statement thenStatement;

	/** May be null. */
	public Statement elseStatement;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitIf(this);
	}
}
