/*
 * Compound assignment node pairing two operands with an Operator such as AssignmentPlus; it
 * dispatches to visitBinaryAssignment and asks for a semicolon and, when nested, parentheses.
 */
package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * A compound assignment such as left += right.
 */
public class BinaryAssignment extends Statement {

	public Node left;

	public Operator operator;

	public Node right;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitBinaryAssignment(this);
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
