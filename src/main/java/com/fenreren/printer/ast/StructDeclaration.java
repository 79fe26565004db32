package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * A struct, with its fields or without a body.
 */
public class StructDeclaration extends Node {

	public StructType structType;

	public boolean withBody;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitStructDeclaration(this);
	}

	@Override
	public boolean needsSemicolon() {
		return true;
	}

	@Override
	public boolean needsSeparator() {
		// A struct with no body, such as a forward declaration, gets no blank lines around it.
		return withBody;
	}
}
