package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * A local variable.
 */
public class LocalDeclaration extends Declaration {

	public Modifiers modifiers;

	/** Printed right after the name. */
	public Node suffix;

	/**
	 * An Identifier here can name a parameter, as in int result = value.
	 */
	public Node initializer;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitLocalDeclaration(this);
	}
}
