package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * A unary operation, written before or after its operand.
 */
public class Unary extends Statement {

	public Operator operator;

	public Node operand;

	/**
	 * True gives ++x, and false gives x++.
	 */
	public boolean prefix;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitUnary(this);
	}

	@Override
	public boolean needsSemicolon() {
		return true;
	}

	@Override
	public boolean needsParentheses() {
		return true;
	}
}
