/*
 * A typedef around any declaration node, dispatched to visitTypedefDeclaration and always followed
 * by a semicolon.
 */
package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * typedef of a declaration.
 */
public class TypedefDeclaration extends Node {

	public Node declaration;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitTypedefDeclaration(this);
	}

	@Override
	public boolean needsSemicolon() {
		return true;
	}
}
