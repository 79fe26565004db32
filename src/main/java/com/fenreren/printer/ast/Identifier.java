package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * A use of a declared name.
 */
public class Identifier extends Statement {

	/**
	 * Points at the declaration, not at a copy of its name.
	 */
	public Declaration declaration;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitIdentifier(this);
	}
}
