package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * The name of a declared variable.
 */
public class VariableName extends Statement {

	/**
	 * Points at the declaration, not at a copy of its name.
	 */
	public Declaration declaration;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitVariableName(this);
	}
}
