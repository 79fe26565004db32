/*
 * Struct field: a Declaration's type and name plus optional Modifiers, dispatched to
 * visitFieldDeclaration and ended by a semicolon.
 */
package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * A field of a struct.
 */
public class FieldDeclaration extends Declaration {

	public Modifiers modifiers;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitFieldDeclaration(this);
	}

	@Override
	public boolean needsSemicolon() {
		return true;
	}
}
