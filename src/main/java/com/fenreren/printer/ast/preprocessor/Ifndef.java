/*
 * Holds the macro name of an #ifndef line, printed as #ifndef B; accept dispatches to visitIfndef.
 */
package com.fenreren.printer.ast.preprocessor;

import com.fenreren.printer.CodeVisitor;
import com.fenreren.printer.ast.Node;

/**
 * #ifndef.
 */
public class Ifndef extends Node {

	public char[] name;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitIfndef(this);
	}
}
