/*
 * Ternary expression node with three operand nodes; it dispatches to visitConditional and, like
 * the operator nodes, asks for a semicolon and, when nested, parentheses.
 */
package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * A conditional expression: condition ? whenTrue : whenFalse.
 */
public class Conditional extends Statement {

	public Node condition;

	public Node whenTrue;

	public Node whenFalse;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitConditional(this);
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
