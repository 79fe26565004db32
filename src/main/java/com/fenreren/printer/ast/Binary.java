/*
 * Binary operation node joining two operands with an Operator; it dispatches to visitBinary and
 * asks for a semicolon and, when nested, parentheses.
 */
package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * A binary operation; either side may be null.
 */
public class Binary extends Statement {

	public Node left;

	public Operator operator;

	public Node right;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitBinary(this);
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
