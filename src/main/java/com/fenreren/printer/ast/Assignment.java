/*
 * Plain assignment node dispatched to visitAssignment; it asks for a trailing semicolon, and for
 * parentheses when nested inside another node.
 */
package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * An assignment: left = right.
 */
public class Assignment extends Statement {

	public Node left;

	public Node right;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitAssignment(this);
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
