/*
 * Global variable: a Declaration plus optional Modifiers and initializer node, dispatched to
 * visitVariableDeclaration and ended with a semicolon.
 */
package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * A global variable.
 */
public class VariableDeclaration extends Declaration {

	public Modifiers modifiers;

	public Node initializer;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitVariableDeclaration(this);
	}

	@Override
	public boolean needsSemicolon() {
		return true;
	}
}
